package websocket;

import app.websocket.CloseTask;
import app.websocket.ErrorTask;
import app.websocket.MessageTask;
import app.websocket.OpenTask;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.java_websocket.handshake.ServerHandshake;
import org.slf4j.LoggerFactory;

import socket.WebSocketException;

/**
 * The realtime-database connection. Transport events run the app.websocket tasks on the one executor
 * given; a whole message (one frame, or a frame count followed by that many frames) goes to the owner.
 */
public class WebSocketClient {
    private static final long CONNECT_TIMEOUT_MS = 30_000;
    private static final long KEEP_ALIVE_MS = 45_000;

    /** Receives whole messages and the end of the connection, on the executor. */
    public interface Owner {
        void onMessage(String message);

        void onClosed();
    }

    /** The debug log; slf4j's own debug(String, null) would be ambiguous for the tasks. */
    public static class Logger {
        private final org.slf4j.Logger log = LoggerFactory.getLogger(WebSocketClient.class);

        public boolean isDebugEnabled() {
            return log.isDebugEnabled();
        }

        public void debug(String message, Throwable error) {
            log.debug(message, error);
        }
    }

    public final Logger logger = new Logger();
    public volatile boolean opened;
    public volatile boolean closed;
    /** The frames of a message being collected; null between messages. */
    public List<String> socket;
    public Future<?> connectTimeout;

    private final Owner owner;
    private final ScheduledExecutorService executor;
    public final WebSocketListener transport;
    private final List<String> pending = new ArrayList<>();
    private boolean ready;
    private int expectedFrames;
    private Future<?> keepAlive;

    public WebSocketClient(URI uri, Owner owner, ScheduledExecutorService executor) {
        this.owner = owner;
        this.executor = executor;
        this.transport = new WebSocketListener(uri);
        transport.setDaemon(true);
    }

    /** Connects; the connection is cleaned up when it has not opened within the timeout. */
    public void open() {
        connectTimeout = executor.schedule(() -> {
            if (!opened) {
                logger.debug("websocket connect timed out", null);
                cleanup(this);
            }
        }, CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        transport.connect();
    }

    /** Sends a text message; messages sent before the connection opens wait for it. */
    public void send(String message) {
        synchronized (pending) {
            if (closed) {
                return;
            }
            if (ready) {
                try {
                    transport.send(message);
                } catch (WebsocketNotConnectedException e) {
                    // closing under us: the close that follows ends the client
                }
            } else {
                pending.add(message);
            }
        }
    }

    /** Restarts the keep-alive: a ping after a quiet spell. */
    public void resetState() {
        if (keepAlive != null) {
            keepAlive.cancel(false);
        }
        if (!closed) {
            keepAlive = executor.schedule(() -> {
                if (!closed && transport.isOpen()) {
                    transport.sendPing();
                    resetState();
                }
            }, KEEP_ALIVE_MS, TimeUnit.MILLISECONDS);
        }
    }

    /** Starts collecting a message of n frames. */
    public void retryAfter(int n) {
        expectedFrames = n;
        socket = new ArrayList<>(n);
    }

    /** Adds a frame; the complete message goes to the owner. */
    public void handleMessage(String frame) {
        socket.add(frame);
        if (socket.size() >= expectedFrames) {
            String message = String.join("", socket);
            socket = null;
            owner.onMessage(message);
        }
    }

    /** Closes the client once: cancels its timers, closes the transport and tells the owner. */
    public static void cleanup(WebSocketClient client) {
        synchronized (client) {
            if (client.closed) {
                return;
            }
            client.closed = true;
        }
        if (client.connectTimeout != null) {
            client.connectTimeout.cancel(false);
        }
        if (client.keepAlive != null) {
            client.keepAlive.cancel(false);
        }
        client.transport.close();
        client.owner.onClosed();
    }

    /** The Java-WebSocket transport; each event runs its task on the client's executor. */
    public class WebSocketListener extends org.java_websocket.client.WebSocketClient {
        public final WebSocketClient client = WebSocketClient.this;

        WebSocketListener(URI uri) {
            super(uri);
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
            if (closed) {
                close();
                return;
            }
            synchronized (pending) {
                for (String message : pending) {
                    send(message);
                }
                pending.clear();
                ready = true;
            }
            executor.execute(new OpenTask(this));
        }

        @Override
        public void onMessage(String text) {
            executor.execute(new MessageTask(this, text));
        }

        @Override
        public void onError(Exception e) {
            executor.execute(new ErrorTask(this, new WebSocketException(e)));
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            executor.execute(new CloseTask(this));
        }
    }
}
