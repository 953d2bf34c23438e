/*
 * Abstract Throwable base that keeps its message and cause in public final fields and returns them
 * from final getters, so subclasses cannot change what either getter reports.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.helper.extension;

public abstract class AppException extends Throwable {

    public final String message;
    public final Throwable cause;

    public AppException(String message, Throwable cause) {
        super(message, cause);
        this.message = message;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return cause;
    }

    @Override
    public final String getMessage() {
        return message;
    }

}
