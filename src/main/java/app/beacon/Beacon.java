/*
 * Holds one ranged beacon's uuid, major and minor, an optional distance, and a display text that
 * is set later. Equality and hashing use only uuid and major, while sorting orders numerically by
 * major and then by minor.
 */
package app.beacon;

public class Beacon implements Comparable<Beacon> {

    private String uuid;
    private String major;
    private String minor;
    /**
     * Null when no distance is known; hasDistance reports that case.
     */
    private Double distance;
    private String distanceText;

    public Beacon(String uuid, String major, String minor, Double distance) {
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
        this.distance = distance;
    }

    public void setDistanceText(String distanceText) {
        this.distanceText = distanceText;
    }

    public String getMajor() {
        return major;
    }

    public String getMinor() {
        return minor;
    }

    public Double getDistance() {
        return distance;
    }

    public boolean hasDistance() {
        return distance != null;
    }

    @Override
    public boolean equals(Object that) {
        if (that instanceof Beacon) {
            // Minor is not compared, so two beacons that differ only in minor are equal.
            return getUuid().equals(((Beacon) that).getUuid()) && getMajor().equals(((Beacon) that).getMajor());
        }

        return false;
    }

    /**
     * Built from uuid and major, as equals compares them; both must be non-null.
     */
    @Override
    public int hashCode() {
        return 31 * getUuid().hashCode() + getMajor().hashCode();
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public int compareTo(Beacon that) {
        // Majors and minors are parsed as ints, so "10" sorts after "9" instead of before it as it
        // would as a string, and a non-numeric value throws NumberFormatException. Uuid is ignored
        // here, so beacons with different uuids but the same major and minor compare as 0.
        int byMajor = Integer.compare(Integer.parseInt(getMajor()), Integer.parseInt(that.getMajor()));
        return byMajor != 0 ? byMajor : Integer.compare(Integer.parseInt(getMinor()), Integer.parseInt(that.getMinor()));
    }
}
