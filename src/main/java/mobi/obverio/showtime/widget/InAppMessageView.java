/*
 * A text bar for the server's in-app message. setMessage sets the text and makes the bar visible,
 * and nothing here hides it again.
 */
package mobi.obverio.showtime.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * The bar that shows the server's in-app message; hidden until a message arrives.
 */
public class InAppMessageView extends TextView {

    public InAppMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMessage(String message) {
        setText(message);
        setVisibility(View.VISIBLE);
    }
}
