// Stand-in for mobile_scanner's result callback: the barcodes found in a frame, and the frame's size.
package unnamed;

import java.util.List;
import java.util.Map;

public interface ScanResultCallback {
    void onScan(List<Map<String, Object>> barcodes, int width, int height);
}
