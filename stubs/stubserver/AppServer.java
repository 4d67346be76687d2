// Stands in for the app's own server (the host behind data/remote/ApiService.kt and
// ui/credits/ApiService.kt), which cannot be had here: a small working replacement on loopback
// that answers every path from its own in-memory state and the made-up data in people.json.
// Run: java -cp <classes>:stubs:<gson jar> [-Dnumbertracker.server.port=8077] stubserver.AppServer
// Tests: AppServer.start(0) takes a free port; port(); stop().
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

public final class AppServer {

    private static final String[] RESULT_KEYS = {"address", "agencyName", "associatedDomain", "city",
            "dataCategoryName", "dataTypeName", "dob", "email", "employer", "firstName", "lastName",
            "lineType", "middleName", "occupation", "phone", "reportedDate", "state", "vol",
            "webVerificationLink", "zip"};
    private static final String[] INT_KEYS = {"address", "carrier", "city", "country", "email",
            "location", "name", "p_type", "profile_pic", "state", "timezone", "wa_available", "zip"};
    private static final String[] PHONE_KEYS = {"carrier", "carrierType", "city", "county",
            "listingName", "phoneNumber", "phoneType", "state", "timeZone"};

    private static final class Account {
        final int userid;
        final String password;
        final Set<String> keys = new HashSet<>();

