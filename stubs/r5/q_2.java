// Stand-in for the realtime database client's RepoInfo; only the members the app calls.
package r5;

import java.net.URI;

/** Where a database is: host[:port] and whether the connection is secure. */
public class q_2 {
    public final String host;
    public final boolean secure;

    public q_2(String host, boolean secure) {
        this.host = host;
        this.secure = secure;
    }

    /** The websocket address of the database. */
    public URI webSocketUri() {
        return URI.create((secure ? "wss" : "ws") + "://" + host + "/.ws");
    }

    @Override
    public String toString() {
        return (secure ? "https://" : "http://") + host;
    }
}
