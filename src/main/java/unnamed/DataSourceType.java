package unnamed;

/** Where a VLC player's media comes from; Dart sends the ordinal. */
public enum DataSourceType {
    /**
     * The ordinals 0, 1 and 2 go over the channel; reordering or inserting changes what Dart's
     * numbers mean.
     */
    ASSET,
    NETWORK,
    FILE
}
