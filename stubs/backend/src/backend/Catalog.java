// Stand-in for the app's REST backend (test and local-run only): what the app browses - launched
// verticals, banners, alerts, partners and their menus, branches, hours, store catalogues, search,
// suggestions, deals, food tiles, favourites, tiffin plans, Ramadan packages, Xoom plans, images.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.J.*;

final class Catalog {
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    private static final String[] FLAGS = {"errand", "food", "pantry", "pharma", "pharma-prescription", "dairy", "ramadan"};

    static void routes(BackendServer s) {
        s.on("GET", "/v3/oscarapi/launched-categories", Catalog::launched);
        s.on("GET", "/inapp-messages", Catalog::alerts);
        s.on("GET", "/v3/oscarapi/mobile-banners", Catalog::banners);
        s.on("GET", "/v3/oscarapi/popular/partners", Catalog::popular);
        s.on("GET", "/v3/oscarapi/mobile-vouchers", Catalog::vouchers);
        s.on("POST", "/v4/oscarapi/search", (r, p) -> search(r, r.b(), true));
        s.on("POST", "/v3/oscarapi/search", (r, p) -> search(r, r.b(), false));
        s.on("POST", "/v3/oscarapi/food-tiles", Catalog::foodTiles);
        s.on("GET", "/v3/oscarapi/suggestions", Catalog::suggestions);
        s.on("GET", "/v3/oscarapi/restaurants/([^/]+)", Catalog::restaurant);
        s.on("GET", "/v3/oscarapi/partner/([^/]+)/branches", Catalog::branches);
        s.on("POST", "/v5/oscarapi/vendor-land-detail", Catalog::storeLanding);
        s.on("GET", "/v4/oscarapi/partners/(\\d+)/info", Catalog::partnerInfo);
        s.on("GET", "/v5/oscarapi/partner/(\\d+)/products", Catalog::storeListing);
        s.on("GET", "/v4/oscarapi/partners/(\\d+)/products", Catalog::storeSearch);
        s.on("GET", "/v3/oscarapi/(pantry|pharma|store|food)/([^/]+)", Catalog::storeTiles);
        s.on("GET", "/v2/oscarapi/products/([^/]+)", Catalog::productDetail);
        s.on("POST", "/v3/oscarapi/favourite_product", Catalog::favouriteProduct);
        s.on("GET", "/v3/oscarapi/user_favourites", Catalog::favourites);
        s.on("POST", "/v3/oscarapi/customer/favourite-restaurants", Catalog::favouriteRestaurants);
        s.on("GET", "/accounts/(\\d+)/favourite", Catalog::toggleFavourite);
        s.on("GET", "/v3/oscarapi/tiffin", Catalog::tiffin);
        s.on("GET", "/v4/oscarapi/ramadhan/products", Catalog::ramadan);
        s.on("GET", "/v3/oscarapi/xoom/plans", Catalog::xoomPlans);
        s.on("GET", "/v3/oscarapi/xoom/subscription", Catalog::xoomDetail);
        s.on("GET", "/v3/oscarapi/xoom/subscription/cancel", Catalog::xoomCancel);
        s.on("GET", "/media/(.+)", (r, p) -> Res.bytes("image/png", r.st.media.getOrDefault(p[0], PNG)));
    }

    /** Area id of a request: area_id / area in the query or body, else the user's first address. */
    static int area(Req r) {
        int a = r.qi("area_id", i(r.b(), "area_id", i(r.b(), "area", r.qi("area", 0))));
        State.User u = r.userOrNull();
        return a != 0 || u == null || u.addresses.isEmpty() ? a : i(u.addresses.get(0), "area_id", 0);
    }

    static JsonObject partnerCard(Req r, JsonObject p) {
        JsonObject b = r.b();
        double lat = r.qd("latitude", d(b, "latitude", d(b, "user_latitude", 0))), lng = r.qd("longitude", d(b, "longitude", d(b, "user_longitude", 0)));
        return r.st.partnerJson(p, r.userOrNull(), area(r), lat, lng);
    }

    static Res launched(Req r, String[] p) {
        JsonObject a = r.st.areas.get(area(r));
        List<String> on = a == null ? Arrays.asList("food") : strs(arr(a, "launched"));
        JsonObject flags = new JsonObject();
        for (String f : FLAGS) flags.addProperty(f, on.contains(f));
        return Res.ok(flags);
    }

