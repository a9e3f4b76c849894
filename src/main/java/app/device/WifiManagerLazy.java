/*
 * Looks up the "wifi" system service through the DeviceInfo holder's application context and
 * returns it only if it is a WifiManager.
 */
package app.device;

import android.net.wifi.WifiManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WifiManagerLazy extends Lambda implements Function0 {
    public final DeviceInfo holder;

    public WifiManagerLazy(DeviceInfo deviceInfo) {
        super(0);
        this.holder = deviceInfo;
    }

    @Override // Function0
    public final Object invoke() {
        Object systemService =
                this.holder.context.getApplicationContext().getSystemService("wifi");
        // A null or unexpected service object yields null.
        return systemService instanceof WifiManager ? (WifiManager) systemService : null;
    }
}
