/*
 * Pings each address of a SubnetRange on a 40-thread pool and reports results through the
 * listener, which must be a SolreLiaService$ScanListener because each task casts it. scanRange
 * creates the pool, queues one PingTask per address through pingAddress, then blocks until the
 * tasks finish or an hour passes. Every task sends a progress bundle whether or not its host
 * answered.
 */
package solrelia;

import android.os.Bundle;

import freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.wifiuser.SolreLiaService$ScanListener;

import java.io.IOException;
import java.net.InetAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class IpScanner {

    /**
     * Direction of the next outward ping, with 1 going below the own address and 2 above; as
     * instance state it carries over between scans.
     */
    public int turn = 2;
    public ExecutorService executor;
    public ScanCallback listener;

    public IpScanner(ScanCallback listener) {
        this.listener = listener;
    }

    public class PingTask implements Runnable {
        public String ip;

        public PingTask(String ip) {
            this.ip = ip;
        }

        @Override
        public void run() {
            try {
                // isReachable waits up to 2500 ms; an IOException counts as unreachable but still
                // falls through to the progress report.
                if (InetAddress.getByName(ip).isReachable(2500)) {
                    ((SolreLiaService$ScanListener) listener).onHostFound(ip);
                }
            } catch (IOException ignore) {
            }
            // Report progress for every address, reachable or not
            SolreLiaService$ScanListener callback = (SolreLiaService$ScanListener) listener;
            Bundle bundle = new Bundle();
            // Uses the count read before the increment: after 127 earlier tasks, 127 * 100 / 254
            // gives 50.
            bundle.putFloat("progress", callback.scannedCount++ * 100 / 254);
            callback.val$b.send(-1, bundle);
        }
    }

    public final void pingAddress(long address) {
        // Addresses offered after the pool has shut down are dropped, and a call made before
        // scanRange fails because executor has not yet been assigned.
        if (!executor.isShutdown()) {
            String ad = "";
            // Octets are emitted high byte first, each followed by a dot, so 167772161 becomes
            // "10.0.0.1." before the trailing dot is cut.
            for (int i = 3; i > -1; i--) {
                ad += (address >> (i * 8)) & 0xFF;
                ad += ".";
            }
            ad = ad.substring(0, ad.length() - 1);

            executor.execute(new PingTask(ad));
        }
    }

    public void scanRange(SubnetRange subnetRange) {
        long currentAddress = subnetRange.ipAddress;
        long nextAddress = subnetRange.ipAddress + 1;
        long abuseHigh = subnetRange.lastAddress;
        long abuseLow = subnetRange.firstAddress;
        int numberOfHosts = (int) (subnetRange.lastAddress - subnetRange.firstAddress + 1);

        executor = Executors.newFixedThreadPool(40);

        // When the own address lies outside the range, addresses are queued in ascending order.
        if (currentAddress > abuseHigh || currentAddress < abuseLow) {
            for (long i = abuseLow; i <= abuseHigh; i++) {
                pingAddress(i);
            }
        } else {
            pingAddress(abuseLow);
            numberOfHosts--; // reduce numberOfHosts by 1

            // Ping outward from our own address, alternating below and above it
            for (int i = 0; i < numberOfHosts; i++) {
                // Example with range 1..6 and own address 3: after 1 is pinged, the turns queue 4,
                // 3, 5, 2, 6, covering all six; when either end is reached, the next ping is
                // forced the other way.
                if (currentAddress <= abuseLow) {
                    turn = 2;
                } else if (nextAddress > abuseHigh) {
                    turn = 1;
                }

                if (turn == 1) {
                    pingAddress(currentAddress);
                    currentAddress--;
                    turn = 2;
                } else if (turn == 2) {
                    pingAddress(nextAddress);
                    nextAddress++;
                    turn = 1;
                }
            }
        }

        executor.shutdown();

        // Wait until all threads are finish
        try {
            // On timeout or interrupt, shutdownNow tries to stop the pings still running, and the
            // interrupt flag is restored so the caller can see it.
            if (!executor.awaitTermination(60 * 60, TimeUnit.SECONDS)) {
                executor.shutdownNow();
            }
        } catch (InterruptedException ex) {
            executor.shutdownNow();
            Thread.currentThread().interrupt();
        }
    }
}
