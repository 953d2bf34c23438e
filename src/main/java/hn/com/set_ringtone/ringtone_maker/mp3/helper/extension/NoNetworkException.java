/*
 * Concrete AppException taking no arguments; the constructor fixes the message and always supplies
 * a new Throwable as cause, so getCause() is never null here.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.helper.extension;

public final class NoNetworkException extends AppException {
    public NoNetworkException() {
        super("", new Throwable(""));
    }
}
