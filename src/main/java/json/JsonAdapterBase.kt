package json

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader

/**
 * Subclasses can only be declared in this package and module, so a `when` over them can be
 * exhaustive.
 */
sealed class JsonAdapterBase {

    abstract fun adapt(reader: JsonReader, writer: JsonWriter)
    abstract fun typeName(): String
}
