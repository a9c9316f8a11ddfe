package com.solnedex.internal;

/**
 * Stand-in for the three-button dialog's listener.
 */
public interface EventSourceListener {
    void onPrimaryEvent(EventSource e);

    void onSecondaryEvent(EventSource e);

    void onTertiaryEvent(EventSource e);
}
