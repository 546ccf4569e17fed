// Stand-in for the realtime database server: serves a JSON file to the app's database client.
package dbserver;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Answers {"listen":"/path"} with {"p":"/path","d":value} (null when missing). An answer longer than
 * FRAME_LIMIT chars goes as the frame count (as text), then the frames.
 */
public class DatabaseServer extends WebSocketServer {
    public static final int FRAME_LIMIT = 16384;

    private final Object data;
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception startError;

    public DatabaseServer(InetSocketAddress address, String jsonText) throws JSONException {
        super(address);
        data = new JSONTokener(jsonText).nextValue();
        setReuseAddr(true);
        setDaemon(true);
    }

    /** Starts a server on 127.0.0.1 (port 0: a free one, see getPort()) and waits until it listens. */
    public static DatabaseServer start(int port, String jsonText) throws Exception {
        DatabaseServer server = new DatabaseServer(new InetSocketAddress("127.0.0.1", port), jsonText);
        server.start();
        if (!server.started.await(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("database server did not start");
        }
        if (server.startError != null) {
            throw server.startError;
        }
        return server;
    }

    /** args: port, JSON file. */
    public static void main(String[] args) throws Exception {
        String json = new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8);
        DatabaseServer server = new DatabaseServer(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), json);
        server.setDaemon(false);
        server.start();
        server.started.await();
        if (server.startError != null) {
            throw server.startError;
        }
        System.out.println("Database server on ws://127.0.0.1:" + server.getPort() + "/.ws");
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        String answer;
        try {
            // Only reads are served here: a message without a listen key gets an error answer, and
            // the data never changes after loading, whereas the real database also takes writes
            // and pushes later changes to its listeners.
            String path = new JSONObject(message).getString("listen");
            answer = new JSONObject().put("p", path).put("d", valueAt(path)).toString();
        } catch (JSONException e) {
            answer = "{\"error\":" + JSONObject.quote("bad request: " + e.getMessage()) + "}";
        }
        send(conn, answer);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            startError = ex;
            started.countDown();
        }
    }

    /** The value at a path like "/a/b", or JSONObject.NULL. */
    private Object valueAt(String path) {
        Object value = data;
        for (String key : path.split("/")) {
            if (key.isEmpty()) {
                continue;
            }
            value = value instanceof JSONObject ? ((JSONObject) value).opt(key) : null;
        }
        return value == null ? JSONObject.NULL : value;
    }

    private static void send(WebSocket conn, String answer) {
        if (answer.length() <= FRAME_LIMIT) {
            conn.send(answer);
            return;
        }
        java.util.List<String> frames = new java.util.ArrayList<>();
        for (int start = 0; start < answer.length(); ) {
            int end = Math.min(start + FRAME_LIMIT, answer.length());
            if (end < answer.length() && Character.isHighSurrogate(answer.charAt(end - 1))) {
                end--; // keep surrogate pairs whole
            }
            frames.add(answer.substring(start, end));
            start = end;
        }
        conn.send(String.valueOf(frames.size()));
        for (String frame : frames) {
            conn.send(frame);
        }
    }
}
