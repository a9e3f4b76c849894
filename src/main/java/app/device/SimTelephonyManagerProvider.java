/*
 * Gets the TelephonyManager from the application context of the holder's context, returning null
 * if the "phone" service is missing or of another type.
 */
package app.device;

import android.telephony.TelephonyManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SimTelephonyManagerProvider extends Lambda implements Function0 {
    public final SimInfoHelper holder;

    public SimTelephonyManagerProvider(SimInfoHelper holder) {
        super(0);
        this.holder = holder;
    }

    @Override // Function0
    public final Object invoke() {
        Object systemService = this.holder.context.getApplicationContext().getSystemService("phone");
        // instanceof is false for null, so a missing service gives null instead of a cast failure.
        return systemService instanceof TelephonyManager ? (TelephonyManager) systemService : null;
    }
}
