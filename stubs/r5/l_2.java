// Stand-in for the realtime database client's Repo; only the members the app calls.
package r5;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import websocket.WebSocketClient;

/**
 * One database connection. Each registration asks the server for its path ({"listen":"/path"}); the
 * answer ({"p":"/path","d":value}) goes to the registrations waiting at
 * that path, on the main thread. Everything but the hand-over runs on the repo's executor (h.e.a).
 */
public class l_2 implements WebSocketClient.Owner {
    public final q_2 info;
    public final e_2 h;
    public final m5.f_2 database;

    private final Map<String, List<g_2>> waiting = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WebSocketClient client;

    public l_2(q_2 info, e_2 context, m5.f_2 database) {
        this.info = info;
        this.h = context;
        this.database = database;
    }

    /** Adds a registration and asks for its path, connecting first when there is no connection. */
    public void addEventRegistration(g_2 registration) {
        String path = registration.spec().a.toString();
        List<g_2> list = waiting.get(path);
        if (list == null) {
            list = new ArrayList<>();
            waiting.put(path, list);
        }
        list.add(registration);
        if (client == null || client.closed) {
            client = new WebSocketClient(info.webSocketUri(), this, h.e.a);
            client.open();
        }
        client.send("{\"listen\":" + JSONObject.quote(path) + "}");
    }

    @Override
    public void onMessage(String message) {
        String path;
        JSONObject answer;
        try {
            answer = new JSONObject(message);
            path = answer.getString("p");
        } catch (JSONException e) {
            return;
        }
        List<g_2> list = waiting.remove(path);
        if (list == null) {
            return;
        }
        m5.a_2 snapshot = new m5.a_2(answer.opt("d") == null ? JSONObject.NULL : answer.opt("d"));
        for (g_2 registration : list) {
            mainHandler.post(() -> registration.onData(snapshot));
        }
    }

    @Override
    public void onClosed() {
        client = null;
        for (List<g_2> list : waiting.values()) {
            fail(list, "The connection closed before the database answered.");
        }
        waiting.clear();
    }

    private void fail(List<g_2> list, String message) {
        m5.b_2 error = new m5.b_2(message);
        for (g_2 registration : list) {
            mainHandler.post(() -> registration.onError(error));
        }
    }
}
