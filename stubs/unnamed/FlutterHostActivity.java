// Stand-in for Flutter's FlutterActivity: creates the engine stand-in, lets the activity configure it
// and shows the Flutter view over it as its content, focused.
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterHostActivity extends Activity {
    public FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        configureFlutterEngine(flutterEngine);
        EngineView view = new EngineView(this, flutterEngine);
        setContentView(view);
        view.requestFocus();
    }

    /**
     * Empty here; Flutter's own FlutterActivity registers the generated plugins at this point.
     */
    public void configureFlutterEngine(FlutterEngine engine) {
    }
}
