/*
 * Computes the host range of an IPv4 network from dotted address and mask strings, storing the
 * addresses as base-256 numbers that IpScanner iterates over.
 */
package solrelia;

public class SubnetRange {
    public long ipAddress;
    public long lastAddress;
    public long firstAddress;

    public SubnetRange(String ipAddress, String subnetMask) throws Exception {
        if (ipAddress == null) {
            throw new Exception("IP address can not be null");
        }

        String[] ipAddressArray = ipAddress.split("\\.");
        this.ipAddress  = (Integer.parseInt(ipAddressArray[0]) * 256 * 256 * 256) +
                          (Integer.parseInt(ipAddressArray[1]) * 256 * 256) +
                          (Integer.parseInt(ipAddressArray[2]) * 256) +
                          (Integer.parseInt(ipAddressArray[3]));

        // Estimate the host count from the mask to derive the prefix length
        String[] subnetMaskArray = subnetMask.split("\\.");
        double numberOfIps = -2;
        for (String sub : subnetMaskArray) {
            numberOfIps += (256.0 - Double.parseDouble(sub));
        }

        int cidr = 32 - (int) (Math.log(numberOfIps) / Math.log(2));
        int shiftIp = 32 - cidr;

        if (cidr < 31) {
            firstAddress = ((this.ipAddress >> shiftIp) << shiftIp) + 1;
            this.lastAddress = firstAddress | ((1 << shiftIp) - 1);
            this.lastAddress--;
        } else {
            this.firstAddress  = (this.ipAddress >> shiftIp) << shiftIp;
            this.lastAddress = firstAddress | ((1 << shiftIp) - 1);
        }
    }
}
