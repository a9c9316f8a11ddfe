package stub.server;

import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.future.Cancellable;
import com.koushikdutta.async.http.SimpleMiddleware;

import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Host-side routing for runs and tests: an AsyncHttpClient middleware that connects every
 * request, http or https, as plain HTTP to the loopback {@link ContentServer}. The app's URLs stay
 * as written; the request line and Host header still name the original host, which the server
 * routes by. Inserted first (AsyncHttpClient.insertMiddleware), its getSocket answers before the
 * client's socket, TLS and cache middlewares, so no TLS is done and no socket is pooled.
 */
public class LoopbackMiddleware extends SimpleMiddleware {
    private final int port;

    public LoopbackMiddleware(int port) {
        this.port = port;
    }

    @Override
    public Cancellable getSocket(GetSocketData data) {
        // The client asks for sockets on its own AsyncServer's thread, so that is the current one.
        return AsyncServer.getCurrentThreadServer().connectSocket(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), data.connectCallback);
    }
}
