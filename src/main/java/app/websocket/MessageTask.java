/*
 * Runnable for an incoming websocket message. It does nothing once the client is closed; otherwise
 * it resets the client state, and while the client has no socket it reads short numeric text as a
 * retry delay. Text that is not consumed that way goes to handleMessage.
 */
package app.websocket;

import websocket.WebSocketClient.WebSocketListener;

/** Handles the 'message' action. */
public class MessageTask implements Runnable {
    public final WebSocketListener listener;
    public final String message;

    public MessageTask(WebSocketListener listener, String message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        if (listener.client.closed) {
            return;
        }

        listener.client.resetState();

        String readBuffer = message;

        // A non-null socket skips the retry check and sends the message straight to handleMessage.
        boolean isParsed = listener.client.socket != null;

        if (!isParsed) {
            boolean tryShort = true;

            // Try to retrieve an integer
            if (readBuffer.length() <= 6) {
                try {
                    // "30" calls retryAfter(30) and returns; "0" or "-5" parse but schedule
                    // nothing and still return; "abc", or text longer than six characters, calls
                    // retryAfter(1) and then goes on to handleMessage.
                    int timeout = Integer.parseInt(readBuffer);

                    if (timeout > 0) {
                        listener.client.retryAfter(timeout);
                    }

                    tryShort = false;
                    readBuffer = null;
                } catch (NumberFormatException e) {
                    // not an integer
                }
            }

            if (tryShort) {
                listener.client.retryAfter(1);
            }

            if (readBuffer == null) {
                return;
            }
        }

        listener.client.handleMessage(readBuffer);
    }
}
