// Stand-in for an unidentified library's resource key (LoadResultHolder kind 13): keys by identity.
package unnamed;

public final class ResourceKey {
}
