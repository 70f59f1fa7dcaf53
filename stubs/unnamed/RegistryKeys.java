// Stand-in for the factory of global registry keys (library unidentified).
package unnamed;

public final class RegistryKeys {
    public static RegistryKey create() {
        return new RegistryKey();
    }
}
