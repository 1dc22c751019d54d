// Stand-in for the app's REST backend (test and local-run only): baskets (lines, options,
// vouchers, delivery time, prescriptions, saved baskets), group orders, checkout, express
// checkout, reorder, and the payment gateways (cards and their web pages, 3-D Secure, SimSim,
// Bank Alfalah, JazzCash, EasyPaisa), which answer unpaid unless setPaymentsApproved(true).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static backend.J.*;

final class Baskets {
    static void routes(BackendServer s) {
        s.on("GET", "/v3/oscarapi/basket", Baskets::basket);
        s.on("POST", "/v3/oscarapi/basket/add-product", Baskets::addProduct);
        s.on("POST", "/v3/oscarapi/basket/add-tiffin-product", Baskets::addTiffin);
        s.on("PATCH", "/v3/oscarapi/basket/line/(\\d+)", (r, p) -> changeLine(r, Integer.parseInt(p[0]), i(r.b(), "quantity", 0)));
        s.on("DELETE", "/v3/oscarapi/basket/line/(\\d+)", (r, p) -> changeLine(r, Integer.parseInt(p[0]), 0));
        s.on("PUT", "/v3/oscarapi/basket/(\\d+)/clear", Baskets::clear);
        s.on("POST", "/v3/oscarapi/basket/add-voucher", Baskets::addVoucher);
        s.on("POST", "/v3/oscarapi/basket/remove-voucher", (r, p) -> {
            State.User u = r.user();
            State.Basket b = r.st.basketFor(r, u);
            Halt.check(b.vouchers.remove(s(r.b(), "code", "").trim().toUpperCase()), "This voucher is not on your basket.");
            return basketRes(r, u, b, "Voucher removed.");
        });
        s.on("GET", "/v3/oscarapi/basket/(\\d+)/promised-time", (r, p) -> Res.ok(o("promised_time", r.st.promisedMinutes(own(r, p[0])))));
        s.on("GET", "/basket/update-delivery-time/(\\d+)", Baskets::deliveryTime);
        s.on("PATCH", "/v3/oscarapi/basket/(\\d+)", Baskets::patchBasket);
        s.on("GET", "/v3/oscarapi/basket/saved", Baskets::saved);
        s.on("DELETE", "/v3/oscarapi/basket/(\\d+)", (r, p) -> {
            State.Basket b = own(r, p[0]);
            Halt.check(b.group == null, "A group basket cannot be deleted.");
            r.st.baskets.remove(b.id);
            return Res.ok(null, "Basket deleted.");
        });
        s.on("POST", "/v3/oscarapi/basket/prescriptions", Baskets::attachPrescriptions);
        s.on("GET", "/v3/oscarapi/basket/prescriptions", (r, p) -> {
            State.Basket b = r.st.openBasket(r.user(), true);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject x : r.user().prescriptions) if (b.rx.contains(l(x, "id", 0))) list.add(Orders.rxJson(r.st, x));
            return Res.ok(o("instructions", b.rxInstr, "prescriptions", list));
        });
        s.on("POST", "/v3/oscarapi/checkout", Baskets::checkout);
        s.on("POST", "/v3/oscarapi/express-checkout", Baskets::expressCheckout);
        s.on("GET", "/v3/oscarapi/order/([^/]+)/reorder", Baskets::reorder);
        s.on("POST", "/v3/group_order", Baskets::startGroup);
        s.on("GET", "/v3/group_order", (r, p) -> {
            r.user();
            JsonObject g = r.st.groups.get(String.valueOf(r.q("token")));
            Halt.check(g != null, "This group order link is not valid.");
            return Res.ok(groupJson(r, g));
        });
        s.on("DELETE", "/v3/group_order", (r, p) -> {
            JsonObject g = r.st.groups.get(String.valueOf(r.q("token")));
            Halt.check(g != null && l(g, "host", 0) == r.user().id, "Only the host can cancel the group order.");
            g.addProperty("status", "cancelled");
            r.st.baskets.get(l(g, "basket", 0)).status = "Cancelled";
            return Res.ok(null, "Group order cancelled.");
        });
        s.on("GET", "/v4/oscarapi/payment_methods/(-?\\d+)", Baskets::paymentMethods);
        s.on("GET", "/v3/oscarapi/customer/card-list", (r, p) -> {
            List<JsonObject> cards = r.user().cards;
            return Res.ok(o("count", cards.size(), "next", "", "previous", "", "results", cards));
        });
        s.on("DELETE", "/v3/oscarapi/customer/card/(\\d+)", (r, p) -> {
            Halt.check(r.user().cards.remove(card(r.user(), Integer.parseInt(p[0]))), "Card not found.");
            return Res.ok(null, "Card removed.");
        });
        s.on("POST", "/v3/oscarapi/simsim/otp", Baskets::simSimToken);
        s.on("POST", "/v3/oscarapi/alfalah/init_transaction", Baskets::alfalahInit);
        s.on("POST", "/v3/oscarapi/alfalah/tran_status", Baskets::alfalahStatus);
        s.on("GET", "/" + BackendServer.ADD_CARD_PATH + "(\\d+)", (r, p) -> Res.html(cardForm(p[0])));
        s.on("POST", "/" + BackendServer.ADD_CARD_PATH + "(\\d+)", Baskets::addCard);
        s.on("POST", "/" + BackendServer.CARD_3DS_PATH.replaceAll("/$", ""), Baskets::threeDSecure);
    }

    static String method(Req r) { return r.q("payment_method") == null ? "COD" : r.q("payment_method"); }

    static Res basketRes(Req r, State.User u, State.Basket b, String msg) {
        if (r.q("is_self_pickup") != null) b.pickup = r.qb("is_self_pickup");
        return Res.ok(r.st.basketJson(b, u, method(r), r.qb("is_partial_wallet")), msg).cookie("basket_id", b.id);
    }

    /** A basket the user may work on by id: their own, or the group basket they take part in. */
    static State.Basket own(Req r, String id) {
        State.User u = r.user();
        State.Basket b = r.st.baskets.get(Long.parseLong(id));
        String token = r.header("group-order-basket-token");
        Halt.check(b != null && (b.owner == u.id || (b.group != null && b.group.equals(token))), "Basket not found.");
        return b;
    }

    static Res basket(Req r, String[] p) {
        State.User u = r.userOrNull();
        if (u == null) {
            if (r.cookies.containsKey("sessionid") && r.session() == null) r.user();
            return Res.ok(r.st.basketJson(new State.Basket(), null, method(r), false));
        }
        return basketRes(r, u, r.st.basketFor(r, u), null);
    }

    static int productId(String url) {
        String digits = url == null ? "" : url.replaceAll("^.*/products/(\\d+).*$", "$1");
        return digits.matches("\\d+") ? Integer.parseInt(digits) : 0;
    }

    /** Option ids sent as numbers or as objects holding the id (for example {"option": 5}). */
    static List<Integer> optionIds(JsonObject body) {
        List<Integer> r = new ArrayList<>();
        for (JsonElement e : arr(body, "options")) {
            if (e.isJsonPrimitive()) r.add(e.getAsInt());
            else if (e.isJsonObject())
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet())
                    if (f.getValue().isJsonPrimitive() && f.getValue().getAsJsonPrimitive().isNumber()) { r.add(f.getValue().getAsInt()); break; }
        }
        Collections.sort(r);
        return r;
    }

    /** Guards shared by every add: partner switch (BASKET_PARTNER unless forced), group rules. */
    static Res switchPartner(Req r, State.Basket b, int partner) {
        State st = r.st;
        if (b.lines.isEmpty() || b.partner == partner) {
            if (b.lines.isEmpty() && b.partner != partner) { b.vouchers.clear(); b.deliveryTime = null; b.rx.clear(); }
            b.partner = partner;
            return null;
        }
        String current = s(st.partners.get(b.partner), "name");
        Halt.check(b.group == null, "This group order is for " + current + ".");
        if (!r.qb("forced"))
            return Res.json(400, o("status", false, "success", false, "type", "BASKET_PARTNER",
                    "message", "Your basket has items from " + current + ". Do you want to discard them and start a new basket?"));
        b.lines.clear();
        b.vouchers.clear();
        b.rx.clear();
        b.deliveryTime = null;
        b.tiffin = false;
        b.partner = partner;
        return null;
    }

    static Res addProduct(Req r, String[] p) {
        State st = r.st;
        State.User u = r.user();
        State.Basket b = st.basketFor(r, u);
        JsonObject body = r.b();
        int pid = productId(s(body, "url"));
        JsonObject x = st.product(pid);
        Halt.check(x != null, "This item is no longer available.");
        if (arr(x, "children").size() > 0) x = arr(x, "children").get(0).getAsJsonObject();
        pid = i(x, "id", 0);
        JsonObject root = st.root(pid);
        int stock = i(body, "stockrecord_id", i(body, "stockrecord", 0));
        int partner = stock >= 10000 ? stock / 10000 : i(root, "partner", 0);
        JsonObject pp = st.partners.get(partner);
        Halt.check(pp != null && (partner == i(root, "partner", 0) || i(pp, "menu_from", 0) == i(root, "partner", 0)), "This item is not sold here.");
        Halt.check(State.inStock(root) && State.inStock(x), s(root, "title") + " is out of stock.");
        int qty = i(body, "quantity", 1);
        List<Integer> opts = optionIds(body);
        for (int id : opts) Halt.check(st.options.containsKey(id) && optionOf(root, id), "This option is not available.");
        for (JsonObject g : objs(arr(root, "groups"))) {
            int n = 0;
            for (JsonObject op : objs(arr(g, "options"))) if (opts.contains(i(op, "id", 0))) n++;
            Halt.check(n >= i(g, "min", 0), "Choose at least " + i(g, "min", 0) + " from " + s(g, "title") + ".");
            Halt.check(n <= i(g, "max", 1), "Choose at most " + i(g, "max", 1) + " from " + s(g, "title") + ".");
        }
        Res conflict = switchPartner(r, b, partner);
        if (conflict != null) return conflict;
        if ("xoom".equals(s(pp, "category"))) { b.lines.clear(); qty = 1; }
        State.Line l = st.addLine(b, u.id, pid, partner, qty, s(body, "instructions", "").trim(), opts, 0);
        checkGroupLimit(r, b, u, l, qty);
        return basketRes(r, u, b, "Added to basket.");
    }

    static boolean optionOf(JsonObject root, int id) {
        for (JsonObject g : objs(arr(root, "groups"))) for (JsonObject op : objs(arr(g, "options"))) if (i(op, "id", 0) == id) return true;
        return false;
    }

    /** Undoes the add and refuses when a group member goes over the per-person limit. */
    static void checkGroupLimit(Req r, State.Basket b, State.User u, State.Line l, int added) {
        JsonObject g = b.group == null ? null : r.st.groups.get(b.group);
        if (g == null || i(g, "limit", 0) <= 0) return;
        double mine = 0;
        for (State.Line x : b.lines) if (x.user == u.id) mine += r.st.lineNet(x);
        if (mine <= i(g, "limit", 0)) return;
        l.qty -= added;
        if (l.qty <= 0) b.lines.remove(l);
        throw new Halt(Res.fail("This would take you over the group limit of Rs." + i(g, "limit", 0) + "."));
    }

    static Res addTiffin(Req r, String[] p) {
        State st = r.st;
        State.User u = r.user();
        State.Basket b = st.basketFor(r, u);
        List<JsonObject> items = objs(arr(r.b(), "products"));
        Halt.check(!items.isEmpty(), "Choose at least one meal.");
        int partner = 0;
        for (JsonObject it : items) {
            JsonObject x = st.product(productId(s(it, "url")));
            Halt.check(x != null && "tiffin".equals(s(st.partners.get(i(x, "partner", 0)), "category")), "This meal is no longer available.");
            partner = i(x, "partner", 0);
        }
        Res conflict = switchPartner(r, b, partner);
        if (conflict != null) return conflict;
        b.tiffin = true;
        for (JsonObject it : items)
            st.addLine(b, u.id, productId(s(it, "url")), partner, i(it, "quantity", 1), s(r.b(), "plan", ""), new ArrayList<>(), l(it, "delivery_time", 0));
        return basketRes(r, u, b, "Added to basket.");
    }

    static Res changeLine(Req r, int lineId, int qty) {
        State.User u = r.user();
        State.Basket b = r.st.basketFor(r, u);
        State.Line line = null;
        for (State.Line l : b.lines) if (l.id == lineId && (l.user == u.id || b.owner == u.id)) line = l;
        Halt.check(line != null, "This item is not in your basket.");
        if (qty <= 0) b.lines.remove(line);
        else {
            int before = line.qty;
            line.qty = qty;
            if (qty > before) checkGroupLimit(r, b, u, line, qty - before);
        }
        return basketRes(r, u, b, qty <= 0 ? "Item removed." : "Quantity updated.");
    }

    static Res clear(Req r, String[] p) {
        State.User u = r.user();
        State.Basket b = own(r, p[0]);
        if (b.owner != u.id) b.lines.removeIf(l -> l.user == u.id);
        else {
            b.lines.clear();
            b.vouchers.clear();
            b.rx.clear();
            b.deliveryTime = null;
            b.tiffin = false;
        }
        return Res.ok(null, "Basket cleared.");
    }

    static Res addVoucher(Req r, String[] p) {
        State.User u = r.user();
        State.Basket b = r.st.basketFor(r, u);
        String code = s(r.b(), "code", "").trim().toUpperCase();
        String problem = b.lines.isEmpty() ? "Your basket is empty." : r.st.voucherProblem(b, code);
        if (problem != null) return Res.json(200, Res.env(false, problem, r.st.basketJson(b, u, method(r), r.qb("is_partial_wallet"))));
        b.vouchers.clear();
        b.vouchers.add(code);
        return basketRes(r, u, b, "Voucher applied.");
    }

    static Res deliveryTime(Req r, String[] p) {
        State.Basket b = own(r, p[0]);
        long t = 0;
        String when = String.valueOf(r.q("delivery_time"));
        try { t = (long) Double.parseDouble(when); } catch (NumberFormatException ignored) { }
        // The app's time picker sends local "yyyy-MM-dd HH:mm" (empty for "as soon as possible").
        try { if (t == 0) t = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.US).parse(when).getTime(); } catch (java.text.ParseException ignored) { }
        if (t > 100_000_000_000L) t /= 1000;
        JsonObject pp = r.st.partners.get(b.partner);
        if (t > State.now()) Halt.check(pp == null || r.st.openStatus(pp, t) == 1, s(pp, "name") + " is closed at the chosen time.");
        b.deliveryTime = t > State.now() ? t : null;
        b.pickup = r.qb("is_self_pickup");
        return Res.ok(o("id", b.id, "delivery_time", b.deliveryTime, "is_self_pickup", b.pickup), "Delivery time updated.");
    }

    static Res patchBasket(Req r, String[] p) {
        State st = r.st;
        State.User u = r.user();
        State.Basket b = own(r, p[0]);
        if (has(r.b(), "prescription_preference")) {
            b.rxPref = s(r.b(), "prescription_preference");
            return Res.ok(null, "Preference saved.");
        }
        String status = s(r.b(), "status", "");
        Halt.check(b.owner == u.id && b.group == null, "Basket not found.");
        if ("Saved".equalsIgnoreCase(status)) {
            Halt.check(!b.lines.isEmpty(), "Your basket is empty.");
            b.status = "Saved";
            return Res.ok(null, "Basket saved for later.");
        }
        Halt.check("Open".equalsIgnoreCase(status), "Unknown basket status.");
        State.Basket open = st.openBasket(u, false);
        if (open != null && open != b) {
            if (open.lines.isEmpty()) st.baskets.remove(open.id);
            else open.status = "Saved";
        }
        b.status = "Open";
        return Res.ok(null, "Basket restored.");
    }

    static Res saved(Req r, String[] p) {
        State.User u = r.user();
        int area = r.qi("area_id", 0);
        List<JsonObject> list = new ArrayList<>();
        for (State.Basket b : r.st.baskets.values())
            if (b.owner == u.id && "Saved".equals(b.status) && (area == 0 || r.st.serves(r.st.partners.get(b.partner), area)))
                list.add(r.st.basketJson(b, u, "COD", false));
        return Res.ok(list);
    }

    static Res attachPrescriptions(Req r, String[] p) {
        State.User u = r.user();
        State.Basket b = r.st.openBasket(u, true);
        List<Long> ids = new ArrayList<>();
        for (JsonElement e : arr(r.b(), "prescriptions")) ids.add(e.getAsLong());
        for (long id : ids) Halt.check(Orders.prescription(u, id) != null, "Prescription not found.");
        b.rx.clear();
        b.rx.addAll(ids);
        b.rxInstr = s(r.b(), "instructions", "");
        if (!ids.isEmpty()) b.rxPref = "upload_prescription";
        return basketRes(r, u, b, "Prescriptions added to your basket.");
    }

    // ---- checkout ----

    static JsonObject card(State.User u, int id) {
        for (JsonObject c : u.cards) if (i(c, "id", 0) == id) return c;
        return null;
    }

    static List<String> values(JsonObject o) {
        List<String> v = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) if (e.getValue().isJsonPrimitive()) v.add(e.getValue().getAsString());
        return v;
    }

    /** Charges the online payment methods; throws a refusal unless the gateway approves. */
    static void pay(Req r, State.User u, String method, JsonObject body) {
        boolean approved = r.srv.paymentsApproved;
        switch (method.toUpperCase()) {
            case "COD": case "PWNO": return;
            case "CARD":
                Halt.check(card(u, i(body, "card_id", -1)) != null, "Choose a saved card.");
                Halt.check(s(body, "cvv_code", "").matches("\\d{3,4}"), "Enter the card's CVV.");
                Halt.check(approved, "Your bank declined the payment.");
                return;
            case "SS":
                List<String> v = values(obj(body, "sim_sim"));
                JsonObject t = null;
                for (String x : v) if (r.st.simsim.containsKey(x)) t = r.st.simsim.get(x);
                Halt.check(t != null && v.contains(s(t, "otp")), "The SimSim code is not valid.");
                Halt.check(approved, "The SimSim payment was not approved.");
                return;
            case "AWALLET": case "AAC":
                // The app sends the codes the bank sent (is_otp, sms_otp or sms_otac, email_otac).
                JsonObject a = obj(body, "alfalah");
                boolean done = false;
                for (JsonObject x : r.st.alfalah.values())
                    done |= l(x, "user", 0) == u.id && (b(a, "is_otp", false) ? s(x, "sms").equals(s(a, "sms_otp"))
                            : s(x, "sms").equals(s(a, "sms_otac")) && s(x, "email").equals(s(a, "email_otac")));
                Halt.check(done, "The code is not valid.");
                Halt.check(approved, "The bank did not approve the payment.");
                return;
            case "MWALLETAPI": case "EASYPAY_MA":
                Halt.check(approved, "The payment was not approved in your mobile wallet.");
                return;
            default:
                Halt.check(false, "This payment method is not available.");
        }
    }

    static void activateXoom(State st, State.User u, int plan) {
        u.xoomPlan = plan;
        u.xoomStart = State.now();
        u.xoomEnd = u.xoomStart + 86400L * i(st.product(plan), "days", 30);
        st.notify(u, "Your " + s(st.product(plan), "title") + " subscription is active.", "", "Subscription");
    }

    static Res checkout(Req r, String[] p) {
        State st = r.st;
        State.User u = r.user();
        JsonObject body = r.b();
        State.Basket b = st.basketFor(r, u);
        Halt.check(!b.lines.isEmpty(), "Your basket is empty.");
        Halt.check(b.owner == u.id, "Only the host can place the group order.");
        Halt.check(s(body, "basket", "/" + b.id + "/").contains("/" + b.id + "/"), "Your basket has changed. Please check it again.");
        JsonObject pp = st.partners.get(b.partner);
        b.pickup = b(body, "is_self_pickup", b.pickup);
        JsonObject addr = st.address(u, i(body, "address_id", 0));
        boolean xoom = "xoom".equals(s(pp, "category"));
        if (!b.pickup && !xoom) {
            Halt.check(addr != null, "Choose a delivery address.");
            Halt.check(st.serves(pp, i(addr, "area_id", 0)), s(pp, "name") + " does not deliver to " + s(st.areas.get(i(addr, "area_id", 0)), "name", "this area") + ".");
        }
        Halt.check(st.openStatus(pp, b.deliveryTime != null ? b.deliveryTime : State.now()) == 1,
                s(pp, "name") + " is closed right now. Schedule the order for later.");
        boolean rx = false, nicotine = false;
        for (State.Line l : b.lines) {
            JsonObject root = st.root(l.product);
            Halt.check(State.inStock(root), s(root, "title") + " is out of stock.");
            rx |= "PRESCRIPTION".equals(s(root, "drug_type"));
            nicotine |= b(root, "has_nicotine", false);
        }
        Halt.check(!rx || !b.rx.isEmpty() || "contact_me".equals(s(body, "prescription_preference", b.rxPref)),
                "This order needs a prescription. Upload one or ask the pharmacy to contact you.");
        Halt.check(!nicotine || s(body, "cnic", "").replaceAll("\\D", "").length() == 13, "Enter a valid 13-digit CNIC to buy age-restricted items.");
        String method = s(body, "payment_method", "COD");
        double tip = Math.max(0, d(body, "tip", 0));
        State.Totals t = st.totals(b, u, method, b(body, "is_partial_wallet", false));
        double wallet = State.isWallet(method) ? t.total + tip : t.wallet;
        Halt.check(u.wallet >= wallet, "Your wallet balance is too low for this order.");
        if (t.total + tip - wallet > 0 && !State.isWallet(method)) pay(r, u, method, body);
        State.Order o = st.placeOrder(b, u, b.pickup ? null : addr, method, t, tip);
        o.walletUsed = State.round(wallet);
        o.paid = State.round(t.total + tip - wallet);
        if (wallet > 0) {
            u.wallet = State.round(u.wallet - wallet);
            st.tx(u, "Order #" + o.number, wallet, false);
        }
        b.status = "Frozen";
        if (b.group != null) st.groups.get(b.group).addProperty("status", "completed");
        if (xoom) activateXoom(st, u, b.lines.get(0).product);
        st.notify(u, "Order #" + o.number + " from " + s(pp, "name") + " is placed.", "", "Tracking");
        int done = 0;
        for (State.Order x : st.orders.values()) if (x.user == u.id && x != o) done++;
        List<JsonObject> out = new ArrayList<>();
        out.add(o("number", o.number, "category", o.category, "wallet_balance", u.wallet, "rating_pop_up", !u.rated && done >= 1));
        return Res.ok(out, "Your order is placed.");
    }

    static Res expressCheckout(Req r, String[] p) {
        State st = r.st;
        State.User u = r.user();
        JsonObject plan = st.product(i(r.b(), "product_id", 0));
        Halt.check(plan != null && "xoom".equals(s(st.partners.get(i(plan, "partner", 0)), "category")), "Choose a plan.");
        boolean trial = State.full(plan) == 0;
        Halt.check(!trial || u.xoomStart == null, "You have already used your free trial.");
        Halt.check(trial || "PWNO".equalsIgnoreCase(s(r.b(), "payment_method")), "Choose how to pay for the plan.");
        Halt.check(!st.xoomActive(u), "You already have an active subscription.");
        State.Basket b = new State.Basket();
        b.owner = u.id;
        b.partner = i(plan, "partner", 0);
        st.addLine(b, u.id, i(plan, "id", 0), b.partner, 1, "", new ArrayList<>(), 0);
        State.Order o = st.placeOrder(b, u, null, trial ? "COD" : "PWNO", st.totals(b, u, "COD", false), 0);
        activateXoom(st, u, i(plan, "id", 0));
        List<JsonObject> out = new ArrayList<>();
        out.add(o("number", o.number, "wallet_balance", u.wallet));
        return Res.ok(out, "Your subscription is active.");
    }

    static Res reorder(Req r, String[] p) {
        State st = r.st;
        State.User u = r.user();
        State.Order o = st.orders.get(p[0]);
        Halt.check(o != null && o.user == u.id, "Order not found.");
        JsonObject pp = st.partners.get(o.partner);
        int area = r.qi("area_id", 0);
        if (area != 0 && !st.serves(pp, area))
            for (JsonObject x : st.branches(pp)) if (st.serves(x, area)) pp = x;
        Halt.check(area == 0 || st.serves(pp, area) || "xoom".equals(s(pp, "category")), s(pp, "name") + " does not deliver to your area.");
        State.Basket b = st.openBasket(u, true);
        b.lines.clear();
        b.vouchers.clear();
        b.rx.clear();
        b.deliveryTime = null;
        b.partner = i(pp, "id", 0);
        for (State.Line l : o.lines)
            if (State.inStock(st.root(l.product))) st.addLine(b, u.id, l.product, b.partner, l.qty, l.instr, new ArrayList<>(l.options), 0);
        Halt.check(!b.lines.isEmpty(), "None of these items are available now.");
        return basketRes(r, u, b, "Your basket is ready.");
    }

    // ---- group orders ----

    static JsonObject groupJson(Req r, JsonObject g) {
        State.User host = r.st.users.get(l(g, "host", 0));
        String link = s(r.st.cfg, "web_url") + "group-order/join?g_token=" + s(g, "token") + "&g_slug=" + s(g, "slug") + "&category=food&area_id=" + i(g, "area", 0);
        return o("token", s(g, "token"), "status", s(g, "status"), "invite_link", link, "per_user_amount_limit", i(g, "limit", 0),
                "basket", r.st.basketJson(r.st.baskets.get(l(g, "basket", 0)), host, "COD", false), "first_name", host.first,
                "last_name", host.last, "user_id", host.id);
    }

    static Res startGroup(Req r, String[] p) {
        State st = r.st;
        State.User u = r.user();
        JsonObject pp = st.partnerByCode(s(r.b(), "partner_slug", ""));
        Halt.check(pp != null, "Restaurant not found.");
        Halt.check(i(r.b(), "amount_limit", 0) >= -1, "Enter a valid spending limit."); // -1: no limit (the app's "None")
        for (JsonObject g : st.groups.values())
            if (l(g, "host", 0) == u.id && "active".equals(s(g, "status"))) {
                g.addProperty("status", "cancelled");
                st.baskets.get(l(g, "basket", 0)).status = "Cancelled";
            }
        State.Basket b = new State.Basket();
        b.id = st.nextId();
        b.owner = u.id;
        b.partner = i(pp, "id", 0);
        b.group = State.token(12);
        b.created = State.now();
        st.baskets.put(b.id, b);
        JsonObject g = o("token", b.group, "status", "active", "limit", i(r.b(), "amount_limit", 0), "basket", b.id, "host", u.id,
                "slug", s(pp, "code"), "area", i(r.b(), "area_id", 0));
        st.groups.put(b.group, g);
        return Res.ok(groupJson(r, g), "Group order started.");
    }

    // ---- payments ----

    static Res paymentMethods(Req r, String[] p) {
        State st = r.st;
        r.user();
        int id = Integer.parseInt(p[0]);
        List<String> list = new ArrayList<>();
        JsonObject pp = st.partners.get(id);
        if (id == -1 || id == i(st.cfg, "wallet_partner_id", 900) || pp == null) list.add("CARD");
        else for (String m : strs(arr(st.cfg, "payment_methods"))) list.add("WALLET".equals(m) ? st.brand.toUpperCase() + "-WALLET" : m);
        if (pp != null && "xoom".equals(s(pp, "category"))) list.add("PWNO");
        return Res.ok(o("payment_method", list, "credit_card_message", s(st.cfg, "credit_card_message")));
    }

    static Res simSimToken(Req r, String[] p) {
        State.User u = r.user();
        String phone = s(r.b(), "phone_number", "");
        Halt.check(State.key(phone).length() == 10, "Enter a valid SimSim account number.");
        String token = State.token(24), otp = State.code(6);
        long id = r.st.nextId();
        r.st.simsim.put(token, o("otp", otp, "phone", phone));
        r.st.otps.put(State.key(phone), otp);
        System.out.println("[backend] SimSim SMS to " + phone + ": your payment code is " + otp);
        return Res.ok(o("customer", o("id", String.valueOf(id), "name", u.name(), "phone_number", phone, "one_time_password", ""),
                "authentication_token", token));
    }

    static Res alfalahInit(Req r, String[] p) {
        State.User u = r.user();
        JsonObject b = r.b();
        boolean wallet = "AWALLET".equalsIgnoreCase(s(b, "payment_method"));
        int len = s(b, "account_no", "").length();
        Halt.check(wallet ? len == 15 : len >= 8 && len <= 24, "Enter a valid account number.");
        Halt.check(State.key(s(b, "mobile_no", "")).length() == 10, "Enter a valid mobile number.");
        String number = "AL" + r.st.nextId(), sms = State.code(wallet ? 8 : 4), mail = State.code(4);
        r.st.alfalah.put(number, o("sms", sms, "email", mail, "otp", wallet, "user", u.id));
        r.st.otps.put(State.key(s(b, "mobile_no")), sms);
        System.out.println("[backend] Bank SMS to " + s(b, "mobile_no") + ": your code is " + sms);
        if (!wallet && has(b, "email")) {
            r.st.otps.put(State.key(s(b, "email")), mail);
            System.out.println("[backend] Bank e-mail to " + s(b, "email") + ": your code is " + mail);
        }
        return Res.ok(o("is_otp", wallet, "order_number", number));
    }

    /** The app polls this after init until the bank stops answering pending, then asks for the codes. */
    static Res alfalahStatus(Req r, String[] p) {
        JsonObject t = r.st.alfalah.get(s(r.b(), "order_number", ""));
        Halt.check(t != null && l(t, "user", 0) == r.user().id, "Transaction not found.");
        return Res.ok(o("is_pending", false, "is_otp", b(t, "otp", false)));
    }

    static String page(String title, String body, String console) {
        return "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"><title>" + title + "</title></head><body>"
                + body + (console == null ? "" : "<script>console.log(" + J.GSON.toJson(console) + ");</script>") + "</body></html>";
    }

    static String cardForm(String user) {
        return page("Add card", "<h3>Add a card</h3><form method=\"post\" onsubmit=\"console.log('Save Card Clicked')\">"
                + "<input name=\"number\" placeholder=\"Card number\" inputmode=\"numeric\"><br><input name=\"exp_month\" placeholder=\"MM\" size=\"2\">"
                + "<input name=\"exp_year\" placeholder=\"YY\" size=\"4\"><input name=\"cvv\" placeholder=\"CVV\" size=\"4\"><br>"
                + "<input name=\"name\" placeholder=\"Name on card\"><br><button type=\"submit\">Save card</button></form>", null);
    }

    static boolean luhn(String n) {
        int sum = 0;
        for (int k = 0; k < n.length(); k++) {
            int d = n.charAt(n.length() - 1 - k) - '0';
            sum += k % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    static Res addCard(Req r, String[] p) {
        State.User u = r.st.users.get(Long.parseLong(p[0]));
        JsonObject b = r.b();
        String number = s(b, "number", "").replaceAll("\\s", ""), msg;
        int month = i(b, "exp_month", 0), year = i(b, "exp_year", 0) % 100, now = Calendar.getInstance().get(Calendar.YEAR) % 100;
        if (u == null) msg = "Card not saved";
        else if (!number.matches("\\d{13,19}") || !luhn(number)) msg = "Card number invalid or missing";
        else if (month < 1 || month > 12) msg = "Expiry month invalid or missing";
        else if (year < now) msg = "Expiry year invalid or missing";
        else if (!s(b, "cvv", "").matches("\\d{3,4}")) msg = "Security code invalid";
        else if (!r.srv.paymentsApproved) msg = "Token creation failed";
        else {
            String type = number.startsWith("4") ? "Visa" : number.startsWith("5") ? "Mastercard" : "Card";
            u.cards.add(o("id", r.st.nextId(), "number", "**** **** **** " + number.substring(number.length() - 4), "card_type", type,
                    "expiry_date", String.format("%02d/%02d", month, year), "name", s(b, "name", u.name())));
            msg = "Card Saved Successfully";
        }
        return Res.html(page("Add card", "<p>" + msg + "</p>", msg));
    }

    /**
     * Under the 3-D Secure protocol, the card issuer's access control server authenticates the
     * cardholder, often with a challenge step. This stub runs no challenge and contacts no issuer.
     * It answers at once from its own state. It returns "ACS Successful" only when three things
     * hold: some user's saved card has the posted bankcard id, the CVV has 3 or 4 digits, and
     * payments are approved. Otherwise it returns "ACS Unsuccessful", or "Card ID not available"
     * when no id is sent.
     */
    static Res threeDSecure(Req r, String[] p) {
        JsonObject b = r.b();
        int id = i(b, "bankcard", 0);
        String msg;
        JsonObject card = null;
        for (State.User u : r.st.users.values()) if (card(u, id) != null) card = card(u, id);
        if (id == 0) msg = "Card ID not available";
        else if (card == null || !s(b, "cvv_code", "").matches("\\d{3,4}") || !r.srv.paymentsApproved) msg = "ACS Unsuccessful";
        else msg = "ACS Successful";
        return Res.html(page("Card verification", "<p>" + msg + "</p>", msg));
    }
}
