package logging

import android.util.Log

/**
 * The library's logger; every line goes through android.util.Log.
 */
object Logger {

    fun warn(tag: String, message: String, throwable: Throwable?) {
        Log.w(tag, message, throwable)
    }

    fun error(tag: String, throwable: Throwable) {
        Log.e(tag, throwable.message, throwable)
    }

    fun info(tag: String, message: String, vararg data: Pair<String, Any?>) {
        Log.i(tag, "$message ${data.toMap()}")
    }

    fun warning(tag: String, message: String, vararg data: Pair<String, Any?>) {
        Log.w(tag, "$message ${data.toMap()}")
    }
}
