// Stands in for a registry: under this name Firebase encoders register field descriptors (the work is EncoderRegistry's).
package unnamed;

import java.util.Map;

public final class Registry {
    /** Under the same name, the global registry whose table ServiceRegistry registers into. */
    public static final Registry instance = new Registry();
    public final RegistryState registrations = new RegistryState();

    public static Map register(Map properties) {
        return EncoderRegistry.register(properties);
    }
}
