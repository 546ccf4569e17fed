/*
 * Runnable for a websocket open event: it cancels the pending connect timeout with false, marks
 * the client opened, logs when debug is on, and resets the client state.
 */
package app.websocket;

import websocket.WebSocketClient.WebSocketListener;

/** Handles the 'open' action. */
public class OpenTask implements Runnable {
    public final WebSocketListener listener;

    public OpenTask(WebSocketListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.client.connectTimeout.cancel(false);
        listener.client.opened = true;

        if (listener.client.logger.isDebugEnabled()) {
            listener.client.logger.debug("websocket opened", null);
        }

        listener.client.resetState();
    }
}
