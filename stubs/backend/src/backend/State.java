// Stand-in for the app's REST backend (test and local-run only): the in-memory state loaded from
// the seed file, and the shared rules (partners, prices, baskets, orders) the route classes use.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static backend.J.*;

final class State {
    static final String[] DAYS = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
    static final String[] DELIVERY_STEPS = {"Pending", "Processing", "Assigned", "Picked up", "Rider on the way", "Delivered"};
    static final String[] PICKUP_STEPS = {"Pending", "Processing", "Ready for pickup", "Picked Up By Customer"};
    private static final SecureRandom RND = new SecureRandom();

    static final class User {
        long id;
        String email, password, first = "", last = "", phone, pendingPhone, social, referral, referredBy;
        boolean phoneVerified, isNew, rated, referralDecided;
        double wallet;
        Long xoomStart, xoomEnd;
        int xoomPlan;
        final List<JsonObject> addresses = new ArrayList<>(), cards = new ArrayList<>(), notes = new ArrayList<>(),
                tx = new ArrayList<>(), prescriptions = new ArrayList<>(), interests = new ArrayList<>();
        final Set<Integer> favPartners = new LinkedHashSet<>(), favProducts = new LinkedHashSet<>();
        final Map<String, Boolean> settings = new LinkedHashMap<>();

        String name() { return (first + " " + last).trim(); }
    }

    static final class Session {
        String id, csrf;
        long user;
    }

    static final class Line {
        int id, product, partner, qty;
        long user, deliveryTime;
        String instr = "";
        List<Integer> options = new ArrayList<>();
    }

    static final class Basket {
        long id, owner;
        int partner;
        String status = "Open", group, rxPref, rxInstr = "";
        final List<Line> lines = new ArrayList<>();
        final List<String> vouchers = new ArrayList<>();
        final List<Long> rx = new ArrayList<>();
        Long deliveryTime;
        boolean pickup, tiffin;
        double created;
    }

    static final class Order {
        long id, user, placed, promised, start;
        int partner;
        String number, category, payment;
        boolean pickup, cancelled;
        double custLat, custLng, walletUsed, paid;
        JsonObject detail, review;
        final List<Line> lines = new ArrayList<>();
    }

    static final class Totals {
        double sub, full, voucher, fee, feeOff, total, wallet;
    }

    final BackendServer srv;
    final JsonObject seed, cfg;
    final Map<Integer, JsonObject> cities = new LinkedHashMap<>(), areas = new LinkedHashMap<>(), partners = new LinkedHashMap<>(),
            products = new LinkedHashMap<>(), options = new HashMap<>(), cuisines = new LinkedHashMap<>();
    final Map<Integer, Integer> parentOf = new HashMap<>();
    final Map<String, JsonObject> vouchers = new LinkedHashMap<>();
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<Long, Basket> baskets = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, JsonObject> groups = new HashMap<>(), creditRequests = new HashMap<>(), alfalah = new HashMap<>(), simsim = new HashMap<>();
    final Map<String, String> otps = new HashMap<>(), resetCodes = new HashMap<>();
    final Map<String, byte[]> media = new HashMap<>();
    final List<JsonObject> submitted = new ArrayList<>();
    /** The token the app's paths and keys carry for its own name; learned from its first config call. */
    String brand = "app";
    long stepSec = 60, ids = 10000;

