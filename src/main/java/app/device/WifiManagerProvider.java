/*
 * Looks up the Wi-Fi system service through the owner's application context when invoked,
 * returning it as a WifiManager, or null if it is missing or of another type.
 */
package app.device;

import android.net.wifi.WifiManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WifiManagerProvider extends Lambda implements Function0 {

   public final NetworkInfoHelper owner;

   public WifiManagerProvider(NetworkInfoHelper owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      Object systemService = this.owner.context.getApplicationContext().getSystemService("wifi");
      return systemService instanceof WifiManager ? (WifiManager) systemService : null;
   }
}
