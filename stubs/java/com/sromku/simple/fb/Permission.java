package com.sromku.simple.fb;

/**
 * Stand-in for the Simple Facebook library's permissions.
 */
public enum Permission {
    EMAIL(Type.READ), PUBLISH_ACTION(Type.PUBLISH);

    /** Kind of permission. */
    public enum Type {
        READ, PUBLISH
    }

    private final Type type;

    Permission(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
