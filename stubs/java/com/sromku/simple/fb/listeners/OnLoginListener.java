package com.sromku.simple.fb.listeners;

import com.sromku.simple.fb.Permission;

/**
 * Stand-in for the Simple Facebook library's login listener.
 */
public interface OnLoginListener {
    void onLogin();

    void onNotAcceptingPermissions(Permission.Type type);

    void onThinking();

    void onException(Throwable throwable);

    void onFail(String reason);
}
