package app.device

import android.Manifest
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/** Geocoder shadow that answers with the addresses a test set. */
@Implements(Geocoder::class)
class FixedGeocoder {
    companion object {
        var addresses: List<Address> = emptyList()
    }

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = addresses
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FixedGeocoder::class])
class LocationCollectorTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun fix(provider: String, latitude: Double, time: Long) = Location(provider).apply {
        this.latitude = latitude
        longitude = 51.4
        this.time = time
    }

    @Before
    fun twoProviders() {
        FixedGeocoder.addresses = emptyList()
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix("gps", 35.1, 1_000L))
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix("network", 35.7, 2_000L))
    }

    @Test
    fun freshestFixWithItsAddress() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val address = Address(Locale.US).apply {
            featureName = "12"
            adminArea = "Tehran Province"
            locality = "Tehran"
            thoroughfare = "Main St"
            postalCode = "11369"
            countryCode = "IR"
            countryName = "Iran"
            latitude = 35.70
            longitude = 51.41
        }
        FixedGeocoder.addresses = listOf(address)

        val info = LocationCollector(app).getLocationInfo()!!

        assertEquals(35.7 to 51.4, info.latitude to info.longitude)
        assertEquals(
            LocationAddressInfo("12", "Tehran Province", null, "Tehran", null, "Main St", null, null, "11369", "IR", "Iran", 35.70, 51.41),
            info.addressInfo
        )
    }

    @Test
    fun permissionsAndMissingAddress() {
        assertNull(LocationCollector(app).getLocationInfo())

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val info = LocationCollector(app).getLocationInfo()!!
        assertEquals(35.7, info.latitude!!, 0.0)
        assertNull(info.addressInfo)
    }
}
