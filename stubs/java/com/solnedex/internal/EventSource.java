package com.solnedex.internal;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the three-button dialog: positive, negative and neutral buttons report the
 * primary, secondary and tertiary events.
 */
public class EventSource extends AlertDialog {

    public EventSource(Context context, CharSequence title, CharSequence message,
            CharSequence primary, CharSequence secondary, CharSequence tertiary,
            final EventSourceListener listener) {
        super(context);
        setTitle(title);
        setMessage(message);
        setButton(BUTTON_POSITIVE, primary, (d, w) -> listener.onPrimaryEvent(this));
        setButton(BUTTON_NEGATIVE, secondary, (d, w) -> listener.onSecondaryEvent(this));
        setButton(BUTTON_NEUTRAL, tertiary, (d, w) -> listener.onTertiaryEvent(this));
    }
}
