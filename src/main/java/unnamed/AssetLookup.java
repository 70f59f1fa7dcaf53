package unnamed;

/** Finds the key of a Flutter asset through the engine's loader (the player API's asset lookups). */
public final class AssetLookup {
    public final EngineLoader loader;

    /**
     * The loader is fixed at construction; every lookup goes through it.
     */
    public AssetLookup(EngineLoader loader) {
        this.loader = loader;
    }
}
