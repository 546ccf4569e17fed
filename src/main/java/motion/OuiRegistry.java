package motion;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Hosts found by the scans: IP to MAC address (null where the ARP table can't be read).
 */
public class OuiRegistry {
    public static final Map<String, String> entries = Collections.synchronizedMap(new LinkedHashMap<String, String>());

    public static Map<String, String> getEntries() {
        return entries;
    }
}
