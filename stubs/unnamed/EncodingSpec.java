// Stands in for Firebase datatransport's Encoding: the name of a payload encoding ("proto", "json").
package unnamed;

public final class EncodingSpec {
    public final String name;

    public EncodingSpec(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EncodingSpec && name.equals(((EncodingSpec) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
