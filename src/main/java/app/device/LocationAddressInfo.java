/*
 * Holds one address as immutable fields, plus the coordinates reported for it. Equality covers all
 * thirteen fields, the hash code matches it, and toString gives a readable form.
 */
package app.device;

import kotlin.jvm.internal.Intrinsics;

public final class LocationAddressInfo {
   /**
    * Any text field may be null; LocationCollector copies them unchanged from the first Geocoder
    * address.
    */
   public final String featureName;
   public final String adminArea;
   public final String subAdminArea;
   public final String locality;
   public final String subLocality;
   public final String thoroughfare;
   public final String subThoroughfare;
   public final String premises;
   public final String postalCode;
   public final String countryCode;
   public final String countryName;
   /**
    * Taken from the address itself, not from the location fix that LocationInfo stores beside it.
    */
   public final double latitude;
   public final double longitude;

   /**
    * Stores the arguments as given, with no null or range checks.
    */
   public LocationAddressInfo(String featureName, String adminArea, String subAdminArea, String locality, String subLocality, String thoroughfare, String subThoroughfare, String premises, String postalCode, String countryCode, String countryName, double latitude, double longitude) {
      this.featureName = featureName;
      this.adminArea = adminArea;
      this.subAdminArea = subAdminArea;
      this.locality = locality;
      this.subLocality = subLocality;
      this.thoroughfare = thoroughfare;
      this.subThoroughfare = subThoroughfare;
      this.premises = premises;
      this.postalCode = postalCode;
      this.countryCode = countryCode;
      this.countryName = countryName;
      this.latitude = latitude;
      this.longitude = longitude;
   }

   /**
    * Compares fields in declaration order and stops at the first difference; strings are compared
    * with null handling, so two nulls count as equal.
    */
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof LocationAddressInfo)) {
         return false;
      }
      LocationAddressInfo locationAddressInfo = (LocationAddressInfo) other;
      if (!Intrinsics.areEqual(this.featureName, locationAddressInfo.featureName)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.adminArea, locationAddressInfo.adminArea)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.subAdminArea, locationAddressInfo.subAdminArea)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.locality, locationAddressInfo.locality)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.subLocality, locationAddressInfo.subLocality)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.thoroughfare, locationAddressInfo.thoroughfare)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.subThoroughfare, locationAddressInfo.subThoroughfare)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.premises, locationAddressInfo.premises)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.postalCode, locationAddressInfo.postalCode)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.countryCode, locationAddressInfo.countryCode)) {
         return false;
      }
      // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
      return Intrinsics.areEqual(this.countryName, locationAddressInfo.countryName) && Double.compare(this.latitude, locationAddressInfo.latitude) == 0 && Double.compare(this.longitude, locationAddressInfo.longitude) == 0;
   }

   /**
    * Folds each field in declaration order as result * 31 plus its hash, using 0 for null strings.
    * Double.hashCode agrees with Double.compare, so objects that are equal by equals always hash
    * alike.
    */
   public final int hashCode() {
      int result = this.featureName == null ? 0 : this.featureName.hashCode();
      // After two fields the result is h(featureName) * 31 + h(adminArea); with featureName null
      // it is just h(adminArea).
      result = result * 31 + (this.adminArea == null ? 0 : this.adminArea.hashCode());
      result = result * 31 + (this.subAdminArea == null ? 0 : this.subAdminArea.hashCode());
      result = result * 31 + (this.locality == null ? 0 : this.locality.hashCode());
      result = result * 31 + (this.subLocality == null ? 0 : this.subLocality.hashCode());
      result = result * 31 + (this.thoroughfare == null ? 0 : this.thoroughfare.hashCode());
      result = result * 31 + (this.subThoroughfare == null ? 0 : this.subThoroughfare.hashCode());
      result = result * 31 + (this.premises == null ? 0 : this.premises.hashCode());
      result = result * 31 + (this.postalCode == null ? 0 : this.postalCode.hashCode());
      result = result * 31 + (this.countryCode == null ? 0 : this.countryCode.hashCode());
      result = result * 31 + (this.countryName != null ? this.countryName.hashCode() : 0);
      // Double.hashCode XORs the high and low halves of the bit pattern, so coordinates that
      // differ only in low bits still change the hash.
      result = result * 31 + Double.hashCode(this.latitude);
      return result * 31 + Double.hashCode(this.longitude);
   }

   /**
    * Lists every field in declaration order inside LocationAddressInfo(...), and null fields print
    * as "null".
    */
   public final String toString() {
      String str = this.featureName;
      String str2 = this.adminArea;
      String str3 = this.subAdminArea;
      String str4 = this.locality;
      String str5 = this.subLocality;
      String str6 = this.thoroughfare;
      String str7 = this.subThoroughfare;
      String str8 = this.premises;
      String str9 = this.postalCode;
      String str10 = this.countryCode;
      String str11 = this.countryName;
      double d = this.latitude;
      double d2 = this.longitude;
      StringBuilder sb = new StringBuilder();
      sb.append("LocationAddressInfo(featureName=");
      sb.append(str);
      sb.append(", adminArea=");
      sb.append(str2);
      sb.append(", subAdminArea=");
      sb.append(str3);
      sb.append(", locality=");
      sb.append(str4);
      sb.append(", subLocality=");
      sb.append(str5);
      sb.append(", thoroughfare=");
      sb.append(str6);
      sb.append(", subThoroughfare=");
      sb.append(str7);
      sb.append(", premises=");
      sb.append(str8);
      sb.append(", postalCode=");
      sb.append(str9);
      sb.append(", countryCode=");
      sb.append(str10);
      sb.append(", countryName=");
      sb.append(str11);
      sb.append(", latitude=");
      // Doubles go through StringBuilder.append(double), so 52.5 prints as 52.5 and 0.0001 as
      // 1.0E-4.
      sb.append(d);
      sb.append(", longitude=");
      sb.append(d2);
      sb.append(")");
      return sb.toString();
   }
}
