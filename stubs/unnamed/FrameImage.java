// Stand-in for a camera's android.media.Image: one luminance plane made from the bytes the run hands in.
package unnamed;

import android.graphics.ImageFormat;
import android.media.Image;

import java.nio.ByteBuffer;

public final class FrameImage extends Image {
    private final int width;
    private final int height;
    private final Plane[] planes;
    public boolean closed;

    /** luma holds width * height bytes, row after row. */
    public FrameImage(int width, int height, byte[] luma) {
        this.width = width;
        this.height = height;
        ByteBuffer buffer = ByteBuffer.wrap(luma);
        planes = new Plane[] {
            new Plane() {
                @Override
                public int getRowStride() {
                    return width;
                }

                @Override
                public int getPixelStride() {
                    return 1;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return buffer;
                }
            }
        };
    }

    @Override
    public int getFormat() {
        return ImageFormat.Y8;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public long getTimestamp() {
        // Always 0 here; a camera image reports its capture time.
        return 0;
    }

    @Override
    public int getTransform() {
        return 0;
    }

    @Override
    public int getScalingMode() {
        return 0;
    }

    @Override
    public Plane[] getPlanes() {
        return planes;
    }

    @Override
    public void close() {
        // Only flags the image; its buffer stays readable, whereas a closed platform Image throws
        // on access.
        closed = true;
    }
}
