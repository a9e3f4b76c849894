/*
 * Fetches the connectivity system service from the owner's context when invoked, returning it as a
 * ConnectivityManager, or null when it is missing or of another type.
 */
package app.device;

import android.net.ConnectivityManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConnectivityManagerProvider extends Lambda implements Function0 {

   public final NetworkInfoHelper owner;

   public ConnectivityManagerProvider(NetworkInfoHelper owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      Object systemService = this.owner.context.getSystemService("connectivity");
      return systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
   }
}
