/*
 * Wraps a two-argument Kotlin function. invoke passes both values through in order and drops the
 * Unit result.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class Fun2Callback<T1, T2> {
    public final Function2<? super T1, ? super T2, Unit> function;

    public Fun2Callback(Function2<? super T1, ? super T2, Unit> function) {
        this.function = function;
    }

    public final void invoke(T1 first, T2 second) {
        this.function.invoke(first, second);
    }

    // Any two callbacks compare equal.
    @Override
    public final boolean equals(Object o) {
        return o instanceof Fun2Callback;
    }

    /**
     * A constant hash stays consistent with equals, which treats all Fun2Callback instances as
     * equal, so a HashSet keeps at most one of them.
     */
    @Override
    public final int hashCode() {
        return 0;
    }
}
