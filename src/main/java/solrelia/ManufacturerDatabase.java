/*
 * Looks up a MAC address's vendor in the "manufacturer" table of the database opened through
 * DatabaseHelper as "manfacturers.db", version 1. The result is a VendorResult tagged with source
 * "user"; when no row matches, it falls back to id -1 and the name "UNKNOWN".
 */
package solrelia;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import db.DatabaseHelper;
import model.VendorResult;

public class ManufacturerDatabase extends DatabaseHelper {
    public static final String[] COLUMNS = {
            "id",
            "name",
            "logo"
    };

    public VendorResult getManufacturer2(String macAddress) {
        // Look up by the OUI prefix (first six hex digits of the MAC)
        String code = macAddress != null && macAddress.length() >= 8
                ? macAddress.replace(":", "").substring(0, 6).toUpperCase()
                : "";

        // Example: "aa:bb:cc:dd:ee:ff" becomes "AABBCC"; a null MAC or one shorter than 8
        // characters queries with an empty code instead.
        Cursor cursor = this.getReadableDatabase().query(
                "manufacturer",
                COLUMNS,
                " mac = ?",
                new String[]{code},
                null,
                null,
                null,
                null);

        VendorResult vendorResult = new VendorResult(1);
        String name = "UNKNOWN";
        if (cursor != null && cursor.getCount() > 0) {
            // Only the first matching row is used, and parseInt throws if its id column is not
            // numeric.
            cursor.moveToFirst();
            vendorResult.manufacturerId = Integer.parseInt(cursor.getString(0));
            name = cursor.getString(1);
        } else {
            vendorResult.manufacturerId = Integer.parseInt("-1");
        }
        vendorResult.manufacturerName = name;
        vendorResult.source = "user";
        vendorResult.macAddress = macAddress;

        Log.d("getManufacturer(" + macAddress + ")", vendorResult.toString());

        return vendorResult;
    }

    public ManufacturerDatabase(Context context) {
        super(context, "manfacturers.db", null, 1);
    }
}
