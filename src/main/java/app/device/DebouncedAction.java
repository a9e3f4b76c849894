/*
 * Runs the shared debounced action only while this call's key still matches the key stored in
 * DebounceState. An earlier call whose key has since been replaced does nothing.
 */
package app.device;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DebouncedAction extends Lambda implements Function0 {
    public final DebounceState debounce;
    public final String key;

    public DebouncedAction(DebounceState debounceState, String key) {
        super(0);
        this.debounce = debounceState;
        this.key = key;
    }

    @Override // Function0
    public final Object invoke() {
        if (Intrinsics.areEqual(this.debounce.key, this.key)) {
            Function0 action = this.debounce.action;
            // When no action is set, nothing runs, but the call still returns Unit.
            if (action != null) {
                action.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
