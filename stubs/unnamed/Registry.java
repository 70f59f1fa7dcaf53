// Stand-in for a global registry (library unidentified): the one instance, whose table ServiceRegistry registers into.
package unnamed;

public final class Registry {
    /** The global registry whose table ServiceRegistry registers into. */
    public static final Registry instance = new Registry();
    public final RegistryState registrations = new RegistryState();
}
