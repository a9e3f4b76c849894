/*
 * Shared singleton NetworkType with the type string notConnected.
 */
package app.device;

public final class NotConnectedConnection extends NetworkType {
    public static final NotConnectedConnection INSTANCE = new NotConnectedConnection();

    public NotConnectedConnection() {
        super("notConnected");
    }
}
