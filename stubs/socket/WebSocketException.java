// Stand-in for the websocket library's exception type; only the members the app calls.
package socket;

/** A transport error; the original exception is the cause. */
public class WebSocketException extends RuntimeException {
    public WebSocketException(Throwable cause) {
        super(cause);
    }
}
