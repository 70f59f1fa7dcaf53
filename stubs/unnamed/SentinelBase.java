// Stand-in for an int-valued marker base (library unidentified).
package unnamed;

public class SentinelBase {
    public final int value;

    public SentinelBase(int value) {
        this.value = value;
    }
}
