/*
 * Null-safe unboxing helper: a null Boolean reads as false, otherwise its own value.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.helper.extension;

public abstract class CommonExtKt {
    public static final boolean orFalse(Boolean $this$orFalse) {
        return $this$orFalse != null ? $this$orFalse.booleanValue() : false;
    }
}
