/*
 * Helpers for hashing a string to hex and for turning nested maps into JSON. copyWithoutNulls
 * drops null entries at every depth. writeJsonMap streams a map through a Moshi JsonWriter,
 * recursing into nested maps and skipping values of unsupported types.
 */
package app.device;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import device.info.JsonLong;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import logging.AppLogger;

public abstract class JsonUtilsKt {

   /**
    * Hashes the UTF-8 bytes with SHA-256 and returns 64 uppercase hex characters, two per digest
    * byte.
    */
   public static final String sha256Hex(String text) throws NoSuchAlgorithmException {
      Intrinsics.checkNotNullParameter(text, "<this>");
      MessageDigest hashSum = MessageDigest.getInstance("SHA-256");
      byte[] bytes = text.getBytes(Charsets.UTF_8);
      Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
      byte[] hashBytes = hashSum.digest(bytes);
      StringBuilder sb = new StringBuilder(hashBytes.length * 2);
      Intrinsics.checkNotNull(hashBytes);
      for (int i = 0; i < hashBytes.length; i++) {
         byte b = hashBytes[i];
         // Masking with 15 undoes sign extension. Byte 0xF0 is -16, -16 >> 4 is -1, and -1 & 15 is
         // 15, giving "F"; then -16 & 15 is 0, giving "0".
         sb.append("0123456789ABCDEF".charAt((b >> 4) & 15));
         sb.append("0123456789ABCDEF".charAt(b & 15));
      }
      String sb2 = sb.toString();
      Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
      return sb2;
   }

   /**
    * Returns a new insertion-ordered map. Nested maps are copied recursively and kept even if they
    * end up empty, while null values are dropped; a key that is not a String makes the cast throw.
    */
   public static final LinkedHashMap copyWithoutNulls(Map map) {
      Intrinsics.checkNotNullParameter(map, "<this>");
      LinkedHashMap result = new LinkedHashMap();
      for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
         String key = (String) entry.getKey();
         Object obj = entry.getValue();
         if (obj instanceof Map) {
            obj = copyWithoutNulls((Map) obj);
         } else if (obj == null) {
            continue;
         }
         result.put(key, obj);
      }
      return result;
   }

   /**
    * Emits one JSON object, so the writer must be at a point where a value is allowed; nested maps
    * reuse the same writer by recursion.
    */
   public static final void writeJsonMap(Moshi moshi, JsonWriter writer, Map map) throws IOException {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      Intrinsics.checkNotNullParameter(writer, "writer");
      Intrinsics.checkNotNullParameter(map, "data");
      writer.beginObject();
      // Nothing is written for null values, and unsupported types are logged and skipped before
      // writer.name, so no key is left without a value.
      for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
         String key = (String) entry.getKey();
         Object value = entry.getValue();
         if (value == null) {
            continue;
         }
         if (!(value instanceof String) && !(value instanceof Boolean) && !(value instanceof Number) && !(value instanceof Long) && !(value instanceof Double) && !(value instanceof JsonLong) && !(value instanceof Map)) {
            AppLogger.logger.warning("Utils", "Unhandled json type found in serializing", TuplesKt.to("key", key), TuplesKt.to("type", value.getClass().getCanonicalName()));
            continue;
         }
         writer.name(key);
         if (value instanceof Map) {
            writeJsonMap(moshi, writer, (Map) value);
         } else if (value instanceof String) {
            writer.value((String) value);
         } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
         } else if (value instanceof Number) {
            writer.value((Number) value);
         } else if (value instanceof Long) {
            writer.value(((Number) value).longValue());
         } else if (value instanceof Double) {
            writer.value(((Number) value).doubleValue());
         } else if (value instanceof JsonLong) {
            // JsonLong values are written as the long returned by toLong.
            writer.value(((JsonLong) value).toLong());
         }
      }
      writer.endObject();
   }
}
