package androidx.recyclerview.selection;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.util.Preconditions;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * AutoScroller that scrolls the host view while the user's pointer rests in the
 * top or bottom edge zone of the host.
 *
 * <p>The vertical space of the host is divided into a top edge, a middle and a bottom edge.
 * When the pointer is over one of the edge zones the host is scrolled in that direction.
 * All scrolling is relative to the hosting view.
 */
final class p extends AutoScroller {

    private final float a;
    private final Runnable c;
    private final c b;

    // Point where the gesture started.
    @Nullable
    private Point d;

    // Latest pointer position.
    @Nullable
    private Point e;

    // Whether auto-scrolling is already under way.
    private boolean f;

    p(@NonNull c recyclerView) {
        this(recyclerView, 0.125f);
    }

    /**
     * The edge ratio is the share of the visible height taken by each edge zone. The default of
     * 0.125 gives an eighth at the top and an eighth at the bottom.
     */
    @VisibleForTesting
    p(@NonNull c recyclerView, float edgeRatio) {
        Preconditions.checkArgument(recyclerView != null);

        this.b = recyclerView;
        this.a = edgeRatio;
        // One Runnable lives as long as the scroller, so removeCallbacks can find and cancel the
        // pending frame.
        c = new Runnable() {
            @Override
            public void run() {
                d();
            }
        };
    }

    /**
     * Returns true if the difference between point and the start point is
     * large enough to clearly indicate user intent. This avoids scrolling when the
     * user, for example, starts a long-press while resting their finger in an edge zone.
     */
    private boolean a(@NonNull Point point) {
        // The threshold is the edge height times twice the ratio. For example, 800 × 0.125 × 0.25
        // = 25 pixels.
        int threshold = (int) ((float) b.a() * a * (a * 2.0f));
        return Math.abs(d.y - point.y) >= threshold;
    }

    @VisibleForTesting
    int b(int margin) {
        int progress = (int) ((float) b.a() * a);

        int sign = (int) Math.signum(margin);
        // The ratio is clamped to 1, so a pointer past the host's border scrolls no faster than
        // one at the border.
        float ratio = Math.min(1f, (float) Math.abs(margin) / progress);

        int delta = (int) (sign * 70 * e(ratio));

        // Small ratios round to zero. With an edge of 100 and a margin of −50, 70 × 0.5^10 ≈ 0.07,
        // so one pixel is returned in the margin's direction.
        if (delta == 0) {
          return sign;
        }

        return delta;
    }

    void d() {
        // Before scroll we check if:
        // 1) pointer is in top or bottom edge zones
        // 2) pointer is reasonably far from the point it went down
        int edgeHeight = (int) ((float) b.a() * a);

        int margin;
        // The top margin is zero or negative and the bottom margin is positive. With height 800
        // and edge 100, y = 30 gives −70 and y = 750 gives 50. A pointer exactly on the inner
        // border gives 0 and does not scroll.
        if (e.y <= edgeHeight) {  // top
            margin = e.y - edgeHeight;
        } else if (e.y >= b.a() - edgeHeight) {  // bottom
            margin = e.y - b.a() + edgeHeight;
        } else {
            // Pointer is outside both edge zones.
            margin = 0;
        }

        if (margin == 0) {
            return;
        }

        // Once scrolling has started it continues; otherwise the pointer
        // must first have moved far enough from where it went down.
        if (f || a(e)) {
            f = true;

            // Positive margins are capped at the edge height. Negative ones are left for the ratio
            // clamp in b.
            int delta = b(margin <= edgeHeight ? margin : edgeHeight);
            b.d(delta);

            // Removing before posting keeps at most one frame queued. Reposting repeats the step
            // each frame until the pointer leaves the zones or reset runs.
            b.b(c);
            b.c(c);
        }
    }

    @Override
    public void reset() {
        // The pending frame is cancelled before e is cleared, because d reads e without a null
        // check.
        b.b(c);

        f = false;
        d = null;
        e = null;
    }

    @Override
    public void scroll(@NonNull Point point) {
        e = point;
        if (d == null) {
            // The first point seen after a reset becomes the start point for the intent check.
            d = e;
        }

        b.c(c);
    }

    private float e(float ratio) {
        // Steep curve: scrolling stays slow near the inner side of the edge zone
        // and speeds up sharply toward the outer side.
        return (float) Math.pow(ratio, 10);
    }

    static c c(RecyclerView recyclerView) {
        return new b(recyclerView);
    }

    private static final class b extends c {

        private final RecyclerView a;

        b(@NonNull RecyclerView rv) {
            a = rv;
        }

        @Override
        int a() {
            // This is the height of the on-screen part of the view, not its full layout height.
            Rect rect = new Rect();
            a.getGlobalVisibleRect(rect);
            return rect.height();
        }

        @Override
        void b(@NonNull Runnable runnable) {
            a.removeCallbacks(runnable);
        }

        @Override
        void c(@NonNull Runnable runnable) {
            ViewCompat.postOnAnimation(a, runnable);
        }

        @Override
        void d(int dy) {
            a.scrollBy(0, dy);
        }
    }

    abstract static class c {
        // Visible height of the host.
        abstract int a();
        // Removes a pending callback from the host.
        abstract void b(@NonNull Runnable r);
        // Posts a callback for the next animation frame.
        abstract void c(@NonNull Runnable r);
        // Scrolls the host vertically by the given amount.
        abstract void d(int dy);
    }
}
