package app.device

import android.Manifest
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import device.info.AppInfo
import device.info.PackageInfoProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.`when`
import org.mockito.Mockito.mock
import org.mockito.Mockito.mockStatic
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.util.ReflectionHelpers
import java.net.NetworkInterface
import java.util.Collections
import device.info.DeviceInfo as CommonDeviceInfo

@RunWith(RobolectricTestRunner::class)
class DeviceReadersTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    @Config(qualifiers = "w360dp-h640dp-normal-long-land-xhdpi")
    fun deviceInfo() {
        ReflectionHelpers.setStaticField(Build::class.java, "BOOTLOADER", "  boot-1 ")
        ReflectionHelpers.setStaticField(Build::class.java, "DISPLAY", " ")
        ShadowBuild.setBrand(" Acme ")
        ShadowBuild.setModel("Phone 1")
        ShadowBuild.setTags("release-keys")
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setImei("490154203237518")
        val common = CommonDeviceInfo(app)
        val info = DeviceInfo(app, common)

        assertEquals("boot-1", DeviceInfo.getBootloader())
        assertNull(DeviceInfo.getDisplay())
        assertNull(info.imei)
        assertNull(info.wifiMacAddress)
        assertEquals(ScreenInfo(2, 1280, 720, 320, "landscape", "long"), info.screenInfo)
        assertEquals(listOf("Acme", "Phone 1"), listOf(common.getBrand(), common.getModel()))
        assertEquals(Build.SUPPORTED_ABIS[0], common.getCpuAbi())
        assertEquals(35, common.getSdkInt())
        assertFalse(common.isRooted())

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE)
        assertEquals("490154203237518", info.imei)
        val eth = mock(NetworkInterface::class.java)
        `when`(eth.name).thenReturn("eth0")
        `when`(eth.hardwareAddress).thenReturn(byteArrayOf(1, 2, 3, 4, 5, 6))
        val wlan = mock(NetworkInterface::class.java)
        `when`(wlan.name).thenReturn("WLAN0")
        `when`(wlan.hardwareAddress).thenReturn(byteArrayOf(2, 0, 10, -1, 16, 1))
        mockStatic(NetworkInterface::class.java).use {
            it.`when`<Any> { NetworkInterface.getNetworkInterfaces() }
                .thenReturn(Collections.enumeration(listOf(eth)), Collections.enumeration(listOf(eth, wlan)))
            // No wlan0 gives null, not the last interface seen.
            assertNull(info.wifiMacAddress)
            assertEquals("02:00:0A:FF:10:01", info.wifiMacAddress)
        }
        ShadowBuild.setTags("test-keys")
        assertTrue(common.isRooted())
    }

    @Test
    fun packageInfo() {
        val installed = PackageInfo().apply {
            packageName = "com.example.shop"
            versionName = "2.1"
            longVersionCode = 21L
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.example.shop"
                nonLocalizedLabel = "Shop"
                targetSdkVersion = 34
                metaData = Bundle().apply { putString("channel", "store") }
            }
        }
        val packages = shadowOf(app.packageManager)
        packages.installPackage(installed)
        packages.setInstallSourceInfo("com.example.shop", null, "com.android.vending")
        val provider = PackageInfoProvider(app)

        val info = provider.getAppInfo("com.example.shop")!!
        assertEquals(
            AppInfo("com.example.shop", "2.1", "com.android.vending", info.firstInstallTime, info.lastUpdateTime, "Shop"),
            info
        )
        assertEquals("2.1", provider.getVersionName("com.example.shop"))
        assertEquals(21L, provider.getVersionCode("com.example.shop"))
        assertEquals(34, provider.getTargetSdkVersion("com.example.shop"))
        assertEquals("store", provider.getMetaData("com.example.shop")!!.getString("channel"))
        assertNull(provider.getAppInfo("com.example.missing"))
        assertNull(provider.getVersionName("com.example.missing"))
        packages.setInstallSourceInfo(app.packageName, null, null)
        assertEquals("direct", provider.getInstallerPackageName(app.packageName))
        assertEquals("direct", provider.getInstallerPackageName("com.example.missing"))
    }

    @Test
    fun simInfo() {
        val sim = SimInfoHelper(app)
        sim.probeSubscriptionCount()
        assertNull(sim.getImsi())
    }
}
