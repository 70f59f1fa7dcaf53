// Stand-in for Flutter's io.flutter.plugin.platform.PlatformView: an Android view embedded in the Flutter UI.
package unnamed;

import android.view.View;

public interface PlatformView {
    View getView();

    void dispose();
}
