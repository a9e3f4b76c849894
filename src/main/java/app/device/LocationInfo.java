/*
 * Pairs a location's coordinates with its optional address details, with equality, hash code and
 * string form over all three fields.
 */
package app.device;

import kotlin.jvm.internal.Intrinsics;

public final class LocationInfo {
   /**
    * Boxed and nullable, though LocationCollector always sets both from the fix.
    */
   public final Double latitude;
   public final Double longitude;
   public final LocationAddressInfo addressInfo;

   public LocationInfo(Double latitude, Double longitude, LocationAddressInfo addressInfo) {
      this.latitude = latitude;
      this.longitude = longitude;
      this.addressInfo = addressInfo;
   }

   /**
    * Intrinsics.areEqual handles nulls and uses Double.equals, so NaN equals NaN here too.
    */
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof LocationInfo)) {
         return false;
      }
      LocationInfo locationInfo = (LocationInfo) other;
      if (!Intrinsics.areEqual(this.latitude, locationInfo.latitude)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.longitude, locationInfo.longitude)) {
         return false;
      }
      return Intrinsics.areEqual(this.addressInfo, locationInfo.addressInfo);
   }

   /**
    * Combines the three hashes with the factor 31, using 0 for null, consistent with equals.
    */
   public final int hashCode() {
      int result = this.latitude == null ? 0 : this.latitude.hashCode();
      result = result * 31 + (this.longitude == null ? 0 : this.longitude.hashCode());
      return result * 31 + (this.addressInfo != null ? this.addressInfo.hashCode() : 0);
   }

   public final String toString() {
      return "LocationInfo(latitude=" + this.latitude + ", longitude=" + this.longitude + ", addressInfo=" + this.addressInfo + ")";
   }
}
