package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's server: the REST API at https://api.khodroyar.org/api/v1/ (the paths of
 * com.velvelio.carfriend.mvvm.network.MainAPIInterface) and the used-car valuation at the address
 * held in R.string.pricingApiUrl, which this server answers under {@link #PRICING_PATH}, and the
 * push-message service at R.string.pushNotifUrl, answered under {@link #PUSH_PATH}. It runs
 * on a loopback port and answers in the app's shapes (Gson names of its models) inside the
 * status/msg/show_msg/show_msg_type/data/extra_data envelope.
 * <p>
 * What it is sent it stores in memory (users, tokens, vehicles, addresses, baskets, likes,
 * payments); the catalogues (companies and car models with prices, categories and posts, store
 * categories and products, vendors, invoice tag types, provinces and cities, version-check
 * settings, fines and toll bills per plate) come from one data file, stubs/server/catalogue.json.
 * A registration "sends" its one-time code by printing it (and {@link #lastCode} returns it).
 * Payments are never made here: every payment token stays unpaid.
 * <p>
 * The app is pointed at it by the system property {@value #URL_SETTING} (read in AppModule and
 * where the valuation URL is read). Start it with {@code java server.AppServer [port] [data file]}
 * or in-process with {@link #start(int, File)}.
 */
public class AppServer {

    /** The one setting that points the app at this server: the API base address. */
    public static final String URL_SETTING = "carfriend.apiUrl";
    /** Path (under the API base) that stands for the valuation address of R.string.pricingApiUrl. */
    public static final String PRICING_PATH = "pricing/vehicle";
    public static final String DEFAULT_DATA = "stubs/server/catalogue.json";
    /** Path (under the API base) that stands for the push-message address of R.string.pushNotifUrl. */
    public static final String PUSH_PATH = "fcm/send";

    private static final int PAGE_SIZE = 10;

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject catalogue;
    private HttpServer http;

    private int nextId = 5000;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();          // mobile -> user
    private final Map<String, String> passwords = new HashMap<>();                // mobile -> password
    private final Map<String, String> codes = new HashMap<>();                    // mobile -> one-time code
    private final Map<String, String> pendingPasswords = new HashMap<>();         // mobile -> new password
    private final Map<String, String> tokens = new HashMap<>();                   // token -> mobile
    private final Map<String, List<JsonObject>> vehicles = new HashMap<>();       // mobile -> vehicles
    private final Map<String, List<JsonObject>> addresses = new HashMap<>();      // mobile -> addresses
    private final Map<String, Set<Integer>> likes = new HashMap<>();              // mobile -> product ids
    private final Map<Integer, JsonObject> baskets = new LinkedHashMap<>();       // id -> basket
    private final Map<String, JsonObject> payments = new LinkedHashMap<>();       // token -> payment
    private final Map<Integer, Integer> seen = new HashMap<>();                   // post/product id -> views
    private final Map<String, byte[]> avatars = new HashMap<>();                  // user uuid -> image
    private final Map<String, List<JsonObject>> topicMessages = new HashMap<>();  // topic -> push messages sent to it
    private final List<JsonObject> marketPosts = new ArrayList<>();              // cars offered and wanted
    private final Map<String, byte[]> marketImages = new HashMap<>();             // image name -> image
    private final byte[] carPicture;                                              // car.png beside the data file: every model's picture
    private final File dataDir;                                                   // the data file's folder, which holds the posts' files

    public AppServer(File dataFile) throws IOException {
        catalogue = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        File picture = new File(dataFile.getAbsoluteFile().getParentFile(), "car.png");
        carPicture = picture.exists() ? Files.readAllBytes(picture.toPath()) : new byte[0];
        dataDir = dataFile.getAbsoluteFile().getParentFile();
        addRoutes();
    }

    /** Starts a server on the loopback address; port 0 picks a free port. */
    public static AppServer start(int port, File dataFile) throws IOException {
        AppServer server = new AppServer(dataFile);
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/api/v1/", server::handle);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File data = new File(args.length > 1 ? args[1] : DEFAULT_DATA);
        AppServer server = start(port, data);
        System.out.println("Serving on " + server.baseUrl() + "  (run the app with -D" + URL_SETTING + "=" + server.baseUrl() + ")");
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address to give the app in {@value #URL_SETTING}. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/v1/";
    }

    /** The last one-time code issued for a mobile number, as an SMS would carry it. */
    public synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    /** The settings utils/version_check answers with, for the operator to change (a new minimum version, say). */
    public synchronized JsonObject versionSettings() {
        return catalogue.getAsJsonObject("version");
    }

    // ------------------------------------------------------------------ transport

    /** One request, as the handlers see it. */
    static final class Req {
        String method;
        String path;
        List<String> args = new ArrayList<>();
        Map<String, String> query = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        JsonObject body = new JsonObject();
        String user; // mobile of the token's owner, or null
    }

    /** HTTP code plus envelope. */
    static final class Res {
        final int code;
        final JsonObject json;
        byte[] file; // a stored file answered as it is, in place of JSON

        Res(int code, JsonObject json) {
            this.code = code;
            this.json = json;
        }
    }

    interface Handler {
        Res handle(Req req);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean auth;
        final Handler handler;

        Route(String method, String path, boolean auth, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(path.replace("{}", "([^/]+)"));
            this.auth = auth;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    private void addRoutes() {
        // account
        route("POST", "user/register", false, this::register);
        route("POST", "user/login", false, this::loginWithCode);
        route("POST", "user/login/by_pass", false, this::loginWithPassword);
        route("POST", "user/forget_pass", false, this::forgetPassword);
        route("POST", "user/change_pass", false, this::changePassword);
        route("GET", "user/get/me", true, this::me);
        route("POST", "user/update", true, this::updateUser);
        route("GET", "files/avatar/{}", false, this::avatar);
        // vehicles
        route("GET", "vehicle/get/all", false, r -> ok(carModels(null), null));
        route("GET", "company/get/all", false, r -> ok(catalogue.getAsJsonArray("companies").deepCopy(), null));
        route("GET", "vehicle/get/company/{}", false, r -> ok(carModels(r.args.get(0)), null));
        route("GET", "vehicle/get/price/{}", false, r -> ok(page(carModels(null), r.args.get(0)), null));
        route("POST", "vehicle/add/{}", true, this::addVehicle);
        route("POST", "vehicle/update/{}", true, this::updateVehicle);
        route("DELETE", "vehicle/delete/{}", true, this::deleteVehicle);
        route("GET", "vehicle/get/self", true, r -> ok(array(own(vehicles, r.user)), null));
        route("POST", "vehicle/add_to_shop/{}", true, this::addVehicleToShop);
        route("GET", "files/market/{}", false, this::marketImage);
        route("GET", "files/car/{}", false, r -> {
            if (byId(catalogue.getAsJsonArray("vehicles"), r.args.get(0)) == null) return fail(404, "not_found", "no such file");
            Res res = new Res(200, null);
            res.file = carPicture;
            return res;
        });
        // addresses and places
        route("POST", "address/add", true, r -> saveAddress(r, null));
        route("POST", "address/edit/{}", true, r -> saveAddress(r, r.args.get(0)));
        route("GET", "address/delete/{}", true, this::deleteAddress);
        route("GET", "address/get/all", true, r -> ok(array(own(addresses, r.user)), null));
        route("GET", "address/get/provinces", false, r -> ok(provinces(false), null));
        route("GET", "location/get/iran_ctities", false, r -> ok(provinces(true), null));
        route("POST", "location/get", false, this::nearVendors);
        // content
        route("GET", "category/get", false, r -> ok(categories("categories"), null));
        route("GET", "post/get/category/{}/{}", false, r -> ok(page(items("posts", "categories", r.args.get(0), r.user), r.args.get(1)), null));
        route("GET", "post/get/{}", false, r -> single("posts", "categories", r.args.get(0), r.user));
        route("POST", "post/seen/{}", false, r -> markSeen("posts", "categories", r));
        route("GET", "files/content/{}", false, this::contentFile);
        route("GET", "utils/invoice/types", false, r -> ok(new JsonArray(), catalogue.get("invoice_types").deepCopy()));
        route("GET", "utils/version_check", false, r -> ok(new JsonArray(), catalogue.get("version").deepCopy()));
        // store
        route("GET", "shop/category/get", false, r -> ok(categories("store_categories"), null));
        route("GET", "product/get/category/{}/{}", false, r -> ok(page(items("products", "store_categories", r.args.get(0), r.user), r.args.get(1)), null));
        route("GET", "product/get/{}", false, r -> single("products", "store_categories", r.args.get(0), r.user));
        route("POST", "product/seen/{}", false, r -> markSeen("products", "store_categories", r));
        route("GET", "product/search", false, this::searchProducts);
        route("GET", "utils/dynamic/design", false, this::storeDesign);
        route("POST", "shop/like/add/{}", true, r -> like(r, true));
        route("DELETE", "shop/like/delete/{}", true, r -> like(r, false));
        route("GET", "shop/like/get/all", true, this::likedProducts);
        route("POST", "shop/basket/add", true, this::addToNewBasket);
        route("POST", "shop/basket/add/to_basket/{}", true, r -> putInBasket(r, false));
        route("POST", "shop/basket/edit/product_basket/{}", true, r -> putInBasket(r, true));
        route("DELETE", "shop/basket/delete/from_basket/{}", true, this::removeFromBasket);
        route("DELETE", "shop/basket/delete/{}", true, this::deleteBasket);
        route("GET", "shop/basket/get/products/{}", true, r -> withBasket(r, b -> ok(basketRows(b), null)));
        route("GET", "shop/basket/get/all", true, this::basketList);
        route("GET", "shop/basket/invoice/{}", true, r -> withBasket(r, b -> ok(basketDetail(b), invoiceExtra(b))));
        route("GET", "shop/basket/deliver/{}", true, r -> withBasket(r, b -> ok(deliverTimes(), null)));
        route("POST", "shop/basket/complete/{}", true, this::completeBasket);
        // bills and payments
        route("POST", "bill/vehicle/fine", true, this::fines);
        route("POST", "bill/free_way", true, r -> bills(r, "free_way"));
        route("POST", "bill/tehran", true, r -> bills(r, "tehran"));
        route("POST", "payment/get_token", true, this::billToken);
        route("POST", "payment/get_token/sale", true, this::saleToken);
        route("POST", "payment/check_token", true, this::checkToken);
        route("POST", "payment/confirm/sale", true, this::confirmSale);
        route("POST", "payment/by_wallet", true, this::payByWallet);
        route("POST", "payment/at_home", true, this::payAtHome);
        // used-car valuation (the address of R.string.pricingApiUrl)
        route("POST", PRICING_PATH, true, this::valuation);
        // push messages (the address of R.string.pushNotifUrl): a message sent to a topic is kept for it
        route("POST", PUSH_PATH, false, this::sendPush);
    }

    private void route(String method, String path, boolean auth, Handler handler) {
        routes.add(new Route(method, path, auth, handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Res res;
        try {
            res = dispatch(exchange);
        } catch (RuntimeException e) {
            res = fail(400, "failed", "bad request: " + e.getMessage());
        }
        byte[] out = res.file != null ? res.file : gson.toJson(res.json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", res.file != null ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(res.code, out.length);
        System.out.println("[server] " + exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " -> " + res.code);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized Res dispatch(HttpExchange exchange) throws IOException {
        Req req = new Req();
        req.method = exchange.getRequestMethod();
        req.path = exchange.getRequestURI().getRawPath().substring("/api/v1/".length());
        for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet())
            if (!h.getValue().isEmpty()) req.headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null)
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) req.query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        Route match = null;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(req.path);
            if (route.method.equals(req.method) && m.matches()) {
                match = route;
                for (int i = 1; i <= m.groupCount(); i++) req.args.add(decode(m.group(i)));
                break;
            }
        }
        if (match == null) return fail(404, "not_found", "no such address: " + req.method + " " + req.path);
        // every endpoint of the app carries the app-code header; files are fetched by image loaders
        if (!req.path.startsWith("files/") && !req.path.equals(PUSH_PATH) && !req.headers.containsKey("app-code")) return fail(400, "failed", "app-code header missing");
        String auth = req.headers.get("authorization");
        if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7))
            req.user = tokens.get(auth.substring(7).trim());
        if (match.auth && req.user == null) return fail(401, "login_require", "login required");
        readBody(exchange, req);
        return match.handler.handle(req);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            return s;
        }
    }

    private void readBody(HttpExchange exchange, Req req) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        }
        if (buf.size() == 0) return;
        String type = req.headers.getOrDefault("content-type", "");
        if (type.startsWith("multipart/")) {
            req.body = multipart(buf.toByteArray(), type);
        } else {
            JsonElement el = JsonParser.parseString(new String(buf.toByteArray(), StandardCharsets.UTF_8));
            if (el.isJsonObject()) req.body = el.getAsJsonObject();
        }
    }

    private static final String FILE_PREFIX = "file;base64,";

    /** Reads the parts of a multipart body into an object; a file part is kept base64-encoded. */
    private static JsonObject multipart(byte[] data, String type) {
        JsonObject out = new JsonObject();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!bm.find()) return out;
        String text = new String(data, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(bm.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            Matcher nm = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!nm.find()) continue;
            if (head.contains("filename=")) out.addProperty(nm.group(1), FILE_PREFIX + Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.ISO_8859_1)));
            else out.addProperty(nm.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return out;
    }

    // ------------------------------------------------------------------ envelope and helpers

    private static JsonObject envelope(String status, String msg, boolean showMsg, JsonElement data, JsonElement extra) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.addProperty("show_msg", showMsg);
        o.addProperty("show_msg_type", "toast");
        o.add("data", data == null ? new JsonArray() : data);
        o.add("extra_data", extra == null ? JsonNull.INSTANCE : extra);
        return o;
    }

    private static Res ok(JsonElement data, JsonElement extra) {
        return new Res(200, envelope("success", "", false, data, extra));
    }

    private static Res okMsg(String msg, JsonElement data, JsonElement extra) {
        return new Res(200, envelope("success", msg, true, data, extra));
    }

    private static Res fail(int code, String status, String msg) {
        return new Res(code, envelope(status, msg, true, new JsonArray(), null));
    }

    private static JsonArray list(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e == null ? JsonNull.INSTANCE : e.deepCopy());
        return a;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o.deepCopy());
        return a;
    }

    private static <T> List<T> own(Map<String, List<T>> store, String user) {
        return store.computeIfAbsent(user, k -> new ArrayList<>());
    }

    private static String key(String name) {
        return name.replace("_", "").toLowerCase(Locale.ROOT);
    }

    /** A field of a request body under any of the given names, whatever their case or underscores. */
    private static JsonElement field(JsonObject body, String... names) {
        for (String name : names)
            for (Map.Entry<String, JsonElement> e : body.entrySet())
                if (key(e.getKey()).equals(key(name)) && !e.getValue().isJsonNull()) return e.getValue();
        return null;
    }

    private static String text(JsonObject body, String... names) {
        JsonElement e = field(body, names);
        return e == null ? null : e.getAsString().trim();
    }

    private static long number(JsonObject body, long fallback, String... names) {
        JsonElement e = field(body, names);
        if (e == null) return fallback;
        try {
            return (long) Double.parseDouble(e.getAsString().trim());
        } catch (NumberFormatException ex) {
            return fallback;
        }
    }

    private static int intArg(Req r, int index) {
        return Integer.parseInt(r.args.get(index));
    }

    private int newId() {
        return ++nextId;
    }

    private static String newUuid() {
        return UUID.randomUUID().toString();
    }

    private static String nowText() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.UK).format(new java.util.Date());
    }

    private static JsonObject byId(JsonArray items, String id) {
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id") && o.get("id").getAsString().equals(id)) return o;
            if (o.has("uuid") && o.get("uuid").getAsString().equals(id)) return o;
        }
        return null;
    }

    private static JsonArray page(JsonArray all, String pageArg) {
        int pageNo = Math.max(1, Integer.parseInt(pageArg));
        JsonArray out = new JsonArray();
        for (int i = (pageNo - 1) * PAGE_SIZE; i < Math.min(all.size(), pageNo * PAGE_SIZE); i++) out.add(all.get(i));
        return out;
    }

    // ------------------------------------------------------------------ account

    private Res register(Req r) {
        String mobile = text(r.body, "mobile", "username");
        if (mobile == null || !mobile.matches("0?9\\d{9}")) return fail(400, "failed", "mobile number is not valid");
        String password = text(r.body, "password");
        if (password != null && !password.isEmpty()) pendingPasswords.put(mobile, password);
        issueCode(mobile);
        return okMsg("a code has been sent to " + mobile, new JsonArray(), null);
    }

    private void issueCode(String mobile) {
        String code = String.valueOf(10000 + random.nextInt(90000));
        codes.put(mobile, code);
        System.out.println("[server] one-time code for " + mobile + ": " + code);
    }

    /** Checks the one-time code sent to a mobile; it is good for one use. */
    private boolean takeCode(String mobile, String code) {
        if (mobile == null || code == null || !code.equals(codes.get(mobile))) return false;
        codes.remove(mobile);
        return true;
    }

    private Res loginWithCode(Req r) {
        String mobile = text(r.body, "mobile", "username");
        if (!takeCode(mobile, text(r.body, "token", "code"))) return fail(401, "failed", "the code is wrong");
        if (pendingPasswords.containsKey(mobile)) passwords.put(mobile, pendingPasswords.remove(mobile));
        return login(mobile);
    }

    private Res loginWithPassword(Req r) {
        String mobile = text(r.body, "username", "mobile");
        String password = text(r.body, "password");
        if (mobile == null || password == null || !password.equals(passwords.get(mobile)))
            return fail(401, "failed", "username or password is wrong");
        return login(mobile);
    }

    private Res forgetPassword(Req r) {
        String mobile = text(r.body, "mobile", "username");
        String password = text(r.body, "password");
        if (mobile == null || !users.containsKey(mobile)) return fail(404, "not_found", "no user with this number");
        if (password == null || password.isEmpty()) return fail(400, "failed", "a new password is needed");
        pendingPasswords.put(mobile, password);
        issueCode(mobile);
        return okMsg("a code has been sent to " + mobile, new JsonArray(), null);
    }

    private Res changePassword(Req r) {
        String mobile = text(r.body, "mobile", "username");
        if (!takeCode(mobile, text(r.body, "token", "code"))) return fail(401, "failed", "the code is wrong");
        String password = text(r.body, "password");
        if (password != null && !password.isEmpty()) passwords.put(mobile, password);
        pendingPasswords.remove(mobile);
        return login(mobile);
    }

    /** Creates the user on first login and issues a fresh token. */
    private Res login(String mobile) {
        JsonObject user = users.get(mobile);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("id", newId());
            user.addProperty("uuid", newUuid());
            user.addProperty("username", mobile);
            user.addProperty("name", "");
            user.addProperty("last_name", "");
            user.addProperty("credit", "0");
            user.addProperty("credit_coin", "0");
            user.addProperty("type", 1);
            user.addProperty("status", 1);
            user.addProperty("is_up_to_date", true);
            users.put(mobile, user);
        }
        byte[] raw = new byte[24];
        random.nextBytes(raw);
        StringBuilder token = new StringBuilder();
        for (byte b : raw) token.append(String.format("%02x", b));
        tokens.put(token.toString(), mobile);
        JsonObject data = new JsonObject();
        data.addProperty("user_id", user.get("id").getAsInt());
        data.addProperty("uuid", user.get("uuid").getAsString());
        data.addProperty("token", token.toString());
        data.addProperty("ticket", newUuid());
        data.addProperty("img", "");
        return ok(list(data), null);
    }

    /** The user with the addresses they saved, as the app stores them with the profile. */
    private Res me(Req r) {
        JsonObject user = users.get(r.user).deepCopy();
        user.add("addresses", array(own(addresses, r.user)));
        return ok(list(user), null);
    }

    private Res updateUser(Req r) {
        JsonObject user = users.get(r.user);
        for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
            String k = e.getKey();
            // who the user is and what they hold is the server's to say
            if (k.equals("id") || k.equals("uuid") || k.equals("username") || k.startsWith("credit") || k.equals("addresses")) continue;
            if (k.equals("avatar") && e.getValue().isJsonPrimitive() && e.getValue().getAsString().startsWith(FILE_PREFIX)) {
                String uuid = user.get("uuid").getAsString();
                avatars.put(uuid, Base64.getDecoder().decode(e.getValue().getAsString().substring(FILE_PREFIX.length())));
                user.addProperty("avatar", baseUrl() + "files/avatar/" + uuid + "?v=" + newId());
                continue;
            }
            user.add(k, e.getValue().deepCopy());
        }
        JsonObject saved = user.deepCopy(); // answered as user/get/me answers, with the addresses
        saved.add("addresses", array(own(addresses, r.user)));
        return okMsg("profile saved", list(saved), null);
    }

    private Res avatar(Req r) {
        byte[] image = avatars.get(r.args.get(0));
        if (image == null) return fail(404, "not_found", "no such file");
        Res res = new Res(200, null);
        res.file = image;
        return res;
    }

    // ------------------------------------------------------------------ vehicles

    /** Car models with their company joined in; companyId limits them to one company (id or uuid). */
    private JsonArray carModels(String companyId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("vehicles")) {
            JsonObject car = e.getAsJsonObject().deepCopy();
            JsonObject company = byId(catalogue.getAsJsonArray("companies"), car.get("company_id").getAsString());
            if (companyId != null && (company == null || !(company.get("id").getAsString().equals(companyId) || company.get("uuid").getAsString().equals(companyId))))
                continue;
            if (company != null) {
                car.addProperty("company_uuid", company.get("uuid").getAsString());
                car.addProperty("company_name", company.get("name").getAsString());
                car.addProperty("company_img", company.get("img").getAsString());
                car.add("company", company.deepCopy());
            }
            long feeCompany = car.get("fee_company").getAsLong();
            long feeBazaar = car.get("fee_bazaar").getAsLong();
            car.addProperty("fee_company_str", String.format(Locale.UK, "%,d", feeCompany));
            car.addProperty("fee_bazaar_str", String.format(Locale.UK, "%,d", feeBazaar));
            car.addProperty("average_fee_company", feeCompany);
            car.addProperty("average_fee_bazaar", feeBazaar);
            car.addProperty("ratio_service_price", 1.0f);
            if (!car.has("img")) car.addProperty("img", baseUrl() + "files/car/" + car.get("uuid").getAsString());
            out.add(car);
        }
        return out;
    }

    private JsonObject ownVehicle(String user, String id) {
        for (JsonObject v : own(vehicles, user))
            if (v.get("id").getAsString().equals(id)) return v;
        return null;
    }

    /** Fills the fields the server owns on a stored vehicle from its car model. */
    private void joinModel(JsonObject vehicle, JsonObject model, String user) {
        vehicle.addProperty("user_id", String.valueOf(users.get(user).get("id").getAsInt()));
        vehicle.addProperty("update_time", System.currentTimeMillis());
        vehicle.addProperty("is_up_to_date", true);
        vehicle.add("vehicle", model);
        vehicle.addProperty("vehicleId", model.get("id").getAsInt());
        vehicle.addProperty("vehicleUUID", model.get("uuid").getAsString());
        vehicle.addProperty("vehicleTitle", model.get("name").getAsString());
        vehicle.add("tag_value", model.get("tag_value")); // the model's properties, shown as the car's technical details
        if (model.has("company")) {
            JsonObject company = model.getAsJsonObject("company");
            vehicle.addProperty("companyId", company.get("id").getAsInt());
            vehicle.addProperty("companyUUId", company.get("uuid").getAsString());
            vehicle.addProperty("companyTitle", company.get("name").getAsString());
        }
        if (!vehicle.has("name") || vehicle.get("name").isJsonNull() || vehicle.get("name").getAsString().isEmpty())
            vehicle.addProperty("name", model.get("name").getAsString());
    }

    private Res addVehicle(Req r) {
        JsonObject model = byId(carModels(null), r.args.get(0));
        if (model == null) return fail(404, "not_found", "no such car model");
        JsonObject vehicle = r.body.deepCopy();
        vehicle.addProperty("id", newId());
        if (!vehicle.has("uuid") || vehicle.get("uuid").isJsonNull() || vehicle.get("uuid").getAsString().isEmpty())
            vehicle.addProperty("uuid", newUuid());
        joinModel(vehicle, model, r.user);
        own(vehicles, r.user).add(vehicle);
        return okMsg("vehicle saved", list(vehicle), null);
    }

    private Res updateVehicle(Req r) {
        JsonObject vehicle = ownVehicle(r.user, r.args.get(0));
        if (vehicle == null) return fail(404, "not_found", "no such vehicle");
        for (Map.Entry<String, JsonElement> e : r.body.entrySet())
            if (!e.getKey().equals("id") && !e.getKey().equals("user_id")) vehicle.add(e.getKey(), e.getValue().deepCopy());
        JsonElement modelId = field(r.body, "vehicleId");
        JsonObject model = modelId == null ? null : byId(carModels(null), modelId.getAsString());
        joinModel(vehicle, model != null ? model : vehicle.getAsJsonObject("vehicle"), r.user);
        return okMsg("vehicle saved", list(vehicle), null);
    }

    private Res deleteVehicle(Req r) {
        JsonObject vehicle = ownVehicle(r.user, r.args.get(0));
        if (vehicle == null) return fail(404, "not_found", "no such vehicle");
        own(vehicles, r.user).remove(vehicle);
        return okMsg("vehicle deleted", list(vehicle), null);
    }

    /** A vehicle offered for sale (or a buy request) becomes a post of the market category. */
    private Res addVehicleToShop(Req r) {
        // a request to buy names no vehicle (a negative id); an offer names one of the user's
        JsonObject vehicle = intArg(r, 0) < 0 ? null : ownVehicle(r.user, r.args.get(0));
        if (vehicle == null && intArg(r, 0) >= 0) return fail(404, "not_found", "no such vehicle");
        JsonObject post = new JsonObject();
        post.addProperty("id", newId());
        post.addProperty("uuid", newUuid());
        post.addProperty("title", text(r.body, "title") != null || vehicle == null ? text(r.body, "title") : vehicle.get("name").getAsString());
        post.addProperty("content", text(r.body, "content"));
        post.addProperty("short_description", text(r.body, "user_description"));
        post.addProperty("price", number(r.body, 0, "price"));
        post.addProperty("user_id", users.get(r.user).get("id").getAsInt());
        post.addProperty("addedTime", System.currentTimeMillis());
        JsonObject fields = new JsonObject();
        JsonArray images = new JsonArray();
        for (Map.Entry<String, JsonElement> e : r.body.entrySet())
            if (!e.getValue().isJsonPrimitive() || !e.getValue().getAsString().startsWith(FILE_PREFIX)) fields.add(e.getKey(), e.getValue());
            else {
                // the photos are kept and served under files/market/
                String name = post.get("uuid").getAsString() + "-" + e.getKey();
                marketImages.put(name, Base64.getDecoder().decode(e.getValue().getAsString().substring(FILE_PREFIX.length())));
                images.add(baseUrl() + "files/market/" + name);
                if (e.getKey().equals("thumbnail")) post.addProperty("thumbnail", baseUrl() + "files/market/" + name);
            }
        post.addProperty("setting", fields.toString());
        post.add("images", images);
        marketPosts.add(post);
        return okMsg("your post has been sent", list(post), null);
    }

    private Res marketImage(Req r) {
        byte[] image = marketImages.get(r.args.get(0));
        if (image == null) return fail(404, "not_found", "no such file");
        Res res = new Res(200, null);
        res.file = image;
        return res;
    }

    /** The cars offered for sale and the requests to buy one that were sent, oldest first. */
    public synchronized List<JsonObject> marketPosts() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : marketPosts) out.add(p.deepCopy());
        return out;
    }

    // ------------------------------------------------------------------ addresses and places

    private Res saveAddress(Req r, String id) {
        List<JsonObject> mine = own(addresses, r.user);
        JsonObject address = null;
        if (id != null) {
            for (JsonObject a : mine) if (a.get("id").getAsString().equals(id)) address = a;
            if (address == null) return fail(404, "not_found", "no such address");
        } else {
            address = new JsonObject();
            address.addProperty("id", newId());
            mine.add(address);
        }
        for (Map.Entry<String, JsonElement> e : r.body.entrySet())
            if (!e.getKey().equals("id") && !e.getKey().equals("user_id")) address.add(e.getKey(), e.getValue().deepCopy());
        if (!address.has("uuid") || address.get("uuid").isJsonNull()) address.addProperty("uuid", newUuid());
        address.addProperty("user_id", String.valueOf(users.get(r.user).get("id").getAsInt()));
        address.addProperty("update_time", System.currentTimeMillis());
        address.addProperty("is_up_to_date", true);
        return okMsg("address saved", list(address), null);
    }

    private Res deleteAddress(Req r) {
        List<JsonObject> mine = own(addresses, r.user);
        for (JsonObject a : mine)
            if (a.get("id").getAsString().equals(r.args.get(0))) {
                mine.remove(a);
                return okMsg("address deleted", list(a), null);
            }
        return fail(404, "not_found", "no such address");
    }

    private JsonArray provinces(boolean withCities) {
        JsonArray out = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("provinces")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            if (!withCities) p.remove("cities");
            out.add(p);
        }
        return out;
    }

    /** Vendors shown on the map, nearest first, within a radius that shrinks as the map zooms in. */
    private Res nearVendors(Req r) {
        JsonElement latitude = field(r.body, "latitude"), longitude = field(r.body, "longitude");
        if (latitude == null || longitude == null) return fail(400, "failed", "a position is needed");
        double lat = latitude.getAsDouble(), lng = longitude.getAsDouble();
        long zoom = number(r.body, 10, "zoom");
        double radiusKm = 40000 / Math.pow(2, Math.max(1, Math.min(zoom, 20))) * 8;
        List<Object[]> found = new ArrayList<>();
        for (JsonElement e : catalogue.getAsJsonArray("vendors")) {
            JsonObject v = e.getAsJsonObject();
            double d = distanceKm(lat, lng, v.get("latitude").getAsDouble(), v.get("longitude").getAsDouble());
            if (d <= radiusKm) found.add(new Object[]{d, v});
        }
        found.sort((a, b) -> Double.compare((Double) a[0], (Double) b[0]));
        JsonArray out = new JsonArray();
        for (Object[] f : found) out.add(((JsonObject) f[1]).deepCopy());
        return ok(out, null);
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ------------------------------------------------------------------ content and products

    /** A category list, each carrying its parent as an object, as the app saves them. */
    private JsonArray categories(String table) {
        JsonArray all = catalogue.getAsJsonArray(table);
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            JsonElement parentId = c.remove("parent_id");
            if (parentId != null && !parentId.isJsonNull()) {
                JsonObject parent = byId(all, parentId.getAsString()).deepCopy();
                parent.remove("parent_id");
                c.add("parent", parent);
            }
            out.add(c);
        }
        return out;
    }

    /** A post or product with its category, likes and views joined in. */
    private JsonObject item(JsonObject raw, String categoryTable, String user) {
        JsonObject item = raw.deepCopy();
        JsonObject category = byId(catalogue.getAsJsonArray(categoryTable), item.get("category_id").getAsString());
        if (category != null) {
            item.addProperty("category_uuid", category.get("uuid").getAsString());
            item.addProperty("category_name", category.get("name").getAsString());
            item.addProperty("category_view_type", category.get("view_type").getAsString());
            JsonObject c = category.deepCopy();
            c.remove("parent_id");
            item.add("category", c);
        }
        int id = item.get("id").getAsInt();
        int likeCount = 0;
        for (Set<Integer> s : likes.values()) if (s.contains(id)) likeCount++;
        item.addProperty("likes_count", likeCount);
        item.addProperty("is_liked", user != null && likes.containsKey(user) && likes.get(user).contains(id));
        item.addProperty("views", seen.getOrDefault(id, 0));
        if (raw.has("off")) { // a product: its price before the discount, the discount's amount and its percent
            item.addProperty("off", discount(raw));
            item.addProperty("off_description", raw.get("off").getAsString());
        }
        if (item.has("files"))
            for (JsonElement f : item.getAsJsonArray("files")) // files of the data file are answered by this server
                if (f.getAsJsonObject().get("name").getAsString().startsWith("files/"))
                    f.getAsJsonObject().addProperty("name", baseUrl() + f.getAsJsonObject().get("name").getAsString());
        return item;
    }

    /** A product's discount in Rials: the data file's percent ("off") of its price, in whole Toman. */
    private static long discount(JsonObject product) {
        return product.get("price").getAsLong() * product.get("off").getAsInt() / 1000 * 10;
    }

    /** The price a product sells at, in Rials: its price less its discount. */
    private static long salePrice(JsonObject product) {
        return product.get("price").getAsLong() - discount(product);
    }

    /** A file that a post of the data file carries, read from the data file's folder. */
    private Res contentFile(Req r) {
        for (JsonElement p : catalogue.getAsJsonArray("posts"))
            if (p.getAsJsonObject().has("files"))
                for (JsonElement f : p.getAsJsonObject().getAsJsonArray("files"))
                    if (f.getAsJsonObject().get("name").getAsString().equals("files/content/" + r.args.get(0))) {
                        Res res = new Res(200, null);
                        try {
                            res.file = Files.readAllBytes(new File(dataDir, r.args.get(0)).toPath());
                        } catch (IOException e) {
                            return fail(404, "not_found", "no such file");
                        }
                        return res;
                    }
        return fail(404, "not_found", "no such file");
    }

    private JsonArray items(String table, String categoryTable, String categoryId, String user) {
        JsonObject category = byId(catalogue.getAsJsonArray(categoryTable), categoryId);
        JsonArray out = new JsonArray();
        if (category == null) return out;
        for (JsonElement e : catalogue.getAsJsonArray(table))
            if (e.getAsJsonObject().get("category_id").getAsString().equals(category.get("id").getAsString()))
                out.add(item(e.getAsJsonObject(), categoryTable, user));
        return out;
    }

    private Res single(String table, String categoryTable, String id, String user) {
        JsonObject raw = byId(catalogue.getAsJsonArray(table), id);
        if (raw == null) return fail(404, "not_found", "not found");
        return ok(list(item(raw, categoryTable, user)), null);
    }

    private Res markSeen(String table, String categoryTable, Req r) {
        JsonObject raw = byId(catalogue.getAsJsonArray(table), r.args.get(0));
        if (raw == null) return fail(404, "not_found", "not found");
        seen.merge(raw.get("id").getAsInt(), 1, Integer::sum);
        return ok(list(item(raw, categoryTable, r.user)), null);
    }

    private Res searchProducts(Req r) {
        String q = r.query.getOrDefault("q", "").toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            String hay = (p.get("title").getAsString() + " " + p.get("short_description").getAsString()).toLowerCase(Locale.ROOT);
            if (!q.isEmpty() && hay.contains(q)) found.add(item(p, "store_categories", r.user));
        }
        return ok(page(found, r.query.getOrDefault("page", "1")), null);
    }

    /** The store's home page: each container of the data file filled with its products. */
    private Res storeDesign(Req r) {
        JsonArray containers = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("store_design")) {
            JsonObject spec = e.getAsJsonObject();
            JsonObject c = new JsonObject();
            c.addProperty("type", spec.get("type").getAsString());
            c.addProperty("sub_type", spec.get("sub_type").getAsString());
            c.addProperty("title", spec.get("title").getAsString());
            c.addProperty("height", spec.get("height").getAsInt());
            c.addProperty("auto_slider_speed", catalogue.getAsJsonObject("version").get("Billboard_AutoSliderSpeed").getAsInt() * 1000); // seconds in the settings, milliseconds for the app
            JsonArray items = new JsonArray();
            for (JsonElement pe : catalogue.getAsJsonArray("products")) {
                JsonObject p = pe.getAsJsonObject();
                boolean chosen = spec.has("product_ids") ? spec.getAsJsonArray("product_ids").contains(p.get("id"))
                        : p.get("category_id").equals(spec.get("category_id"));
                if (!chosen) continue;
                JsonObject it = new JsonObject();
                it.addProperty("id", p.get("id").getAsInt());
                it.addProperty("uuid", p.get("uuid").getAsString());
                it.addProperty("title", p.get("title").getAsString());
                it.addProperty("image", p.has("thumbnail") ? p.get("thumbnail").getAsString() : "");
                it.addProperty("type", "Product");
                it.addProperty("amount", salePrice(p) / 10); // Toman, as the store's lists show it
                if (discount(p) > 0) {
                    it.addProperty("prev_amount", p.get("price").getAsLong() / 10);
                    it.addProperty("off", p.get("off").getAsInt() + "%");
                }
                it.addProperty("width", 40); // per cent of the screen width, as the store adapters read it
                items.add(it);
            }
            c.add("items", items);
            containers.add(c);
        }
        JsonObject extra = new JsonObject();
        extra.add("containers", containers);
        return ok(new JsonArray(), extra);
    }

    private Res like(Req r, boolean add) {
        JsonObject raw = byId(catalogue.getAsJsonArray("products"), r.args.get(0));
        if (raw == null) return fail(404, "not_found", "no such product");
        Set<Integer> mine = likes.computeIfAbsent(r.user, k -> new LinkedHashSet<>());
        if (add) mine.add(raw.get("id").getAsInt());
        else mine.remove(raw.get("id").getAsInt());
        return ok(list(item(raw, "store_categories", r.user)), null);
    }

    private Res likedProducts(Req r) {
        JsonArray out = new JsonArray();
        for (Integer id : likes.getOrDefault(r.user, new LinkedHashSet<>()))
            out.add(item(byId(catalogue.getAsJsonArray("products"), String.valueOf(id)), "store_categories", r.user));
        return ok(out, null);
    }

    // ------------------------------------------------------------------ basket

    interface BasketHandler {
        Res handle(JsonObject basket);
    }

    private Res withBasket(Req r, BasketHandler h) {
        JsonObject b = baskets.get(intArg(r, 0));
        if (b == null || !b.get("owner").getAsString().equals(r.user)) return fail(404, "not_found", "no such basket");
        return h.handle(b);
    }

    private JsonObject newBasket(String user) {
        JsonObject b = new JsonObject();
        b.addProperty("id", newId());
        b.addProperty("owner", user);
        b.addProperty("state", "OPEN");
        b.addProperty("created_at", nowText());
        b.add("products", new JsonObject()); // product id -> count
        baskets.put(b.get("id").getAsInt(), b);
        return b;
    }

    /** Sets (or adds to) the count of a product in a basket, within the stock the data file holds. */
    private String setCount(JsonObject basket, int productId, int count, boolean replace) {
        JsonObject product = byId(catalogue.getAsJsonArray("products"), String.valueOf(productId));
        if (product == null) return "no such product";
        if (!basket.get("state").getAsString().equals("OPEN")) return "this order is closed";
        JsonObject counts = basket.getAsJsonObject("products");
        int now = counts.has(String.valueOf(productId)) ? counts.get(String.valueOf(productId)).getAsInt() : 0;
        int next = replace ? count : now + count;
        if (next > product.get("inventory").getAsInt()) return "not enough in stock";
        if (next <= 0) counts.remove(String.valueOf(productId));
        else counts.addProperty(String.valueOf(productId), next);
        return null;
    }

    /** The rows of a basket; each carries the basket id, as the app takes the basket id from them. */
    private JsonArray basketRows(JsonObject basket) {
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, JsonElement> e : basket.getAsJsonObject("products").entrySet()) {
            JsonObject product = byId(catalogue.getAsJsonArray("products"), e.getKey());
            JsonObject row = new JsonObject();
            row.addProperty("id", basket.get("id").getAsInt());
            row.addProperty("count", e.getValue().getAsInt());
            row.addProperty("price", salePrice(product));
            row.add("product", item(product, "store_categories", basket.get("owner").getAsString()));
            rows.add(row);
        }
        return rows;
    }

    private long basketTotal(JsonObject basket) {
        long total = 0;
        for (Map.Entry<String, JsonElement> e : basket.getAsJsonObject("products").entrySet())
            total += salePrice(byId(catalogue.getAsJsonArray("products"), e.getKey())) * e.getValue().getAsInt();
        return total;
    }

    private JsonObject basketDetail(JsonObject basket) {
        JsonObject d = new JsonObject();
        d.addProperty("id", basket.get("id").getAsInt());
        JsonObject status = new JsonObject();
        status.addProperty("code", basket.get("state").getAsString());
        status.addProperty("fa_code", basket.get("state").getAsString());
        d.add("status", status);
        long transfer = basketTotal(basket) == 0 ? 0 : 500000;
        d.addProperty("total_price", basketTotal(basket) + transfer);
        d.addProperty("transfer_price", transfer);
        d.addProperty("created_at", basket.get("created_at").getAsString());
        d.add("max_deliver_time", basket.get("max_deliver"));
        d.add("min_deliver_time", basket.get("min_deliver"));
        d.add("basket_products", basketRows(basket));
        d.add("payment_type", list(new com.google.gson.JsonPrimitive(1), new com.google.gson.JsonPrimitive(2), new com.google.gson.JsonPrimitive(3)));
        d.add("address", basket.get("address"));
        return d;
    }

    private JsonObject invoiceExtra(JsonObject basket) {
        JsonObject extra = new JsonObject();
        extra.addProperty("paid", basket.get("state").getAsString().equals("PAID"));
        extra.addProperty("transfer_price", basketDetail(basket).get("transfer_price").getAsLong());
        return extra;
    }

    private JsonObject openBasket(String user) {
        for (JsonObject b : baskets.values())
            if (b.get("owner").getAsString().equals(user) && b.get("state").getAsString().equals("OPEN")) return b;
        return null;
    }

    private Res addToNewBasket(Req r) {
        JsonObject basket = openBasket(r.user);
        if (basket == null) basket = newBasket(r.user);
        JsonElement products = field(r.body, "products");
        if (products != null)
            for (JsonElement e : products.getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                String error = setCount(basket, (int) number(p, -1, "id", "product"), (int) number(p, 1, "count"), false);
                if (error != null) return fail(400, "failed", error);
            }
        return okMsg("added to your basket", basketRows(basket), null);
    }

    private Res putInBasket(Req r, boolean replace) {
        return withBasket(r, basket -> {
            String error = setCount(basket, (int) number(r.body, -1, "product", "id"), (int) number(r.body, 1, "count"), replace);
            if (error != null) return fail(400, "failed", error);
            return ok(basketRows(basket), null);
        });
    }

    private Res removeFromBasket(Req r) {
        return withBasket(r, basket -> {
            String error = setCount(basket, Integer.parseInt(r.query.getOrDefault("product", "-1")), 0, true);
            if (error != null) return fail(400, "failed", error);
            return ok(basketRows(basket), null);
        });
    }

    private Res deleteBasket(Req r) {
        return withBasket(r, basket -> {
            if (basket.get("state").getAsString().equals("PAID")) return fail(400, "failed", "a paid order is not deleted");
            baskets.remove(basket.get("id").getAsInt());
            return ok(new JsonArray(), null);
        });
    }

    private Res basketList(Req r) {
        boolean orders = "ORDERS".equalsIgnoreCase(r.query.get("reportType"));
        JsonArray out = new JsonArray();
        for (JsonObject b : baskets.values())
            if (b.get("owner").getAsString().equals(r.user) && (!orders || !b.get("state").getAsString().equals("OPEN")))
                out.add(basketDetail(b));
        return ok(out, null);
    }

    /** Delivery days: the next three days after the order's longest preparation time. */
    private JsonArray deliverTimes() {
        JsonArray days = new JsonArray();
        Calendar day = Calendar.getInstance();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        for (int i = 0; i < 3; i++) {
            day.add(Calendar.DAY_OF_MONTH, 1);
            JsonObject d = new JsonObject();
            d.addProperty("date", f.format(day.getTime()));
            d.addProperty("date_fa", f.format(day.getTime()));
            d.addProperty("day_fa", new SimpleDateFormat("EEEE", Locale.UK).format(day.getTime()));
            JsonArray times = new JsonArray();
            for (String[] slot : new String[][]{{"09:00", "13:00"}, {"16:00", "20:00"}}) {
                JsonObject t = new JsonObject();
                t.addProperty("time_start", slot[0]);
                t.addProperty("time_end", slot[1]);
                times.add(t);
            }
            d.add("times", times);
            days.add(d);
        }
        return days;
    }

    private Res completeBasket(Req r) {
        JsonObject basket = baskets.get(intArg(r, 0));
        if (basket == null || !basket.get("owner").getAsString().equals(r.user)) return fail(404, "not_found", "no such basket");
        if (basket.getAsJsonObject("products").size() == 0) return fail(400, "failed", "the basket is empty");
        if (!basket.get("state").getAsString().equals("OPEN")) return fail(400, "failed", "this order is closed");
        JsonElement addressId = field(r.body, "address");
        JsonObject address = null;
        if (addressId != null)
            for (JsonObject a : own(addresses, r.user)) if (a.get("id").getAsString().equals(addressId.getAsString())) address = a;
        if (address == null) return fail(400, "failed", "choose an address");
        basket.add("address", address.deepCopy());
        basket.add("max_deliver", field(r.body, "max_deliver"));
        basket.add("min_deliver", field(r.body, "min_deliver"));
        // the basket is now an order waiting for its payment: it takes no more products
        basket.addProperty("state", "ORDERED");
        return ok(list(basketDetail(basket)), basketDetail(basket));
    }

    // ------------------------------------------------------------------ bills and payments

    private static String plateOf(JsonObject body) {
        String plate = text(body, "plate_number", "plateNo");
        return plate == null ? "" : plate.replaceAll("\\D", "");
    }

    private Res fines(Req r) {
        String plate = plateOf(r.body);
        String barcode = text(r.body, "barcode");
        JsonArray items = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("fines")) {
            JsonObject entry = e.getAsJsonObject();
            boolean mine = (!plate.isEmpty() && entry.get("plate_number").getAsString().equals(plate))
                    || (barcode != null && !barcode.isEmpty() && entry.get("barcode").getAsString().equals(barcode));
            if (mine) items.addAll(entry.getAsJsonArray("items").deepCopy());
        }
        return ok(items, totals(items, "amount"));
    }

    private Res bills(Req r, String kind) {
        String plate = plateOf(r.body);
        JsonArray items = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("bills")) {
            JsonObject entry = e.getAsJsonObject();
            if (entry.get("kind").getAsString().equals(kind) && entry.get("plate_number").getAsString().equals(plate))
                items.addAll(entry.getAsJsonArray("items").deepCopy());
        }
        return ok(items, totals(items, "amount"));
    }

    /** extra_data of a bill answer: the total and a reference the app sends back when it pays. */
    private JsonObject totals(JsonArray items, String amountKey) {
        long total = 0;
        for (JsonElement e : items) total += e.getAsJsonObject().get(amountKey).getAsLong();
        JsonObject extra = new JsonObject();
        extra.addProperty("amount", total);
        extra.addProperty("refrence", newId());
        return extra;
    }

    private JsonObject newPayment(String user, long amount, String orderId) {
        JsonObject p = new JsonObject();
        p.addProperty("id", newId());
        String token = newUuid().replace("-", "");
        p.addProperty("token", token);
        p.addProperty("isPaid", false);
        p.addProperty("amount", amount);
        p.addProperty("invoiceNumber", orderId);
        p.addProperty("owner", user);
        payments.put(token, p);
        return p;
    }

    private static JsonObject publicPayment(JsonObject p) {
        JsonObject copy = p.deepCopy();
        copy.remove("owner");
        copy.remove("credited");
        return copy;
    }

    /** A token for paying a fine or bill (bill id and payment id). */
    private Res billToken(Req r) {
        String billId = text(r.body, "bill_id");
        String payId = text(r.body, "pay_id");
        if (billId == null || payId == null || billId.isEmpty() || payId.isEmpty()) return fail(400, "failed", "bill id and payment id are needed");
        long amount = billAmount(billId);
        if (amount <= 0) return fail(404, "not_found", "no such bill");
        JsonObject p = newPayment(r.user, amount, text(r.body, "order_id"));
        p.addProperty("billId", billId);
        p.addProperty("paymentId", payId);
        return ok(list(publicPayment(p)), null);
    }

    /** The amount of a fine or toll bill of the data file. */
    private long billAmount(String billId) {
        for (String table : new String[]{"fines", "bills"})
            for (JsonElement e : catalogue.getAsJsonArray(table))
                for (JsonElement i : e.getAsJsonObject().getAsJsonArray("items")) {
                    JsonObject bill = i.getAsJsonObject();
                    JsonElement id = field(bill, "billId");
                    if (id != null && id.getAsString().equals(billId)) return field(bill, "amount").getAsLong();
                }
        return 0;
    }

    /** A token for a sale: a wallet top-up (amount) or an order (order_id). */
    private Res saleToken(Req r) {
        String orderId = text(r.body, "order_id");
        long amount = number(r.body, 0, "amount");
        if (orderId != null && baskets.containsKey(Integer.valueOf(orderId)))
            amount = basketDetail(baskets.get(Integer.valueOf(orderId))).get("total_price").getAsLong();
        if (amount <= 0) return fail(400, "failed", "nothing to pay");
        JsonObject p = newPayment(r.user, amount, orderId);
        JsonObject row = new JsonObject();
        row.addProperty("id", p.get("id").getAsInt());
        row.addProperty("price", amount);
        row.addProperty("token", p.get("token").getAsString());
        return ok(list(row), null);
    }

    private Res checkToken(Req r) {
        JsonObject p = payments.get(text(r.body, "token"));
        if (p == null || !p.get("owner").getAsString().equals(r.user)) return fail(404, "not_found", "no such payment");
        JsonObject data = new JsonObject();
        data.addProperty("Amount", p.get("amount").getAsLong());
        data.add("BillId", p.get("billId"));
        data.add("PayId", p.get("paymentId"));
        data.addProperty("Token", p.get("token").getAsString());
        data.addProperty("OrderId", number(r.body, 0, "order_id"));
        data.addProperty("RequestDateTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS", Locale.UK).format(new java.util.Date()));
        data.addProperty("Status", p.get("isPaid").getAsBoolean() ? 0 : -1);
        data.addProperty("StatusDescription", p.get("isPaid").getAsBoolean() ? "paid" : "not paid");
        JsonObject response = new JsonObject();
        response.add("Data", data);
        JsonObject extra = new JsonObject();
        extra.addProperty("payed", p.get("isPaid").getAsBoolean());
        extra.add("response", response);
        return ok(list(publicPayment(p)), extra);
    }

    private Res confirmSale(Req r) {
        JsonObject p = payments.get(text(r.body, "token"));
        if (p == null || !p.get("owner").getAsString().equals(r.user)) return fail(404, "not_found", "no such payment");
        boolean paid = p.get("isPaid").getAsBoolean();
        // a paid order is marked paid
        if (paid && !p.get("invoiceNumber").isJsonNull() && p.get("invoiceNumber").getAsString().matches("\\d{1,9}")
                && baskets.containsKey(Integer.valueOf(p.get("invoiceNumber").getAsString())))
            baskets.get(Integer.valueOf(p.get("invoiceNumber").getAsString())).addProperty("state", "PAID");
        // a paid wallet top-up (a sale with no order) is credited once
        if (paid && p.get("invoiceNumber").isJsonNull() && !p.has("credited")) {
            JsonObject user = users.get(r.user);
            user.addProperty("credit", String.valueOf(Long.parseLong(user.get("credit").getAsString()) + p.get("amount").getAsLong()));
            p.addProperty("credited", true);
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("paid", paid);
        extra.addProperty("token", p.get("token").getAsString());
        return ok(list(publicPayment(p)), extra);
    }

    private Res payByWallet(Req r) {
        JsonObject basket = baskets.get((int) number(r.body, -1, "order_id"));
        if (basket == null || !basket.get("owner").getAsString().equals(r.user)) return fail(404, "not_found", "no such order");
        JsonObject user = users.get(r.user);
        long credit = Long.parseLong(user.get("credit").getAsString());
        long total = basketDetail(basket).get("total_price").getAsLong();
        if (credit < total) return fail(400, "failed", "not enough credit");
        user.addProperty("credit", String.valueOf(credit - total));
        basket.addProperty("state", "PAID");
        JsonObject p = newPayment(r.user, total, basket.get("id").getAsString());
        p.addProperty("isPaid", true);
        p.addProperty("gateway", "wallet");
        return okMsg("paid from your credit", list(publicPayment(p)), null);
    }

    private Res payAtHome(Req r) {
        JsonObject basket = baskets.get((int) number(r.body, -1, "order_id"));
        if (basket == null || !basket.get("owner").getAsString().equals(r.user)) return fail(404, "not_found", "no such order");
        basket.addProperty("state", "PAY_AT_HOME");
        JsonObject p = newPayment(r.user, basketTotal(basket), basket.get("id").getAsString());
        p.addProperty("gateway", "at_home");
        return okMsg("your order is registered", list(publicPayment(p)), null);
    }

    // ------------------------------------------------------------------ push messages

    /** A push message for a topic ("to": "/topics/NAME", "data": its keys), answered as the push service does. */
    private Res sendPush(Req r) {
        String to = text(r.body, "to");
        JsonElement data = field(r.body, "data");
        if (to == null || !to.startsWith("/topics/") || data == null || !data.isJsonObject())
            return new Res(400, new JsonObject());
        topicMessages.computeIfAbsent(to.substring("/topics/".length()), k -> new ArrayList<>()).add(data.getAsJsonObject().deepCopy());
        JsonObject answer = new JsonObject();
        answer.addProperty("message_id", newId());
        return new Res(200, answer);
    }

    /** The data of the push messages sent to a topic so far, as its subscribers receive them. */
    public synchronized List<JsonObject> messages(String topic) {
        return new ArrayList<>(topicMessages.getOrDefault(topic, new ArrayList<>()));
    }

    // ------------------------------------------------------------------ valuation

    /**
     * Used-car price: the base price less age, mileage, worn main parts and body damage, plus
     * insurance credit and the additional price, rounded to 100,000.
     */
    private Res valuation(Req r) {
        long base = number(r.body, 0, "basePrice", "base_price");
        String modelUuid = text(r.body, "vehicleModelUuid", "vehicle_model_uuid");
        JsonObject model = modelUuid == null ? null : byId(carModels(null), modelUuid);
        if (base <= 0 && model != null) base = model.get("fee_bazaar").getAsLong();
        if (base <= 0) return fail(400, "failed", "the base price is needed");
        double factor = 1.0;
        StringBuilder why = new StringBuilder();
        long year = number(r.body, 0, "produceYear", "produce_year");
        if (year > 0) {
            int thisYear = Calendar.getInstance().get(Calendar.YEAR);
            if (year < 1700) thisYear -= 621; // a solar year
            long age = Math.max(0, thisYear - year);
            double cut = Math.min(0.6, age * 0.04);
            factor -= cut;
            why.append("age ").append(age).append(" years: -").append(Math.round(cut * 100)).append("%\n");
        }
        long km = number(r.body, 0, "odometer");
        double kmCut = Math.min(0.3, km / 10000 * 0.01);
        factor -= kmCut;
        why.append("odometer ").append(km).append(" km: -").append(Math.round(kmCut * 100)).append("%\n");
        String parts = text(r.body, "mainPartsStatus", "main_parts_status");
        if (parts != null && !parts.isEmpty()) {
            double worn = 0;
            String[] values = parts.split(",");
            for (String v : values) worn += Double.parseDouble(v.trim());
            double cut = worn / values.length / 100 * 0.3;
            factor -= cut;
            why.append("main parts: -").append(Math.round(cut * 100)).append("%\n");
        }
        String body = text(r.body, "bodyComponentsStatus", "body_components_status");
        if (body != null && !body.isEmpty()) {
            double[] perLevel = {0, 0.01, 0.025, 0.04};
            double cut = 0;
            for (String v : body.split(",")) cut += perLevel[Math.max(0, Math.min(3, Integer.parseInt(v.trim())))];
            factor -= cut;
            why.append("body: -").append(Math.round(cut * 1000) / 10.0).append("%\n");
        }
        double plus = number(r.body, 0, "bodyInsurance", "body_insurance") * 0.01
                + number(r.body, 0, "remainingMonthsOfInsurance", "remaining_months_of_insurance") * 0.001
                + number(r.body, 0, "insuranceDiscount", "insurance_discount") * 0.002;
        factor += plus;
        why.append("insurance: +").append(Math.round(plus * 1000) / 10.0).append("%");
        long price = Math.round(base * Math.max(0.1, factor)) + number(r.body, 0, "additionalPrice", "additional_price");
        price = Math.round(price / 100000.0) * 100000;
        JsonObject data = new JsonObject();
        data.addProperty("price", price);
        data.addProperty("currency", "IRR");
        data.addProperty("description", why.toString());
        return ok(data, new JsonArray());
    }
}
