/*
 * One odometer history entry from OdometerTable.loadReadings, holding its date value and reading.
 */
package app.odometer;

public class OdometerReading {
    public long dateJdn;
    public int odometer;

    public OdometerReading(int id, long dateJdn, int odometer) {
        this.dateJdn = dateJdn;
        this.odometer = odometer;
    }
}
