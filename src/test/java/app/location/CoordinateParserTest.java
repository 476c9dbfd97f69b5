package app.location;

import android.location.Location;

import org.junit.Test;

import mobi.telvonia.pszczew.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CoordinateParserTest extends AppTest {
    @Test
    public void parsesLatitudeCommaLongitude() {
        Location location = CoordinateParser.parseCoordinates("52.4705,15.7810");
        assertEquals(52.4705, location.getLatitude(), 1e-9);
        assertEquals(15.7810, location.getLongitude(), 1e-9);
    }

    @Test
    public void refusesEmptyMalformedAndNonNumericValues() {
        for (String bad : new String[]{null, "", "52.1", "52.1,", "1,2,3", "a,16.3", "52.1,b"})
            assertNull(bad, CoordinateParser.parseCoordinates(bad));
    }
}
