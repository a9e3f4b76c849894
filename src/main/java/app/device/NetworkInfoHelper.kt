package app.device

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.telephony.CellInfoGsm
import android.telephony.TelephonyManager
import android.telephony.gsm.GsmCellLocation
import app.log.AppLogger

class NetworkInfoHelper(@JvmField val context: Context) {

  /**
   * Lazy and nullable: the service is looked up on first use, and a missing or mistyped service
   * yields null rather than throwing.
   */
  private val telephonyManager by lazy {
    TelephonyManagerProvider(this).invoke() as TelephonyManager?
  }
  private val connectivityManager by lazy {
    ConnectivityManagerProvider(this).invoke() as ConnectivityManager?
  }
  private val wifiManager by lazy {
    WifiManagerProvider(this).invoke() as WifiManager?
  }

  fun getCellInfo(): MobileConnection {
    // Get network type.
    val (networkTypeName, generation) = if (context.checkCallingOrSelfPermission(
            Manifest.permission.READ_PHONE_STATE,
        ) == PackageManager.PERMISSION_GRANTED
    ) {
      // From R onward the data network type is read instead of the deprecated general network
      // type. Both calls sit behind the READ_PHONE_STATE check above.
      when (if (SDK_INT >= Build.VERSION_CODES.R) telephonyManager?.dataNetworkType else telephonyManager?.networkType) {
        TelephonyManager.NETWORK_TYPE_1xRTT -> "1xrtt" to "2g"
        TelephonyManager.NETWORK_TYPE_CDMA -> "cdma" to "2g"
        TelephonyManager.NETWORK_TYPE_EDGE -> "edge" to "2g"
        TelephonyManager.NETWORK_TYPE_EVDO_0 -> "evdo_0" to "3g"
        TelephonyManager.NETWORK_TYPE_EVDO_A -> "evdo_a" to "3g"
        TelephonyManager.NETWORK_TYPE_GPRS -> "gprs" to "2g"
        TelephonyManager.NETWORK_TYPE_HSDPA -> "hsdpa" to "3g"
        TelephonyManager.NETWORK_TYPE_HSPA -> "hspa" to "3g"
        TelephonyManager.NETWORK_TYPE_HSUPA -> "hsupa" to "3g"
        TelephonyManager.NETWORK_TYPE_IDEN -> "iden" to "2g"
        TelephonyManager.NETWORK_TYPE_LTE -> "lte" to "4g"
        TelephonyManager.NETWORK_TYPE_UMTS -> "umts" to "3g"
        TelephonyManager.NETWORK_TYPE_EHRPD -> "ehrpd" to "3g"
        TelephonyManager.NETWORK_TYPE_EVDO_B -> "evdo_b" to "3g"
        TelephonyManager.NETWORK_TYPE_HSPAP -> "hspap" to "3g"
        TelephonyManager.NETWORK_TYPE_GSM -> "gsm" to "2g"
        TelephonyManager.NETWORK_TYPE_TD_SCDMA -> "scdma" to "3g"
        TelephonyManager.NETWORK_TYPE_IWLAN -> "iwlan" to "4g"
        // LTE carrier aggregation.
        19 -> "lte_ca" to "4g"
        TelephonyManager.NETWORK_TYPE_NR -> "nr" to "5g"
        else -> "unknown" to "unknown"
      }
    } else {
      "unknown" to "unknown"
    }

    // Get network fields.
    val networkOperator =
      // No network operator without a phone radio or a SIM card.
      runCatching {
        // Skips devices with no phone radio or no SIM, and treats an empty operator string as
        // absent. Any exception also leaves the operator null.
        telephonyManager?.takeIf { tm ->
          tm.phoneType != TelephonyManager.PHONE_TYPE_NONE &&
              tm.simState != TelephonyManager.SIM_STATE_ABSENT
        }?.networkOperator?.takeIf { it.isNotEmpty() }
      }.getOrNull()

    // MNC is the digits after the first 3 of the network operator
    // MCC is the first 3 digits of the network operator
    val (mnc, mcc) =
      runCatching { networkOperator?.substring(3)?.toInt() }.getOrNull() to
          runCatching { networkOperator?.substring(0, 3)?.toInt() }.getOrNull()

    // CID and LAC come from the first GSM cell identity or, failing that, the GSM cell location
    val (cid, lac) = runCatching {
      // Either location permission is enough to read cell identity.
      when {
        context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
            == PackageManager.PERMISSION_GRANTED -> true
        context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED -> true

        else -> false
      }
    }.getOrNull()?.let { allowed ->
      if (allowed) {
        // A pair of two nulls counts as a miss and triggers the cellLocation fallback. A non-GSM
        // location throws ClassCastException, which becomes (null, null).
        runCatching {
          // Get allCellInfo where available, fallback to cellLocation if nothing is available.
          telephonyManager?.allCellInfo
              ?.filterIsInstance<CellInfoGsm>()
              ?.getOrNull(0)
              ?.cellIdentity
              ?.run { cid to lac }
              ?.takeIf { it.first != null || it.second != null }
              ?: telephonyManager?.cellLocation.let { location ->
                val gsmLocation = location as GsmCellLocation
                gsmLocation.cid to gsmLocation.lac
              }
        }
            // Something went wrong, return nothing.
            .getOrNull() ?: (null to null)
      } else {
        null to null
      }
    }
        // Something went badly wrong, return nothing.
        ?: (null to null)

    // Each field may be null or "unknown" independently. Callers must not assume that a cellular
    // state carries an identity.
    // Java constructor: network type, generation, MCC, MNC, CID, LAC.
    return MobileConnection(networkTypeName, generation, mcc, mnc, cid, lac)
  }

