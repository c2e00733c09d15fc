// Stand-in for the app's backend: the catalogue (dramas, novels, products, tabs, tasks) read from
// catalog.json beside this class.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalog {
    /** Episode and chapter ids are book id * 1000 + order, e.g. 101003 = episode 3 of drama 101. */
    static int chapterId(int book, int order) {
        return book * 1000 + order;
    }

    record Drama(int id, String title, String code, int episodes, int free, int price, int hot, int attr,
                 String intro, List<String> tags, String online) {}

    record Chapter(int order, String title, String text) {}

    /** length: 1 a short novel (the scrolling reader), 2 a long one (the paged reader). */
    record Novel(int id, String title, String code, int free, int price, int completed, String cover,
                 String intro, List<Chapter> chapters, int length) {}

    record Product(String templateId, int type, String name, int coin, int awardCoin, int days, String amount,
                   String productId, String desc, int highlight, int minutes, boolean firstOnly, int productType) {}

    final JsonObject raw;
    final Map<Integer, Drama> dramas = new LinkedHashMap<>();
    final Map<Integer, Novel> novels = new LinkedHashMap<>();
    final Map<String, Product> products = new LinkedHashMap<>();

    Catalog() {
        InputStream in = BackendServer.class.getResourceAsStream("/backend/catalog.json");
        if (in == null) throw new IllegalStateException("/backend/catalog.json is not on the class path");
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            raw = JsonParser.parseReader(r).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement e : raw.getAsJsonArray("dramas")) {
            JsonObject d = e.getAsJsonObject();
            List<String> tags = new ArrayList<>();
            d.getAsJsonArray("tags").forEach(t -> tags.add(t.getAsString()));
            dramas.put(d.get("id").getAsInt(), new Drama(d.get("id").getAsInt(), J.str(d, "title", ""),
                    J.str(d, "code", ""), J.num(d, "episodes", 10), J.num(d, "free", 3), J.num(d, "price", 10),
                    J.num(d, "hot", 0), J.num(d, "attr", 1), J.str(d, "intro", ""), tags, J.str(d, "online", "")));
        }
        for (JsonElement e : raw.getAsJsonArray("novels")) {
            JsonObject n = e.getAsJsonObject();
            List<Chapter> chapters = new ArrayList<>();
            JsonArray cs = n.getAsJsonArray("chapters"), more = raw.getAsJsonArray("chapter_paragraphs");
            for (int i = 0; i < cs.size(); i++) {
                JsonArray c = cs.get(i).getAsJsonArray();
                // a chapter's own lines, then the shared paragraphs four times over: several screens
                StringBuilder text = new StringBuilder(c.get(1).getAsString());
                for (int p = 0; p < 4 * more.size(); p++) text.append('\n').append(more.get((i + p) % more.size()).getAsString());
                chapters.add(new Chapter(i + 1, c.get(0).getAsString(), text.toString()));
            }
            novels.put(n.get("id").getAsInt(), new Novel(n.get("id").getAsInt(), J.str(n, "title", ""),
                    J.str(n, "code", ""), J.num(n, "free", 1), J.num(n, "price", 5), J.num(n, "completed", 0),
                    J.str(n, "cover", ""), J.str(n, "intro", ""), chapters, J.num(n, "length", 1)));
        }
        for (JsonElement e : raw.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            products.put(J.str(p, "template_id", ""), new Product(J.str(p, "template_id", ""), J.num(p, "type", 2),
                    J.str(p, "name", ""), J.num(p, "coin", 0), J.num(p, "award_coin", 0), J.num(p, "days", 0),
                    J.str(p, "amount", "0"), J.str(p, "product_id", ""), J.str(p, "desc", ""),
                    J.num(p, "highlight", 0), J.num(p, "minutes", 0),
                    p.has("first_only") && p.get("first_only").getAsBoolean(), J.num(p, "product_type", J.num(p, "type", 2))));
        }
    }

    Drama drama(int id) {
        Drama d = dramas.get(id);
        if (d == null) throw new Call.ApiError(404, "no such drama " + id);
        return d;
    }

    Novel novel(int id) {
        Novel n = novels.get(id);
        if (n == null) throw new Call.ApiError(404, "no such novel " + id);
        return n;
    }

    Product product(String templateId) {
        Product p = products.get(templateId);
        if (p == null) throw new Call.ApiError(400, "unknown pay_template_id " + templateId);
        return p;
    }

    String dramaCover(int id) {
        return raw.get("drama_cover").getAsString().replace("{id}", String.valueOf(id));
    }

    String dramaBanner(int id) {
        return raw.get("drama_banner").getAsString().replace("{id}", String.valueOf(id));
    }

    String video(int id, int ep) {
        return raw.get("drama_video").getAsString().replace("{id}", String.valueOf(id)).replace("{ep}", String.valueOf(ep));
    }

    JsonObject obj(String k) {
        return raw.getAsJsonObject(k);
    }

    JsonArray arr(String k) {
        return raw.getAsJsonArray(k);
    }

    /** The catalogue object in array k whose process_id is id, or null. */
    JsonObject process(String k, String id) {
        for (JsonElement e : arr(k)) if (id.equals(J.str(e.getAsJsonObject(), "process_id", ""))) return e.getAsJsonObject();
        return null;
    }
}
