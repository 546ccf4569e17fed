// Stand-in for the realtime database client's data snapshot; only the members the app calls.
package m5;

import org.json.JSONObject;

/** A value read from the database, as parsed JSON. */
public class a_2 {
    /** The value: JSONObject, JSONArray, String, Number, Boolean or JSONObject.NULL. */
    public final Object value;

    public a_2(Object value) {
        this.value = value;
    }

    /** The child's value as text, or null when the child is missing or the value is not an object. */
    public String a(String key) {
        if (!(value instanceof JSONObject)) {
            return null;
        }
        Object child = ((JSONObject) value).opt(key);
        return child == null || child == JSONObject.NULL ? null : String.valueOf(child);
    }
}
