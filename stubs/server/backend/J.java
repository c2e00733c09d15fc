// Stand-in for the app's backend: small JSON helpers (object literals, lists, name twins) for the
// server stand-in's answers.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.Collection;

final class J {
    private J() {}

    /** An object from alternating keys and values: o("a", 1, "b", "x"). */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonArray a(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) a.add(el(item));
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) return a(c);
        return new JsonPrimitive(String.valueOf(v));
    }

    /**
     * For beans the app does not have yet (their fields are known only as property names): the
     * object is written with the property names, and each camelCase key also gets a snake_case
     * twin, so a bean parses whether it is written plain or with snake_case @SerializedName.
     */
    static JsonObject twin(JsonObject o) {
        for (String k : o.keySet().toArray(new String[0])) {
            String snake = k.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
            if (!snake.equals(k) && !o.has(snake)) o.add(snake, o.get(k));
        }
        return o;
    }

    static String str(JsonObject o, String k, String def) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : def;
    }

    static int num(JsonObject o, String k, int def) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : def;
    }
}
