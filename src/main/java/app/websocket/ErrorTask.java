/*
 * Runnable for a websocket error: it logs at debug level, telling end-of-stream apart from other
 * failures, then passes the listener's client to WebSocketClient.cleanup on either path.
 */
package app.websocket;

import java.io.EOFException;

import socket.WebSocketException;
import websocket.WebSocketClient;
import websocket.WebSocketClient.WebSocketListener;

// Handles the 'error' action.
public class ErrorTask implements Runnable {
    public final WebSocketListener listener;
    public final WebSocketException error;

    public ErrorTask(WebSocketListener listener, WebSocketException error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        // An EOFException cause is logged as a plain EOF message without the exception; any other
        // error is logged together with the exception object.
        if (error.getCause() != null && error.getCause() instanceof EOFException) {
            listener.client.logger.debug("WebSocket reached EOF.", null);
        } else {
            listener.client.logger.debug("WebSocket error.", error);
        }

        WebSocketClient.cleanup(listener.client);
    }
}
