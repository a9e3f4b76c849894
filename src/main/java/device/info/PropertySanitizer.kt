@file:JvmName("PropertySanitizer")

package device.info

/**
 * Null for null or blank text, else the trimmed text.
 */
fun sanitize(value: String?): String? = value?.trim()?.ifEmpty { null }

internal fun String?.normalized(): String? = sanitize(this)
