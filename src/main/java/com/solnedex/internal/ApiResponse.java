/*
 * Base of every server reply: Gson sets the private fields directly, and the list and message
 * replies extend it with their payload.
 */
package com.solnedex.internal;

/**
 * Status ("success" or "error") and message of a server's reply to a post.
 */
public class ApiResponse {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
