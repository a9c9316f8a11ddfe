/*
 * An ImageView that measures itself to RATIO of the width it is offered. The auto-scroll pager
 * uses the same RATIO, so the two always match.
 */
package mobi.obverio.showtime.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view whose height is half its width, whatever the image's own size.
 */
public class FixedAspectRatioImageView extends ImageView {

    static final float RATIO = 0.5f;

    public FixedAspectRatioImageView(Context context) {
        super(context);
    }

    public FixedAspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec and the drawable's size are ignored, and the cast truncates: a width of
        // 720 gives 360, and 721 also gives 360.
        setMeasuredDimension(width, (int) (width * RATIO));
    }
}
