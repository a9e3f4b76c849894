/*
 * Shared singleton NetworkType with the type string ethernet.
 */
package app.device;

public final class EthernetConnection extends NetworkType {
    public static final EthernetConnection INSTANCE = new EthernetConnection();

    public EthernetConnection() {
        super("ethernet");
    }
}
