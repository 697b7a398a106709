/*
 * Runs a loopback HTTP server with one handler for every path. The handler reads the whole request
 * body and records the method, the Content-Type and the body text, then counts the request. It
 * replies with whatever status and body the test last set. The public fields are volatile because
 * the server's dispatch thread writes the recorded ones and reads the ones the test thread sets.
 * url builds addresses from the port the system picked, and close stops the server.
 */
package com.privotro;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** A server on 127.0.0.1, on a free port, that answers every request with one status and body. */
public class TestServer implements AutoCloseable {
    private final HttpServer server;
    public volatile int status = 200;
    public volatile String body = "";
    public volatile int requests;
    public volatile String method;
    public volatile String contentType;
    public volatile String received;
    /** When set, the connection is dropped after the first part of a chunked body. */
    public volatile boolean dropBody;

    public TestServer() throws IOException {
        // Port 0 lets the system choose a free port, which url reads back; a backlog of 0 takes
        // the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private void answer(HttpExchange exchange) throws IOException {
        method = exchange.getRequestMethod();
        contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        ByteArrayOutputStream in = new ByteArrayOutputStream();
        InputStream stream = exchange.getRequestBody();
        byte[] buffer = new byte[1024];
        for (int n; (n = stream.read(buffer)) != -1; ) {
            in.write(buffer, 0, n);
        }
        received = new String(in.toByteArray(), StandardCharsets.UTF_8);
        requests++;
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        if (dropBody) {
            // Length 0 makes HttpExchange send a chunked body. Throwing after the first chunk
            // means the terminating chunk is never sent, so the client sees the body cut short.
            exchange.sendResponseHeaders(status, 0);
            exchange.getResponseBody().write(out);
            exchange.getResponseBody().flush();
            throw new IOException("dropped");
        }
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
