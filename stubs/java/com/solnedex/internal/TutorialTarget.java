package com.solnedex.internal;

import android.view.View;

/**
 * Stand-in for the tutorial library's target: the view a tutorial step points at.
 */
public class TutorialTarget {
    private final View view;

    public TutorialTarget(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
