package app.log

import logging.Logger

object AppLogger {

    fun log(tag: String, message: String, throwable: Throwable) = Logger.warn(tag, message, throwable)
}
