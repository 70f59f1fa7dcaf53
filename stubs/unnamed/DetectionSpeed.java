// Stand-in for mobile_scanner's DetectionSpeed.
package unnamed;

public enum DetectionSpeed {
    /** At most one frame per timeout. */
    NORMAL,
    /** Every frame. */
    UNRESTRICTED
}
