package com.google.android.gms.gcm;

import android.content.Context;
import java.io.IOException;
import java.util.UUID;

/**
 * Stand-in for the push messaging client (plain stand-in): registration hands out a fresh id.
 */
public class GoogleCloudMessaging {
    private static GoogleCloudMessaging instance;

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleCloudMessaging();
        }
        return instance;
    }

    public String register(String... senderIds) throws IOException {
        if (senderIds == null || senderIds.length == 0) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // Gives a new local id on each call, without contacting a server as the library does.
        return senderIds[0] + ":" + UUID.randomUUID();
    }
}
