// Stand-in for amplituda's AmplitudaException (decoding or file errors).
package linc.com.amplituda.exceptions;

public class AmplitudaException extends Exception {
    public AmplitudaException(String message) {
        super(message);
    }
}
