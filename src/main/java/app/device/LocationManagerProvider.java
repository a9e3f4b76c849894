/*
 * Returns the location system service from the collector's context for its lazy field. A null
 * service passes through, but one of another type would fail the cast.
 */
package app.device;

import android.location.LocationManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LocationManagerProvider extends Lambda implements Function0 {

   public final LocationCollector collector;

   public LocationManagerProvider(LocationCollector collector) {
      super(0);
      this.collector = collector;
   }

   @Override
   public final Object invoke() {
      return (LocationManager) this.collector.context.getSystemService("location");
   }
}
