/*
 * Lets a scan report each address it found to be active.
 */
package solrelia;

public interface ScanCallback {
    void onActiveIp(String ip);
}
