// Stand-in for kotlinx.coroutines' Symbol: a named marker compared by identity.
package unnamed;

public final class Sentinel {
    public final String name;
    public final int kind;

    public Sentinel(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
