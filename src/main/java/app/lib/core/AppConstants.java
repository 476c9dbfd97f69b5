package app.lib.core;

/**
 * Beacon settings: how often the closest beacon is checked, and the beacon majors the app reacts
 * to.
 */
public class AppConstants {
    /**
     * Milliseconds between two closest-beacon checks.
     */
    public static final long scanInterval = 2000L;

    public static final String primaryMajor = "1";
    public static final String secondaryMajor = "2";
    public static final String tertiaryMajor = "3";
    public static final String quaternaryMajor = "4";
}