    State(BackendServer srv, JsonObject seed) {
        this.srv = srv;
        this.seed = seed;
        cfg = obj(seed, "config");
        for (JsonObject c : objs(arr(seed, "cities"))) cities.put(i(c, "id", 0), c);
        for (JsonObject a : objs(arr(seed, "areas"))) areas.put(i(a, "id", 0), a);
        for (JsonObject c : objs(arr(seed, "cuisines"))) cuisines.put(i(c, "id", 0), c);
        for (JsonObject p : objs(arr(seed, "partners"))) partners.put(i(p, "id", 0), p);
        for (JsonObject v : objs(arr(seed, "vouchers"))) vouchers.put(s(v, "code").toUpperCase(), v);
        for (JsonObject p : objs(arr(seed, "products"))) {
            products.put(i(p, "id", 0), p);
            for (JsonObject v : objs(arr(p, "variants"))) sub(p, v);
            for (JsonObject v : objs(arr(p, "children"))) sub(p, v);
            for (JsonObject g : objs(arr(p, "groups"))) for (JsonObject o : objs(arr(g, "options"))) options.put(i(o, "id", 0), o);
        }
        for (JsonObject su : objs(arr(seed, "users"))) loadUser(su);
    }

    private void sub(JsonObject parent, JsonObject v) {
        v.addProperty("partner", i(parent, "partner", 0));
        if (!has(v, "title")) v.addProperty("title", s(parent, "title") + " (" + s(v, "name") + ")");
        products.put(i(v, "id", 0), v);
        parentOf.put(i(v, "id", 0), i(parent, "id", 0));
    }

    private void loadUser(JsonObject su) {
        User u = new User();
        u.id = l(su, "id", 0);
        u.email = s(su, "email");
        u.password = s(su, "password");
        u.first = s(su, "first_name", "");
        u.last = s(su, "last_name", "");
        u.phone = s(su, "phone");
        u.phoneVerified = u.phone != null;
        u.wallet = d(su, "wallet", 0);
        u.referral = s(su, "referral_code", "REF" + u.id);
        for (JsonObject a : objs(arr(su, "addresses"))) u.addresses.add(a);
        for (JsonObject c : objs(arr(su, "cards"))) u.cards.add(c);
        u.favPartners.addAll(ints(arr(su, "favourites")));
        u.favProducts.addAll(ints(arr(su, "favourite_products")));
        users.put(u.id, u);
        initUser(u);
        if (u.wallet > 0) tx(u, "Opening balance", u.wallet, true);
        for (JsonObject n : objs(arr(su, "notifications")))
            notify(u, s(n, "body"), s(n, "launch_url", ""), s(n, "category", "general")).addProperty("date_sent", date(now() - 3600 * l(n, "hours_ago", 0)));
        for (JsonObject so : objs(arr(su, "orders"))) {
            Basket b = new Basket();
            b.owner = u.id;
            b.partner = i(so, "partner", 0);
            for (JsonElement e : arr(so, "lines")) addLine(b, u.id, e.getAsJsonArray().get(0).getAsInt(), b.partner, e.getAsJsonArray().get(1).getAsInt(), "", new ArrayList<>(), 0);
            Order o = placeOrder(b, u, u.addresses.isEmpty() ? null : u.addresses.get(0), "COD", totals(b, u, "COD", false), 0);
            o.placed = o.start = now() - 3600 * l(so, "hours_ago", 1);
            o.promised = o.placed + 60L * i(partners.get(b.partner), "promised_time", 30);
            o.detail.addProperty("date_placed", o.placed);
            o.detail.addProperty("promised_time", o.promised);
        }
    }

    void initUser(User u) {
        for (JsonObject s : objs(arr(seed, "notification_settings"))) u.settings.put(s(s, "key"), b(s, "value", true));
        if (u.referral == null) u.referral = (u.first.replaceAll("[^A-Za-z]", "").toUpperCase() + "X").substring(0, 1) + u.id + token(3).toUpperCase();
    }

    // ---- small shared helpers ----

    static long now() { return System.currentTimeMillis() / 1000; }

    long nextId() { return ++ids; }

