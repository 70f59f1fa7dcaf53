// Stand-in for an unidentified library's cached resource (LoadResultHolder kind 13): how many targets hold it.
package unnamed;

public final class ResourceEntry {
    public int refCount;
}
