/*
 * Checks that CoordinateParser turns "latitude,longitude" text into a Location and returns null
 * for null, empty, one-part, three-part or non-numeric input.
 */
package app.location;

import android.location.Location;

import org.junit.Test;

import mobi.telvonia.pszczew.AppTest;

import static org.junit.Assert.*;

public class CoordinateParserTest extends AppTest {
    @Test
    public void parsesLatitudeCommaLongitudeAndRefusesTheRest() {
        Location location = CoordinateParser.parseCoordinates("52.4705,15.781");
        assertEquals(52.4705, location.getLatitude(), 1e-9);
        assertEquals(15.781, location.getLongitude(), 1e-9);
        // Each bad string is also the assertion message, so a failure names the input that caused
        // it.
        for (String bad : new String[]{null, "", "52.1", "52.1,", "1,2,3", "a,16.3", "52.1,b"})
            assertNull(bad, CoordinateParser.parseCoordinates(bad));
    }
}
