package device.info

/**
 * Holds advertising ID information
 */
data class AdvertisingInfo(
    val advertisingId: String? = null,
    val isLimitAdTrackingEnabled: Boolean? = null
)
