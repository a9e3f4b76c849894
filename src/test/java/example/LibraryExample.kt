package example

import android.Manifest
import app.device.DeviceInfo
import app.device.JsonUtilsKt
import app.device.NetworkInfoHelper
import device.info.PackageInfoProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The library used the way a host app uses it: with the application context, under Robolectric.
 * Run with: mvn -B -q test -Dtest=LibraryExample -Dtext=hello
 */
@RunWith(RobolectricTestRunner::class)
class LibraryExample {

    @Test
    fun printWhatTheLibraryReads() {
        val context = RuntimeEnvironment.getApplication()
        // The host app's manifest grants this.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        val commonInfo = device.info.DeviceInfo(context)
        val deviceInfo = DeviceInfo(context, commonInfo)
        val text = System.getProperty("text") ?: "hello"

        println("network: " + NetworkInfoHelper(context).getNetworkType().type)
        println("screen: " + deviceInfo.screenInfo)
        println("device: " + commonInfo.getBrand() + " " + commonInfo.getModel())
        println("app: " + PackageInfoProvider(context).getAppInfo())
        println("sha256Hex($text): " + JsonUtilsKt.sha256Hex(text))
    }
}
