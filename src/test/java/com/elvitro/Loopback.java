/*
 * Test helpers: serve starts a JDK HttpServer on a free loopback port that sends every path to one
 * Answer, url builds addresses for it, respond writes a status and body, and idleUntil pumps the
 * Robolectric main looper while polling a condition.
 */
package com.elvitro;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

/** An HTTP server on loopback for the tests, and a wait for work that comes back to the main looper. */
public final class Loopback {

    public interface Answer {
        void answer(HttpExchange exchange) throws IOException;
    }

    public static HttpServer serve(Answer answer) throws IOException {
        // Port 0 takes a free port, which url reads back from the server; backlog 0 takes the
        // system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            answer.answer(exchange);
            // Closing after the answer ends the exchange even when the Answer never opened the
            // response body.
            exchange.close();
        });
        server.start();
        return server;
    }

    public static String url(HttpServer server, String path) {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + path;
    }

    public static void respond(HttpExchange exchange, int status, byte[] body) throws IOException {
        // For HttpServer, length 0 would mean chunked, so an empty body is sent as -1, meaning no
        // body, and any other body as its exact fixed length.
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the main looper until done holds, for up to ten seconds. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 1000 rounds of a 10 ms sleep make the ten seconds; idling each round runs callbacks that
        // background threads posted to the main looper.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
