package mobi.obverio.showtime.application;

/**
 * The enumeration of known analytics trackers used by the application.
 */
public enum TrackerType {
    /**
     * The tracker used to track application events and activities.
     */
    APP_TRACKER,
    /**
     * The tracker used to track global events.
     */
    GLOBAL_TRACKER,
    /**
     * The tracker used to track e-commerce actions.
     */
    ECOMMERCE_TRACKER
}
