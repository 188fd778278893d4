// Stand-in for the app's backend (not the real service): the upgrade and payment calls. It serves
// the membership packages (priced in the member's currency), the net-banking banks, the branch
// offices by state and city, records payment tracking and call-back requests, and answers every
// payment request (PayTM / Razorpay checksum, its verification, a card payment or the card gateway
// page) with a refusal: no gateway runs here, so no payment ever succeeds and no member is made paid.
// Data: stubs/backend/payment.json (setting "backend.paymentSeed" names another file).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Store.number;
import static backend.Store.text;

public class PaymentEndpoints {

    /** One recorded payment-tracking or call-back call: who, which call, its fields. */
    public static class Track {
        public final String matriId;
        public final String method;
        public final Map<String, String> fields;

        Track(String matriId, String method, Map<String, String> fields) {
            this.matriId = matriId;
            this.method = method;
            this.fields = fields;
        }
    }

    /** Tracking and call-back requests, as received (per server). */
    public final List<Track> tracks = new ArrayList<>();
    private final JsonObject data;

    PaymentEndpoints(JsonObject data) {
        this.data = data;
    }

    static void register(BackendServer server) {
        PaymentEndpoints payments = new PaymentEndpoints(load());
        server.payments = payments;
        server.add("getpaymentpackagesdet", request -> {
            payments.record(request);
            return payments.packages(request.member);
        });
        server.add("paymenttrack", request -> payments.record(request));
        server.add("subscribenow", request -> payments.record(request));
        server.add("apppromolead", request -> {
            payments.record(request);
            JsonObject reply = new JsonObject();
            reply.addProperty("MESSAGE", "Thank you. Our relationship manager will call you shortly.");
            return reply;
        });
        server.add("getbanklist", request -> payments.banks());
        server.add("getbankdetails", request -> {
            JsonObject reply = new JsonObject();
            reply.add("NEFTLIST", payments.data.getAsJsonArray("neftAccounts"));
            reply.add("ADCBDET", payments.data.getAsJsonObject("overseasAccount"));
            return reply;
        });
        server.add("appcontactus", request -> payments.offices(request.get("STATE"), request.get("CITY")));
        server.add("apploadbranchcitylist", request -> payments.cities(request.get("STATE")));
        server.addOpen("recurringcheck", request -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("SHOWRECURRING", 0);
            return reply;
        });
        // payment requests: refused, no gateway here (the card posts name the member as "matriId",
        // not by a session; a refusal needs none)
        server.add("generatePayTMChecksum", request -> refusal(2, "Online payment is not available now."));
        server.addOpen("verifyPayTMChecksum", request -> refusal(2, "The payment could not be verified."));
        server.addOpen("getnripaymentresponse", request -> refusal(2, "Your card payment could not be completed."));
        server.addOpen("getnriaddonpayment", request -> refusal(2, "Your card payment could not be completed."));
    }

    private static JsonObject load() {
        String file = System.getProperty("backend.paymentSeed", "stubs/backend/payment.json");
        try {
            return new Gson().fromJson(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8),
                    JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private JsonObject record(BackendServer.Request request) {
        tracks.add(new Track(request.member == null ? "" : text(request.member, "MATRIID"), request.method,
                new java.util.HashMap<>(request.fields)));
        return new JsonObject();
    }

    /**
     * The card gateway page (the app's PAYMENT_GATEWAY address, which its JusPay screen opens with
     * the card posted to it): no gateway runs here, so the attempt is recorded and the page hands the
     * app a refusal through the call that screen registers, RegionalPaymentResponse.pgResponse
     * (TxStatus "Failure", the reason, a transaction id, the payment mode).
     */
    void gateway(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new java.util.HashMap<>();
        BackendServer.parse(exchange.getRequestURI().getRawQuery(), fields);
        BackendServer.parse(new String(BackendServer.readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), fields);
        String matriId = fields.getOrDefault("matriId", fields.getOrDefault("ID", ""));
        tracks.add(new Track(matriId, "paymentgateway", fields));
        String reason = "Your card payment could not be completed.";
        JsonObject status = new JsonObject();
        status.addProperty("TxStatus", "Failure");
        status.addProperty("Reason", reason);
        status.addProperty("TransactionId", matriId + "-" + tracks.size());
        status.addProperty("PaymentMode", "1".equals(fields.get("rupay_flag")) ? "RuPay card" : "Credit/Debit card");
        byte[] page = ("<html><head><title>Payment failed</title></head><body><p>" + reason + "</p><script>"
                + "RegionalPaymentResponse.pgResponse(" + new Gson().toJson(status.toString()) + ");</script></body></html>")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, page.length);
        try (java.io.OutputStream out = exchange.getResponseBody()) {
            out.write(page);
        }
    }

    /** A refused payment: RESPONSECODE 2 with the error, in the fields the payment replies have. */
    static JsonObject refusal(int errCode, String message) {
        JsonObject reply = BackendServer.error(errCode, message);
        reply.addProperty("ERRMESSAGE", message);
        reply.addProperty("ERRORTITLE", "Payment failed");
        reply.addProperty("ERRORCONTENT", message);
        reply.addProperty("PAYMODE", "CREDIT");
        return reply;
    }

    /** "Rs." for members living in India (country 98), "US$" for the others. */
    static String currency(JsonObject member) {
        return member != null && number(member, "COUNTRY") != 98 ? "US$" : "Rs.";
    }

    JsonObject packages(JsonObject member) {
        String currency = currency(member);
        JsonObject reply = new JsonObject();
        reply.add("PKGINFO", packageMap(data.getAsJsonArray("packages"), currency, false));
        reply.add("ADDONPKGINFO", packageMap(data.getAsJsonArray("addons"), currency, true));
        // the packages' display names, which the daily picks' upgrade offer (DailySwipe) shows in
        // two words, the second on its own line: "Gold membership"
        JsonArray names = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("packages")) {
            JsonObject name = new JsonObject();
            name.addProperty("PACKAGENAME", text(element.getAsJsonObject(), "PKGNAME") + " membership");
            names.add(name);
        }
        reply.add("PACKAGELIST", names);
        reply.addProperty("PKGCURRENCY", currency);
        JsonArray helpline = data.getAsJsonArray("helpline");
        JsonObject phones = new JsonObject();
        phones.addProperty("PHONENO1", helpline.get(0).getAsString());
        phones.addProperty("PHONENO2", helpline.get(1).getAsString());
        reply.add("PAYMENTHELPLINE", phones);
        JsonObject gateways = new JsonObject();
        gateways.addProperty("CITRUSPAYGATEWAYSTATUS", 0);
        gateways.addProperty("CITRUSPAYCREDITCARDSTATUS", 0);
        gateways.addProperty("CITRUSPAYDEBITCARDSTATUS", 0);
        gateways.addProperty("CITRUSPAYNETBANKINGSTATUS", 0);
        gateways.addProperty("JUSPAYCREDITCARDSTATUS", 1);
        gateways.addProperty("JUSPAYDEBITCARDSTATUS", 1);
        gateways.addProperty("WAPREGIONALFLAG", 0);
        gateways.add("CITRUSPAYCREDITCARDLIST", cardList());
        gateways.add("CITRUSPAYDEBITCARDLIST", cardList());
        StringBuilder disabled = new StringBuilder();
        for (JsonElement bank : data.getAsJsonArray("disabledBanks")) {
            disabled.append(bank.getAsString()).append('~');
        }
        gateways.addProperty("DISABLENETBANKINGLIST", disabled.toString());
        reply.add("CITRUSPAY", gateways);
        if (member != null) {
            reply.addProperty("EMAILID", text(member, "EMAIL"));
        }
        reply.addProperty("GAMOOGATAG", "");
        reply.addProperty("PAYTMPAY", currency.equals("Rs.") ? 1 : 0);
        reply.addProperty("PAYPALENABLE", currency.equals("Rs.") ? 0 : 1);
        reply.addProperty("RAZORPAYUPI", currency.equals("Rs.") ? 1 : 0);
        reply.addProperty("RECURRINGENABLE", 0);
        reply.addProperty("UPSELLINGFLAG", "0");
        return reply;
    }

    private static JsonArray cardList() {
        JsonObject cards = new JsonObject();
        for (String card : new String[]{"VISACARDSTATUS", "MASTERCARDSTATUS", "MASTEROCARDSTATUS", "AMEXCARDSTATUS", "DISCOVERCARDSTATUS"}) {
            cards.addProperty(card, 1);
        }
        JsonArray list = new JsonArray();
        list.add(cards);
        return list;
    }

    /** {"PKG": [offers]}: rates in the currency; add-ons give their discounted rate as text, as PackageInfo has it. */
    private static JsonObject packageMap(JsonArray packages, String currency, boolean addon) {
        JsonArray offers = new JsonArray();
        for (JsonElement element : packages) {
            JsonObject pkg = element.getAsJsonObject();
            JsonArray rates = pkg.getAsJsonArray(currency);
            int actual = rates.get(0).getAsInt();
            int rate = rates.get(1).getAsInt();
            JsonObject offer = new JsonObject();
            offer.addProperty("PKGID", number(pkg, "PKGID"));
            offer.addProperty("PKGNAME", text(pkg, "PKGNAME"));
            offer.addProperty("PKGDURATION", number(pkg, "PKGDURATION"));
            offer.addProperty("PKGACTUALRATE", actual);
            offer.addProperty("PKGRATE", rate);
            if (addon) {
                offer.addProperty("PKGDISCOUNTEDRATE", String.valueOf(actual - rate));
            } else {
                offer.addProperty("PKGDISCOUNTEDRATE", actual - rate);
                offer.addProperty("PKGPHONECOUNT", number(pkg, "PKGPHONECOUNT"));
                offer.addProperty("PKGBENIFIT", text(pkg, "PKGBENIFIT"));
                offer.addProperty("PKGBENIFITIMG", text(pkg, "PKGBENIFITIMG"));
            }
            offers.add(offer);
        }
        JsonObject map = new JsonObject();
        map.add("PKG", offers);
        return map;
    }

    JsonObject banks() {
        Set<String> disabled = new HashSet<>();
        for (JsonElement bank : data.getAsJsonArray("disabledBanks")) {
            disabled.add(bank.getAsString());
        }
        JsonObject list = new JsonObject();
        for (Map.Entry<String, JsonElement> bank : data.getAsJsonObject("banks").entrySet()) {
            if (!disabled.contains(bank.getKey())) {
                list.add(bank.getKey(), bank.getValue());
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("NETBANKINGLIST", list);
        return reply;
    }

    /** The offices of a state (and city, when given); no state: the first state's. */
    JsonObject offices(String state, String city) {
        JsonObject states = data.getAsJsonObject("states");
        if (state.isEmpty() || !states.has(state)) {
            state = states.keySet().iterator().next();
            city = "";
        }
        JsonArray offices = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("branches")) {
            JsonObject branch = element.getAsJsonObject();
            if (!text(branch, "STATE").equals(state) || (!city.isEmpty() && !text(branch, "CITY").equals(city))) {
                continue;
            }
            JsonObject office = new JsonObject();
            office.addProperty("ADDRESS", text(branch, "ADDRESS"));
            office.addProperty("CITY", text(branch, "CITYNAME"));
            office.addProperty("LOCALITY", text(branch, "LOCALITY"));
            office.addProperty("STATE", states.get(state).getAsString());
            office.addProperty("COUNTRY", "India");
            office.addProperty("LATITUDE", text(branch, "LATITUDE"));
            office.addProperty("LONGITUDE", text(branch, "LONGITUDE"));
            office.addProperty("OFFICETIMING", "9.30 AM - 6.30 PM");
            JsonObject phone = new JsonObject();
            phone.addProperty("PHONE", text(branch, "PHONE"));
            phone.addProperty("TAG", "Office");
            JsonArray phones = new JsonArray();
            phones.add(phone);
            office.add("CONTACTNO", phones);
            offices.add(office);
        }
        JsonObject det = new JsonObject();
        det.add("OFFICEID", offices);
        JsonObject reply = new JsonObject();
        reply.add("OFFICEDET", det);
        reply.add("STATELIST", states);
        reply.addProperty("STATEKEY", state);
        reply.addProperty("CITYKEY", city);
        return reply;
    }

    /** The cities of a state that have a branch. */
    JsonObject cities(String state) {
        JsonObject cities = new JsonObject();
        for (JsonElement element : data.getAsJsonArray("branches")) {
            JsonObject branch = element.getAsJsonObject();
            if (text(branch, "STATE").equals(state)) {
                cities.addProperty(text(branch, "CITY"), text(branch, "CITYNAME"));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("RESIDINGCITY", cities);
        return reply;
    }
}
