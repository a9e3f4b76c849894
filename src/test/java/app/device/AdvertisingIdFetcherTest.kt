package app.device

import adservice.AdIdServiceStandIn
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import device.info.AdvertisingInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class AdvertisingIdFetcherTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Runs fetch() on a worker thread, idling the main looper so the service connection arrives. */
    private fun fetchOffMain(fetcher: AdvertisingIdFetcher) {
        val worker = thread { fetcher.fetch() }
        val deadline = System.currentTimeMillis() + 10_000
        while (worker.isAlive && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            worker.join(10)
        }
    }

    @Test
    fun fetchReadsIdAndFlagFromTheService() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.android.vending" })
        val intent = Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms")
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName("com.google.android.gms", "AdIdService"), AdIdServiceStandIn("id-from-test", true)
        )
        val fetcher = AdvertisingIdFetcher(app)

        fetchOffMain(fetcher)

        assertEquals(AdvertisingInfo("id-from-test", true), fetcher.advertisingId)
        assertTrue(shadowOf(app).boundServiceConnections.isEmpty())
    }

    @Test
    fun fallbackKeptAndMainThreadRefused() {
        val fetcher = AdvertisingIdFetcher(app)
        assertThrows(IllegalStateException::class.java) { fetcher.fetch() }

        fetchOffMain(fetcher)
        assertEquals(AdvertisingInfo(null, null), fetcher.advertisingId)
        assertTrue(shadowOf(app).unboundServiceConnections.isEmpty())

        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.android.vending" })
        fetchOffMain(fetcher)
        assertEquals(AdvertisingInfo(null, null), fetcher.advertisingId)
    }
}
