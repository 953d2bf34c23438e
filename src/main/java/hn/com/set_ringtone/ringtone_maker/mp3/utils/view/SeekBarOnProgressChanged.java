/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.utils.view;

public interface SeekBarOnProgressChanged {
}
