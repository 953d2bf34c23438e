/*
 * A single callback with no arguments that signals an update.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base.listener;

public interface OnUpdateListener {
    void onUpdate();
}
