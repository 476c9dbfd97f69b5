/*
 * Turns a "latitude,longitude" string into an Android Location and returns null for a null, empty
 * or unparseable value.
 */
package app.location;

import android.location.Location;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class CoordinateParser {

    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("mobi-PL"));
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", new Locale("mobi-PL"));

    public static Location parseCoordinates(String value) {

        if (!TextUtils.isEmpty(value)) {

            // Exactly two parts are accepted: "52.4,16.9" yields a Location, while "52.4", "52.4,"
            // or "1,2,3" yield null.
            String[] cords = value.split(",");
            if (cords.length == 2) {

                double latitude, longitude;
                try {
                    // Double.parseDouble trims surrounding whitespace, so "52.4, 16.9" also
                    // parses; the values are not checked against coordinate ranges.
                    latitude = Double.parseDouble(cords[0]);
                    longitude = Double.parseDouble(cords[1]);
                } catch (Exception ex) {
                    return null;
                }

                Location location = new Location("acme");
                location.setLatitude(latitude);
                location.setLongitude(longitude);
                return location;
            }
        }
        return null;
    }

}
