// Stand-in for the platform's backend services (oc, um, rs, da, es): in-memory tables behind a JDK HttpServer.
package cn.com.qj.bff.stub;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class BackendStub {

    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    private long lastStamp;

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        BackendStub backendStub = new BackendStub();
        server.createContext("/", backendStub::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
    }

    @SuppressWarnings("unchecked")
    private void handle(HttpExchange exchange) throws IOException {
        String[] api = exchange.getRequestURI().getPath().substring(1).split("\\.");
        Map<String, Object> body = OBJECT_MAPPER.readValue(exchange.getRequestBody(), Map.class);
        String table = "es".equals(api[0]) ? "sku" : api[1];
        byte[] answer = OBJECT_MAPPER.writeValueAsBytes(answer(table, api[2], body));
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private Object answer(String table, String method, Map<String, Object> body) {
        List<Map<String, Object>> records = tables.computeIfAbsent(table, name -> new ArrayList<>());
        String idField = table + "Id";
        if (method.startsWith("save")) {
            Map<String, Object> record = new HashMap<>(body);
            int id = lastIds.merge(table, 1, Integer::sum);
            record.put(idField, id);
            String codeField = body.containsKey(table + "Billcode") ? table + "Billcode" : table + "Code";
            if (null == record.get(codeField)) {
                record.put(codeField, table + id);
            }
            if (null == record.get("dataState")) {
                record.put("dataState", 0);
            }
            record.put("gmtCreate", stamp());
            record.put("gmtModified", record.get("gmtCreate"));
            records.add(record);
            return bean(null);
        }
        if (method.startsWith("update")) {
            Map<String, Object> record = records.stream()
                    .filter(one -> String.valueOf(one.get(idField)).equals(String.valueOf(body.get(idField))))
                    .findFirst().orElse(null);
            if (null == record) {
                return bean("not found");
            }
            if (method.endsWith("State")) {
                Object oldDataState = body.get("oldDataState");
                if (null != oldDataState && !oldDataState.toString().equals(String.valueOf(record.get("dataState")))) {
                    return bean("dataState is " + record.get("dataState"));
                }
                record.put("dataState", body.get("dataState"));
            } else {
                body.forEach((key, value) -> {
                    if (null != value) {
                        record.put(key, value);
                    }
                });
            }
            record.put("gmtModified", stamp());
            return bean(null);
        }
        List<Map<String, Object>> matches = select(records, body, method.contains("ByCode"));
        if (method.startsWith("get")) {
            return matches.isEmpty() ? null : matches.get(0);
        }
        if (method.startsWith("delete")) {
            if (matches.isEmpty()) {
                return bean("not found");
            }
            records.removeAll(matches);
            return bean(null);
        }
        if (method.startsWith("query") && method.endsWith("Page")) {
            return page(matches, body);
        }
        return matches;
    }

    private List<Map<String, Object>> select(List<Map<String, Object>> records, Map<String, Object> body, boolean byCode) {
        boolean fuzzy = Boolean.TRUE.equals(body.get("fuzzy"));
        List<Map<String, Object>> matches = new ArrayList<>(records);
        body.forEach((key, value) -> {
            if (null == value || (byCode && !key.toLowerCase().endsWith("code"))
                    || records.stream().noneMatch(record -> null != record.get(key))) {
                return;
            }
            String[] parts = value.toString().split(",");
            matches.removeIf(record -> {
                Object held = record.get(key);
                for (String part : parts) {
                    if (null != held && (fuzzy && held instanceof String ? held.toString().contains(part) : held.toString().equals(part))) {
                        return false;
                    }
                }
                return true;
            });
        });
        return matches;
    }

    private Map<String, Object> page(List<Map<String, Object>> matches, Map<String, Object> body) {
        Object orderStr = body.get("orderStr");
        Comparator<Object> byValue = (one, other) -> one instanceof Number && other instanceof Number
                ? Double.compare(((Number) one).doubleValue(), ((Number) other).doubleValue())
                : one.toString().compareTo(other.toString());
        if (null != orderStr && !orderStr.toString().trim().isEmpty()) {
            String[] order = orderStr.toString().trim().split("\\s+");
            String column = order[0].contains("_") ? camelCase(order[0]) : order[0];
            boolean desc = order.length > 1 && "desc".equalsIgnoreCase(order[1]);
            matches.sort(Comparator.comparing(record -> record.get(column),
                    Comparator.nullsLast(desc ? byValue.reversed() : byValue)));
        } else if (Boolean.TRUE.equals(body.get("order"))) {
            matches.sort(Comparator.comparing(record -> record.get("gmtCreate"), Comparator.nullsLast(byValue.reversed())));
        }
        List<Map<String, Object>> list = matches;
        if (Boolean.TRUE.equals(body.get("groupByDate"))) {
            Map<Object, BigDecimal> sums = new LinkedHashMap<>();
            for (Map<String, Object> record : matches) {
                Object num = record.get("opsumListNum");
                sums.merge(record.get("opsumDate"), null == num ? BigDecimal.ZERO : new BigDecimal(num.toString()), BigDecimal::add);
            }
            list = sums.entrySet().stream().map(sum -> {
                Map<String, Object> row = new HashMap<>();
                row.put("opsumDate", sum.getKey());
                row.put("opsumListNum", sum.getValue());
                return row;
            }).collect(Collectors.toList());
        }
        int total = list.size();
        if (null != body.get("page") && null != body.get("rows")) {
            int rows = Integer.parseInt(body.get("rows").toString());
            int from = Math.min(total, (Integer.parseInt(body.get("page").toString()) - 1) * rows);
            list = list.subList(from, Math.min(total, from + rows));
        }
        Map<String, Object> result = new HashMap<>();
        result.put("list", list);
        result.put("rows", list);
        result.put("total", total);
        return result;
    }

    private static String camelCase(String column) {
        StringBuilder name = new StringBuilder();
        String[] words = column.toLowerCase().split("_");
        name.append(words[0]);
        for (int i = 1; i < words.length; i++) {
            name.append(Character.toUpperCase(words[i].charAt(0))).append(words[i].substring(1));
        }
        return name.toString();
    }

    private long stamp() {
        lastStamp = Math.max(lastStamp + 1, System.currentTimeMillis());
        return lastStamp;
    }

    private static Map<String, Object> bean(String error) {
        Map<String, Object> bean = new HashMap<>();
        bean.put("success", null == error);
        if (null != error) {
            bean.put("errorCode", "error");
            bean.put("msg", error);
        }
        return bean;
    }
}
