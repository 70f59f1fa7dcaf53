// Stand-in for Play services' Feature: a named API feature at a version.
package unnamed;

public final class Requirement {
    public final String name;
    public final long version;

    public Requirement(String name, long version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public String toString() {
        return name + " (v" + version + ")";
    }
}
