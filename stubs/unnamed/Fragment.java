// Stand-in for androidx.fragment's Fragment, as its manager tells it of multi-window and picture-in-picture changes; it keeps the last of each.
package unnamed;

public class Fragment {
    public boolean inMultiWindowMode;
    public boolean inPictureInPictureMode;

    public void onModeChanged(boolean inMultiWindowMode) {
        this.inMultiWindowMode = inMultiWindowMode;
    }

    public void onStateChanged(boolean inPictureInPictureMode) {
        this.inPictureInPictureMode = inPictureInPictureMode;
    }
}
