/*
 * Wraps a one-argument Kotlin function. invoke passes its value straight through and drops the
 * Unit result.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Fun1Callback<T1> {
    public final Function1<? super T1, Unit> function;

    public Fun1Callback(Function1<? super T1, Unit> function) {
        this.function = function;
    }

    public final void invoke(T1 value) {
        this.function.invoke(value);
    }

    // Any two callbacks compare equal.
    @Override
    public final boolean equals(Object o) {
        return o instanceof Fun1Callback;
    }

    /**
     * A constant hash keeps hashCode consistent with equals, under which every Fun1Callback equals
     * every other one.
     */
    @Override
    public final int hashCode() {
        return 0;
    }
}
