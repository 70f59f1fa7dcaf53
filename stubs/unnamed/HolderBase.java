// Stands in for the base class of a media3 value holder (unidentified); it adds nothing.
package unnamed;

public class HolderBase {
}
