package model;

/**
 * A manufacturer looked up by the OUI of a MAC address.
 */
public class VendorResult {
    public int manufacturerId;
    public String manufacturerName;
    public String source;
    public String macAddress;

    public VendorResult(int manufacturerId) {
        this.manufacturerId = manufacturerId;
    }

    @Override
    public String toString() {
        return "VendorResult{id=" + manufacturerId + ", name=" + manufacturerName + ", source=" + source + ", mac=" + macAddress + "}";
    }
}
