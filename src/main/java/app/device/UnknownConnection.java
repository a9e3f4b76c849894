/*
 * Shared singleton NetworkType with the type string unknown.
 */
package app.device;

public final class UnknownConnection extends NetworkType {
    public static final UnknownConnection INSTANCE = new UnknownConnection();

    public UnknownConnection() {
        super("unknown");
    }
}
