// Part of the stand-in backend: its store. Tables of rows (maps) loaded from seed.json; writes change them, so
// later reads show them. Issued SMS codes and captchas are kept here, where tests can read them.
package standin;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

public class Store {

    private final Map<String, List<Map<String, Object>>> tables;
    /** phone -> last SMS code sent to it. */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    private final Random random = new Random();
    private long nextId = 1000;

    private Store(Map<String, List<Map<String, Object>>> tables) {
        this.tables = tables;
    }

    /** The areas whose seed-<area>.json files add rows to the seed's tables. */
    private static final String[] AREAS = {"account", "home", "reading", "events", "auctions", "search",
            "community", "orders", "mine", "wallet", "guides", "shell", "old"};

    static Store seeded() {
        Map<String, List<Map<String, Object>>> t = read("seed.json");
        for (String area : AREAS) {
            if (Store.class.getResource("seed-" + area + ".json") != null) {
                for (Map.Entry<String, List<Map<String, Object>>> e : read("seed-" + area + ".json").entrySet()) {
                    if (t.containsKey(e.getKey())) {
                        t.get(e.getKey()).addAll(e.getValue());
                    } else {
                        t.put(e.getKey(), e.getValue());
                    }
                }
            }
        }
        for (List<Map<String, Object>> rows : t.values()) {
            for (Map<String, Object> row : rows) {
                // Gson reads every JSON number as a double; the app's beans mostly want whole numbers.
                for (Map.Entry<String, Object> e : row.entrySet()) {
                    if (e.getValue() instanceof Double && (Double) e.getValue() == Math.rint((Double) e.getValue())) {
                        e.setValue(((Double) e.getValue()).longValue());
                    }
                }
            }
        }
        return new Store(t);
    }

    private static Map<String, List<Map<String, Object>>> read(String name) {
        InputStreamReader in = new InputStreamReader(Store.class.getResourceAsStream(name), StandardCharsets.UTF_8);
        return new Gson().fromJson(in, new TypeToken<LinkedHashMap<String, List<LinkedHashMap<String, Object>>>>() {
        }.getType());
    }

    public synchronized List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** The first row of the table whose field equals the value (compared as text), or null. */
    public synchronized Map<String, Object> find(String table, String field, Object value) {
        for (Map<String, Object> row : table(table)) {
            if (value != null && Objects.equals(String.valueOf(row.get(field)), String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    public synchronized List<Map<String, Object>> where(String table, String field, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (value != null && Objects.equals(String.valueOf(row.get(field)), String.valueOf(value))) {
                out.add(row);
            }
        }
        return out;
    }

    public synchronized Map<String, Object> insert(String table, String idField, Map<String, Object> row) {
        if (idField != null && row.get(idField) == null) {
            row.put(idField, newId());
        }
        table(table).add(row);
        return row;
    }

    public synchronized boolean delete(String table, String field, Object value) {
        return table(table).removeIf(r -> Objects.equals(String.valueOf(r.get(field)), String.valueOf(value)));
    }

    public synchronized String newId() {
        return String.valueOf(++nextId);
    }

    public synchronized String code(int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }
}
