/*
 * Builder setters store their values and return the builder for chaining. build() then creates the
 * dialog and adds a positive or negative button only when that button's text was set, and each
 * button passes its press to the callback if one was given.
 */
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the MaterialDialogs library's dialog: an AlertDialog with a title, a message and
 * positive/negative buttons that report to a Callback.
 */
public class MaterialDialog extends AlertDialog {

    /** Receives the button presses. */
    public interface Callback {
        void onPositive(MaterialDialog dialog);

        void onNegative(MaterialDialog dialog);
    }

    MaterialDialog(Context context) {
        super(context);
    }

    /** Collects the dialog's settings. */
    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private boolean cancelable = true;
        private Callback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        /** Alignment is not applied. */
        public Builder titleAlignment(Alignment alignment) {
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder callback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public MaterialDialog build() {
            final MaterialDialog dialog = new MaterialDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(content);
            dialog.setCancelable(cancelable);
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, (d, which) -> {
                    if (callback != null) {
                        callback.onPositive(dialog);
                    }
                });
            }
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, (d, which) -> {
                    if (callback != null) {
                        callback.onNegative(dialog);
                    }
                });
            }
            return dialog;
        }
    }
}
