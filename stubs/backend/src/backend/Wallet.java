// Stand-in for the app's REST backend (test and local-run only): the credits wallet - balance,
// history, card top-up (a billing stand-in: declined unless setPaymentsApproved(true)), sending
// credits to a friend and requesting credits from one.
package backend;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static backend.J.*;

final class Wallet {
    static final double MAX_TOP_UP = 50000;

    static void routes(BackendServer s) {
        s.on("GET", "/v3/oscarapi/wallet/balance", (r, p) -> Res.ok(wallet(r.st, r.user())));
        s.on("GET", "/v3/oscarapi/wallet/transactions", (r, p) -> {
            String type = r.q("type") == null ? "all" : r.q("type").toLowerCase();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : r.user().tx)
                if ("all".equals(type) || (b(t, "credit", true) == "credit".equals(type))) list.add(t);
            return Res.ok(Accounts.page(list, r.qi("page", 1), r.qi("page_size", 20)));
        });
        s.on("POST", "/v3/oscarapi/wallet/topup", Wallet::topUp);
        s.on("GET", "/v3/oscarapi/wallet/share", (r, p) -> {
            State.User u = r.user(), to = recipient(r, u, r.q("email_or_phone"));
            double amount = r.qd("amount", 0);
            Halt.check(amount > 0, "Enter an amount.");
            Halt.check(amount <= u.wallet, "Your wallet balance is too low.");
            return Res.ok(share(to, amount, r.q("email_or_phone")));
        });
        s.on("POST", "/v3/oscarapi/wallet/share", Wallet::send);
        s.on("POST", "/v3/oscarapi/wallet/request", Wallet::request);
        s.on("GET", "/v3/oscarapi/wallet/request/([^/]+)", (r, p) -> {
            State.User u = r.user();
            JsonObject q = r.st.creditRequests.get(p[0]);
            if (q == null) q = r.st.creditRequests.get(decode(p[0]));
            Halt.check(q != null && l(q, "to", 0) == u.id, "This request is not valid.");
            State.User from = r.st.users.get(l(q, "from", 0));
            return Res.ok(share(from, d(q, "amount", 0), from.email != null ? from.email : from.phone));
        });
    }

    static JsonObject wallet(State st, State.User u) {
        return o("partner_id", i(st.cfg, "wallet_partner_id", 900), "wallet_balance", u.wallet);
    }

    static JsonObject share(State.User to, double amount, String who) {
        return o("amount", (int) amount, "email_or_phone", who, "full_name", to.name(), "phone", to.phone, "email", to.email);
    }

    static State.User recipient(Req r, State.User u, String who) {
        State.User to = r.st.findUser(who);
        Halt.check(to != null, "No account found with this e-mail or phone.");
        Halt.check(to != u, "You cannot send credits to yourself.");
        return to;
    }

    static String decode(String t) {
        try { return new String(Base64.getDecoder().decode(t), StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return t; }
    }

    static Res topUp(Req r, String[] p) {
        State.User u = r.user();
        double amount = d(r.b(), "amount", 0);
        JsonObject card = Baskets.card(u, i(r.b(), "card_id", -1));
        Halt.check(amount > 0 && amount <= MAX_TOP_UP, "Enter an amount up to Rs." + (int) MAX_TOP_UP + ".");
        Halt.check(card != null, "Choose a saved card.");
        Halt.check(s(r.b(), "cvv_code", "").matches("\\d{3,4}"), "Enter the card's CVV.");
        Halt.check(r.srv.paymentsApproved, "Your bank declined the top-up.");
        u.wallet = State.round(u.wallet + amount);
        r.st.tx(u, "Top-up from " + s(card, "number"), amount, true);
        return Res.ok(wallet(r.st, u), "Rs." + (int) amount + " added to your wallet.");
    }

    static Res send(Req r, String[] p) {
        State.User u = r.user(), to = recipient(r, u, s(r.b(), "email_or_phone"));
        double amount = d(r.b(), "amount", 0);
        Halt.check(amount > 0, "Enter an amount.");
        Halt.check(amount <= u.wallet, "Your wallet balance is too low.");
        u.wallet = State.round(u.wallet - amount);
        to.wallet = State.round(to.wallet + amount);
        r.st.tx(u, "Sent to " + to.name(), amount, false);
        r.st.tx(to, "Received from " + u.name(), amount, true);
        r.st.notify(to, u.name() + " sent you Rs." + (int) amount + ".", "", "wallet");
        for (JsonObject q : r.st.creditRequests.values())
            if (l(q, "from", 0) == to.id && l(q, "to", 0) == u.id && d(q, "amount", 0) == amount) q.addProperty("to", 0);
        return Res.ok(wallet(r.st, u), "Rs." + (int) amount + " sent to " + to.name() + ".");
    }

    static Res request(Req r, String[] p) {
        State.User u = r.user(), from = recipient(r, u, s(r.b(), "email_or_phone"));
        double amount = d(r.b(), "amount", 0);
        Halt.check(amount > 0, "Enter an amount.");
        String token = State.token(16);
        r.st.creditRequests.put(token, o("from", u.id, "to", from.id, "amount", amount));
        String link = r.srv.baseUrl() + "wallet/request/" + Base64.getEncoder().encodeToString(token.getBytes(StandardCharsets.UTF_8));
        r.st.notify(from, u.name() + " requested Rs." + (int) amount + " from your wallet.", link, "wallet");
        return Res.ok(null, "Request sent to " + from.name() + ".");
    }
}
