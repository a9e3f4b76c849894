package app.device;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import device.info.JsonLong;

public final class DebounceState {
    public Function0 action;
    public final JsonLong debounceTime;
    /**
     * Holds the key of the most recently scheduled call; it starts empty.
     */
    public String key;

    public DebounceState(JsonLong debounceTime) {
        Intrinsics.checkNotNullParameter(debounceTime, "debounceTime");
        this.debounceTime = debounceTime;
        this.key = "";
    }
}
