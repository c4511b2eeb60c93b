// Stand-in for the three http APIs the app calls, which can't be reached here: the goods list
// (api.shop.example/wap/goods/goods/getGoodsList), the goods detail (buyerapi.zofmall.com/wap/goods/goods) and the
// job list (dog.hotbuybuy.com/api/dog/list/1/0). It answers from goods.json and jobs.json beside it. The goods list is
// filtered by categoryId, sorted by sort (buynum_desc, price_asc, price_desc, newGoods_asc = newest first; "" keeps the
// file's order) and paged by pageNum and pageSize; an unknown goodsId gets "data": null.
// start() listens on a free local port and points the JVM's proxy setting (http.proxyHost, http.proxyPort) at it, so
// the app's URLs stay as written; each request is told apart by its Host header and path.
package api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiServer {
    private static final String DATA = "stubs/api/";
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ApiServer::answer);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").split(":")[0];
        URI uri = exchange.getRequestURI();
        String route = host + uri.getPath();
        Map<String, String> query = query(uri.getRawQuery());
        String body = null;
        if (route.equals("api.shop.example/wap/goods/goods/getGoodsList")) {
            body = goodsList(query);
        } else if (route.equals("buyerapi.zofmall.com/wap/goods/goods")) {
            body = goodsDetail(query.get("goodsId"));
        } else if (route.equals("dog.hotbuybuy.com/api/dog/list/1/0")) {
            body = read("jobs.json").toString();
        }
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String goodsList(Map<String, String> query) throws IOException {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement element : read("goods.json").getAsJsonArray("goods")) {
            if (element.getAsJsonObject().get("categoryId").getAsString().equals(query.get("categoryId"))) {
                goods.add(element.getAsJsonObject());
            }
        }
        String sort = query.containsKey("sort") ? query.get("sort") : "";
        if (sort.equals("buynum_desc")) {
            goods.sort(by("buyCount").reversed());
        } else if (sort.equals("price_asc")) {
            goods.sort(by("money"));
        } else if (sort.equals("price_desc")) {
            goods.sort(by("money").reversed());
        } else if (sort.equals("newGoods_asc")) {
            goods.sort(Comparator.comparing((JsonObject g) -> g.get("createTime").getAsString()).reversed());
        }
        int pageSize = Integer.parseInt(query.get("pageSize"));
        int from = Math.min((Integer.parseInt(query.get("pageNum")) - 1) * pageSize, goods.size());
        JsonArray list = new JsonArray();
        for (JsonObject g : goods.subList(from, Math.min(from + pageSize, goods.size()))) {
            list.add(g);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", goods.size());
        return "{\"code\":200,\"data\":" + data + "}";
    }

    private static String goodsDetail(String goodsId) throws IOException {
        for (JsonElement element : read("goods.json").getAsJsonArray("goods")) {
            JsonObject g = element.getAsJsonObject();
            if (g.get("goodsId").getAsString().equals(goodsId)) {
                JsonObject data = new JsonObject();
                data.add("goodsName", g.get("name"));
                data.add("money", g.get("money"));
                data.add("original", g.get("original"));
                data.add("intro", g.get("intro"));
                return "{\"code\":200,\"data\":" + data + "}";
            }
        }
        return "{\"code\":200,\"data\":null}";
    }

    private static Comparator<JsonObject> by(String field) {
        return Comparator.comparingDouble((JsonObject g) -> g.get(field).getAsDouble());
    }

    private static JsonObject read(String file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA + file)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return query;
    }
}
