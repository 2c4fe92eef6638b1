/*
 * Value object built from a builder that carries one OwnerManual row, and only newName is copied
 * into the built object.
 */
package app.db.vehicle;

public final class VehicleManual {

    public String newName;

    public VehicleManual(VehicleManualBuilder builder) {
        this.newName = builder.newName;
    }

    public final String getNewName() {
        return this.newName;
    }

    /**
     * Field types follow the columns, with priceRange held as a long.
     */
    public static final class VehicleManualBuilder {

        public int id;
        public String newName;
        public String carName;
        public int manualIndex;
        public String logo;
        public int identifier;
        public long priceRange;
        public int kyCarId;
        public int kyCompanyId;

    }
}
