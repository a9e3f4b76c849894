/*
 * Base class for connection kinds; each subclass shown passes a fixed type string.
 */
package app.device;

public abstract class NetworkType {
    public final String type;

    public NetworkType(String type) {
        this.type = type;
    }
}
