// Stand-in for Kotlin's KClass: the class a typed key names.
package unnamed;

public final class KeyClass {
    public final Class type;

    public KeyClass(Class type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyClass && ((KeyClass) other).type == type;
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return "class " + type.getName();
    }
}
