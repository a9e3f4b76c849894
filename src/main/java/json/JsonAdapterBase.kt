package json

import com.squareup.moshi.o_2
import com.squareup.moshi.q_2

/**
 * Subclasses can only be declared in this package and module, so a `when` over them can be
 * exhaustive.
 */
sealed class JsonAdapterBase {

    abstract fun adapt(reader: q_2, writer: o_2)
    abstract fun typeName(): String
}
