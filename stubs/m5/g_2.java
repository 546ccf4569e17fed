// Stand-in for the realtime database client's database component; only the members the app calls.
package m5;

import java.util.HashMap;
import java.util.Map;

import r5.q_2;

/** Gives one database per repo info. */
public class g_2 {
    private final Map<String, f_2> instances = new HashMap<>();

    public synchronized f_2 a(q_2 info) {
        f_2 database = instances.get(info.toString());
        if (database == null) {
            database = new f_2(info, new r5.e_2());
            instances.put(info.toString(), database);
        }
        return database;
    }
}
