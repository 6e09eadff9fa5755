/*
 * Stand-in for the app's backend, which is this product's own server and can't be had here:
 * a small HTTP server on loopback that answers the app's JSON POSTs at /zhufang_api/api
 * (cmd policy, question, testQuestion, testResult) from a JSON data file such as stubs/data.json,
 * and serves the self-assessment pages under /zhufang/surveyTest/.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class BackendServer {

    private final HttpServer server;
    // {"policy"|"question"|"testQuestion": {type: [item…]}, "testResult": {type: [pass, fail]}, "pages": {name: title}}
    private final JsonObject data;

    private BackendServer(int port, String dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8))
                .getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/zhufang_api/api", this::api);
        server.createContext("/zhufang/surveyTest/", this::page);
        server.start();
    }

    /** Starts on loopback; port 0 takes a free one. */
    public static BackendServer start(int port, String dataFile) throws IOException {
        return new BackendServer(port, dataFile);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void api(HttpExchange exchange) throws IOException {
        JsonObject request = JsonParser.parseReader(
                new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        String cmd = request.get("cmd").getAsString();
        JsonObject params = request.getAsJsonObject("params");
        String type = params.get("type").getAsString();
        JsonObject byType = data.getAsJsonObject(cmd);
        JsonElement entry = byType == null ? null : byType.get(type);
        JsonObject reply;
        if (byType == null) {
            reply = reply(cmd, "1", "未知的请求: " + cmd, 0, null);
        } else if (entry == null) {
            reply = reply(cmd, "1", "没有该类型: " + type, 0, null);
        } else if ("testResult".equals(cmd)) {
            // 全部回答“是”(0) 即满足条件
            boolean allYes = true;
            for (JsonElement answer : params.getAsJsonArray("list")) {
                allYes &= answer.getAsJsonObject().get("answer").getAsInt() == 0;
            }
            JsonArray wording = entry.getAsJsonArray();
            reply = reply(cmd, "0", wording.get(allYes ? 0 : 1).getAsString(), 0, null);
            reply.addProperty("detail", "");
        } else {
            JsonObject detail = new JsonObject();
            detail.add("list", entry);
            reply = reply(cmd, "0", "成功", entry.isJsonArray() ? entry.getAsJsonArray().size() : 0, detail);
        }
        send(exchange, 200, "application/json", reply.toString());
    }

    private static JsonObject reply(String cmd, String result, String resultNote, int totalRecordNum, JsonObject detail) {
        JsonObject reply = new JsonObject();
        reply.addProperty("cmd", cmd);
        reply.addProperty("result", result);
        reply.addProperty("resultNote", resultNote);
        reply.addProperty("totalRecordNum", totalRecordNum);
        reply.addProperty("pageNum", 1);
        reply.addProperty("pageNo", 1);
        reply.add("detail", detail);
        return reply;
    }

    private void page(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/zhufang/surveyTest/".length());
        JsonElement title = data.getAsJsonObject("pages").get(name);
        if (title == null) {
            send(exchange, 404, "text/plain", "not found");
        } else {
            send(exchange, 200, "text/html", "<html><head><meta charset=\"utf-8\"><title>" + title.getAsString()
                    + "</title></head><body><h1>" + title.getAsString() + "</h1></body></html>");
        }
    }

    private static void send(HttpExchange exchange, int code, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
