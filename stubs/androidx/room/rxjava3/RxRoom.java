/*
 * Stand-in for androidx.room:room-rxjava3's RxRoom (that artifact is not served here): only
 * createSingle, which the app's hand-written DAOs call, with the library's behaviour.
 */
package androidx.room.rxjava3;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Single;

public final class RxRoom {
    private RxRoom() {
    }

    /**
     * Runs the query on each subscription and emits its result; an exception thrown by the query
     * becomes the Single's error.
     */
    public static <T> Single<T> createSingle(final Callable<? extends T> callable) {
        return Single.create(emitter -> emitter.onSuccess(callable.call()));
    }
}
