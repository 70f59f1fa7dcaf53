/*
 * Viewport contract exposing the visible rectangle, scale and zoom, plus factories for pan and
 * zoom animations.
 */
package unnamed;

import android.graphics.Rect;

public interface ZoomViewport {

  Rect getVisibleRect();

  public ViewportAnimation createPanAnimation(ZoomPoint point);

  public ViewportAnimation createZoomAnimation(float targetScale, ZoomPoint pivot);

  float getScale();
  float getZoom();
}