        Account(int userid, String password) {
            this.userid = userid;
            this.password = password;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final Map<String, Account> accounts = new HashMap<>();
    private final Set<String> usedCoupons = new HashSet<>();
    private final Map<String, Function<Map<String, String>, Reply>> routes = new LinkedHashMap<>();
    private int nextUserId = 1;
    private HttpServer server;

    private record Reply(int code, JsonElement body) {
    }

    private AppServer() throws IOException {
        try (InputStreamReader in = new InputStreamReader(
                AppServer.class.getResourceAsStream("/stubserver/people.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        routes.put("/nt_createaccount.php", this::createAccount);
        routes.put("/nt_login.php", this::login);
        routes.put("/nt_forgot.php", this::forgot);
        routes.put("/nt_logout.php", f -> signedOut(f, false));
        routes.put("/nt_deleteaccount.php", f -> signedOut(f, true));
        routes.put("/coco_findnumber-v3.php", this::findNumber);
        routes.put("/coco_findnumber-sb-v2.php", this::findEmail);
        routes.put("/mt_findnumber-international-v2.php", this::findInternational);
        routes.put("/deadpeople.php", this::deadPeople);
        routes.put("/mt_fnX2.php", this::numberInfo);
        routes.put("/mt_coupon.php", this::coupon);
    }

    /** Starts on the loopback address; port 0 takes a free port. */
    public static AppServer start(int port) {
        try {
            AppServer app = new AppServer();
            app.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            app.server.createContext("/", app::handle);
            app.server.start();
            return app;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        AppServer app = start(Integer.parseInt(System.getProperty("numbertracker.server.port", "8077")));
        System.out.println("AppServer serving http://localhost:" + app.port() + "/");
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        Reply reply;
        if (!"POST".equals(exchange.getRequestMethod())) {
            reply = new Reply(405, message("POST only"));
        } else if (path.equals("/api/verify_purchase.php")) {
            reply = verifyPurchase(new String(body, StandardCharsets.UTF_8));
        } else if (routes.containsKey(path)) {
            reply = routes.get(path).apply(parseMultipart(exchange.getRequestHeaders().getFirst("Content-Type"), body));
        } else {
            reply = new Reply(404, message("no such path: " + path));
        }
        byte[] out = gson.toJson(reply.body()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.code(), out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** Text fields of a multipart/form-data body, by the name of their Content-Disposition. */
    static Map<String, String> parseMultipart(String contentType, byte[] body) {
        Map<String, String> fields = new HashMap<>();
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return fields;
        }
        String boundary = "--" + contentType.substring(at + 9).split(";")[0].trim().replace("\"", "");
        // ISO-8859-1 maps bytes to chars one to one, so the parts can be cut as text and decoded after.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headersEnd);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt < 0) {
                continue;
            }
            String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
            String value = part.substring(headersEnd + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            fields.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    // ---------------------------------------------------------------- accounts

    private Reply createAccount(Map<String, String> f) {
        String email = key(f.get("email"));
        if (email == null || f.get("password") == null || accounts.containsKey(email)) {
            return auth(0, null, null);
        }
        Account account = new Account(nextUserId++, f.get("password"));
        accounts.put(email, account);
        return auth(1, account.userid, newKey(account));
    }

    private Reply login(Map<String, String> f) {
        Account account = accounts.get(key(f.get("email")));
        if (account == null || !account.password.equals(f.get("password"))) {
            return auth(0, null, null);
        }
        return auth(1, account.userid, newKey(account));
    }

    private Reply forgot(Map<String, String> f) {
        return auth(accounts.containsKey(key(f.get("email"))) ? 1 : 0, null, null);
    }

    /** nt_logout.php ends the access key; nt_deleteaccount.php removes the account. */
    private Reply signedOut(Map<String, String> f, boolean delete) {
        String accessKey = f.get("access_key");
        for (Map.Entry<String, Account> e : accounts.entrySet()) {
            Account account = e.getValue();
            if (String.valueOf(account.userid).equals(f.get("userid")) && account.keys.contains(accessKey)) {
                if (delete) {
                    accounts.remove(e.getKey());
                } else {
                    account.keys.remove(accessKey);
                }
                return status(1);
            }
        }
        return status(0);
    }

    private static String key(String email) {
        return email == null ? null : email.trim().toLowerCase(Locale.ROOT);
    }

    private String newKey(Account account) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        account.keys.add(sb.toString());
        return sb.toString();
    }

    private Reply auth(int ok, Integer userid, String accessKey) {
        return ok(obj("access_key", accessKey, "status", ok, "success", ok, "userid", userid));
    }

    private Reply coupon(Map<String, String> f) {
        String code = f.get("coupon") == null ? "" : f.get("coupon").trim().toUpperCase(Locale.ROOT);
        for (JsonElement listed : data.getAsJsonArray("coupons")) {
            if (listed.getAsString().equals(code)) {
                return status(usedCoupons.add(code) ? 1 : 0);
            }
        }
        return status(0);
    }

    // ---------------------------------------------------------------- searches

    /** search_type "0": the people with that phone number; "1": by first and last name in a state (and city). */
    private Reply findNumber(Map<String, String> f) {
        String type = f.get("search_type");
        String phone = usDigits(f.get("phonenumber"));
        String first = f.getOrDefault("first_name", "").trim();
        String last = f.getOrDefault("last_name", "").trim();
        String state = f.getOrDefault("state", "").trim();
        String city = f.getOrDefault("city", "").trim();
        JsonArray results = new JsonArray();
        for (JsonElement p : data.getAsJsonArray("people")) {
            JsonObject person = p.getAsJsonObject();
            boolean match = "0".equals(type) ? phoneOf(person, phone) != null
                    : "1".equals(type) && str(person, "first_name").equalsIgnoreCase(first)
                    && str(person, "last_name").equalsIgnoreCase(last)
                    && str(person, "state").equalsIgnoreCase(state)
                    && (city.isEmpty() || str(person, "city").equalsIgnoreCase(city));
            if (match) {
                results.add(contactResult(person, type, "0".equals(type) ? f.get("phonenumber") : first + " " + last));
            }
        }
        JsonObject criteria = obj("Id", 0, "access_key", f.get("access_key"), "city", f.get("city"),
                "first_name", f.get("first_name"), "last_name", f.get("last_name"),
                "phonenumber", f.get("phonenumber"), "search_type", type, "state", f.get("state"),
                "userid", f.get("userid"));
        JsonObject search = obj("Id", 0, "search_kind", type, "search_time", now(),
                "query", f.get("phonenumber"), "results", results, "searchCriteria", criteria);
        for (String k : INT_KEYS) {
            search.add(k, JsonNull.INSTANCE);
        }
        return ok(search);
    }

    private JsonObject contactResult(JsonObject person, String type, String query) {
        JsonArray addresses = new JsonArray();
        for (JsonElement a : person.getAsJsonArray("addresses")) {
            JsonObject address = a.getAsJsonObject();
            addresses.add(obj("Id", 0, "firstDate", address.get("firstDate"),
                    "fulladdress", address.get("fulladdress"), "lastDate", address.get("lastDate")));
        }
        JsonArray numbers = new JsonArray();
        for (JsonElement n : person.getAsJsonArray("phones")) {
            JsonObject number = obj("Id", 0);
            for (String k : PHONE_KEYS) {
                number.add(k, n.getAsJsonObject().get(k));
            }
            numbers.add(number);
        }
        return obj("Id", 0, "dataID", 0, "addresses", addresses, "dob", person.get("dob"),
                "search_type", type, "search_query", query, "emails", person.get("emails"),
                "akalist", person.get("aliases"), "employer", person.get("employer"),
                "dataTypeName", person.get("dataTypeName"), "dataCategoryName", person.get("dataCategoryName"),
                "full_name", person.get("full_name"), "occupation", person.get("occupation"),
                "othernumbers", numbers, "relatives", person.get("relatives"), "searchDate", now());
    }

    /** The people who have that email, one EmailResult each. */
    private Reply findEmail(Map<String, String> f) {
        String email = key(f.get("email"));
        JsonArray results = new JsonArray();
        for (JsonElement p : data.getAsJsonArray("people")) {
            JsonObject person = p.getAsJsonObject();
            for (JsonElement e : person.getAsJsonArray("emails")) {
                if (e.getAsString().equalsIgnoreCase(email)) {
                    JsonObject phone = person.getAsJsonArray("phones").get(0).getAsJsonObject();
                    JsonObject address = person.getAsJsonArray("addresses").get(0).getAsJsonObject();
                    results.add(obj("Id", 0, "dataID", 0, "searchDate", now(), "address", person.get("street"),
                            "agencyName", null, "associatedDomain", email.substring(email.indexOf('@') + 1),
                            "city", person.get("city"), "dataCategoryName", person.get("dataCategoryName"),
                            "dataTypeName", person.get("dataTypeName"), "dob", person.get("dob"),
                            "email", e, "employer", person.get("employer"), "firstName", person.get("first_name"),
                            "lastName", person.get("last_name"), "lineType", phone.get("phoneType"),
                            "middleName", person.get("middle_name"), "occupation", person.get("occupation"),
                            "phone", phone.get("phoneNumber"), "recordId", person.get("id"),
                            "reportedDate", address.get("lastDate"), "state", person.get("state"), "vol", null,
                            "webVerificationLink", null, "zip", person.get("zip")));
                }
            }
        }
        return ok(obj("Id", 0, "records", results.size(), "results", results, "searchCost", 0.0,
                "searchDate", now(), "searchId", UUID.randomUUID().toString(), "searchType", f.get("search_type"),
                "statusCode", "200", "statusMessage", results.isEmpty() ? "No records found" : "OK"));
    }

    /** A known international number answers the flat fields of ContactSearch; an unknown one is a 404. */
    private Reply findInternational(Map<String, String> f) {
        String phone = f.get("phonenumber");
        for (JsonElement i : data.getAsJsonArray("international")) {
            JsonObject entry = i.getAsJsonObject();
            if (digits(str(entry, "phonenumber")).equals(digits(phone))) {
                JsonObject search = obj("Id", 0, "search_kind", null, "search_time", now(), "query", phone,
                        "results", null, "searchCriteria", null);
                for (String k : INT_KEYS) {
                    search.add(k, entry.get(k));
                }
                return ok(search);
            }
        }
        return new Reply(404, message("no record for " + phone));
    }

    private Reply deadPeople(Map<String, String> f) {
        String phone = f.get("phonenumber");
        JsonArray results = new JsonArray();
        for (JsonElement r : data.getAsJsonArray("deadpeople")) {
            JsonObject record = r.getAsJsonObject();
            if (digits(str(record, "phone")).equals(digits(phone))) {
                JsonObject result = new JsonObject();
                for (String k : RESULT_KEYS) {
                    result.add(k, record.has(k) ? record.get(k) : JsonNull.INSTANCE);
                }
                results.add(result);
            }
        }
        JsonArray criteria = new JsonArray();
        criteria.add(obj("searchName", "phonenumber", "searchValue", phone));
        return ok(obj("errorMessages", new JsonArray(), "records", results.size(), "results", results,
                "searchCost", 0.0, "searchCriteria", criteria, "searchDate", now(),
                "searchId", UUID.randomUUID().toString(), "searchType", "phone", "statusCode", "200",
                "statusMessage", results.isEmpty() ? "No records found" : "OK"));
    }

    /** NumberResponse for a phone number of one of the people; 404 when nobody has it. */
    private Reply numberInfo(Map<String, String> f) {
        String wanted = usDigits(f.get("phonenumber"));
        for (JsonElement p : data.getAsJsonArray("people")) {
            JsonObject person = p.getAsJsonObject();
            JsonObject phone = phoneOf(person, wanted);
            if (phone != null) {
                JsonElement idc = person.get("id");
                String time = ZonedDateTime.now(ZoneId.of(str(phone, "timeZone")))
                        .format(DateTimeFormatter.ofPattern("HH:mm", Locale.US));
                JsonObject location = obj("idc", idc, "city", phone.get("city"), "geo", null,
                        "state", phone.get("state"), "zip", person.get("zip"),
                        "timezone", obj("idc", idc, "currentTime", time));
                JsonObject dataNumber = obj("idc", idc,
                        "address", person.getAsJsonArray("addresses").get(0).getAsJsonObject().get("fulladdress"),
                        "carrier", obj("idc", idc, "name", phone.get("carrier")), "location", location,
                        "gender", person.get("gender"), "image", null, "linetype", phone.get("phoneType"),
                        "name", phone.get("listingName"), "profile", null);
                return ok(obj("idc", idc, "data", dataNumber, "searchDate", now(), "number", f.get("phonenumber")));
            }
        }
        return new Reply(404, message("no record for " + f.get("phonenumber")));
    }

    /** No store is known here to check a purchase with, so every purchase is refused. */
    private Reply verifyPurchase(String body) {
        String order = null;
        try {
            JsonElement json = JsonParser.parseString(body);
            if (json.isJsonObject() && json.getAsJsonObject().has("orderId")) {
                order = json.getAsJsonObject().get("orderId").getAsString();
            }
        } catch (RuntimeException ignored) {
            // not JSON: refused all the same
        }
        return ok(obj("success", false, "message",
                "Purchase " + (order == null ? "" : order + " ") + "not verified: no store to check it with"));
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject phoneOf(JsonObject person, String tenDigits) {
        for (JsonElement n : person.getAsJsonArray("phones")) {
            if (str(n.getAsJsonObject(), "phoneNumber").equals(tenDigits)) {
                return n.getAsJsonObject();
            }
        }
        return null;
    }

    /** "+15035550142", "(503) 555-0142" and "5035550142" all give "5035550142". */
    private static String usDigits(String phone) {
        String d = digits(phone);
        return d.length() == 11 && d.startsWith("1") ? d.substring(1) : d;
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss-SSS", Locale.US).format(new Date());
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    private static Reply status(int status) {
        return ok(obj("status", status));
    }

    private static JsonObject message(String text) {
        return obj("message", text);
    }

    /** A JSON object from key, value pairs; values are JSON elements, strings, numbers, booleans or null. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE
                    : v instanceof JsonElement e ? e
                    : v instanceof Number n ? new JsonPrimitive(n)
                    : v instanceof Boolean b ? new JsonPrimitive(b)
                    : new JsonPrimitive(v.toString()));
        }
        return o;
    }
}
