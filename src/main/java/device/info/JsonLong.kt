package device.info

/**
 * A time span, written to JSON as its milliseconds.
 */
class JsonLong(private val millis: Long) {

    fun toLong(): Long = millis
}
