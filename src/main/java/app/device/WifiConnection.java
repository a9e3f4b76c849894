package app.device;

public final class WifiConnection extends NetworkType {

    public final String bssid;

    /**
     * bssid is not null-checked and may be null.
     */
    public WifiConnection(String bssid) {
        super("wifi");
        this.bssid = bssid;
    }
}
