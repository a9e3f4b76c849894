/*
 * Holds an optional OAID and limit flag; blank IDs count as empty.
 */
package device.info

internal data class OaidInfo(
    val oaid: String? = null,
    val isLimitedOaidTracking: Boolean? = null
)
{
    fun isOaidEmpty(): Boolean
        = oaid == null || oaid.isBlank()
}
