/*
 * On class load, registers a FunctionAdapter wrapping a FactoryFunction under a newly created key
 * in the shared Registry's registrations.
 */
package unnamed;

public abstract class ServiceRegistry {
    public static volatile RegistryState sharedState;

    static {
        Registry registry = Registry.instance;
        RegistryKey key = RegistryKeys.create();
        FactoryFunction factory = new FactoryFunction(3);
        registry.registrations.register(key, new FunctionAdapter(14, factory));
    }
}
