/*
 * Finds the device's most recent last-known location and reverse-geocodes it into a LocationInfo.
 * It needs coarse or fine location permission and asks the lazily resolved LocationManager for the
 * enabled providers. It keeps the newest fix among them, then asks Geocoder for one address;
 * geocoding errors are logged and only drop the address.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import logging.AppLogger;

public final class LocationCollector {

   public final Context context;
   /**
    * Resolved on the first getValue and cached, so each lookup in the provider loop reuses the
    * same manager.
    */
   public final Lazy locationManager;

   public LocationCollector(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
      this.locationManager = LazyKt.lazy(new LocationManagerProvider(this));
   }

   public final LocationInfo getLocationInfo() {
      Location location;
      findLocation: {
         // Either permission is enough; only when both are denied does the block end with no
         // location.
         if (this.context.checkCallingOrSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            if (this.context.checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
               location = null;
               break findLocation;
            }
         }
         LocationManager lm = (LocationManager) this.locationManager.getValue();
         // Passing true lists only enabled providers; a null manager leaves the location null.
         List<String> providers = lm == null ? null : lm.getProviders(true);
         if (providers != null) {
            Location freshest = null;
            Iterator<String> it = providers.iterator();
            while (it.hasNext()) {
               String provider = it.next();
               LocationManager lm2 = (LocationManager) this.locationManager.getValue();
               Location lastKnown = lm2 == null ? null : lm2.getLastKnownLocation(provider);
               if (lastKnown != null) {
                  AppLogger.logger.info("Utils", "retrieved last known location", TuplesKt.to("Provider", provider), TuplesKt.to("location", lastKnown.getLatitude() + ", " + lastKnown.getLongitude()));
                  // The first fix seen is taken, then replaced only by a strictly newer one, so on
                  // a time tie the provider listed earlier wins. For example, times 100, 250, 250
                  // keep the second fix.
                  if (freshest == null) {
                     freshest = lastKnown;
                  } else if (lastKnown.getTime() > freshest.getTime()) {
                     freshest = lastKnown;
                  }
               }
            }
            location = freshest;
         } else {
            location = null;
         }
      }
      // No permission, no providers or no last-known fix returns null before any geocoding.
      if (location == null) {
         return null;
      }
      Geocoder geocoder = new Geocoder(this.context, Locale.getDefault());
      // Starts empty so a failed lookup still yields a result with coordinates but no address.
      List<? extends Address> addresses = CollectionsKt.emptyList();
      try {
         // Asks for at most one address at the fix's coordinates.
         List<Address> fromLocation = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
         Intrinsics.checkNotNull(fromLocation);
         addresses = fromLocation;
      } catch (Exception e) {
         AppLogger.logger.warning("Utils", "Error trying to get location addresses", TuplesKt.to("message", e.getLocalizedMessage()));
      }
      // These coordinates come from the fix itself, not from the address.
      Double latitude = Double.valueOf(location.getLatitude());
      Double longitude = Double.valueOf(location.getLongitude());
      LocationAddressInfo addressInfo = null;
      if (addresses != null && !addresses.isEmpty()) {
         Address address = (Address) addresses.get(0);
         addressInfo = new LocationAddressInfo(address.getFeatureName(), address.getAdminArea(), address.getSubAdminArea(), address.getLocality(), address.getSubLocality(), address.getThoroughfare(), address.getSubThoroughfare(), address.getPremises(), address.getPostalCode(), address.getCountryCode(), address.getCountryName(), address.getLatitude(), address.getLongitude());
      }
      return new LocationInfo(latitude, longitude, addressInfo);
   }
}
