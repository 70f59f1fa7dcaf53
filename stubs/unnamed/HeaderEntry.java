// Stands in for an HTTP header (name and value) as media3's data sources list them.
package unnamed;

public final class HeaderEntry {
    public final String name;
    public final String value;

    public HeaderEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
