/*
 * Looks up the phone system service through the owner's application context when invoked,
 * returning it as a TelephonyManager, or null if it is missing or of another type.
 */
package app.device;

import android.telephony.TelephonyManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TelephonyManagerProvider extends Lambda implements Function0 {

   public final NetworkInfoHelper owner;

   public TelephonyManagerProvider(NetworkInfoHelper owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      Object systemService = this.owner.context.getApplicationContext().getSystemService("phone");
      return systemService instanceof TelephonyManager ? (TelephonyManager) systemService : null;
   }
}
