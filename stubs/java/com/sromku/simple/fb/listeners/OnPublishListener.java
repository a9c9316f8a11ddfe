package com.sromku.simple.fb.listeners;

/**
 * Stand-in for the Simple Facebook library's publish listener.
 */
public abstract class OnPublishListener {

    public void onComplete(String postId) {
    }

    public void onException(Throwable throwable) {
    }

    public void onFail(String reason) {
    }

    public void onThinking() {
    }
}
