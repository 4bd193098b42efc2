package com.solvero.luoyang;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.Callable;

/**
 * Starts the backend stand-in on a free loopback port and points HostConfig's setting at it, and
 * runs the main looper until the app's answers arrive.
 */
public final class Backend {

    private Backend() {
    }

    public static BackendServer start() {
        BackendServer server = BackendServer.start(0);
        System.setProperty("luoyang.server", server.url());
        return server;
    }

    /**
     * Points HostConfig's setting at a server on a free loopback port that answers every request
     * with HTTP 500 and no body.
     */
    public static HttpServer failing() throws IOException {
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", x -> {
            x.getRequestBody().readAllBytes();
            x.sendResponseHeaders(500, -1);
            x.close();
        });
        failing.start();
        System.setProperty("luoyang.server", "http://127.0.0.1:" + failing.getAddress().getPort() + "/");
        return failing;
    }

    /** Idles the main looper for a second, so that the answers of what was sent arrive. */
    public static void settle() throws Exception {
        long end = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > end);
    }

    /**
     * Idles the main looper until the condition holds (10 s at most).
     */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }
}
