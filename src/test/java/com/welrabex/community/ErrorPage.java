package com.welrabex.community;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A web server's error page in place of the API: while open, api.server points at a loopback server
 * that answers every request with an HTML 502 page, and what OkHttp's threads let escape is kept.
 */
public class ErrorPage implements AutoCloseable {
    private static final byte[] PAGE = "<html><head><title>502 Bad Gateway</title></head><body><h1>502 Bad Gateway</h1></body></html>"
            .getBytes(StandardCharsets.UTF_8);
    private final HttpServer http;
    private final String api;
    private final Thread.UncaughtExceptionHandler handler;
    private final AtomicInteger served = new AtomicInteger();
    private final List<Throwable> uncaught = new CopyOnWriteArrayList<>();

    public ErrorPage() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "text/html");
            exchange.sendResponseHeaders(502, PAGE.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(PAGE);
            }
            served.incrementAndGet();
        });
        http.start();
        api = System.getProperty("api.server");
        System.setProperty("api.server", "http://127.0.0.1:" + http.getAddress().getPort());
        handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
    }

    /** waits until the page has been served that many times and its callbacks have had half a second; answers what escaped */
    public List<Throwable> escapedAfter(int pages) {
        Jobs.waitFor(() -> served.get() >= pages);
        long end = System.currentTimeMillis() + 500;
        Jobs.waitFor(() -> !uncaught.isEmpty() || System.currentTimeMillis() > end);
        return uncaught;
    }

    @Override
    public void close() {
        System.setProperty("api.server", api);
        Thread.setDefaultUncaughtExceptionHandler(handler);
        http.stop(0);
    }
}
