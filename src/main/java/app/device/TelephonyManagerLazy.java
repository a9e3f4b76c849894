/*
 * Looks up the "phone" system service through the DeviceInfo holder's application context and
 * returns it only if it is a TelephonyManager.
 */
package app.device;

import android.telephony.TelephonyManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TelephonyManagerLazy extends Lambda implements Function0 {
    public final DeviceInfo holder;

    public TelephonyManagerLazy(DeviceInfo deviceInfo) {
        super(0);
        this.holder = deviceInfo;
    }

    @Override // Function0
    public final Object invoke() {
        Object systemService =
                this.holder.context.getApplicationContext().getSystemService("phone");
        // A null or unexpected service object yields null instead of throwing.
        return systemService instanceof TelephonyManager ? (TelephonyManager) systemService : null;
    }
}
