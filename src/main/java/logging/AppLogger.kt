package logging

object AppLogger {

    @JvmField
    val logger = Logger
}