    static Res alerts(Req r, String[] p) {
        JsonObject area = r.st.areas.get(area(r));
        int city = r.qi("city_id", i(area, "city_id", 0));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : objs(arr(r.st.seed, "alerts")))
            if (b(a, "active", false) && (city == 0 || ints(arr(a, "cities")).contains(city)))
                out.add(o("id", i(a, "id", 0), "msg_type", i(a, "msg_type", 1), "image", r.st.abs(s(a, "image", "")), "heading", s(a, "heading"),
                        "text", s(a, "text"), "active", true));
        return Res.json(200, out);
    }

    static Res banners(Req r, String[] p) {
        int type = r.qi("banner_type", 0), area = area(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : objs(arr(r.st.seed, "banners")))
            if (i(b, "type", 0) == type && (area == 0 || ints(arr(b, "areas")).contains(area)))
                out.add(o("id", i(b, "id", 0), "link_url", s(b, "link"), "mobile_image", r.st.abs(s(b, "image"))));
        return Res.ok(out);
    }

    static Res popular(Req r, String[] p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject q : r.st.partners.values())
            if (r.st.serves(q, area(r)) && Arrays.asList("food", "pantry", "pharma").contains(s(q, "category"))) list.add(q);
        list.sort(Comparator.comparingInt((JsonObject q) -> -i(q, "ratings_count", 0)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : list.subList(0, Math.min(6, list.size())))
            out.add(o("id", i(q, "id", 0), "code", s(q, "code"), "name", s(q, "name"), "category", s(q, "category"),
                    "logo", r.st.abs("/media/logo-" + s(q, "code") + ".png")));
        return Res.ok(out);
    }

    static Res vouchers(Req r, String[] p) {
        List<JsonObject> out = new ArrayList<>();
        int id = 0;
        for (JsonObject v : r.st.vouchers.values())
            out.add(o("id", ++id, "code", s(v, "code"), "title", s(v, "name"), "description", d(v, "min", 0) > 0 ? "On orders above Rs." + (int) d(v, "min", 0) : "On any order"));
        return Res.ok(out);
    }

    // ---- search, deals, tiles, suggestions ----

    private static boolean hasDeal(State st, JsonObject p) {
        if (!s(p, "deal_tag", "").isEmpty()) return true;
        for (JsonObject x : st.products.values()) if (i(x, "partner", 0) == i(p, "id", 0) && State.net(x) < State.full(x)) return true;
        return false;
    }

    /** Whether a partner passes one boolean filter / tile key. */
    private static boolean tile(State st, JsonObject p, String key, State.User u) {
        switch (key) {
            case "deals": case "promoted_deals": return hasDeal(st, p);
            case "top_rated": return d(p, "rating", 0) >= 4.5;
            case "is_new_partner": return b(p, "new", false);
            case "is_free_delivery": return st.fee(p, u) == 0;
            case "is_fast_delivery": return i(p, "promised_time", 60) <= 30;
            case "past_order_partners":
                for (State.Order o : st.orders.values()) if (u != null && o.user == u.id && o.partner == i(p, "id", 0)) return true;
                return false;
            default: return true;
        }
    }

    private static boolean textMatch(State st, JsonObject p, String q) {
        if (q == null || q.trim().isEmpty()) return true;
        String t = q.trim().toLowerCase();
        if (s(p, "name").toLowerCase().contains(t) || s(p, "description", "").toLowerCase().contains(t)) return true;
        for (JsonElement c : st.cuisinesOf(p)) if (s(c.getAsJsonObject(), "name").toLowerCase().contains(t)) return true;
        int home = i(p, "menu_from", i(p, "id", 0));
        for (JsonObject x : st.products.values())
            if (i(x, "partner", 0) == home && s(x, "title").toLowerCase().contains(t)) return true;
        return false;
    }

    static List<JsonObject> find(Req r, JsonObject f, boolean anyCategory) {
        State st = r.st;
        State.User u = r.userOrNull();
        int area = has(f, "area_id") || has(f, "area") ? i(f, "area_id", i(f, "area", 0)) : area(r);
        double lat = d(f, "latitude", d(f, "user_latitude", 0)), lng = d(f, "longitude", d(f, "user_longitude", 0));
        String cat = s(f, "partner_category", "food");
        List<String> cuisines = new ArrayList<>();
        for (String c : s(f, "cuisines_filter", "").split(",")) if (!c.trim().isEmpty()) cuisines.add(c.trim().toLowerCase());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : st.partners.values()) {
            String pc = s(p, "category");
            if (anyCategory ? !Arrays.asList("food", "pantry", "pharma").contains(pc) : !pc.equals(cat)) continue;
            if (area != 0 && !st.serves(p, area)) continue;
            if (!textMatch(st, p, s(f, "food_query"))) continue;
            if (!cuisines.isEmpty()) {
                boolean any = false;
                for (JsonElement c : st.cuisinesOf(p)) any |= cuisines.contains(s(c.getAsJsonObject(), "name").toLowerCase());
                if (!any) continue;
            }
            if (d(p, "rating", 0) < d(f, "ratings", 0)) continue;
            if (i(f, "price_category", 0) > 0 && i(p, "price_category", 0) != i(f, "price_category", 0)) continue;
            if (b(f, "xoom", false) && !b(p, "xoom", false)) continue;
            if (has(f, "delivery_charges") && st.fee(p, u) > d(f, "delivery_charges", 0)) continue;
            if (s(f, "delivery_type", "").toLowerCase().contains("pick") && !b(p, "pickup", false)) continue;
            int pt = i(p, "promised_time", 30);
            if ((has(f, "delivery_time_max") && pt > i(f, "delivery_time_max", 0)) || pt < i(f, "delivery_time_min", 0)) continue;
            if (has(f, "delivery_distance") && lat != 0 && State.km(lat, lng, d(p, "latitude", 0), d(p, "longitude", 0)) > d(f, "delivery_distance", 0)) continue;
            if (has(f, "deliver_later") && st.openStatus(p, l(f, "deliver_later", 0) > 1e11 ? l(f, "deliver_later", 0) / 1000 : l(f, "deliver_later", 0)) != 1) continue;
            boolean ok = true;
            for (String k : Arrays.asList("deals", "promoted_deals", "top_rated", "is_new_partner", "is_free_delivery", "is_fast_delivery", "past_order_partners"))
                ok &= !b(f, k, false) || tile(st, p, k, u);
            if (ok) out.add(st.partnerJson(p, u, area, lat, lng));
        }
        int sort = i(f, "sort_query", 3);
        Comparator<JsonObject> c = sort == 1 ? Comparator.comparingDouble(x -> -d(x, "average_rating", 0))
                : sort == 2 ? Comparator.comparingInt(x -> i(x, "promised_time", 0))
                : sort == 4 ? Comparator.comparingDouble(x -> d(x, "distance", 0))
                : Comparator.comparingInt(x -> -i(x, "ratings_count", 0));
        out.sort(Comparator.comparing((JsonObject x) -> b(x, "cannot_deliver", false)).thenComparing(c));
        return out;
    }

    static Res restaurantsData(List<JsonObject> all, int page, int size, List<JsonObject> cuisines) {
        JsonObject pg = Accounts.page(all, page, size);
        int pages = Math.max(1, (all.size() + Math.max(1, size) - 1) / Math.max(1, size));
        return Res.ok(o("partners", pg.get("results"), "page", Math.max(1, page), "total_page_count", pages, "cuisines", cuisines), "");
    }

    static Res search(Req r, JsonObject f, boolean allDeals) {
        List<JsonObject> found = find(r, f, allDeals);
        Map<String, JsonObject> cuisines = new LinkedHashMap<>();
        for (JsonObject p : find(r, o("area_id", i(f, "area_id", area(r)), "partner_category", s(f, "partner_category", "food")), false))
            for (JsonElement c : arr(p, "cuisines")) cuisines.put(s(c.getAsJsonObject(), "name"), c.getAsJsonObject());
        return restaurantsData(found, i(f, "page", 1), i(f, "page_size", 10), new ArrayList<>(cuisines.values()));
    }

    static Res foodTiles(Req r, String[] p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : objs(arr(r.st.seed, "tiles"))) {
            JsonObject f = r.b().deepCopy();
            f.addProperty(s(t, "tile_type"), true);
            List<JsonObject> partners = find(r, f, false);
            if (!partners.isEmpty())
                out.add(o("id", d(t, "id", 0), "name", s(t, "name"), "sort_order", d(t, "sort_order", 0), "tile_type", s(t, "tile_type"), "partners", partners));
        }
        return Res.ok(o("food_tiles", out));
    }

    static Res suggestions(Req r, String[] p) {
        State st = r.st;
        String q = r.q("query") == null ? "" : r.q("query").trim().toLowerCase();
        String only = r.q("category");
        JsonObject data = o("food", new ArrayList<>(), "pantry", new ArrayList<>(), "pharma", new ArrayList<>());
        if (q.isEmpty()) return Res.ok(data, "");
        int area = area(r);
        for (JsonObject c : st.cuisines.values())
            if (s(c, "name").toLowerCase().contains(q)) data.getAsJsonArray("food").add(o("name", s(c, "name"), "slug", "", "category", "food"));
        for (JsonObject x : st.partners.values()) {
            String cat = s(x, "category");
            if (!data.has(cat) || (only != null && !only.isEmpty() && !only.equals(cat)) || (area != 0 && !st.serves(x, area))) continue;
            if (s(x, "name").toLowerCase().contains(q)) data.getAsJsonArray(cat).add(o("name", s(x, "name"), "slug", s(x, "code"), "category", cat));
            else if (!"food".equals(cat) && textMatch(st, x, q)) data.getAsJsonArray(cat).add(o("name", s(x, "name"), "slug", s(x, "code"), "category", cat));
        }
        return Res.ok(data, "");
    }

    // ---- restaurants ----

    static JsonObject image(State st, String url, String caption, int order) {
        return o("original", st.abs(url), "caption", caption, "display_order", order);
    }

    static JsonObject item(State st, JsonObject x, int partner) {
        List<JsonObject> groups = new ArrayList<>(), variants = new ArrayList<>();
        for (JsonObject g : objs(arr(x, "groups"))) {
            List<JsonObject> opts = new ArrayList<>();
            for (JsonObject op : objs(arr(g, "options")))
                opts.add(o("id", i(op, "id", 0), "name", s(op, "name"), "price", d(op, "price", 0), "selected", false));
            groups.add(o("title", s(g, "title"), "min", i(g, "min", 0), "max", i(g, "max", 1), "options", opts, "isRequirementsMet", false));
        }
        for (JsonObject v : objs(arr(x, "variants")))
            variants.add(o("id", i(v, "id", 0), "name", s(v, "name"), "price", State.full(v), "x_deal", false, "selected", false));
        JsonObject img = image(st, s(x, "image", "/media/p" + i(x, "id", 0) + ".png"), s(x, "title"), 0);
        return o("id", i(x, "id", 0), "title", s(x, "title"), "description", s(x, "description", ""), "image", img, "banner_image", img,
                "price", (int) State.full(x), "prices", prices(st, x, partner), "product_groups", groups, "variants", variants,
                "x_deal", b(x, "x_deal", false), "selected", false, "isVariantRequired", false);
    }

    static JsonObject prices(State st, JsonObject x, int partner) {
        return o("currency", "PKR", "discounted_price", State.net(x), "full_price", State.full(x), "has_discount", State.net(x) < State.full(x),
                "stock_id", st.stockId(partner, i(x, "id", 0)), "in_stock", State.inStock(x));
    }

    static Res restaurant(Req r, String[] p) {
        State st = r.st;
        JsonObject x = st.partnerByCode(p[0]);
        Halt.check(x != null, "Restaurant not found.");
        int area = area(r);
        if (!r.qb("area_overwrite") && !st.serves(x, area))
            for (JsonObject b : st.branches(x)) if (st.serves(b, area)) x = b;
        int id = i(x, "id", 0);
        List<JsonObject> menu = new ArrayList<>();
        for (JsonObject sec : objs(arr(st.partners.get(i(x, "menu_from", id)), "menu"))) {
            List<JsonObject> items = new ArrayList<>();
            for (int pid : ints(arr(sec, "items"))) items.add(item(st, st.product(pid), id));
            menu.add(o("product_class", s(sec, "class"), "products", items));
        }
        JsonObject card = partnerCard(r, x);
        card.addProperty("cannot_deliver", !st.serves(x, area));
        return Res.ok(o("partner_dict", o("is_favourite", card.get("is_favourite"), "partner", card, "delivery_charges", card.get("delivery_charges")),
                "products", menu, "reviews_count", i(x, "ratings_count", 0)));
    }

    static Res branches(Req r, String[] p) {
        JsonObject x = r.st.partnerByCode(p[0]);
        Halt.check(x != null, "Restaurant not found.");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : r.st.branches(x)) {
            String area = s(r.st.areas.get(ints(arr(b, "areas")).get(0)), "name", "");
            out.add(o("id", i(b, "id", 0), "name", s(b, "name") + " - " + area, "code", s(b, "code"), "latitude", s(b, "latitude", ""),
                    "longitude", s(b, "longitude", ""), "area", area));
        }
        return Res.ok(out);
    }

    // ---- stores ----

    static String today(String time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()) + "T" + time;
    }

    static Res storeLanding(Req r, String[] p) {
        State st = r.st;
        String cat = s(r.b(), "partner_category", "pantry");
        for (JsonObject x : st.partners.values()) {
            if (!cat.equals(s(x, "category")) || !st.serves(x, area(r))) continue;
            List<JsonObject> cats = new ArrayList<>();
            for (JsonObject c : objs(arr(x, "categories"))) {
                List<JsonObject> child = new ArrayList<>();
                for (JsonObject k : objs(arr(c, "child"))) child.add(o("name", s(k, "name"), "id", i(k, "id", 0), "slug", null));
                cats.add(o("name", s(c, "name"), "image", st.abs("/media/category-" + i(c, "id", 0) + ".png"), "id", i(c, "id", 0), "child", child));
            }
            State.User u = r.userOrNull();
            int last = arr(x, "hours").size() - 1;
            JsonObject partner = o("id", i(x, "id", 0), "code", s(x, "code"), "category", cat, "name", s(x, "name"), "avg_rating", d(x, "rating", 0),
                    "price_category", i(x, "price_category", 1), "can_deliver", true, "open_status", st.openStatus(x, State.now()),
                    "opens_at", today(arr(x, "hours").get(0).getAsJsonArray().get(0).getAsString()),
                    "closes_at", today(arr(x, "hours").get(last).getAsJsonArray().get(1).getAsString()), "categories", cats,
                    "mobile_banner", st.abs(s(x, "banner", "")), "is_favourite", u != null && u.favPartners.contains(i(x, "id", 0)),
                    "promisedTime", i(x, "promised_time", 30));
            return Res.ok(o("partner", partner, "promised_time", i(x, "promised_time", 30)));
        }
        return Res.ok(o("partner", null, "promised_time", 0), "No " + cat + " store delivers to this area yet.");
    }

    static Res partnerInfo(Req r, String[] p) {
        JsonObject x = r.st.partners.get(Integer.parseInt(p[0]));
        if (x == null) return Res.err(404, "Partner not found.");
        JsonObject days = new JsonObject();
        for (String d : State.DAYS) days.add(d, r.st.slots(x, "from", "to"));
        return Res.json(200, o("voucher_code", s(x, "voucher", ""), "address", s(x, "address", ""),
                "can_change_branch", r.st.branches(x).size() > 1, "time_slots", days));
    }

    /** Root products of a store filtered by text, tile ("deals" = discounted) or category id. */
    static List<JsonObject> storeProducts(State st, int partner, String query, String tile, int category) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject store = st.partners.get(partner);
        for (JsonObject x : st.products.values()) {
            if (i(x, "partner", 0) != partner || st.parentOf.containsKey(i(x, "id", 0))) continue;
            if (query != null && !query.isEmpty() && !(s(x, "title") + " " + s(x, "description", "")).toLowerCase().contains(query.toLowerCase())) continue;
            if (tile != null && !tile.isEmpty() && !("deals".equals(tile) ? State.net(x) < State.full(x) : strs(arr(x, "tags")).contains(tile))) continue;
            if (category > 0) {
                boolean in = i(x, "category", -1) == category;
                for (JsonObject c : objs(arr(store, "categories")))
                    if (i(c, "id", 0) == category) for (JsonObject k : objs(arr(c, "child"))) in |= i(k, "id", 0) == i(x, "category", -1);
                if (!in) continue;
            }
            out.add(x);
        }
        return out;
    }

    static int inBasket(State st, State.User u, int product) {
        State.Basket b = u == null ? null : st.openBasket(u, false);
        int q = 0;
        if (b != null) for (State.Line l : b.lines) if (l.product == product || st.parentOf.getOrDefault(l.product, -1) == product) q += l.qty;
        return q;
    }

    /**
     * StoreProduct shape (listing and search). A product with packings is listed as its first packing (the one
     * add-product takes for it): the app opens the product page with the listed id as the chosen variant.
     */
    static JsonObject storeProduct(State st, JsonObject x, State.User u) {
        JsonObject v = arr(x, "children").size() > 0 ? arr(x, "children").get(0).getAsJsonObject() : x;
        int id = i(v, "id", 0), partner = i(x, "partner", 0);
        return o("id", id, "name", s(x, "title"), "in_stock", State.inStock(v), "x_deal", b(x, "x_deal", false), "image", st.image(x),
                "attribute_values", st.attributeValues(v), "stock_record_id", st.stockId(partner, id), "price", State.full(v),
                "discounted_price", State.net(v), "drug_type", s(x, "drug_type", "OTC"), "slug", s(x, "slug", String.valueOf(id)),
                "description", s(x, "description", ""), "is_favourite", u != null && u.favProducts.contains(id));
    }

    /** store/Product shape (tiles and favourites). */
    static JsonObject product(State st, JsonObject x, State.User u) {
        int id = i(x, "id", 0), partner = i(x, "partner", 0);
        List<JsonObject> attrs = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : obj(x, "attributes").entrySet()) attrs.add(o("key", e.getKey(), "value", e.getValue().getAsString()));
        return o("id", id, "title", s(x, "title"), "description", s(x, "description", ""), "image", st.image(x), "slug", s(x, "slug", String.valueOf(id)),
                "category", s(st.partners.get(partner), "category"), "prices", prices(st, x, partner), "partner_id", partner,
                "drug_type", s(x, "drug_type", "OTC"), "is_favourite", u != null && u.favProducts.contains(id), "quantity", inBasket(st, u, id),
                "x_deal", b(x, "x_deal", false), "attributes_values", attrs, "has_nicotine", b(x, "has_nicotine", false));
    }

    static Res storeListing(Req r, String[] p) {
        State st = r.st;
        int partner = Integer.parseInt(p[0]);
        List<JsonObject> out = new ArrayList<>();
        for (String c : r.qs("category_id")) {
            int cid = Integer.parseInt(c.trim());
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject x : storeProducts(st, partner, null, null, cid)) items.add(storeProduct(st, x, r.userOrNull()));
            String name = "";
            for (JsonObject k : st.categories(st.partners.get(partner))) if (i(k, "id", 0) == cid) name = s(k, "name");
            out.add(o("listing", items.subList(0, Math.min(10, items.size())), "category_id", cid, "total_count", items.size(), "name", name));
        }
        for (String t : r.qs("tile_type")) {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject x : storeProducts(st, partner, null, t, 0)) items.add(storeProduct(st, x, r.userOrNull()));
            if (!items.isEmpty()) out.add(o("listing", items, "category_id", null, "total_count", items.size(), "name", "deals".equals(t) ? "Deals" : t));
        }
        return Res.ok(out);
    }

    private static JsonObject paged(List<JsonObject> all, Req r) {
        int page = Math.max(1, r.qi("page", 1)), size = Math.max(1, r.qi("page_size", 10));
        return o("products", Accounts.page(all, page, size).get("results"), "page", page, "page_size", size,
                "total_page_count", Math.max(1, (all.size() + size - 1) / size));
    }

    private static int categoryParam(Req r) {
        try { return Integer.parseInt(r.q("category_id")); } catch (RuntimeException e) { return 0; }
    }

    static Res storeSearch(Req r, String[] p) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject x : storeProducts(r.st, Integer.parseInt(p[0]), r.q("query"), r.q("tile_type"), categoryParam(r)))
            all.add(storeProduct(r.st, x, r.userOrNull()));
        return Res.json(200, paged(all, r));
    }

    static Res storeTiles(Req r, String[] p) {
        JsonObject x = r.st.partnerByCode(p[1]);
        Halt.check(x != null, "Store not found.");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject y : storeProducts(r.st, i(x, "id", 0), r.q("query"), r.q("tile_type"), categoryParam(r)))
            all.add(product(r.st, y, r.userOrNull()));
        return Res.ok(paged(all, r));
    }

    static JsonObject commonPrice(State st, JsonObject x, int partner) {
        return o("stock_id", st.stockId(partner, i(x, "id", 0)), "discounted_price", State.net(x), "price_excl_tax", State.full(x),
                "has_discount", State.net(x) < State.full(x), "in_stock", State.inStock(x));
    }

    static Res productDetail(Req r, String[] p) {
        State st = r.st;
        JsonObject x = null;
        for (JsonObject y : st.products.values())
            if (p[0].equals(s(y, "slug")) || (p[0].matches("\\d+") && i(y, "id", 0) == Integer.parseInt(p[0]))) x = y;
        Halt.check(x != null, "Product not found.");
        x = st.root(i(x, "id", 0));
        int partner = r.qi("partner_id", i(x, "partner", 0));
        State.User u = r.userOrNull();
        List<JsonObject> children = new ArrayList<>();
        for (JsonObject c : objs(arr(x, "children"))) {
            List<JsonObject> attrs = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : obj(c, "attrs").entrySet())
                attrs.add(o("code", e.getKey(), "name", Character.toUpperCase(e.getKey().charAt(0)) + e.getKey().substring(1),
                        "value", e.getValue().getAsString(), "id", i(c, "id", 0), "isSelected", false, "isSelectable", false));
            children.add(o("id", i(c, "id", 0), "title", s(c, "title"), "description", s(x, "description", ""), "images", Arrays.asList(st.image(x)),
                    "price", commonPrice(st, c, partner), "attributes", obj(c, "attrs"), "class_based_attributes", attrs, "x_deal", false));
        }
        return Res.ok(o("id", i(x, "id", 0), "title", s(x, "title"), "description", s(x, "description", ""),
                "is_favourite", u != null && u.favProducts.contains(i(x, "id", 0)), "price", commonPrice(st, x, partner),
                "attributes", obj(x, "attributes"), "images", Arrays.asList(st.image(x)), "children", children,
                "selectedAttributes", new ArrayList<>(), "drug_type", s(x, "drug_type", "OTC"),
                "partner", o("cannot_deliver", !st.serves(st.partners.get(partner), area(r))), "x_deal", b(x, "x_deal", false)));
    }

    // ---- favourites ----

    static Res favouriteProduct(Req r, String[] p) {
        State.User u = r.user();
        int id = i(r.b(), "product_id", 0);
        Halt.check(r.st.product(id) != null, "Product not found.");
        boolean on = b(r.b(), "status", true);
        if (on) u.favProducts.add(id);
        else u.favProducts.remove(id);
        return Res.ok(null, on ? "Added to favourites." : "Removed from favourites.");
    }

    static Res favourites(Req r, String[] p) {
        State st = r.st;
        State.User u = r.user();
        String cat = r.q("category");
        List<JsonObject> partners = new ArrayList<>(), products = new ArrayList<>();
        for (int id : u.favPartners)
            if (st.partners.containsKey(id) && s(st.partners.get(id), "category").equals(cat)) partners.add(partnerCard(r, st.partners.get(id)));
        for (int id : u.favProducts) {
            JsonObject x = st.product(id);
            if (x != null && s(st.partners.get(i(x, "partner", 0)), "category").equals(cat)) products.add(product(st, x, u));
        }
        return Res.ok(o("partners", partners, "products", products), "");
    }

    static Res favouriteRestaurants(Req r, String[] p) {
        State.User u = r.user();
        List<JsonObject> list = new ArrayList<>();
        for (int id : u.favPartners)
            if (r.st.partners.containsKey(id) && "food".equals(s(r.st.partners.get(id), "category"))) list.add(partnerCard(r, r.st.partners.get(id)));
        return restaurantsData(list, i(r.b(), "page", 1), 10, new ArrayList<>());
    }

    static Res toggleFavourite(Req r, String[] p) {
        State.User u = r.user();
        Halt.check(u.id == Long.parseLong(p[0]), "You can only change your own favourites.");
        int id = r.qi("partner_id", 0);
        Halt.check(r.st.partners.containsKey(id), "Restaurant not found.");
        boolean added = u.favPartners.add(id);
        if (!added) u.favPartners.remove(id);
        return Res.ok(null, added ? "Added to favourites." : "Removed from favourites.");
    }

    // ---- tiffin, Ramadan, Xoom ----

    /** Next occurrence (epoch seconds) of a weekday (0 = Monday) at 13:00, from tomorrow on. */
    static long nextDay(int weekday) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 13);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        do c.add(Calendar.DAY_OF_YEAR, 1); while ((c.get(Calendar.DAY_OF_WEEK) + 5) % 7 != weekday);
        return c.getTimeInMillis() / 1000;
    }

    static JsonObject tiffinProduct(State st, JsonObject x, List<JsonObject> images) {
        return o("id", i(x, "id", 0), "title", s(x, "title"), "description", s(x, "description", s(x, "title")), "images", images,
                "stockrecord", o("num_in_stock", 100, "price_currency", "PKR", "price_excl_tax", String.valueOf((int) State.full(x))),
                "url", "/oscarapi/products/" + i(x, "id", 0) + "/", "subProducts", new ArrayList<>(), "required", false, "suggestedOrderTime", "",
                "minQuantity", 0, "instruction", "", "isSaturdayPlan", false, "isSelected", false, "selectedQuantity", 0, "day", "");
    }

    static Res tiffin(Req r, String[] p) {
        State st = r.st;
        JsonObject t = null;
        for (JsonObject x : st.partners.values()) if ("tiffin".equals(s(x, "category")) && st.serves(x, area(r))) t = x;
        Halt.check(t != null, "Tiffin is not available in your area yet.");
        List<JsonObject> weekly = new ArrayList<>();
        JsonObject saturday = null;
        JsonObject days = new JsonObject();
        for (int d = 0; d < 6; d++) days.add(State.DAYS[d], o("required", false, "products", new ArrayList<>(), "delivery_time", nextDay(d)));
        for (JsonObject x : st.products.values()) {
            if (i(x, "partner", 0) != i(t, "id", 0)) continue;
            List<JsonObject> images = new ArrayList<>();
            List<String> dishes = strs(arr(x, "days"));
            for (int d = 0; d < dishes.size(); d++) if (!dishes.get(d).isEmpty()) images.add(image(st, "/media/dish-" + i(x, "id", 0) + "-" + d + ".png", dishes.get(d), d));
            if ("weekly".equals(s(x, "kind"))) weekly.add(tiffinProduct(st, x, images));
            else if ("saturday".equals(s(x, "kind"))) saturday = tiffinProduct(st, x, images);
            else for (String d : strs(arr(x, "on")))
                days.getAsJsonObject(d).getAsJsonArray("products").add(tiffinProduct(st, x, Arrays.asList(image(st, st.image(x), s(x, "title"), 0))));
        }
        return Res.ok(o("weekly", o("delivery_time", nextDay(0), "saturday_plan", saturday, "plans", weekly, "plan_type", "weekly"),
                "daily", o("plans", days, "plan_type", "daily", "min_quantity", 1), "byop", o("plans", days, "plan_type", "byop", "min_quantity", 1),
                "daily_start_time", nextDay((Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 6) % 7), "weekly_start_time", nextDay(0)));
    }

    static Res ramadan(Req r, String[] p) {
        State st = r.st;
        for (JsonObject x : st.partners.values()) {
            if (!"ramadan".equals(s(x, "category"))) continue;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject y : st.products.values()) {
                if (i(y, "partner", 0) != i(x, "id", 0)) continue;
                List<JsonObject> items = new ArrayList<>();
                for (String it : strs(arr(y, "items")))
                    items.add(o("id", 0, "name", it, "in_stock", true, "image", "", "price", 0, "discounted_price", 0, "itemCount", 1));
                list.add(o("id", i(y, "id", 0), "name", s(y, "title"), "in_stock", State.inStock(y), "image", st.image(y),
                        "stock_record_id", st.stockId(i(x, "id", 0), i(y, "id", 0)), "price", (long) State.full(y),
                        "discounted_price", (long) State.net(y), "items", items, "attribute_values", String.join(", ", strs(arr(y, "items"))),
                        "itemCount", items.size(), "orderQuantity", inBasket(st, r.userOrNull(), i(y, "id", 0))));
            }
            return Res.ok(o("id", i(x, "id", 0), "name", s(x, "name"), "slug", s(x, "code"), "banner", st.abs(s(x, "banner", "")), "list", list));
        }
        return Res.fail("Ramadan packages are not available.");
    }

    static JsonObject xoomPartner(State st) {
        for (JsonObject x : st.partners.values()) if ("xoom".equals(s(x, "category"))) return x;
        return null;
    }

    static Res xoomPlans(Req r, String[] p) {
        State st = r.st;
        State.User u = r.userOrNull();
        JsonObject xp = xoomPartner(st), x = obj(st.seed, "xoom");
        List<JsonObject> plans = new ArrayList<>();
        for (JsonObject y : st.products.values())
            if (i(y, "partner", 0) == i(xp, "id", 0) && !(State.full(y) == 0 && u != null && u.xoomStart != null))
                plans.add(o("id", i(y, "id", 0), "name", s(y, "title"), "price", State.full(y), "color", s(y, "color"),
                        "isBestValue", i(y, "id", 0) == i(x, "best_value", 0), "selected", false));
        return Res.ok(o("benefit", arr(x, "benefits"), "stats", arr(x, "stats"), "plans", plans, "best_value", i(x, "best_value", 0),
                "partner_id", i(xp, "id", 0)));
    }

    static Res xoomDetail(Req r, String[] p) {
        State st = r.st;
        State.User u = r.user();
        if (!st.xoomActive(u)) return Res.err(404, "You have no active subscription.");
        int free = 0;
        for (State.Order o : st.orders.values())
            if (o.user == u.id && o.placed >= u.xoomStart && b(st.partners.get(o.partner), "xoom", false) && !o.pickup) free++;
        return Res.ok(o("active_plan", s(st.product(u.xoomPlan), "title"), "can_cancel", true,
                "stats", Arrays.asList(free + " free deliveries so far", "Renews on " + new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date(u.xoomEnd * 1000))),
                "start", u.xoomStart, "end", u.xoomEnd));
    }

    static Res xoomCancel(Req r, String[] p) {
        State.User u = r.user();
        Halt.check(r.st.xoomActive(u), "You have no active subscription.");
        u.xoomEnd = null;
        return Res.ok(null, "Your subscription was cancelled.");
    }
}
