/*
 * Test-side helpers for Robolectric runs. They let the paused main looper run until the app
 * reaches a state, read the texts a view tree shows, and steer the app's HTTP traffic. Replies
 * from the network arrive as messages on the main looper, so tests must idle it to see the
 * effects. A Route redirects one host's requests to a loopback port until it is closed.
 * emptyReplyServer and shownDialog cover a server that answers with no body and the dialog
 * currently on screen.
 */
package mobi.obverio.showtime;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.koushikdutta.async.future.Cancellable;
import com.koushikdutta.ion.Ion;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.server.LoopbackMiddleware;

/**
 * The host's part for runs and tests: lets the main looper run until the app reaches a state,
 * and reads what a view tree shows.
 */
public final class AppHost {

    private AppHost() {
    }

    /** Runs the main looper (network replies arrive on it) until the condition holds, or fails after 10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        // The deadline is wall-clock time, because network threads keep running while the looper
        // is paused.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            // The looper is idled before each check, so even a condition that is already true gets
            // one pass of pending work.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The short sleep gives background threads time to post their results before the
                // next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the caller can still see it.
                Thread.currentThread().interrupt();
            }
        }
        fail("The app did not reach the expected state in time");
    }

    /** Lets two seconds pass, drawing each frame as a screen would, so animations (the drawer's) run. */
    public static void settle(Activity activity) {
        // 100 steps of 20 ms advance the looper's clock by 2 s.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Drawing onto a fresh Canvas runs the draw pass that frame-driven animations rely on.
            activity.getWindow().getDecorView().draw(new Canvas());
        }
    }

    /** The texts of the shown TextViews (buttons included) under root, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE (INVISIBLE or GONE) hides its whole subtree, so its children
        // are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out. Buttons count because Button extends TextView.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // Children are visited depth-first after their parent, which gives layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Sends the app's requests for one host to another loopback port, counting them, until {@link #close}. */
    public static final class Route extends LoopbackMiddleware implements AutoCloseable {
        private final String host;
        public final AtomicInteger requests = new AtomicInteger();

        public Route(String host, int port) {
            // The parent class is given the port to send the matched requests to.
            super(port);
            this.host = host;
            // The route is added to the default Ion client's middleware, so it sees every request
            // the app makes through Ion.
            Ion.getDefault(RuntimeEnvironment.getApplication()).getHttpClient().insertMiddleware(this);
        }

        @Override
        public Cancellable getSocket(GetSocketData data) {
            // Returning null leaves other hosts' requests to the next middleware. Only requests
            // for this host are counted.
            if (!host.equals(data.request.getUri().getHost())) {
                return null;
            }
            requests.incrementAndGet();
            return super.getSocket(data);
        }

        @Override
        public void close() {
            // Removing the route ends the redirect, so try-with-resources limits it to its block.
            Ion.getDefault(RuntimeEnvironment.getApplication()).getHttpClient().getMiddleware().remove(this);
        }
    }

    /** The port of a new loopback server that answers every request with an empty body. */
    public static int emptyReplyServer() throws IOException {
        // Port 0 lets the system pick a free loopback port.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // A length of -1 sends a 200 status with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        return server.getAddress().getPort();
    }

    /** The dialog on screen, or null. */
    public static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog counts only while it is still showing. A dismissed one gives null.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }
}
