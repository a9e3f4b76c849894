/*
 * Formats one number as two uppercase hex digits followed by a colon.
 */
package app.device;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HexDigits extends Lambda implements Function1 {
    public static final HexDigits INSTANCE = new HexDigits();

    public HexDigits() {
        super(1);
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // The value is narrowed to a byte, so 10 gives "0A:" and both 255 and -1 give "FF:".
        byte byteValue = ((Number) obj).byteValue();
        String format =
                String.format("%02X:", Arrays.copyOf(new Object[]{Byte.valueOf(byteValue)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }
}
