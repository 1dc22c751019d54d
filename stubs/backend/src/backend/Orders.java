// Stand-in for the app's REST backend (test and local-run only): orders (lists, details, active
// items, live tracking with a moving rider), reviews, the safety survey, and pharmacy
// prescriptions (upload, edit, delete, send to a pharmacy, track, cancel).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static backend.J.*;

final class Orders {
    static void routes(BackendServer s) {
        s.on("GET", "/v3/oscarapi/customer-orders", Orders::orders);
        s.on("GET", "/v3/oscarapi/customer/active-items", Orders::activeItems);
        s.on("GET", "/accounts/track", Orders::track);
        s.on("GET", "/v4/oscarapi/order/review", Orders::toReview);
        s.on("GET", "/v4/oscarapi/order/([^/]+)/review", (r, p) -> {
            State.Order o = own(r, p[0]);
            return o.review == null ? Res.fail("This order has no review yet.") : Res.ok(r.st.reviewJson(o));
        });
        s.on("POST", "/v4/oscarapi/order/review-list", Orders::addReview);
        s.on("GET", "/v4/oscarapi/order/review-list", Orders::reviews);
        s.on("PUT", "/v4/oscarapi/order/review-detail/(\\d+)", Orders::editReview);
        s.on("POST", "/v3/oscarapi/covid_sop_feedback", (r, p) -> {
            State.Order o = own(r, s(r.b(), "order_number", ""));
            Halt.check(arr(r.b(), "feedback").size() > 0, "Answer the questions first.");
            o.detail.add("sop_feedback", arr(r.b(), "feedback"));
            return Res.ok(null, "Thanks for your feedback.");
        });
        s.on("POST", "/v3/oscarapi/prescription", Orders::upload);
        s.on("GET", "/v3/oscarapi/prescription", (r, p) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject x : r.user().prescriptions) list.add(rxJson(r.st, x));
            return Res.ok(Accounts.page(list, r.qi("page", 1), r.qi("page_size", 10)));
        });
        s.on("PATCH", "/v3/oscarapi/prescription/(\\d+)", (r, p) -> {
            JsonObject x = prescription(r.user(), Long.parseLong(p[0]));
            Halt.check(x != null, "Prescription not found.");
            if (has(r.b(), "name")) x.addProperty("name", s(r.b(), "name"));
            if (has(r.b(), "instructions")) x.addProperty("instructions", s(r.b(), "instructions"));
            return Res.ok(null, "Prescription updated.");
        });
        s.on("DELETE", "/v3/oscarapi/prescription/(\\d+)", (r, p) -> {
            Halt.check(r.user().prescriptions.remove(prescription(r.user(), Long.parseLong(p[0]))), "Prescription not found.");
            return Res.ok(null, "Prescription deleted.");
        });
        s.on("POST", "/v3/oscarapi/submitted-prescriptions", Orders::submit);
        s.on("GET", "/v3/oscarapi/customer/submitted-prescriptions", (r, p) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject x : r.st.submitted) if (l(x, "user", 0) == r.user().id && !b(x, "cancelled", false)) list.add(0, submittedJson(r.st, x));
            return Res.ok(Accounts.page(list, r.qi("page", 1), r.qi("page_size", 20)));
        });
        s.on("DELETE", "/v3/oscarapi/submitted-prescriptions/(\\d+)/cancel", (r, p) -> {
            JsonObject x = null;
            for (JsonObject y : r.st.submitted) if (l(y, "id", 0) == Long.parseLong(p[0]) && l(y, "user", 0) == r.user().id) x = y;
            Halt.check(x != null, "Prescription not found.");
            x.addProperty("cancelled", true);
            return Res.ok(null, "Prescription cancelled.");
        });
    }

    static State.Order own(Req r, String number) {
        State.Order o = r.st.orders.get(number);
        Halt.check(o != null && o.user == r.user().id, "Order not found.");
        return o;
    }

    static List<State.Order> mine(State st, State.User u) {
        List<State.Order> list = new ArrayList<>();
        for (State.Order o : st.orders.values()) if (o.user == u.id) list.add(0, o);
        return list;
    }

    static Res orders(Req r, String[] p) {
        State st = r.st;
        State.User u = r.user();
        if (r.q("order_number") != null) return Res.ok(st.orderJson(own(r, r.q("order_number"))));
        String type = String.valueOf(r.q("type"));
        List<JsonObject> list = new ArrayList<>();
        for (State.Order o : mine(st, u)) {
            boolean done = st.complete(o), later = !done && o.start > State.now();
            if ("history".equals(type) ? done : "scheduled".equals(type) ? later : !done && !later) list.add(st.orderJson(o));
        }
        int size = Math.max(1, r.qi("page_size", 10));
        return Res.ok(o("orders", Accounts.page(list, r.qi("page", 1), size).get("results"), "total_page_count", Math.max(1, (list.size() + size - 1) / size)));
    }

    static Res activeItems(Req r, String[] p) {
        State st = r.st;
        State.User u = r.user();
        JsonObject active = null;
        for (State.Order o : mine(st, u))
            if (active == null && !st.complete(o) && o.category.equals(r.q("order_category"))) active = st.orderJson(o);
        List<JsonObject> rx = new ArrayList<>();
        for (JsonObject x : st.submitted) {
            JsonObject j = submittedJson(st, x);
            if (l(x, "user", 0) == u.id && Arrays.asList("1", "4").contains(s(j, "status"))) rx.add(0, j);
        }
        return Res.ok(o("active_order", active, "active_prescriptions", rx.subList(0, Math.min(rx.size(), r.qi("prescription_count", 0)))));
    }

    static Res track(Req r, String[] p) {
        State st = r.st;
        State.Order o = st.orders.get(String.valueOf(r.q("order")));
        if (o == null || o.user != r.user().id) return Res.err(404, "Order not found.");
        JsonObject pp = st.partners.get(o.partner);
        String state = st.orderState(o);
        double progress = Arrays.asList(0.0, 0.0, 0.0, 0.3, 0.7, 1.0).get(Math.max(0, Arrays.asList(State.DELIVERY_STEPS).indexOf(state)));
        JsonObject rider = null;
        if (!o.pickup && Arrays.asList(State.DELIVERY_STEPS).indexOf(state) >= 2) {
            List<JsonObject> riders = objs(arr(st.seed, "riders"));
            JsonObject x = riders.get((int) (o.id % riders.size()));
            double lat = d(pp, "latitude", 0) + (o.custLat - d(pp, "latitude", 0)) * progress;
            double lng = d(pp, "longitude", 0) + (o.custLng - d(pp, "longitude", 0)) * progress;
            rider = o("first_name", s(x, "first_name"), "last_name", s(x, "last_name"), "name", s(x, "first_name") + " " + s(x, "last_name"),
                    "mobile_number", s(x, "mobile_number"), "temperature", d(x, "temperature", 98.6), "latitude", lat, "longitude", lng);
        }
        return Res.json(200, o("category", o.category, "promised_time", o.promised, "customer_location", o("latitude", o.custLat, "longitude", o.custLng),
                "restaurant_location", o("latitude", d(pp, "latitude", 0), "longitude", d(pp, "longitude", 0)), "rider", rider,
                "order_status", state, "delivery_by_partner", false, "delivery_by_partner_mesage", null, "wallet_deduction", o.walletUsed,
                "payment_method", o.payment, "amount_paid_from_payment_method", o.paid));
    }

    // ---- reviews ----

    static Res toReview(Req r, String[] p) {
        State st = r.st;
        State.User u = r.user();
        State.Order found = null;
        if (r.q("order_number") != null) found = own(r, r.q("order_number"));
        else for (State.Order o : mine(st, u))
            if (found == null && o.review == null && st.complete(o) && !o.cancelled && !"xoom".equals(o.category) && o.placed > State.now() - 7 * 86400) found = o;
        Halt.check(found != null && found.review == null && st.complete(found), "There is no order to review.");
        JsonObject pp = st.partners.get(found.partner);
        return Res.ok(o("vendor", s(pp, "name"), "order", o("id", found.id, "user_id", u.id, "category", found.category, "number", found.number,
                "total_incl_tax", (int) d(found.detail, "grand_total_incl_tax", 0)),
                "optional_rating", o("timeliness", !found.pickup, "packaging", true, "quality_of_item", true)));
    }

    /** Copies the rating fields of a review request; the service-rating key carries the app's name. */
    static void fill(State st, JsonObject review, JsonObject b) {
        for (Map.Entry<String, JsonElement> e : b.entrySet())
            if (e.getKey().endsWith("_service_rating")) {
                st.brand = e.getKey().substring(0, e.getKey().length() - "_service_rating".length());
                review.addProperty(e.getKey(), i(b, e.getKey(), 0));
            }
        for (String k : Arrays.asList("food_rating", "timeliness", "packaging", "quality_of_item"))
            if (has(b, k)) review.addProperty(k, i(b, k, 0));
        if (has(b, "comments")) review.addProperty("comments", s(b, "comments"));
        review.addProperty("review_type", s(b, "review_type", s(review, "review_type", "order")));
    }

    static Res addReview(Req r, String[] p) {
        State st = r.st;
        State.User u = r.user();
        State.Order o = null;
        for (State.Order x : st.orders.values()) if (x.id == l(r.b(), "order", 0) && x.user == u.id) o = x;
        Halt.check(o != null, "Order not found.");
        Halt.check(st.complete(o) && !o.cancelled, "You can rate an order once it is delivered.");
        Halt.check(o.review == null, "This order is already reviewed.");
        int food = i(r.b(), "food_rating", 0);
        Halt.check(food >= 1 && food <= 5, "Choose a rating from 1 to 5.");
        JsonObject review = o("id", st.nextId(), "food_rating", 0, "comments", "", "created_at", (double) State.now(), "timeliness", 0,
                "packaging", 0, "quality_of_item", 0, "review_type", "order");
        review.addProperty(st.brand + "_service_rating", 0);
        fill(st, review, r.b());
        o.review = review;
        JsonObject pp = st.partners.get(o.partner);
        int n = i(pp, "ratings_count", 0);
        pp.addProperty("rating", State.round((d(pp, "rating", 0) * n + food) / (n + 1)));
        pp.addProperty("ratings_count", n + 1);
        return Res.ok(o("show_covid_feedback", !o.pickup, "order_number", o.number, "order_id", o.id, "id", l(review, "id", 0)), "Thanks for your review.");
    }

    static Res reviews(Req r, String[] p) {
        List<JsonObject> list = new ArrayList<>();
        for (State.Order o : mine(r.st, r.user())) if (o.review != null) list.add(r.st.reviewJson(o));
        return Res.ok(Accounts.page(list, r.qi("page", 1), r.qi("page_size", 10)));
    }

    static Res editReview(Req r, String[] p) {
        State.User u = r.user();
        for (State.Order o : r.st.orders.values())
            if (o.user == u.id && o.review != null && l(o.review, "id", 0) == Long.parseLong(p[0])) {
                Halt.check(!has(r.b(), "food_rating") || (i(r.b(), "food_rating", 0) >= 1 && i(r.b(), "food_rating", 0) <= 5), "Choose a rating from 1 to 5.");
                fill(r.st, o.review, r.b());
                return Res.ok(null, "Your review is updated.");
            }
        return Res.fail("Review not found.");
    }

    // ---- prescriptions ----

    static JsonObject prescription(State.User u, long id) {
        for (JsonObject x : u.prescriptions) if (l(x, "id", 0) == id) return x;
        return null;
    }

    static JsonObject rxJson(State st, JsonObject x) {
        JsonObject j = x.deepCopy();
        j.addProperty("image", st.abs(s(x, "image")));
        return j;
    }

    static Res upload(Req r, String[] p) {
        State.User u = r.user();
        Halt.check(!r.files.isEmpty() && r.files.values().iterator().next().length > 0, "Attach a photo of the prescription.");
        long id = r.st.nextId();
        r.st.media.put("rx-" + id + ".jpg", r.files.values().iterator().next());
        String name = s(r.b(), "name", "").trim();
        JsonObject x = o("id", id, "name", name.isEmpty() ? "Prescription " + (u.prescriptions.size() + 1) : name,
                "image", "/media/rx-" + id + ".jpg", "created_at", (double) State.now(), "instructions", s(r.b(), "instructions", ""));
        u.prescriptions.add(0, x);
        return Res.ok(rxJson(r.st, x), "Prescription uploaded.");
    }

    static Res submit(Req r, String[] p) {
        State st = r.st;
        State.User u = r.user();
        List<Long> ids = new ArrayList<>();
        for (JsonElement e : arr(r.b(), "prescriptions")) ids.add(e.getAsLong());
        Halt.check(!ids.isEmpty(), "Add at least one prescription.");
        for (long id : ids) Halt.check(prescription(u, id) != null, "Prescription not found.");
        JsonObject pp = st.partners.get(i(r.b(), "partner", 0));
        if (pp == null || !"pharma".equals(s(pp, "category")))
            for (JsonObject x : st.partners.values()) if (pp == null && "pharma".equals(s(x, "category"))) pp = x;
        long id = st.nextId();
        String ref = "RX" + id;
        st.submitted.add(o("id", id, "user", u.id, "partner", i(pp, "id", 0), "reference_number", ref, "placed", State.now(),
                "special_instructions", s(r.b(), "special_instructions", ""), "prescriptions", ids, "cancelled", false));
        st.notify(u, "Prescription " + ref + " was sent to " + s(pp, "name") + ".", "", "Tracking");
        return Res.ok(o("reference_number", ref), "Your prescription was sent.");
    }

    /** ActivePrescription shape; status: 4 submitted, 1 seen (after one order step), 5 expired (2 h), 3 cancelled. */
    static JsonObject submittedJson(State st, JsonObject x) {
        long placed = l(x, "placed", 0), expiry = placed + 7200;
        boolean seen = State.now() - placed >= st.stepSec;
        String status = b(x, "cancelled", false) ? "3" : State.now() > expiry ? "5" : seen ? "1" : "4";
        JsonObject pp = st.partners.get(i(x, "partner", 0));
        return o("id", l(x, "id", 0), "partner", o("id", i(pp, "id", 0), "name", s(pp, "name")), "reference_number", s(x, "reference_number"),
                "special_instructions", s(x, "special_instructions"), "is_seen_by_roger", seen, "expiry_at", expiry, "status", status,
                "rejection_reason", null);
    }
}
