/*
 * Routes Ion's default HTTP client through a loopback middleware on the shared content server's
 * port.
 */
package mobi.obverio.showtime.application;

import com.koushikdutta.ion.Ion;

import stub.server.ContentServer;
import stub.server.LoopbackMiddleware;

/**
 * Test application that Robolectric uses in place of ApplicationStateStore: before the app starts,
 * it points Ion's HTTP client at the loopback content server, so the app's URLs reach the stand-in.
 */
public class TestApplicationStateStore extends ApplicationStateStore {

    @Override
    public void onCreate() {
        Ion.getDefault(this).getHttpClient().insertMiddleware(new LoopbackMiddleware(ContentServer.shared().getPort()));
        // Runs after the middleware is inserted, so requests made during startup already go
        // through it.
        super.onCreate();
    }
}
