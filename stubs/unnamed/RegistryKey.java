// Stand-in for a global registry's key (library unidentified); keys are told apart by identity.
package unnamed;

public final class RegistryKey {
}
