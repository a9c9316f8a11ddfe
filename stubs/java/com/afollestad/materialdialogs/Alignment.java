package com.afollestad.materialdialogs;

/**
 * Stand-in for the MaterialDialogs library's title alignment.
 */
public enum Alignment {
    LEFT, CENTER, RIGHT
}
