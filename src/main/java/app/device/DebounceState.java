package app.device;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import device.info.JsonLong;

public final class DebounceState {
    public Function0 action;
    public final JsonLong debounceTime;
    public String key;

    public DebounceState(JsonLong jsonLong) {
        Intrinsics.checkNotNullParameter(jsonLong, "debounceTime");
        this.debounceTime = jsonLong;
        // action starts null, and DebouncedAction skips a null action.
        this.key = "";
    }
}
