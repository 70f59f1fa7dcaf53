// Stand-in for an unidentified library's resource target (LoadResultHolder kind 13), which holds a cached resource.
package unnamed;

public interface TargetHandle {
}