    static String token(int len) {
        String c = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < len; i++) b.append(c.charAt(RND.nextInt(c.length())));
        return b.toString();
    }

    static String code(int digits) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < digits; i++) b.append(RND.nextInt(10));
        return b.toString();
    }

    /** Lookup key for a phone (last 10 digits, any format) or an e-mail (lower case). */
    static String key(String phoneOrEmail) {
        if (phoneOrEmail == null) return "";
        String v = phoneOrEmail.trim().toLowerCase(Locale.ROOT);
        if (v.contains("@")) return v;
        String d = v.replaceAll("\\D", "");
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    static String date(long epochSec) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date(epochSec * 1000));
    }

    static double round(double v) { return Math.round(v * 100) / 100.0; }

    String abs(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path;
        return srv.baseUrl() + (path.startsWith("/") ? path.substring(1) : path);
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.toRadians(lat2 - lat1), g = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(r / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(g / 2), 2);
        return round(6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    User findUser(String emailOrPhone) {
        String k = key(emailOrPhone);
        if (k.isEmpty()) return null;
        for (User u : users.values())
            if (k.equals(key(u.email)) || (u.phone != null && k.equals(key(u.phone)))) return u;
        return null;
    }

    JsonObject notify(User u, String body, String url, String category) {
        JsonObject n = o("id", nextId(), "body", body, "launch_url", url, "date_sent", date(now()), "category", category, "seen", false);
        u.notes.add(0, n);
        return n;
    }

    void tx(User u, String title, double amount, boolean credit) {
        u.tx.add(0, o("title", title, "amount", round(amount), "date_created", now(), "credit", credit));
    }

    boolean xoomActive(User u) { return u != null && u.xoomEnd != null && u.xoomEnd > now(); }

    // ---- sessions and users ----

    Res withSession(Res res, User u, Session s) {
        if (s == null) {
            s = new Session();
            s.id = token(32);
            s.csrf = token(32);
            s.user = u.id;
            sessions.put(s.id, s);
        }
        res.cookie("csrftoken", s.csrf).cookie("sessionid", s.id);
        Basket b = openBasket(u, false);
        if (b != null) res.cookie("basket_id", b.id);
        return res;
    }

    JsonObject userJson(User u) {
        List<JsonObject> phones = new ArrayList<>();
        if (u.phoneVerified && u.phone != null) phones.add(o("id", u.id, "phone_number", u.phone, "is_primary", true, "is_verified", true));
        List<JsonObject> addrs = new ArrayList<>();
        for (JsonObject a : u.addresses) addrs.add(addressJson(a));
        return o("id", u.id, "email", u.email == null ? "" : u.email, "user_name", u.email != null ? u.email : u.phone != null ? u.phone : "",
                "first_name", u.first, "last_name", u.last, "addresses", addrs, "bankcards", u.cards, "phone_numbers", phones,
                "referral_code", u.referral, "social_user", u.social != null, "is_new", u.isNew, "is_phone_verified", u.phoneVerified,
                "is_email_verified", u.email != null && u.social != null, "xoom_expiry_date", xoomActive(u) ? u.xoomEnd : null,
                "reminder_setting", xoomActive(u) ? 3 : null);
    }

    /** Stored address plus the derived area and city names. */
    JsonObject addressJson(JsonObject a) {
        JsonObject area = areas.get(i(a, "area_id", 0));
        JsonObject city = area == null ? null : cities.get(i(area, "city_id", 0));
        return o("id", i(a, "id", 0), "area_id", i(a, "area_id", 0), "area_name", s(area, "name", ""), "city_id", i(area, "city_id", 0),
                "city_name", s(city, "name", ""), "label", s(a, "label", "Other"), "latitude", d(a, "latitude", d(area, "latitude", 0)),
                "longitude", d(a, "longitude", d(area, "longitude", 0)), "line1", s(a, "line1", ""), "instructions", s(a, "instructions", ""));
    }

    JsonObject address(User u, int id) {
        for (JsonObject a : u.addresses) if (i(a, "id", 0) == id) return a;
        return null;
    }

    // ---- partners ----

    JsonObject partnerByCode(String code) {
        for (JsonObject p : partners.values()) if (s(p, "code").equalsIgnoreCase(code)) return p;
        return null;
    }

    boolean serves(JsonObject p, int area) { return ints(arr(p, "areas")).contains(area); }

    List<JsonObject> branches(JsonObject p) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject q : partners.values())
            if (q == p || (has(p, "brand") && s(p, "brand").equals(s(q, "brand")))) r.add(q);
        return r;
    }

    /** Minutes since midnight of an "HH:mm:ss" string. */
    static int minutes(String hms) {
        String[] t = hms.split(":");
        return Integer.parseInt(t[0]) * 60 + Integer.parseInt(t[1]);
    }

    /** 1 open, 2 temporarily closed, 3 closed, at the given moment (local time). */
    int openStatus(JsonObject p, long at) {
        if (b(p, "temp_closed", false)) return 2;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(at * 1000);
        int m = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
        for (JsonElement e : arr(p, "hours")) {
            JsonArray h = e.getAsJsonArray();
            if (m >= minutes(h.get(0).getAsString()) && m <= minutes(h.get(1).getAsString())) return 1;
        }
        return 3;
    }

    /** The next opening moment (epoch seconds) when closed now, else 0. */
    long closedUntil(JsonObject p) {
        long t = now();
        if (openStatus(p, t) == 1) return 0;
        for (int k = 1; k <= 48 * 4; k++) if (openStatus(p, t + k * 900L) == 1) return (t + k * 900L) / 60 * 60;
        return 0;
    }

    JsonArray slots(JsonObject p, String from, String to) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : arr(p, "hours")) r.add(o(from, e.getAsJsonArray().get(0).getAsString(), to, e.getAsJsonArray().get(1).getAsString()));
        return a(r);
    }

    double fee(JsonObject p, User u) {
        return b(p, "xoom", false) && xoomActive(u) ? 0 : d(p, "delivery_charges", 0);
    }

    JsonArray cuisinesOf(JsonObject p) {
        List<JsonObject> r = new ArrayList<>();
        for (int id : ints(arr(p, "cuisines"))) r.add(o("id", id, "name", s(cuisines.get(id), "name"), "isChecked", false));
        return a(r);
    }

    /** A partner card (restaurant/Partner shape) as seen from the given area and point. */
    JsonObject partnerJson(JsonObject p, User u, int area, double lat, double lng) {
        double dist = lat == 0 && lng == 0 ? 0 : km(lat, lng, d(p, "latitude", 0), d(p, "longitude", 0));
        List<JsonObject> days = new ArrayList<>();
        for (String day : DAYS) days.add(o("day", day, "slots", slots(p, "from_time", "to_time")));
        int home = serves(p, area) ? area : ints(arr(p, "areas")).isEmpty() ? 0 : ints(arr(p, "areas")).get(0);
        String code = s(p, "code");
        return o("id", i(p, "id", 0), "code", code, "name", s(p, "name"), "category", s(p, "category"),
                "area_name", s(areas.get(home), "name", ""), "average_rating", d(p, "rating", 0), "cannot_deliver", !serves(p, area),
                "closed_until_epoch", closedUntil(p), "cuisines", cuisinesOf(p), "vendor_forms", new ArrayList<>(),
                "description", s(p, "description", ""), "restaurant_open_status", openStatus(p, now()),
                "is_favourite", u != null && u.favPartners.contains(i(p, "id", 0)), "promised_time", i(p, "promised_time", 30),
                "deal_tag", s(p, "deal_tag", ""), "payment_deal_tag", s(p, "payment_deal_tag"), "delivery_deal_tag", s(p, "delivery_deal_tag"),
                "x_tag", b(p, "xoom", false) ? "Free delivery with Xoom" : null, "is_xoom_vendor", b(p, "xoom", false),
                "logo_absolute", abs("/media/logo-" + code + ".png"), "mobile_cover_absolute", abs("/media/cover-" + code + ".png"),
                "phone", s(p, "phone", ""), "price_category", i(p, "price_category", 1), "rating_given", new ArrayList<>(),
                "ratings_count", i(p, "ratings_count", 0), "delivery_charges", fee(p, u), "distance", dist, "partner_distance", dist,
                "time_slots", days, "can_change_branch", branches(p).size() > 1, "voucher_code", s(p, "voucher", ""),
                "is_sale", b(p, "sale", false));
    }

    // ---- products and prices ----

    JsonObject product(int id) { return products.get(id); }

    /** The item a variant/child belongs to, or the product itself. */
    JsonObject root(int id) { return products.get(parentOf.getOrDefault(id, id)); }

    static double full(JsonObject p) { return d(p, "price", 0); }

    static double net(JsonObject p) { return d(p, "discounted", d(p, "price", 0)); }

    static boolean inStock(JsonObject p) { return b(p, "in_stock", true); }

    int stockId(int partner, int product) { return partner * 10000 + product; }

    String image(JsonObject p) { return abs(s(p, "image", "/media/p" + i(p, "id", 0) + ".png")); }

    double optionsSum(Line l) {
        double s = 0;
        for (int id : l.options) s += d(options.get(id), "price", 0);
        return s;
    }

    double lineFull(Line l) { return l.qty * (full(product(l.product)) + optionsSum(l)); }

    double lineNet(Line l) { return l.qty * (net(product(l.product)) + optionsSum(l)); }

    static boolean isWallet(String method) { return method != null && method.toUpperCase(Locale.ROOT).endsWith("-WALLET"); }

    /** Why a voucher cannot apply to the basket, or null when it can. */
    String voucherProblem(Basket b, String code) {
        JsonObject v = vouchers.get(code == null ? "" : code.trim().toUpperCase());
        if (v == null) return "This voucher code is not valid.";
        if (has(v, "category") && !s(v, "category").equals(s(partners.get(b.partner), "category")))
            return "This voucher is not valid for " + s(partners.get(b.partner), "name", "this basket") + ".";
        double sub = 0;
        for (Line l : b.lines) sub += lineNet(l);
        if (sub < d(v, "min", 0)) return "Add items worth Rs." + (int) d(v, "min", 0) + " to use this voucher.";
        return null;
    }

    Totals totals(Basket b, User u, String method, boolean partialWallet) {
        Totals t = new Totals();
        for (Line l : b.lines) {
            t.sub += lineNet(l);
            t.full += lineFull(l);
        }
        JsonObject p = partners.get(b.partner);
        if (p != null && !b.pickup && !b.lines.isEmpty()) {
            t.fee = fee(p, u);
            if (d(p, "free_above", 0) > 0 && t.sub >= d(p, "free_above", 0)) t.fee = 0;
        }
        for (String c : b.vouchers) {
            if (voucherProblem(b, c) != null) continue;
            JsonObject v = vouchers.get(c);
            if ("delivery".equals(s(v, "type"))) t.feeOff = t.fee;
            else if ("percent".equals(s(v, "type"))) t.voucher += Math.min(t.sub * d(v, "value", 0) / 100, d(v, "max", Double.MAX_VALUE));
            else t.voucher += Math.min(d(v, "value", 0), t.sub);
        }
        t.voucher = round(t.voucher);
        t.total = round(Math.max(0, t.sub - t.voucher + t.fee - t.feeOff));
        if (u != null && (isWallet(method) || partialWallet)) t.wallet = round(Math.min(u.wallet, t.total));
        return t;
    }

    // ---- baskets ----

    /** The user's open (non-group) basket; created when asked to. */
    Basket openBasket(User u, boolean create) {
        for (Basket b : baskets.values()) if (b.owner == u.id && "Open".equals(b.status) && b.group == null) return b;
        if (!create) return null;
        Basket b = new Basket();
        b.id = nextId();
        b.owner = u.id;
        b.created = now();
        baskets.put(b.id, b);
        return b;
    }

    /** The basket a request works on: the group basket named by the header, else the open one. */
    Basket basketFor(Req r, User u) {
        String token = r.header("group-order-basket-token");
        if (token != null && !token.isEmpty()) {
            JsonObject g = groups.get(token);
            if (g != null && "active".equals(s(g, "status"))) return baskets.get(l(g, "basket", 0));
            Halt.check("GET".equals(r.method), "This group order has ended.");
        }
        // The host's own basket calls (no token yet) work on the group basket while it is active.
        for (JsonObject g : groups.values())
            if (l(g, "host", 0) == u.id && "active".equals(s(g, "status"))) return baskets.get(l(g, "basket", 0));
        return openBasket(u, true);
    }

    Line addLine(Basket b, long user, int product, int partner, int qty, String instr, List<Integer> opts, long deliveryTime) {
        for (Line l : b.lines)
            if (l.user == user && l.product == product && l.options.equals(opts) && l.instr.equals(instr) && l.deliveryTime == deliveryTime) {
                l.qty += qty;
                return l;
            }
        Line l = new Line();
        l.id = (int) nextId();
        l.user = user;
        l.product = product;
        l.partner = partner;
        l.qty = qty;
        l.instr = instr == null ? "" : instr;
        l.options = opts;
        l.deliveryTime = deliveryTime;
        b.lines.add(l);
        if (b.lines.size() == 1) b.created = now();
        return l;
    }

    JsonObject lineJson(Line l) {
        JsonObject p = product(l.product), root = root(l.product);
        List<JsonObject> attrs = new ArrayList<>();
        for (int id : l.options) attrs.add(o("id", id, "price", String.valueOf((int) d(options.get(id), "price", 0)), "title", s(options.get(id), "name")));
        String cat = "";
        for (JsonObject c : categories(partners.get(l.partner)))
            if (i(c, "id", 0) == i(root, "category", -1)) cat = s(c, "name");
        return o("id", l.id, "product_id", l.product, "product_name", s(root, "title"), "quantity", l.qty, "instructions", l.instr,
                "clean_price", lineFull(l), "clean_price_excl_tax", lineFull(l), "discounted_price", lineNet(l),
                "delivery_time", l.deliveryTime, "stock_record_id", stockId(l.partner, l.product),
                "variant", p == root ? null : s(p, "name", s(p, "title")), "attributes", attrs, "drug_type", s(root, "drug_type", "OTC"),
                "image_url", image(root), "product_sub_category", cat, "attribute_values", attributeValues(p));
    }

    String attributeValues(JsonObject p) {
        List<String> r = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : obj(p, "attributes").entrySet()) r.add(e.getValue().getAsString());
        for (Map.Entry<String, JsonElement> e : obj(p, "attrs").entrySet()) r.add(e.getValue().getAsString());
        return String.join(", ", r);
    }

    /** Flattened store categories of a partner (top level and children). */
    List<JsonObject> categories(JsonObject p) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject c : objs(arr(p, "categories"))) {
            r.add(c);
            r.addAll(objs(arr(c, "child")));
        }
        return r;
    }

    /** Delivery days for the cart's time picker, as the JSON text BasketPartner.time_slots holds. */
    String deliverySlots(JsonObject p) {
        List<JsonObject> r = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        for (int k = 0; k < 3; k++, c.add(Calendar.DAY_OF_YEAR, 1)) {
            String day = new SimpleDateFormat("EEEE", Locale.US).format(c.getTime());
            r.add(o("day_name", day, "date", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(c.getTime()), "slots", slots(p, "from_time", "to_time")));
        }
        return a(r).toString();
    }

    JsonObject basketJson(Basket b, User u, String method, boolean partialWallet) {
        Totals t = totals(b, u, method, partialWallet);
        JsonObject p = partners.get(b.partner);
        Map<Long, List<JsonObject>> byUser = new LinkedHashMap<>();
        byUser.put(b.owner, new ArrayList<>());
        int qty = 0;
        boolean rx = false, cnic = false;
        for (Line l : b.lines) {
            byUser.computeIfAbsent(l.user, k -> new ArrayList<>()).add(lineJson(l));
            qty += l.qty;
            rx |= "PRESCRIPTION".equals(s(root(l.product), "drug_type"));
            cnic |= b(root(l.product), "has_nicotine", false);
        }
        List<JsonObject> us = new ArrayList<>();
        for (Map.Entry<Long, List<JsonObject>> e : byUser.entrySet())
            us.add(o("user_id", e.getKey(), "user", users.containsKey(e.getKey()) ? users.get(e.getKey()).name() : "", "lines", e.getValue()));
        List<JsonObject> vs = new ArrayList<>();
        for (String c : b.vouchers) vs.add(o("code", c, "name", s(vouchers.get(c), "name", c)));
        int saved = 0;
        for (Basket x : baskets.values()) if (x.owner == b.owner && "Saved".equals(x.status)) saved++;
        boolean prepaid = method != null && !"COD".equalsIgnoreCase(method) && !"PWNO".equalsIgnoreCase(method);
        JsonObject partner = p == null ? o("id", 0, "code", "", "name", "", "is_open", false, "delivery_time", 0, "is_pickup_available", false,
                "prep_time", 0, "time_slots", "[]", "category", "")
                : o("id", i(p, "id", 0), "code", s(p, "code"), "name", s(p, "name"), "is_open", openStatus(p, now()) == 1,
                "delivery_time", i(p, "promised_time", 30), "is_pickup_available", b(p, "pickup", false), "prep_time", i(p, "prep_time", 15),
                "time_slots", deliverySlots(p), "category", s(p, "category"));
        return o("id", b.id, "is_basket_empty", b.lines.isEmpty(), "tiffin_basket", b.tiffin, "show_pricing", true,
                "delivery_time", b.deliveryTime == null ? 0 : b.deliveryTime, "total_quantity", qty, "saved_cart_count", saved,
                "promised_time", promisedMinutes(b), "vouchers", vs, "created_at", b.created, "users", us, "partner", partner,
                "delivery_fee", o("TBC", false, "delivery_discount", (int) t.feeOff, "basket_delivery_fee", (int) (t.fee - t.feeOff)),
                "price", o("basket_total_incl_tax", (int) Math.round(t.total), "basket_sales_tax", 0, "total_discount", (int) Math.round(t.full - t.sub + t.voucher),
                        "markup_price_excl_tax", 0, "basket_sub_total_excl_tax", t.full, "basket_sub_total_incl_tax", t.full,
                        "amount_payable", round(t.total - t.wallet), "cashback_message", s(p, "payment_deal_tag")),
                "prescription_preference", b.rxPref, "submitted_prescription_id", 0, "is_prescription_required", rx,
                "is_cnic_required", cnic, "payment_mode", prepaid ? 1 : 2, "wallet_deduction", t.wallet,
                "can_place_partial_order", u != null && u.wallet > 0 && u.wallet < t.total, "wallet_adjusted_amount", round(t.total - t.wallet));
    }

    int promisedMinutes(Basket b) {
        if (b.deliveryTime != null && b.deliveryTime > now()) return (int) ((b.deliveryTime - now()) / 60);
        JsonObject p = partners.get(b.partner);
        return p == null ? 0 : i(p, "promised_time", 30) - (b.pickup ? i(p, "promised_time", 30) - i(p, "prep_time", 15) : 0);
    }

    // ---- orders ----

    Order placeOrder(Basket b, User u, JsonObject addr, String method, Totals t, double tip) {
        JsonObject p = partners.get(b.partner);
        Order o = new Order();
        o.id = nextId();
        o.number = String.valueOf(100000 + o.id);
        o.user = u.id;
        o.partner = b.partner;
        o.category = s(p, "category");
        o.payment = method;
        o.pickup = b.pickup;
        o.placed = now();
        o.start = b.deliveryTime != null && b.deliveryTime > now() ? b.deliveryTime - 60L * i(p, "promised_time", 30) : o.placed;
        o.promised = b.deliveryTime != null && b.deliveryTime > now() ? b.deliveryTime : o.placed + 60L * promisedMinutes(b);
        o.lines.addAll(b.lines);
        o.walletUsed = t.wallet;
        o.paid = round(t.total + tip - t.wallet);
        JsonObject area = addr == null ? null : areas.get(i(addr, "area_id", 0));
        o.custLat = addr == null ? d(p, "latitude", 0) : d(addr, "latitude", d(area, "latitude", 0));
        o.custLng = addr == null ? d(p, "longitude", 0) : d(addr, "longitude", d(area, "longitude", 0));
        o.detail = J.o("id", o.id, "number", o.number, "date_placed", o.placed, "promised_time", o.promised, "tip", tip,
                "payable_amount", o.paid, "markup_price", 0, "sales_tax", 0, "delivery_charges", t.fee - t.feeOff,
                "delivery_charges_before_discount", t.fee, "grand_total_incl_tax", round(t.total + tip), "sub_total_excl_tax", t.full,
                "total_discount", round(t.full - t.sub + t.voucher), "is_self_pickup", b.pickup,
                "cashback_message", s(p, "payment_deal_tag"));
        orders.put(o.number, o);
        return o;
    }

    String orderState(Order o) {
        if (o.cancelled) return "Cancelled";
        if ("xoom".equals(o.category)) return "Delivered";
        String[] steps = o.pickup ? PICKUP_STEPS : DELIVERY_STEPS;
        long t = now() - o.start;
        if (t < 0) return "Pending";
        return steps[(int) Math.min(steps.length - 1, stepSec <= 0 ? steps.length : t / stepSec)];
    }

    boolean complete(Order o) {
        String s = orderState(o);
        return o.cancelled || "Delivered".equals(s) || "Picked Up By Customer".equals(s);
    }

    JsonObject orderJson(Order o) {
        JsonObject p = partners.get(o.partner);
        List<JsonObject> lines = new ArrayList<>();
        for (Line l : o.lines) {
            List<String> attrs = new ArrayList<>();
            for (int id : l.options) attrs.add(s(options.get(id), "name"));
            JsonObject pr = product(l.product);
            if (pr != root(l.product)) attrs.add(0, s(pr, "name", ""));
            lines.add(J.o("id", l.id, "title", s(root(l.product), "title"), "quantity", l.qty, "line_price_excl_tax",
                    String.valueOf(lineNet(l)), "instructions", l.instr, "attributes", attrs));
        }
        JsonObject d = o.detail.deepCopy();
        d.addProperty("order_state_title", orderState(o));
        d.addProperty("has_customer_feedback", o.review != null);
        d.add("order_review", o.review == null ? null : reviewJson(o));
        return J.o("order_lines", lines, "order", d, "partner", J.o("id", o.partner, "name", s(p, "name"), "phone", s(p, "phone", ""),
                        "partner_category", s(p, "category")), "order_status", orderState(o), "delivery_by_partner", false,
                "delivery_by_partner_mesage", null, "wallet_deduction", o.walletUsed, "payment_method", o.payment,
                "amount_paid_from_payment_method", o.paid);
    }

    JsonObject reviewJson(Order o) {
        JsonObject r = o.review == null ? J.o("id", 0, "food_rating", 0, brand + "_service_rating", 0, "comments", "", "created_at", 0,
                "timeliness", 0, "packaging", 0, "quality_of_item", 0, "review_type", "order") : o.review.deepCopy();
        r.addProperty("partner", s(partners.get(o.partner), "name"));
        r.addProperty("order", o.id);
        r.addProperty("user", o.user);
        r.addProperty("order_number", o.number);
        return r;
    }
}
