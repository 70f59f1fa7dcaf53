// Stand-in for AndroidX core's WindowInsetsCompat.BuilderImpl30: sets the insets of each type on the platform builder.
package unnamed;

public final class InsetsBuilderApi30 extends InsetsBuilderApi29 {
    public InsetsBuilderApi30(InsetsCompat insets) {
        super(insets);
    }

    @Override
    public void setInsets(int types, InsetsValue insets) {
        platformBuilder.setInsets(InsetsTypeMapper.toPlatform(types), insets.toPlatform());
    }
}
