// Stands in for media3 Player.PositionInfo, one side of a position discontinuity.
package unnamed;

public final class PlayerPosition {
}
