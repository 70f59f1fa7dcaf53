// Stands in for media3 Metadata under a second name; see MetadataInfo.
package unnamed;

public final class Metadata extends MetadataInfo {
}
