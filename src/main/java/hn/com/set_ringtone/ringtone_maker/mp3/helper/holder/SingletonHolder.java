/*
 * Lazily creates a single instance per holder from a creator function and an argument, using
 * double-checked locking on a volatile field.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.helper.holder;

import kotlin.jvm.functions.Function1;

public abstract class SingletonHolder<T, A> {
    public volatile T instance;
    public final Function1<? super A, ? extends T> creator;

    public SingletonHolder(Function1<? super A, ? extends T> creator) {
        this.creator = creator;
    }

    public final T getInstance(A arg) {
        T t = (T) this.instance;
        // The argument matters only on the call that creates the instance; later calls return the
        // stored one whatever arg they pass.
        if (t == null) {
            synchronized (this) {
                // Reading again under the lock stops a thread that lost the race from creating a
                // second instance.
                t = (T) this.instance;
                if (t == null) {
                    // If the creator returns null, nothing is stored and the next call runs the
                    // creator again.
                    T t2 = this.creator.invoke(arg);

                    t = t2;
                    this.instance = (T) t2;
                }
            }
        }
        return t;
    }
}
