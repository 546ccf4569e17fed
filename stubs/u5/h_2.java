// Stand-in for the realtime database client's utilities; only the members the app calls.
package u5;

import java.net.URI;
import java.net.URISyntaxException;

import m5.c_2;
import r5.i_2;
import r5.q_2;

public class h_2 {
    /** Parses a database URL: http or https, host[:port], and a path. */
    public static d_2 c(String url) {
        URI uri;
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            throw new c_2("Invalid Firebase Database URL: " + url);
        }
        String scheme = uri.getScheme();
        if (uri.getHost() == null || !("http".equals(scheme) || "https".equals(scheme))) {
            throw new c_2("Invalid Firebase Database URL: " + url);
        }
        String host = uri.getPort() == -1 ? uri.getHost() : uri.getHost() + ":" + uri.getPort();
        String path = uri.getPath() == null ? "" : uri.getPath();
        return new d_2(new q_2(host, "https".equals(scheme)), new i_2(path));
    }

    /** Throws when the condition is false. */
    public static void b(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
