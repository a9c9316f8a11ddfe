/*
 * Holds a single int identifier, set once in the static initializer.
 */
package com.solnedex.internal;

public final class IntegerResources {

    public static final int abc_max_action_buttons;

    static {
        abc_max_action_buttons = 2131427328;
    }

}
