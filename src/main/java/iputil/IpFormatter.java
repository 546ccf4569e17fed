package iputil;

public class IpFormatter {
    /**
     * DhcpInfo keeps an IPv4 address as an int with the first octet in the lowest byte, so
     * 0x0100A8C0 becomes "192.168.0.1".
     */
    public static String format(int address) {
        return (address & 0xFF) + "." + ((address >> 8) & 0xFF) + "." + ((address >> 16) & 0xFF) + "." + ((address >> 24) & 0xFF);
    }
}
