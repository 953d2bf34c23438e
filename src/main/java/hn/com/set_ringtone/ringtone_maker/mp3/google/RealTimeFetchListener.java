/*
 * Empty interface with no methods, so implementing it requires no code.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.google;

public interface RealTimeFetchListener {
}
