/*
 * TextView for XML layouts; only the (Context, AttributeSet) constructor exists, so code can't
 * build one from a Context alone.
 */
package mobi.obverio.showtime.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's TextView in its layouts, drawn with the system font.
 */
public class CustomFontTextView extends TextView {

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
