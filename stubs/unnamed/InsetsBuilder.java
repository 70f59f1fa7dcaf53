// Stand-in for AndroidX core's WindowInsetsCompat.BuilderImpl: sets insets per type and builds new insets.
package unnamed;

public abstract class InsetsBuilder {
    public abstract void setInsets(int types, InsetsValue insets);

    public abstract InsetsCompat build();
}
