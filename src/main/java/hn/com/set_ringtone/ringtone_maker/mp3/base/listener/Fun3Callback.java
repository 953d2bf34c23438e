/*
 * Wraps a three-argument Kotlin function. invoke forwards all three values in order and drops the
 * Unit result.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class Fun3Callback<T1, T2, T3> {
    public final Function3<? super T1, ? super T2, ? super T3, Unit> function;

    public Fun3Callback(Function3<? super T1, ? super T2, ? super T3, Unit> function) {
        this.function = function;
    }

    public final void invoke(T1 first, T2 second, T3 third) {
        this.function.invoke(first, second, third);
    }

    // Any two callbacks compare equal.
    @Override
    public final boolean equals(Object o) {
        return o instanceof Fun3Callback;
    }

    /**
     * A constant hash matches equals, which makes all Fun3Callback instances equal, so a HashSet
     * or a HashMap's keys keep at most one of them.
     */
    @Override
    public final int hashCode() {
        return 0;
    }
}
