// Stand-in for R8-merged Consumer lambdas given to a surface request; kind 1 releases its surface.
package unnamed;

import android.view.Surface;

public final class SurfaceReleaser {
    public final int kind;
    public final Object target;

    public SurfaceReleaser(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void accept(Object result) {
        switch (kind) {
            case 1:
                ((Surface) target).release();
                break;
        }
    }
}
