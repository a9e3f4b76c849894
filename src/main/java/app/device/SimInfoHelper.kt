package app.device

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.telephony.SubscriptionManager

class SimInfoHelper(@JvmField val context: Context) {

  private val subscriptionManager by lazy {
    context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as? SubscriptionManager
  }

  /**
   * All exceptions are swallowed, and nothing is returned.
   */
  fun probeSubscriptionCount() {
    try {
      // The result is discarded; only the call itself is made.
      if (SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
        (context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager)
            .activeSubscriptionInfoCountMax
      }
    } catch (e: Exception) {
    }
  }

  @SuppressLint("PrivateApi")
  fun getImsi(): String? {
    // Reflection on hidden platform classes. A missing class, field or method, or a non-String
    // result, gives null.
    return runCatching {
      val sysPropClass = context.classLoader.loadClass("android.os.SystemProperties")
      val propsClass = context.classLoader.loadClass("android.telephony.TelephonyProperties")
      val method = sysPropClass.getMethod("get", String::class.java)
      val property = (propsClass.getDeclaredField("PROPERTY_IMSI").get(null) as String)
      // SystemProperties.get is static, so the receiver passed to invoke is ignored.
      method.invoke(sysPropClass, property) as String
    }.getOrNull()
  }

}
