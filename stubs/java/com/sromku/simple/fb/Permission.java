package com.sromku.simple.fb;

/**
 * Stand-in for the Simple Facebook library's permissions.
 */
public enum Permission {
    /**
     * Only two permissions exist here; the library's enum lists many more.
     */
    EMAIL, PUBLISH_ACTION;

    /** Kind of permission. */
    public enum Type {
        READ, PUBLISH
    }
}