  fun getWifiBssid(connectionInfo: WifiInfo?): String? {
    // From S onward, only the WifiInfo that was passed in is used, and null in gives null out.
    // Earlier releases read from WifiManager after an ACCESS_WIFI_STATE check.
    if (SDK_INT >= Build.VERSION_CODES.S) {
      return connectionInfo?.bssid
    }

    val permissionStatus =
      context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_WIFI_STATE)

    if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
      return null
    }

    return wifiManager?.connectionInfo?.bssid
  }

  fun getNetworkType(): NetworkType {
    return try {
      // Only an explicit denial short-circuits. Any other status goes on to query connectivity.
      when (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE)) {
        PackageManager.PERMISSION_DENIED -> UnknownConnection.INSTANCE

        else -> {
          if (SDK_INT >= Build.VERSION_CODES.M) {
            val connection = connectivityManager
              ?.getNetworkCapabilities(connectivityManager?.activeNetwork)

            // No capabilities for the active network, including when there is no active network,
            // is reported as disconnected.
            if (connection == null) {
              NotConnectedConnection.INSTANCE
            } else {
              // Order matters when a network has several transports. Wi-Fi wins over cellular, and
              // cellular wins over VPN, so a VPN over Wi-Fi reports as Wi-Fi.
              when {
                connection.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                  // If the information is not handled, use the getter that checks permissions.
                  val connectionInfo: WifiInfo? = when {
                    // transportInfo exists only from Q. On older releases null is passed, so
                    // getWifiBssid falls back to WifiManager.
                    SDK_INT >= Build.VERSION_CODES.Q -> connection.transportInfo as? WifiInfo
                    else -> null
                  }

                  WifiConnection(getWifiBssid(connectionInfo))
                }

                connection.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                  getCellInfo()
                }

                connection.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> VpnConnection.INSTANCE

                connection.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> EthernetConnection.INSTANCE

                else -> UnknownConnection.INSTANCE
              }
            }
          } else {
            @Suppress("DEPRECATION")
            val networkInfo = connectivityManager?.activeNetworkInfo

            // Before M, a network that exists but is not connected is treated the same as having
            // none.
            if (networkInfo == null || !networkInfo.isConnected) {
              NotConnectedConnection.INSTANCE
            } else {
              @Suppress("DEPRECATION")
              when (networkInfo.type) {
                ConnectivityManager.TYPE_MOBILE -> {
                  getCellInfo()
                }

                ConnectivityManager.TYPE_WIFI -> {
                  WifiConnection(getWifiBssid(null))
                }

                ConnectivityManager.TYPE_VPN -> VpnConnection.INSTANCE

                ConnectivityManager.TYPE_ETHERNET -> EthernetConnection.INSTANCE

                else -> UnknownConnection.INSTANCE
              }
            }
          }
        }
      }
    } catch (e: Exception) {
      AppLogger.log("Utils", "Failed to get network type in NetworkInfoHelper", e)
      UnknownConnection.INSTANCE
    }
  }

}
