/*
 * Shared singleton NetworkType with the type string VPN.
 */
package app.device;

public final class VpnConnection extends NetworkType {
    public static final VpnConnection INSTANCE = new VpnConnection();

    public VpnConnection() {
        super("VPN");
    }
}
