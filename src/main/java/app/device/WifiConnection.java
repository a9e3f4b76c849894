package app.device;

public final class WifiConnection extends NetworkType {

    public final String ssid;

    /**
     * ssid is not null-checked and may be null.
     */
    public WifiConnection(String str) {
        super("wifi");
        this.ssid = str;
    }
}
