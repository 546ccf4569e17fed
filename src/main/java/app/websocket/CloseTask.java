/*
 * Runnable for a websocket close event: it logs "closed" when debug logging is on, then passes the
 * listener's client to WebSocketClient.cleanup.
 */
package app.websocket;

import websocket.WebSocketClient;
import websocket.WebSocketClient.WebSocketListener;

/** Handles the 'close' action. */
public class CloseTask implements Runnable {
    public final WebSocketListener listener;

    public CloseTask(WebSocketListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.client.logger.isDebugEnabled()) {
            listener.client.logger.debug("closed", null);
        }

        WebSocketClient.cleanup(listener.client);
    }
}
