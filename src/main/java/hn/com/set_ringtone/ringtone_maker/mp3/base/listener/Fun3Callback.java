package hn.com.set_ringtone.ringtone_maker.mp3.base.listener;

import kotlin.jvm.functions.Function3;

public final class Fun3Callback<T1, T2, T3> {
    public final Function3 function;

    public Fun3Callback(Function3 function) {
        this.function = function;
    }

    // Any two callbacks compare equal.
    @Override
    public final boolean equals(Object o) {
        return o instanceof Fun3Callback;
    }

    /**
     * The constant hash stays consistent with equals, which treats every Fun3Callback as equal.
     */
    @Override
    public final int hashCode() {
        return 0;
    }
}
