package app.device

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.telephony.TelephonyManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class NetworkInfoHelperTest {

    private val app = RuntimeEnvironment.getApplication()
    private val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Before
    fun grantNetworkState() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
    }

    private fun activeTransports(vararg transports: Int, wifiInfo: WifiInfo? = null) {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        transports.forEach { shadowOf(capabilities).addTransportType(it) }
        wifiInfo?.let { shadowOf(capabilities).setTransportInfo(it) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @Test
    fun wifiNetworkGivesItsBssid() {
        val wifiInfo = ShadowWifiInfo.newInstance()
        shadowOf(wifiInfo).setBSSID("00:11:22:33:44:55")
        activeTransports(NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.TRANSPORT_CELLULAR, wifiInfo = wifiInfo)

        val state = NetworkInfoHelper(app).getNetworkType() as WifiConnection

        assertEquals("wifi", state.type)
        assertEquals("00:11:22:33:44:55", state.bssid)
    }

    @Test
    fun cellularNetworkGivesTypeGenerationAndOperator() {
        activeTransports(NetworkCapabilities.TRANSPORT_CELLULAR, NetworkCapabilities.TRANSPORT_VPN)
        val telephony = shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        telephony.setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE)
        telephony.setNetworkOperator("43211")

        val denied = NetworkInfoHelper(app).getNetworkType() as MobileConnection
        assertEquals("unknown" to "unknown", denied.dataNetwork to denied.generation)

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val state = NetworkInfoHelper(app).getNetworkType() as MobileConnection
        assertEquals(listOf("mobile", "lte", "4g"), listOf(state.type, state.dataNetwork, state.generation))
        assertEquals(432 to 11, state.mcc to state.mnc)
    }

    @Test
    fun otherStates() {
        activeTransports(NetworkCapabilities.TRANSPORT_VPN)
        assertSame(VpnConnection.INSTANCE, NetworkInfoHelper(app).getNetworkType())
        activeTransports(NetworkCapabilities.TRANSPORT_ETHERNET)
        assertSame(EthernetConnection.INSTANCE, NetworkInfoHelper(app).getNetworkType())

        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertSame(NotConnectedConnection.INSTANCE, NetworkInfoHelper(app).getNetworkType())

        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        assertSame(UnknownConnection.INSTANCE, NetworkInfoHelper(app).getNetworkType())
    }
}
