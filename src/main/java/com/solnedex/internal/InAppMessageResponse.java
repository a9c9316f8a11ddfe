/*
 * Extends the base reply with errorMessage, which Gson leaves null when the reply has none.
 */
package com.solnedex.internal;

/**
 * The in-app message: status, the message to show, and the error text when status is "error".
 */
public class InAppMessageResponse extends ApiResponse {

    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
