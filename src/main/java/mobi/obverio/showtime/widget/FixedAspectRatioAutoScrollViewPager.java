/*
 * A ViewPager that sizes its height from its width with the image view's RATIO, so pages and their
 * images line up. It also pages forward on a timer. The pager is its own Runnable: startAutoScroll
 * posts it, each run advances one page and posts itself again while the flag is set, and
 * stopAutoScroll clears the flag and removes any pending run.
 */
package mobi.obverio.showtime.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A pager as high as half its width that moves on to the next page every interval while auto
 * scroll runs.
 */
public class FixedAspectRatioAutoScrollViewPager extends ViewPager implements Runnable {

    /**
     * Delay in milliseconds between page moves. A change takes effect at the next post.
     */
    private long interval = 2000L;
    private boolean scrolling;

    public FixedAspectRatioAutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoScroll() {
        // Removing first means that calling start twice still leaves only one timer chain.
        removeCallbacks(this);
        scrolling = true;
        postDelayed(this, interval);
    }

    public void stopAutoScroll() {
        // Clearing the flag also stops run from posting itself again.
        scrolling = false;
        removeCallbacks(this);
    }

    @Override
    public void run() {
        // With no adapter, or with zero or one page, nothing moves, but the timer keeps posting
        // while scrolling is on.
        if (scrolling && getAdapter() != null && getAdapter().getCount() > 1) {
            setCurrentItem(getCurrentItem() + 1, true);
        }
        if (scrolling) {
            postDelayed(this, interval);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec from the parent is ignored. For example, a width of 1080 gives RATIO ×
        // 1080 = 540, passed as EXACTLY.
        int height = (int) (MeasureSpec.getSize(widthMeasureSpec) * FixedAspectRatioImageView.RATIO);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
