// Stand-in for the app's backend: coin packs and VIP plans from the catalogue in the shapes the
// top-up screens read, orders (pay/unified_order) that become paid only through pay/google with a
// purchase token the billing stand-in's verifier accepts (then coins or VIP are credited once),
// and the refill history.
package backend;

import backend.BackendServer.Auth;
import backend.Catalog.Product;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class PayApi {
    private PayApi() {}

    static void register(BackendServer s) {
        s.route("GET", "payTemplate/strategy/charge_product/v2", Auth.OPTIONAL, PayApi::productSection);
        s.route("GET", "payTemplate/third/charge_product", Auth.OPTIONAL, PayApi::productsV2);
        s.route("GET", "payTemplate/strategy/vip_express/v2", Auth.OPTIONAL, PayApi::vipExpress);
        s.route("GET", "payTemplate/vip_express", Auth.OPTIONAL, PayApi::vipExpress);
        s.route("GET", "payTemplate/discount_popup", Auth.OPTIONAL, c -> {
            Product p = discount(c);
            return p == null ? null : recharge(c, p);
        });
        s.route("POST", "payTemplate/an_activity_set", Auth.OPTIONAL, c -> J.o("is_show", !paidBefore(c),
                "an_link", c.baseUrl + "web/top-up-activity", "icon", "50%", "name", "First top-up offer"));
        s.route("POST", "pay/an_status", Auth.USER, PayApi::payStatus);
        s.route("POST", "pay/unified_order", Auth.USER, PayApi::createOrder);
        s.route("POST", "pay/google", Auth.USER, PayApi::googlePay);
        s.route("POST", "pay/getLastPendingPaymentOrderByProductId", Auth.USER, PayApi::lastPending);
        s.route("POST", "pay/antom_status", Auth.USER, c -> {
            State.Order o = order(c);
            boolean paid = o.status.equals("paid");
            return J.o("order_no", o.no, "is_pay", paid, "pay_error", paid ? null : "not paid", "code", paid ? "SUCCESS" : "PENDING");
        });
        s.route("POST", "charge_product/market/list", Auth.OPTIONAL, PayApi::salesList);
        s.route("GET", "charge_product/market/status", Auth.OPTIONAL, c -> J.o("img_url", c.url("media/banner/sale.png"),
                "status", !paidBefore(c)));
        s.route("GET", "history/refill", Auth.USER, PayApi::refills);
    }

    // ---- products

    static boolean paidBefore(Call c) {
        return c.user != null && c.state.orders.values().stream().anyMatch(o -> o.userId == c.user.id && o.status.equals("paid"));
    }

    private static List<Product> ofType(Call c, int type) {
        return c.state.catalog.products.values().stream().filter(p -> p.type() == type && !p.firstOnly()).toList();
    }

    /** The first-top-up offer while the user has never paid and its time (from sign-up) runs. */
    private static Product discount(Call c) {
        for (Product p : c.state.catalog.products.values()) {
            if (!p.firstOnly() || paidBefore(c)) continue;
            long start = c.user == null ? c.now() : c.user.created;
            if (p.minutes() == 0 || c.now() < start + p.minutes() * 60L) return p;
        }
        return null;
    }

    private static JsonObject price(String amount) {
        return J.o("symbol", "$", "currency", "USD", "amount", amount, "amount_1", amount, "amount_2", amount,
                "amount_3", amount, "source_amount", amount, "dot_amount_1", amount, "dot_amount_2", amount,
                "dot_amount_3", amount);
    }

    /**
     * The app's RechargeBeanV2: property names plus snake_case twins, and the numbered names its
     * bean reads for the store (1) and web-checkout (2) variants, as in PriceV2.
     */
    static JsonObject recharge(Call c, Product p) {
        long start = c.user == null ? c.now() : c.user.created;
        boolean vip = p.type() == 3;
        boolean bought = vip && c.user != null && c.state.vip(c.user) && p.templateId().equals(c.user.vipPlan);
        // icon is the pack's bonus label; icon_1/icon_2 its discount tag per pay way ("+0%" hides the tag)
        String icon = bonusLabel(p), tag = icon.isEmpty() ? "+0%" : icon;
        JsonObject o = J.twin(J.o("templateId", p.templateId(), "name", p.name(), "amount", p.amount(),
                "icon", icon, "antIcon", tag, "officialIcon", tag,
                "coin", p.coin(), "awardCoin", p.awardCoin(), "officialAwardCoin", p.awardCoin(), "antAwardCoin", p.awardCoin(),
                "productCoin", p.coin(), "productAwardCoin", p.awardCoin(), "isSub", vip, "isHighlight", p.highlight(),
                "isDynamic", 0, "type", p.type(), "topupCardName", vip ? "vip" : "top_up", "strategyName", "default",
                "isTestStrategy", false, "isFirstPurchase", p.firstOnly(), "templateIntroduction", p.desc(),
                "discountName", p.firstOnly() ? p.name() : "", "effectDuration", p.minutes(),
                "startAt", p.firstOnly() ? start : 0, "endAt", p.firstOnly() ? start + p.minutes() * 60L : 0,
                "isBuy", bought, "nextBillingDate", bought ? c.state.time(c.user.vipUntil) : "", "isSelected", false,
                "appProductType", vip ? "subs" : "inapp",
                "product", J.o("type", p.productType(), "name", p.name(), "desc", p.desc(), "platform_product_id", p.productId(),
                        "day", p.days() > 0 ? String.valueOf(p.days()) : ""),
                "price", price(p.amount())));
        o.addProperty("icon_1", tag);
        o.addProperty("icon_2", tag);
        o.addProperty("award_coin_1", p.awardCoin());
        o.addProperty("award_coin_2", p.awardCoin());
        return o;
    }

    /** The bonus the app shows as text on a pack, e.g. "+10%"; "" for none. */
    private static String bonusLabel(Product p) {
        return p.coin() > 0 && p.awardCoin() > 0 ? "+" + p.awardCoin() * 100 / p.coin() + "%" : "";
    }

    private static List<JsonObject> recharges(Call c, List<Product> products) {
        List<JsonObject> out = new ArrayList<>();
        for (Product p : products) out.add(recharge(c, p));
        return out;
    }

    private static List<JsonObject> payWays() {
        return List.of(J.o("pay_method", 1, "max_off", ""));
    }

    /** ProductSectionBean: groups 1 (first top-up offer), 2 (coin packs), 3 (VIP), and today's ad unlocks. */
    private static Object productSection(Call c) {
        List<JsonObject> groups = new ArrayList<>();
        Product d = discount(c);
        if (d != null) groups.add(J.o("type", 1, "data", List.of(recharge(c, d))));
        groups.add(J.o("type", 2, "data", recharges(c, ofType(c, 2))));
        groups.add(J.o("type", 3, "data", recharges(c, ofType(c, 3))));
        var counts = c.state.catalog.arr("ad_pop_unlock_counts");
        return J.o("topup_card_name", "top_up", "is_merchant", false, "is_highlight", true, "is_animation", false,
                "strategy_name", "default", "is_test_strategy", false,
                "first_ad_pop_unlock_count", counts.get(0).getAsInt(), "second_ad_pop_unlock_count", counts.get(1).getAsInt(),
                "third_ad_pop_unlock_count", counts.get(2).getAsInt(), "show_balance", true, "style_type", 1,
                "day_watched", c.user == null ? 0 : c.state.daily(c.user, "ad_unlock"), "product_list", groups,
                "default_show_pay_type", 1, "checked_pay_type_sort", payWays(), "pay_strategy_id", "1");
    }

    /** ChargeProductsV2 (also the product part of a locked novel chapter's payInfo). */
    static JsonObject productsV2(Call c) {
        Product d = discount(c);
        JsonObject offer = d == null ? null : recharge(c, d);
        return J.o("topup_card_name", "top_up", "is_merchant", false, "ad_unlock_trigger", true, "ad_guidance_trigger", false,
                "ad_guidance_pop", J.o("day_limit", WalletApi.adLimit(c.state),
                        "day_watched", c.user == null ? 0 : c.state.daily(c.user, "ad_unlock")),
                "recharge", recharges(c, ofType(c, 2)), "firstRecharge", offer == null ? List.of() : List.of(offer),
                "discount", offer, "member", recharges(c, ofType(c, 3)), "priority", offer, "show_discount", offer != null,
                "template_style", J.o("name", "default", "value", 1));
    }

    private static Object vipExpress(Call c) {
        List<String> covers = new ArrayList<>();
        List<JsonObject> top = new ArrayList<>();
        for (Catalog.Drama d : c.state.catalog.dramas.values()) {
            covers.add(c.url(c.state.catalog.dramaCover(d.id())));
            if (top.size() < 3) top.add(J.o("book_name", d.title(), "image", c.url(c.state.catalog.dramaCover(d.id()))));
        }
        return J.o("topup_card_name", "vip", "is_merchant", false, "covers", covers, "top_books", top,
                "product_list", recharges(c, ofType(c, 3)), "template_style", J.o("name", "default", "value", 1),
                "default_show_pay_type", 1, "checked_pay_type_sort", payWays(), "pay_strategy_id", "1");
    }

    private static Object salesList(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (Product p : ofType(c, 2))
            list.add(J.o("pay_template_id", p.templateId(), "is_sub", false, "name", p.name(), "amount", p.amount(),
                    "coin", p.coin(), "icon", bonusLabel(p), "award_coin", p.awardCoin(),
                    "price", J.o("symbol", "$", "currency", "USD", "amount", p.amount(), "original_amount", p.amount()),
                    "product", J.o("type", p.type(), "name", p.name(), "desc", p.desc(), "platform_product_id", p.productId())));
        return J.o("topup_card_name", "sales", "list", list);
    }

    // ---- orders

    private static State.Order order(Call c) {
        State.Order o = c.state.orders.get(c.str("order_no"));
        if (o == null) throw new Call.ApiError(400, "unknown order_no");
        return o;
    }

    /** pay_template_id, optional book_id / novel_id / chapter_id, pay_type (1 Google, 11 web checkout). */
    private static Object createOrder(Call c) {
        Product p = c.state.catalog.product(templateId(c.str("pay_template_id")));
        if (p.firstOnly() && discount(c) == null) throw new Call.ApiError(400, "this offer is no longer available");
        State.Order o = c.state.newOrder(c.user(), p);
        o.bookId = c.num("book_id", 0);
        o.novelId = c.num("novel_id", 0);
        o.chapterId = c.num("chapter_id", 0);
        o.payType = c.num("pay_type", 1);
        return J.o("orderNo", o.no, "pay_type", o.payType, "product_type", p.type(), "payment_request_id", "PR" + o.no,
                "payment_session_data", null, "payment_session_expiry_time", null,
                "normal_url", o.payType == 1 ? null : c.baseUrl + "web/checkout/" + o.no);
    }

    /**
     * The sales page sends pay_template_id AES/CBC/PKCS5-encrypted and Base64-encoded with the app's
     * key and iv (CryptoUtil); other pages send it plain.
     */
    private static String templateId(String sent) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec("YOUR_AES_KEY_HEX".getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec("iv12123412341234".getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.getDecoder().decode(sent)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return sent;
        }
    }

    /** order_no + purchase_token: paid only when the verifier accepts the token; credits once. */
    private static Object googlePay(Call c) {
        State st = c.state;
        State.Order o = order(c);
        String token = c.str("purchase_token");
        if (o.status.equals("paid")) {
            if (token.equals(o.token)) return J.o("order_no", o.no, "is_pay", true);
            throw new Call.ApiError(400, "order already paid");
        }
        if (st.orders.values().stream().anyMatch(x -> token.equals(x.token))) throw new Call.ApiError(400, "purchase token already used");
        if (!st.paidTokens.test(token)) throw new Call.ApiError(400, "purchase not paid");
        o.status = "paid";
        o.token = token;
        o.paidAt = st.now();
        State.User owner = st.users.get(o.userId);
        Product p = o.product;
        if (owner != null) {
            owner.coins += p.coin();
            st.reward(owner, p.awardCoin(), "Top-up bonus: " + p.name());
            if (p.days() > 0) {
                owner.vipUntil = Math.max(st.now(), owner.vipUntil) + p.days() * 86400L;
                owner.vipPlan = p.templateId();
            }
        }
        return J.o("order_no", o.no, "is_pay", true, "coin", p.coin(), "award_coin", p.awardCoin());
    }

    /** LatestOrderNoBean: the user's newest unpaid order of a store product (orderNo "" when none). */
    private static Object lastPending(Call c) {
        String productId = c.str("productId");
        String no = "";
        for (State.Order o : c.state.orders.values())
            if (o.userId == c.user().id && o.status.equals("pending") && o.product.productId().equals(productId)) no = o.no;
        return J.o("orderNo", no);
    }

    private static Object payStatus(Call c) {
        State.Order last = null;
        for (State.Order o : c.state.orders.values()) if (o.userId == c.user().id && o.status.equals("paid")) last = o;
        return J.o("isPay", last != null, "coin", last == null ? 0 : last.product.coin(),
                "award_coin", last == null ? 0 : last.product.awardCoin());
    }

    private static Object refills(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (State.Order o : c.state.orders.values())
            if (o.userId == c.user().id && o.status.equals("paid"))
                rows.add(0, J.o("id", rows.size() + 1, "order_no", o.no, "product_name", o.product.name(),
                        "amount", o.product.amount(), "pay_at", c.state.time(o.paidAt), "type", o.product.type(),
                        "local_price", J.o("amount", o.product.amount(), "currency", "USD", "symbol", "$")));
        return J.o("data", ContentApi.page(rows, c.num("page", 1), c.num("limit", 10)), "total", rows.size());
    }
}
