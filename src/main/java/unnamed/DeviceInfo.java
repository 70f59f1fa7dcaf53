/*
 * Immutable pair of a device maker and model, compared by value: equals and hashCode both use the
 * two fields, and toString prints them.
 */
package unnamed;

public final class DeviceInfo {
    public final String manufacturer;
    public final String model;

    public DeviceInfo(String manufacturer, String model) {
        this.manufacturer = manufacturer;
        this.model = model;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof DeviceInfo)) {
                return false;
            }
            DeviceInfo otherInfo = (DeviceInfo) other;
            if (!manufacturer.equals(otherInfo.manufacturer) || !model.equals(otherInfo.model)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the field hashes as manufacturer hash times 31 plus model hash, matching equals
        // so that equal instances hash alike.
        int result = manufacturer.hashCode();
        return result * 31 + model.hashCode();
    }

    @Override
    public final String toString() {
        return "DeviceInfo(manufacturer=" + manufacturer + ", model=" + model + ")";
    }
}
