package com.welrabex.community;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A server that answers every request with one body (an HTML error page, an empty body), as a
 * failing gateway does; api.server points at it until close. It keeps what the app's network
 * callbacks throw uncaught meanwhile.
 */
public class BrokenServer implements AutoCloseable {
    private final HttpServer http;
    private final String apiServer = System.getProperty("api.server");
    private final Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
    private final AtomicInteger requests = new AtomicInteger();
    private final AtomicReference<Throwable> uncaught = new AtomicReference<>();

    public BrokenServer(int status, String body) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            requests.incrementAndGet();
        });
        http.start();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.compareAndSet(null, e));
        System.setProperty("api.server", "http://127.0.0.1:" + http.getAddress().getPort());
    }

    /** the error page of a gateway that cannot reach the API */
    public static BrokenServer errorPage() throws IOException {
        return new BrokenServer(502, "<html><head><title>502 Bad Gateway</title></head><body><h1>502 Bad Gateway</h1></body></html>");
    }

    /** waits for that many of the app's requests, then a second for their callbacks: what they threw uncaught, or null */
    public Throwable thrown(int count) {
        Jobs.waitFor(() -> requests.get() >= count);
        long end = System.currentTimeMillis() + 1000;
        while (uncaught.get() == null && System.currentTimeMillis() < end) {
            Jobs.waitFor(() -> true);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return uncaught.get();
    }

    @Override
    public void close() {
        http.stop(0);
        Thread.setDefaultUncaughtExceptionHandler(handler);
        if (apiServer == null) {
            System.clearProperty("api.server");
        } else {
            System.setProperty("api.server", apiServer);
        }
    }
}
