// Stand-in for the app's REST backend (test and local-run only): accounts, sessions, phone OTP,
// passwords, referral, app rating, app configuration, notifications, cities/areas and addresses.
package backend;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.J.*;

final class Accounts {
    private static final String EMAIL = "^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$";

    static void routes(BackendServer s) {
        s.on("POST", "/v3/oscarapi/register-check", Accounts::registerCheck);
        s.on("POST", "/v3/oscarapi/register", Accounts::register);
        s.on("POST", "/v3/oscarapi/login", Accounts::login);
        s.on("DELETE", "/v3/oscarapi/login", Accounts::logout);
        s.on("POST", "/v3/oscarapi/social-login", Accounts::socialLogin);
        s.on("GET", "/v3/oscarapi/user-profile", (r, p) -> r.st.withSession(Res.ok(r.st.userJson(r.user())), r.user(), r.session()));
        s.on("POST", "/v3/oscarapi/forgot-password", Accounts::forgotPassword);
        s.on("PATCH", "/v3/oscarapi/forgot-password", (r, p) -> {
            Halt.check(resetCodeOk(r), "The code is not valid.");
            return Res.ok(null, "Code verified.");
        });
        s.on("POST", "/v3/oscarapi/reset-password", Accounts::resetPassword);
        s.on("GET", "/accounts/send_verification_otp/([^/]+)", Accounts::sendOtp);
        s.on("POST", "/accounts/verify_phone_sms_otp", Accounts::verifyOtp);
        s.on("POST", "/accounts/profile/edit", Accounts::editName);
        s.on("POST", "/accounts/change-password", Accounts::changePassword);
        s.on("GET", "/accounts/refer-friend", Accounts::referFriend);
        s.on("POST", "/oscarapi/social-referral", Accounts::acceptReferral);
        s.on("GET", "/oscarapi/social-referral", (r, p) -> {
            r.user().referralDecided = true;
            return Res.ok(null, "Referral skipped.");
        });
        s.on("PUT", "/v3/oscarapi/app-ratings", (r, p) -> {
            r.user().rated = true;
            return Res.ok(null, "Thanks for rating the app.");
        });
        s.on("GET", "/v2/oscarapi/(\\w+)-phone-numbers", Accounts::configurations);
        s.on("GET", "/v3/oscarapi/customer-interests", Accounts::interests);
        s.on("POST", "/v3/oscarapi/customer-interests", Accounts::addInterest);
        s.on("GET", "/v3/oscarapi/notification-inbox", Accounts::inbox);
        s.on("PATCH", "/v3/oscarapi/notification-inbox", (r, p) -> {
            for (JsonObject n : r.user().notes) n.addProperty("seen", true);
            return Res.ok(null, "All notifications marked as seen.");
        });
        s.on("GET", "/v3/oscarapi/notification-settings", Accounts::settings);
        s.on("PATCH", "/v3/oscarapi/notification-settings", Accounts::updateSettings);
        s.on("GET", "/v3/oscarapi/notification-count", Accounts::counts);
        s.on("GET", "/search/city", Accounts::cities);
        s.on("GET", "/v3/oscarapi/delivery-areas", Accounts::nearbyAreas);
        s.on("GET", "/v3/oscarapi/city/(\\d+)/delivery-areas", Accounts::cityAreas);
        s.on("POST", "/v3/oscarapi/address/add", (r, p) -> saveAddress(r, null));
        s.on("PUT", "/v3/oscarapi/address/update/(\\d+)", (r, p) -> saveAddress(r, p[0]));
        s.on("GET", "/v2/address/user-addresses", (r, p) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : r.user().addresses) list.add(r.st.addressJson(a));
            return Res.ok(o("user_addresses", list));
        });
        s.on("POST", "/v2/address/(\\d+)/delete", (r, p) -> {
            State.User u = r.user();
            Halt.check(u.addresses.remove(r.st.address(u, Integer.parseInt(p[0]))), "Address not found.");
            return Res.ok(null, "Address deleted.");
        });
    }

    // ---- sign up, log in ----

    private static String credentialProblem(State st, String emailOrPhone, String pw1, String pw2) {
        if (emailOrPhone == null || emailOrPhone.trim().isEmpty()) return "Enter your e-mail or phone number.";
        if (emailOrPhone.contains("@") ? !emailOrPhone.trim().matches(EMAIL) : State.key(emailOrPhone).length() < 10)
            return "Enter a valid e-mail or phone number.";
        if (st.findUser(emailOrPhone) != null) return "An account with this e-mail or phone already exists.";
        if (pw1 == null || pw1.length() < 6) return "The password must have at least 6 characters.";
        return pw1.equals(pw2) ? null : "The passwords do not match.";
    }

    static Res registerCheck(Req r, String[] p) {
        JsonObject b = r.b();
        String problem = credentialProblem(r.st, s(b, "email_or_phone"), s(b, "password1"), s(b, "password2"));
        if (problem != null) return Res.err(400, problem);
        return Res.ok(o("email_or_phone", s(b, "email_or_phone"), "password1", s(b, "password1"), "password2", s(b, "password2")));
    }

    static Res register(Req r, String[] p) {
        State st = r.st;
        JsonObject b = r.b();
        String email = s(b, "email", "").trim(), phone = s(b, "phone", "").trim();
        Halt.check(!s(b, "first_name", "").trim().isEmpty(), "Enter your first name.");
        Halt.check(email.isEmpty() || email.matches(EMAIL), "Enter a valid e-mail address.");
        Halt.check(email.isEmpty() || st.findUser(email) == null, "An account with this e-mail already exists.");
        Halt.check(State.key(phone).length() == 10, "Enter a valid phone number.");
        Halt.check(st.findUser(phone) == null, "This phone number is already registered.");
        Halt.check(s(b, "password", "").length() >= 6, "The password must have at least 6 characters.");
        State.User u = new State.User();
        u.id = st.nextId();
        u.email = email.isEmpty() ? null : email;
        u.password = s(b, "password");
        u.first = s(b, "first_name").trim();
        u.last = s(b, "last_name", "").trim();
        u.pendingPhone = phone;
        u.isNew = true;
        st.users.put(u.id, u);
        st.initUser(u);
        st.notify(u, "Welcome, " + u.first + "! Your account is ready.", "", "general");
        applyReferral(st, u, s(b, "referral_token"));
        issueOtp(st, phone);
        return st.withSession(Res.ok(st.userJson(u), "Account created."), u, null);
    }

    /** Credits the new user and the code's owner once; false when the code is unknown. */
    private static boolean applyReferral(State st, State.User u, String code) {
        if (code == null || code.trim().isEmpty() || u.referredBy != null) return false;
        for (State.User ref : st.users.values())
            if (ref != u && code.trim().equalsIgnoreCase(ref.referral)) {
                double amount = d(st.cfg, "referral_amount", 100);
                u.referredBy = ref.referral;
                u.referralDecided = true;
                u.wallet += amount;
                st.tx(u, "Referral bonus", amount, true);
                ref.wallet += amount;
                st.tx(ref, "Referral: " + u.name() + " joined", amount, true);
                st.notify(ref, u.name() + " joined with your code. Rs." + (int) amount + " added to your wallet.", "", "wallet");
                return true;
            }
        return false;
    }

    static Res login(Req r, String[] p) {
        State.User u = r.st.findUser(s(r.b(), "username"));
        Halt.check(u != null && u.password != null && u.password.equals(s(r.b(), "password")), "Invalid e-mail/phone or password.");
        u.isNew = false;
        return r.st.withSession(Res.ok(r.st.userJson(u), "Logged in."), u, null);
    }

    static Res logout(Req r, String[] p) {
        State.Session s = r.session();
        if (s != null) s.user = 0;
        return Res.ok(null, "Logged out.");
    }

    /** The social token is an opaque id: the same provider and token is the same account. */
    static Res socialLogin(Req r, String[] p) {
        State st = r.st;
        String token = s(r.b(), "access_token", ""), provider = s(r.b(), "provider", "social");
        Halt.check(!token.isEmpty(), "The sign-in was cancelled.");
        String id = provider + ":" + token;
        State.User u = null;
        for (State.User x : st.users.values()) if (id.equals(x.social)) u = x;
        if (u == null) {
            u = new State.User();
            u.id = st.nextId();
            u.social = id;
            u.isNew = true;
            u.first = Character.toUpperCase(provider.charAt(0)) + provider.substring(1);
            u.last = "User";
            st.users.put(u.id, u);
            st.initUser(u);
            st.notify(u, "Welcome! Your account is ready.", "", "general");
        } else u.isNew = false;
        return st.withSession(Res.ok(st.userJson(u), "Logged in."), u, null);
    }

    // ---- codes and passwords ----

    static void issueOtp(State st, String phone) {
        String c = State.code(4);
        st.otps.put(State.key(phone), c);
        System.out.println("[backend] SMS to " + phone + ": your verification code is " + c);
    }

    static Res sendOtp(Req r, String[] p) {
        State.User u = r.user(), other = r.st.findUser(p[0]);
        Halt.check(State.key(p[0]).length() == 10, "Enter a valid phone number.");
        Halt.check(other == null || other == u, "This phone number is already registered.");
        issueOtp(r.st, p[0]);
        u.pendingPhone = p[0];
        return Res.ok(null, "Verification code sent to " + p[0] + ".");
    }

    static Res verifyOtp(Req r, String[] p) {
        State.User u = r.user();
        String phone = s(r.b(), "phone_number", u.pendingPhone), k = State.key(phone);
        Halt.check(!k.isEmpty() && s(r.b(), "otp", "").equals(r.st.otps.get(k)), "The code is not valid.");
        State.User other = r.st.findUser(phone);
        Halt.check(other == null || other == u, "This phone number is already registered.");
        r.st.otps.remove(k);
        u.phone = phone;
        u.phoneVerified = true;
        u.pendingPhone = null;
        return Res.ok(null, "Your phone number is verified.");
    }

    static Res forgotPassword(Req r, String[] p) {
        String who = s(r.b(), "email_or_phone", "");
        Halt.check(r.st.findUser(who) != null, "No account found with this e-mail or phone.");
        String c = State.code(4);
        r.st.resetCodes.put(State.key(who), c);
        System.out.println("[backend] " + (who.contains("@") ? "E-mail" : "SMS") + " to " + who + ": your password reset code is " + c);
        return Res.ok(null, "A reset code was sent to " + who + ".");
    }

    private static boolean resetCodeOk(Req r) {
        String c = r.st.resetCodes.get(State.key(s(r.b(), "email_or_phone")));
        return c != null && c.equals(s(r.b(), "otp_pin"));
    }

    static Res resetPassword(Req r, String[] p) {
        String who = s(r.b(), "email_or_phone", "");
        Halt.check(resetCodeOk(r), "The code is not valid.");
        Halt.check(s(r.b(), "new_password", "").length() >= 6, "The password must have at least 6 characters.");
        r.st.findUser(who).password = s(r.b(), "new_password");
        r.st.resetCodes.remove(State.key(who));
        return Res.ok(o("type", who.contains("@") ? "email" : "phone", "email", who), "Your password was reset.");
    }

    static Res editName(Req r, String[] p) {
        State.User u = r.user();
        Halt.check(!s(r.b(), "first_name", "").trim().isEmpty(), "Enter your first name.");
        u.first = s(r.b(), "first_name").trim();
        u.last = s(r.b(), "last_name", "").trim();
        return Res.ok(null, "Name changed successfully.");
    }

    static Res changePassword(Req r, String[] p) {
        State.User u = r.user();
        String pw = s(r.b(), "new_password1", "");
        Halt.check(u.password != null && u.password.equals(s(r.b(), "old_password")), "Your old password is incorrect.");
        Halt.check(pw.length() >= 6, "The password must have at least 6 characters.");
        Halt.check(pw.equals(s(r.b(), "new_password2")), "The passwords do not match.");
        u.password = pw;
        return Res.ok(null, "Password changed successfully.");
    }

    // ---- referral, configuration, interests ----

    static Res referFriend(Req r, String[] p) {
        State.User u = r.user();
        int amount = i(r.st.cfg, "referral_amount", 100);
        return Res.ok(o("code", u.referral, "referral_msg", "Share your code " + u.referral + ": you and your friend both get Rs." + amount + ".",
                "referrer_amount", amount));
    }

    static Res acceptReferral(Req r, String[] p) {
        State.User u = r.user();
        Halt.check(!u.referralDecided, "A referral code was already used on this account.");
        Halt.check(applyReferral(r.st, u, s(r.b(), "referral_token")), "This referral code is not valid.");
        return Res.ok(null, "Referral applied. Rs." + i(r.st.cfg, "referral_amount", 100) + " added to your wallet.");
    }

    static Res configurations(Req r, String[] p) {
        State st = r.st;
        st.brand = p[0];
        State.User u = r.userOrNull();
        boolean ordered = false;
        for (State.Order o : st.orders.values()) ordered |= u != null && o.user == u.id && st.complete(o);
        List<String> phones = strs(arr(st.cfg, "phones"));
        return Res.ok(o("emergency_prompt", s(st.cfg, "emergency_prompt", ""), p[0] + "_primary_phone_number", phones.get(0),
                p[0] + "_secondary_phone_number", phones.get(phones.size() - 1),
                "latest_app_version_android", s(st.cfg, "latest_app_version_android"),
                "minimum_app_version_android", s(st.cfg, "minimum_app_version_android"), "rating_pop_up", ordered && !u.rated));
    }

    static Res interests(Req r, String[] p) {
        return Res.ok(r.user().interests);
    }

    static Res addInterest(Req r, String[] p) {
        State.User u = r.user();
        String vertical = s(r.b(), "vertical", "");
        Halt.check(!vertical.isEmpty(), "Choose what to be notified about.");
        for (JsonObject i : u.interests) if (vertical.equals(s(i, "vertical"))) return Res.ok(null, "You are already on the list.");
        u.interests.add(o("id", r.st.nextId(), "one_signal_id", s(r.b(), "one_signal_id", ""), "vertical", vertical, "user", u.id));
        return Res.ok(null, "We will let you know when " + vertical + " launches in your area.");
    }

    // ---- notifications ----

    /** DRF-style page: {results, count, next, previous}; next/previous are page numbers. */
    static JsonObject page(List<?> all, int page, int size) {
        page = Math.max(1, page);
        size = size <= 0 ? 20 : size;
        int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
        return o("results", all.subList(from, to), "count", all.size(), "next", to < all.size() ? page + 1 : null,
                "previous", page > 1 ? page - 1 : null);
    }

    static Res inbox(Req r, String[] p) {
        String cat = r.q("category");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : r.user().notes)
            if (cat == null || cat.isEmpty() || "all".equalsIgnoreCase(cat) || cat.equalsIgnoreCase(s(n, "category")))
                list.add(o("id", n.get("id"), "body", n.get("body"), "launch_url", n.get("launch_url"), "date_sent", n.get("date_sent")));
        return Res.ok(page(list, r.qi("page", 1), r.qi("page_size", 20)));
    }

    static Res settings(Req r, String[] p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : objs(arr(r.st.seed, "notification_settings")))
            list.add(o("key", s(s, "key"), "name", s(s, "name"), "value", r.user().settings.get(s(s, "key"))));
        return Res.ok(list);
    }

    static Res updateSettings(Req r, String[] p) {
        State.User u = r.user();
        for (Map.Entry<String, com.google.gson.JsonElement> e : r.b().entrySet())
            if (u.settings.containsKey(e.getKey())) u.settings.put(e.getKey(), b(r.b(), e.getKey(), false));
        return Res.ok(null, "Settings saved.");
    }

    static Res counts(Req r, String[] p) {
        State st = r.st;
        State.User u = r.user();
        int unread = 0, active = 0, cart = 0;
        for (JsonObject n : u.notes) if (!b(n, "seen", false)) unread++;
        for (State.Order o : st.orders.values()) if (o.user == u.id && !st.complete(o)) active++;
        State.Basket b = st.openBasket(u, false);
        if (b != null) for (State.Line l : b.lines) cart += l.qty;
        return Res.ok(o("unread_notifications", unread, "cart_count", cart, "wallet_balance", u.wallet, "active_orders", active));
    }

    // ---- cities, areas, addresses ----

    static JsonObject areaJson(JsonObject a, int cityId) {
        return o("id", i(a, "id", 0), "name", s(a, "name"), "latitude", d(a, "latitude", 0), "longitude", d(a, "longitude", 0),
                "distance_threshold", d(a, "radius", 1500), "city_id", cityId);
    }

    static Res cities(Req r, String[] p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : r.st.cities.values()) list.add(areaJson(c, i(c, "id", 0)));
        return Res.ok(list);
    }

    static Res nearbyAreas(Req r, String[] p) {
        double lat = r.qd("latitude", 0), lng = r.qd("longitude", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : r.st.areas.values())
            if (State.km(lat, lng, d(a, "latitude", 0), d(a, "longitude", 0)) * 1000 <= d(a, "radius", 1500)) list.add(a);
        list.sort((x, y) -> Double.compare(State.km(lat, lng, d(x, "latitude", 0), d(x, "longitude", 0)), State.km(lat, lng, d(y, "latitude", 0), d(y, "longitude", 0))));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : list) out.add(areaJson(a, i(a, "city_id", 0)));
        return Res.ok(out, out.isEmpty() ? "We do not deliver to this location yet." : null);
    }

    static Res cityAreas(Req r, String[] p) {
        String q = r.q("q") == null ? "" : r.q("q").trim().toLowerCase();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : r.st.areas.values())
            if (i(a, "city_id", 0) == Integer.parseInt(p[0]) && s(a, "name").toLowerCase().contains(q)) out.add(areaJson(a, i(a, "city_id", 0)));
        return Res.ok(out);
    }

    static Res saveAddress(Req r, String id) {
        State.User u = r.user();
        JsonObject b = r.b(), a;
        JsonObject area = r.st.areas.get(i(b, "delivery_area", 0));
        Halt.check(area != null, "Choose a delivery area.");
        Halt.check(!s(b, "line1", "").trim().isEmpty(), "Enter the street address.");
        if (id == null) {
            a = o("id", r.st.nextId());
            u.addresses.add(a);
        } else {
            a = r.st.address(u, Integer.parseInt(id));
            Halt.check(a != null, "Address not found.");
        }
        a.addProperty("area_id", i(area, "id", 0));
        a.addProperty("label", s(b, "label", "Other"));
        a.addProperty("line1", s(b, "line1").trim());
        a.addProperty("instructions", s(b, "instructions", ""));
        a.addProperty("latitude", d(b, "latitude", d(area, "latitude", 0)));
        a.addProperty("longitude", d(b, "longitude", d(area, "longitude", 0)));
        a.addProperty("radius", d(b, "radius", d(area, "radius", 1500)));
        return Res.ok(r.st.addressJson(a), id == null ? "Address added." : "Address updated.");
    }
}
