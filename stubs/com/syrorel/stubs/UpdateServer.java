/*
 * Stand-in for the update server, which is not part of this code: answers GET on the path of the
 * app's update_url with the latest version code it is given, as plain text.
 */
package com.syrorel.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

public class UpdateServer implements AutoCloseable {
    private final HttpServer server;

    public UpdateServer(String updateUrl, int latestVersionCode) throws IOException {
        URI uri = URI.create(updateUrl);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext(uri.getPath(), exchange -> {
            byte[] body = String.valueOf(latestVersionCode).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
