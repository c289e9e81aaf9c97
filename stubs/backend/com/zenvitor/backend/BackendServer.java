/*
 * Stand-in for the app's backend, which can't be had here: serves the app config from
 * stubs/backend/appConfig.json at GET /appcfg/getAppConfig, with its own address in place of
 * ${self}, and records each POST to /ads/status and /ads/record, answering 200.
 * On its own: java stubs/backend/com/zenvitor/backend/BackendServer.java [port]
 */
package com.zenvitor.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class BackendServer {
    /** Each report as "path body", in the order received. */
    public final BlockingQueue<String> reports = new LinkedBlockingQueue<>();
    private final HttpServer server;

    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String config = new String(Files.readAllBytes(Paths.get("stubs/backend/appConfig.json")), StandardCharsets.UTF_8)
                .replace("${self}", address());
        server.createContext("/appcfg/getAppConfig", exchange -> {
            System.out.println("backend: " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
            answer(exchange, 200, config);
        });
        server.createContext("/ads/status", this::record);
        server.createContext("/ads/record", this::record);
        server.start();
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void record(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer(exchange, 405, "{\"code\":405}");
            return;
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        String report = exchange.getRequestURI().getPath() + " " + new String(body, StandardCharsets.UTF_8);
        System.out.println("backend: " + report);
        reports.add(report);
        answer(exchange, 200, "{\"code\":200}");
    }

    private static void answer(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8888);
        System.out.println("backend: config at " + backend.address() + "/appcfg/getAppConfig");
    }
}
