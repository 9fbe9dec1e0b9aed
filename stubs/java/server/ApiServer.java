// Stand-in for the app's API server (which can't be had): HTTP on 127.0.0.1 (JDK HttpServer), state in memory,
// seeded from stubs/server/data.json (or the file named by system property mcv.serverData).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serves the app's JSON endpoints on the loopback address from one data file read at start, with
 * sessions, users, codes, vouchers and wishlists kept only in this process's maps. handle merges
 * query and JSON body fields, and a body field replaces a query field of the same name. It then
 * demands the configured subscription key, refuses a Bearer token it does not hold, and passes the
 * session's owner id to route, which picks the reply by path. An unknown path gets 404 and a
 * RuntimeException gets 500, but replies that route builds with error still go out with HTTP 200,
 * with the failure only in the body's statusCode. Sign-in runs generate-otp, then verify-otp, then
 * register-user for a new contact, and each token issued then names its user or guest. start
 * records each server by its port so that stop can end it.
 */
public final class ApiServer {
    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<Integer, HttpServer> RUNNING = new ConcurrentHashMap<>();

    private final JsonObject data;
    private final String subscriptionKey;
    /** Session tokens handed out (guestLogin, verify-otp, register-user), and the guest or user id each belongs to. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final AtomicInteger guests = new AtomicInteger();
    /** Registered users by user id, and the user id of each mobile number and (lower-case) e-mail address. */
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, String> contacts = new ConcurrentHashMap<>();
    /** Codes sent and not yet used, by otpId; contacts verified but not yet registered, by the user id handed out. */
    private final Map<String, JsonObject> otps = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> newUsers = new ConcurrentHashMap<>();
    private final AtomicInteger userIds = new AtomicInteger(5000);

    private ApiServer(JsonObject data) {
        this.data = data;
        this.subscriptionKey = setting("mcv.subscriptionKey", "MCV_SUBSCRIPTION_KEY", data.get("subscriptionKey").getAsString());
    }

    /** A setting as the app's settings library reads it: system property, else environment variable, else the data file. */
    private static String setting(String property, String env, String fallback) {
        String value = System.getProperty(property);
        if (value == null) value = System.getenv(env);
        return value != null && !value.isEmpty() ? value : fallback;
    }

    /** The app's update settings (version: the lowest the app may be, is_force_update): the data file's, the version from mcv.minVersion or MCV_MIN_VERSION when set. */
    private JsonObject android() {
        JsonObject android = data.getAsJsonObject("android").deepCopy();
        android.addProperty("version", Integer.parseInt(setting("mcv.minVersion", "MCV_MIN_VERSION", android.get("version").getAsString())));
        return android;
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API server listening on http://127.0.0.1:" + port + "/");
    }

    /** Starts a server on 127.0.0.1 (port 0: any free port) and returns the port it is bound to. */
    public static int start(int port) throws IOException {
        String file = System.getProperty("mcv.serverData", "stubs/server/data.json");
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get(file))).getAsJsonObject();
        ApiServer api = new ApiServer(data);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", api::handle);
        http.start();
        int bound = http.getAddress().getPort();
        RUNNING.put(bound, http);
        return bound;
    }

    /** Stops the server started on this port (its HTTP thread keeps the JVM alive until then). */
    public static void stop(int port) {
        HttpServer http = RUNNING.remove(port);
        if (http != null) http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject reply;
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            JsonObject params = params(exchange);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
            if (!subscriptionKey.equals(exchange.getRequestHeaders().getFirst("Ocp-Apim-Subscription-Key"))) {
                status = 401;
                reply = error(401, "Access denied due to invalid subscription key.");
            } else if (!token.isEmpty() && !tokens.containsKey(token)) {
                // A token this server did not hand out (or no longer knows).
                status = 401;
                reply = error(401, "Unauthenticated");
            } else {
                reply = route(path, params, tokens.get(token));
                if (reply == null) {
                    status = 404;
                    reply = error(404, "Not found: " + path);
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            reply = error(500, "Server error: " + e);
        }
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The reply for one endpoint, or null when there is none; owner is the guest or user id of the session token, if any. */
    private JsonObject route(String path, JsonObject params, String owner) {
        switch (path) {
            case "location/v1.0/data": {
                // No geolocation here: the detected place is the one set in the data file.
                JsonObject location = data.getAsJsonObject("location");
                JsonObject result = new JsonObject();
                result.addProperty("countryCode", location.get("countryCode").getAsString());
                JsonObject configuration = new JsonObject();
                configuration.add("android", android());
                result.add("configuration", configuration);
                JsonObject market = market(location.get("marketSlug").getAsString());
                if (market != null) {
                    JsonObject brief = new JsonObject();
                    brief.add("id", market.get("marketID"));
                    brief.add("title", market.get("marketName"));
                    brief.add("slug", market.get("marketSlug"));
                    brief.add("appstatus", market.get("appstatus"));
                    result.add("market", brief);
                }
                return ok(result);
            }
            case "v1.0/forceUpdate": {
                JsonObject result = new JsonObject();
                result.add("android", android());
                return ok(result);
            }
            case "auth/v1.0/guestLogin": {
                JsonObject guest = data.getAsJsonObject("guest");
                if (!setting("mcv.guestMail", "MCV_GUEST_MAIL", guest.get("email").getAsString()).equals(string(params, "email"))
                        || !setting("mcv.guestPassword", "MCV_GUEST_PASSWORD", guest.get("password").getAsString()).equals(string(params, "password"))) {
                    return error(401, "Invalid guest credentials");
                }
                String token = hex(24);
                String guestId = "guest-" + guests.incrementAndGet();
                tokens.put(token, guestId);
                JsonObject result = new JsonObject();
                result.addProperty("accessToken", token);
                result.addProperty("guestID", guestId);
                return ok(result);
            }
            case "market/v1.0/listings": {
                String country = string(params, "countryCode");
                JsonArray list = new JsonArray();
                for (JsonElement m : data.getAsJsonArray("markets")) {
                    if (country.isEmpty() || country.equalsIgnoreCase(m.getAsJsonObject().get("countryCode").getAsString())) {
                        list.add(m.deepCopy());
                    }
                }
                return ok(list);
            }
            case "market/v1.0/details": {
                // Looked up by the market's slug, or by the slug of one of its outlets.
                JsonObject venue = find("venues", "outletSlug", string(params, "outletSlug"));
                JsonObject market = market(venue != null ? venue.get("market").getAsString() : string(params, "marketSlug"));
                return market != null ? ok(market.deepCopy()) : error(404, "Market not found");
            }
            case "v1.0/country/listings":
            case "market/v1.0/country/listings":
                return ok(data.getAsJsonArray("countries").deepCopy());
            case "v2.0/home/details":
                return home(params, owner != null ? users.get(owner) : null);
            case "v1.0/pickRandom": {
                // The shake's suggestion: one of the market's cuisines, offers or vouchers, picked at random.
                String slug = string(params, "market");
                if (market(slug) == null) return error(404, "Market not found");
                List<JsonObject> picks = new ArrayList<>();
                for (JsonObject c : taxonomy(data.getAsJsonObject("taxonomies").getAsJsonArray("cuisine"), slug)) picks.add(pick("cuisine", c));
                for (JsonObject o : offerCards(slug, "campaign", "promotion")) picks.add(pick("offer", o));
                for (JsonObject o : offerCards(slug, "voucher")) picks.add(pick("voucher", o));
                return picks.isEmpty() ? error(404, "Nothing to suggest") : ok(picks.get(RANDOM.nextInt(picks.size())));
            }
            case "v1.0/taxonomylist": {
                JsonArray all = data.getAsJsonObject("taxonomies").getAsJsonArray(string(params, "taxonomy_type"));
                if (all == null) return error(404, "Unknown taxonomy type");
                List<JsonObject> list = taxonomy(all, string(params, "market"));
                return ok(page(list, params, list.size()));
            }
            case "v5.0/generate-otp": {
                // LoginRepository sends its fields as Base64 of the JSON text, under "body".
                JsonObject body;
                try {
                    body = JsonParser.parseString(new String(Base64.getDecoder().decode(string(params, "body")), StandardCharsets.UTF_8)).getAsJsonObject();
                } catch (RuntimeException e) {
                    return error(400, "Invalid request");
                }
                String type = string(body, "otpVerificationType");
                String source = string(body, "otpVerificationSource").trim();
                if (string(body, setting("mcv.appTokenParamName", "MCV_APP_TOKEN_PARAM", data.get("appTokenParamName").getAsString())).isEmpty()) {
                    return error(400, "Invalid request");
                }
                if (type.equals("mobile") ? !source.matches("\\+[0-9]{7,15}") : !(type.equals("email") && source.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) {
                    return error(400, type.equals("mobile") ? "Please enter a valid mobile number." : "Please enter a valid email address.");
                }
                if (type.equals("mobile") && smsRefused(source) != null) return smsRefused(source);
                JsonObject result = new JsonObject();
                result.add("otpData", sendCode(type, source));
                return ok(result);
            }
            case "v5.0/verify-otp": {
                String otpId = string(params, "otpId");
                JsonObject otp = otps.get(otpId);
                if (otp == null || !string(otp, "source").equalsIgnoreCase(string(params, "otpVerificationSource").trim())) {
                    return error(400, "This code is no longer valid. Please request a new code.");
                }
                if (System.currentTimeMillis() > otp.get("expires").getAsLong()) {
                    otps.remove(otpId);
                    return error(400, "This code has expired. Please request a new code.");
                }
                if (!string(otp, "code").equals(string(params, "otp"))) {
                    return error(400, "The code you entered is incorrect. Please try again.");
                }
                otps.remove(otpId);
                String userId = contacts.get(string(otp, "source").toLowerCase());
                if (userId != null) return ok(session(users.get(userId)));
                // Not known yet: the contact counts as verified until it is registered under this id.
                userId = "u" + userIds.incrementAndGet();
                newUsers.put(userId, otp);
                JsonObject result = new JsonObject();
                result.addProperty("status", "new-user");
                result.addProperty("userID", userId);
                return ok(result);
            }
            case "v5.0/register-user":
                return register(params);
            case "support-contact/v1.0/send-support-mail":
            case "v1.0/guest-support-contact/send-support-mail": {
                // Prints the mail the support team would get; a member without a typed address replies from the profile's.
                JsonObject user = owner != null ? users.get(owner) : null;
                boolean guest = path.startsWith("v1.0/guest");
                if (!guest && user == null) return error(401, "Unauthenticated");
                String from = string(params, "email").trim(), subject = string(params, "subject").trim(), body = string(params, "body").trim();
                if (from.isEmpty() && user != null) from = string(user, "email");
                if (!from.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return error(422, "Please enter a valid email address.");
                if (subject.isEmpty() || subject.length() > 80) return error(422, "Please enter a summary of up to 80 characters.");
                if (body.isEmpty()) return error(422, "Please describe your request.");
                System.out.println("Support mail from " + from + (user != null ? " (user " + owner + ", " + string(user, "contact_number") + ")" : " (guest)")
                        + "\n  Subject: " + subject + "\n  " + body.replace("\n", "\n  ") + "\n  " + string(params, "otherInfo").replace("\n", "\n  ")
                        + "\n  " + string(params, "manufacturer") + " " + string(params, "model") + ", " + string(params, "osID") + ", app " + string(params, "app_version")
                        + ", market " + string(params, "active_market"));
                System.out.flush();
                JsonObject reply = ok(new JsonObject());
                reply.addProperty("message", "Thank you. Our support team will reply to " + from + ".");
                return reply;
            }
            case "v1.0/account/delete": {
                // Removes the session's user with its contacts and sessions, so the number and address can register anew.
                JsonObject user = owner != null ? users.remove(owner) : null;
                if (user == null) return error(401, "Unauthenticated");
                contacts.values().removeIf(owner::equals);
                tokens.values().removeIf(owner::equals);
                System.out.println("Account deleted: " + string(user, "contact_number") + " " + string(user, "email"));
                System.out.flush();
                return ok(new JsonObject());
            }
            case "user/v5.0/view-profile": {
                // The profile of the session's user; an unverified e-mail address gets the banner asking to verify it.
                JsonObject user = owner != null ? users.get(owner) : null;
                if (user == null) return error(401, "Unauthenticated");
                JsonObject result = new JsonObject();
                for (String key : new String[] {"firstName", "lastName", "email"}) result.add(key, user.get(key));
                result.add("mobileNumber", user.get("contact_number"));
                result.add("country", find("countries", "isoCode", string(user, "countryCode")));
                result.add("mobileCountry", find("countries", "isoCode", string(user, "mobileCountryCode")));
                result.addProperty("isEmailVerified", string(user, "emailVerified").equals("Y"));
                result.addProperty("isMobileVerified", string(user, "mobileVerified").equals("Y"));
                result.addProperty("allowNotification", user.has("allowNotification") ? string(user, "allowNotification") : "N");
                result.add("subscription", user.has("subscription") ? user.get("subscription") : new JsonObject());
                if (!string(user, "email").isEmpty() && !string(user, "emailVerified").equals("Y")) {
                    JsonObject banner = new JsonObject();
                    banner.addProperty("bannerType", "verify-email-banner");
                    banner.addProperty("bannerTitle", "Verify your email");
                    banner.addProperty("bannerDescription", "Confirm " + string(user, "email") + " to receive your offers and receipts.");
                    banner.addProperty("bannerButtonText", "Verify email");
                    result.add("homeScreenBanner", banner);
                }
                return ok(result);
            }
            case "v1.0/validateToken": {
                // The token is known (an unknown one got 401 above): the user's favourites, for the app to store.
                if (owner == null) return error(401, "Unauthenticated");
                JsonObject user = users.getOrDefault(owner, new JsonObject()), userData = new JsonObject();
                for (String key : new String[] {"favouriteOutlets", "favouriteDieteries", "favouriteCuisies"}) userData.add(key, user.has(key) ? user.get(key) : new JsonArray());
                JsonObject result = new JsonObject();
                result.add("userData", userData);
                return ok(result);
            }
            case "user/v5.0/update-profile": {
                // The names (3 to 15 letters for the first, as the app checks) and the country of residence of the session's user.
                JsonObject user = owner != null ? users.get(owner) : null;
                if (user == null) return error(401, "Unauthenticated");
                String first = string(params, "firstName").trim(), last = string(params, "lastName").trim(), country = string(params, "countryCode");
                JsonArray problems = new JsonArray();
                if (first.length() < 3 || first.length() > 15) problems.add("First name must be 3 to 15 characters.");
                if (last.isEmpty() || last.length() > 15) problems.add("Please enter a last name of up to 15 characters.");
                if (!country.isEmpty() && find("countries", "isoCode", country) == null) problems.add("Please select your country of residence.");
                if (problems.size() > 0) {
                    JsonObject reply = error(422, problems.get(0).getAsString()), details = new JsonObject();
                    details.addProperty("status", "validation-error");
                    details.add("message", problems);
                    reply.add("data", details);
                    return reply;
                }
                user.addProperty("firstName", first);
                user.addProperty("lastName", last);
                if (!country.isEmpty()) user.addProperty("countryCode", country);
                return ok(new JsonObject());
            }
            case "user/v5.0/generate-otp":
            case "user/v5.0/update-verification-source":
            case "v2.0/generateuserotp":
            case "user/v1.0/update":
            case "user/v1.0/user/process-email-verification":
                return contactChange(path, params, owner != null ? users.get(owner) : null);
            case "outlet/v1.0/details": {
                // One venue by its slug, with its market, its cuisines and its coordinates as the venue page reads them.
                JsonObject venue = find("venues", "outletSlug", string(params, "slug"));
                if (venue == null) return error(404, "Venue not found");
                JsonObject result = venue.deepCopy();
                // its market as the venue and outlet pages read it (as offer/v2.0/outlet/details sends it)
                JsonObject market = market(venue.get("market").getAsString()), read = new JsonObject();
                read.add("id", market.get("marketID"));
                read.add("slug", market.get("marketSlug"));
                read.add("title", market.get("marketName"));
                read.add("appstatus", market.get("appstatus"));
                read.add("cities", market.get("marketCities"));
                result.add("market", read);
                JsonArray cuisines = new JsonArray();
                for (JsonElement c : data.getAsJsonObject("taxonomies").getAsJsonArray("cuisine")) {
                    if (venue.getAsJsonArray("tags").contains(c.getAsJsonObject().get("slug"))) cuisines.add(c.deepCopy());
                }
                result.add("cuisines", cuisines);
                JsonObject attributes = venue.has("attributes") ? venue.getAsJsonObject("attributes").deepCopy() : new JsonObject();
                attributes.add("latitude", venue.get("latitude"));
                attributes.add("longitude", venue.get("longitude"));
                result.add("attributes", attributes);
                // The menus without their dishes (menu/v1.0/details serves those).
                for (JsonElement m : result.has("menus") ? result.getAsJsonArray("menus") : new JsonArray()) m.getAsJsonObject().remove("sections");
                // The points programme ("project-silk" taxonomy) the venue takes part in, for its banner.
                for (JsonElement t : data.getAsJsonObject("taxonomies").getAsJsonArray("project-silk")) {
                    if (venue.getAsJsonArray("tags").contains(t.getAsJsonObject().get("slug"))) result.add("projectSilk", t.deepCopy());
                }
                outletPage(venue, result);
                return ok(result);
            }
            case "gallery/v1.0/details": {
                // The outlet page's gallery: the images of one of the venue's galleries ("galleryID"), or of all when empty.
                JsonObject venue = find("venues", "outletSlug", string(params, "outletSlug"));
                if (venue == null) return error(404, "Venue not found");
                JsonArray images = new JsonArray();
                for (JsonElement g : venue.has("galleries") ? venue.getAsJsonArray("galleries") : new JsonArray()) {
                    if (!string(params, "galleryID").isEmpty() && !string(g.getAsJsonObject(), "id").equals(string(params, "galleryID"))) continue;
                    for (JsonElement url : g.getAsJsonObject().getAsJsonArray("images")) {
                        JsonObject image = new JsonObject();
                        image.add("image", url);
                        images.add(image);
                    }
                }
                return ok(images);
            }
            case "vouchers/v1.0/vouchers": {
                // The outlet page's vouchers: the venue's vouchers as cards, those to claim and those redeemed at once.
                JsonObject venue = find("venues", "outletSlug", string(params, "outletSlug"));
                if (venue == null) return error(404, "Venue not found");
                JsonObject result = new JsonObject();
                result.add("claim", new JsonArray());
                result.add("instant", new JsonArray());
                for (JsonObject v : own(venue, "vouchers")) result.getAsJsonArray("Claim".equals(string(v, "type")) ? "claim" : "instant").add(v.deepCopy());
                return ok(result);
            }
            case "vouchers/v1.0/vouchers/details": {
                // One of a venue's vouchers ("voucherID", "outletSlug") as the voucher page reads it.
                JsonObject venue = find("venues", "outletSlug", string(params, "outletSlug"));
                for (JsonObject v : venue == null ? List.<JsonObject>of() : own(venue, "vouchers")) {
                    if (string(v, "voucherID").equals(string(params, "voucherID"))) return ok(claimable(v, owner));
                }
                return error(404, "Voucher not found");
            }
            case "outlet/v1.0/details/promotion": {
                // One promotion (event) of a venue ("promotionID", "outletSlug"), with the venue's booking details.
                JsonObject venue = find("venues", "outletSlug", string(params, "outletSlug"));
                for (JsonObject p : venue == null ? List.<JsonObject>of() : own(venue, "promotions")) {
                    if (string(p, "id").equals(string(params, "promotionID"))) return ok(promotion(p, venue));
                }
                return error(404, "Promotion not found");
            }
            case "outlet/v1.0/details/gallery-images": {
                // The venue page's gallery: the images of all the venue's galleries.
                JsonObject venue = find("venues", "outletSlug", string(params, "outletSlug"));
                if (venue == null) return error(404, "Venue not found");
                JsonArray images = new JsonArray();
                for (JsonElement g : venue.has("galleries") ? venue.getAsJsonArray("galleries") : new JsonArray()) {
                    for (JsonElement url : g.getAsJsonObject().getAsJsonArray("images")) {
                        JsonObject image = new JsonObject();
                        image.add("image", url);
                        images.add(image);
                    }
                }
                JsonObject result = new JsonObject();
                result.add("images", images);
                return ok(result);
            }
            case "menu/v1.0/details": {
                // One menu of a venue ("menuID", "outletSlug"): a page of its sections ("offset": page index, "limit":
                // sections a page), each section's name holding its dishes; "menuGroups": all its section names.
                JsonObject venue = find("venues", "outletSlug", string(params, "outletSlug"));
                JsonObject menu = null;
                for (JsonElement m : venue != null && venue.has("menus") ? venue.getAsJsonArray("menus") : new JsonArray()) {
                    if (string(m.getAsJsonObject(), "id").equals(string(params, "menuID"))) menu = m.getAsJsonObject();
                }
                if (menu == null) return error(404, "Menu not found");
                List<String> groups = new ArrayList<>(menu.getAsJsonObject("sections").keySet());
                int limit = params.has("limit") ? params.get("limit").getAsInt() : groups.size();
                int from = Math.min(groups.size(), (params.has("offset") ? params.get("offset").getAsInt() : 0) * limit);
                JsonObject page = new JsonObject();
                for (String g : groups.subList(from, Math.min(groups.size(), from + limit))) page.add(g, menu.getAsJsonObject("sections").get(g));
                JsonObject reply = ok(page);
                reply.add("menuGroups", GSON.toJsonTree(groups));
                reply.addProperty("menuCategories", string(menu, "name"));
                reply.addProperty("disclaimer", "");
                return reply;
            }
            case "v1.0/project-silk/modal-content": {
                // The points programme's details ("technologySlug"), from the data file's "projectSilk".
                JsonElement content = data.getAsJsonObject("projectSilk").get(string(params, "technologySlug"));
                if (string(params, "technologySlug").isEmpty()) {
                    // No programme named: the general modal, with the programmes as the venue filters it offers.
                    content = data.getAsJsonObject("projectSilk").get("general").deepCopy();
                    content.getAsJsonObject().add("filters", data.getAsJsonObject("taxonomies").get("project-silk").deepCopy());
                }
                return content != null ? ok(content) : error(404, "Not found");
            }
            case "offer/v2.0/outlet/details": {
                // One campaign ("campaignSlug") at one of its venues ("outletSlug"): the venue, its market and the campaign's offers.
                JsonObject venue = find("venues", "outletSlug", string(params, "outletSlug"));
                for (JsonElement e : venue == null ? new JsonArray() : data.getAsJsonArray("offers")) {
                    JsonObject offer = e.getAsJsonObject();
                    if (!string(offer, "campaignSlug").equals(string(params, "campaignSlug")) || !offer.getAsJsonArray("venues").contains(venue.get("id"))) continue;
                    JsonObject attributes = venue.has("attributes") ? venue.getAsJsonObject("attributes") : new JsonObject();
                    JsonObject market = market(venue.get("market").getAsString()), m = new JsonObject();
                    m.add("id", market.get("marketID"));
                    m.add("slug", market.get("marketSlug"));
                    m.add("title", market.get("marketName"));
                    m.add("appStatus", market.get("appstatus"));
                    m.add("cities", market.get("marketCities"));
                    JsonObject result = new JsonObject();
                    result.add("market", m);
                    result.add("name", venue.get("name"));
                    result.addProperty("outletSlug", string(venue, "outletSlug"));
                    result.addProperty("outletStatus", string(attributes, "outletStatus"));
                    result.addProperty("outletBooking", string(venue, "bookingPolicy"));
                    result.add("outletAttributes", attributes);
                    JsonObject image = new JsonObject();
                    image.add("outletImage", venue.get("outletImage"));
                    result.add("outletImage", image);
                    result.addProperty("outletDescription", string(venue, "description"));
                    result.add("campaignName", offer.get("name"));
                    result.add("endDate", offer.get("endDate"));
                    result.add("iconUrl", offer.get("campaignImage"));
                    result.add("offers", offerActions(offer, venue, owner));
                    result.add("promotions", new JsonArray());
                    result.addProperty("emailVerified", string(users.getOrDefault(owner == null ? "" : owner, new JsonObject()), "emailVerified"));
                    return ok(result);
                }
                return error(404, "Offer not found");
            }
            case "outlet/v1.0/details/offers":
            case "outlet/v1.0/details/offers/listing": {
                // The offers and vouchers of one venue (by its slug) as offer cards: all of them, of which the venue page shows
                // the first three, or (listing) by kind: vouchers, promotions (events) and campaigns.
                JsonObject venue = find("venues", "outletSlug", string(params, "outletSlug"));
                if (venue == null) return error(404, "Venue not found");
                JsonArray offers = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("offers")) {
                    if (!e.getAsJsonObject().getAsJsonArray("venues").contains(venue.get("id"))) continue;
                    JsonObject card = card(e.getAsJsonObject());
                    // a market voucher opens the managed voucher page (vouchers/v1.0/details/managed)
                    if ("voucher".equals(string(card, "moduleType"))) card.addProperty("isManagedParticipation", true);
                    offers.add(card);
                }
                // then the venue's own events and vouchers
                for (JsonObject p : own(venue, "promotions")) {
                    JsonObject card = promotion(p, venue);
                    card.addProperty("moduleType", "promotion");
                    offers.add(card);
                }
                for (JsonObject v : own(venue, "vouchers")) {
                    JsonObject card = v.deepCopy();
                    card.addProperty("moduleType", "voucher");
                    offers.add(card);
                }
                JsonObject result = new JsonObject();
                if (path.endsWith("listing")) {
                    for (String[] kind : new String[][] {{"voucher", "instantRedemption"}, {"promotion", "upcomingEvents"}, {"campaign", "currentOffers"}}) {
                        JsonArray list = new JsonArray();
                        for (JsonElement o : offers) {
                            // vouchers to claim go with the current offers, as on the outlet page; instant ones on their own
                            boolean claim = "Claim".equals(string(o.getAsJsonObject(), "type")) && "voucher".equals(string(o.getAsJsonObject(), "moduleType"));
                            if ((claim ? "campaign" : string(o.getAsJsonObject(), "moduleType")).equals(kind[0])) list.add(o);
                        }
                        result.add(kind[1], list);
                    }
                    return ok(result);
                }
                result.addProperty("totalOffersCount", offers.size());
                result.add("offers", offers);
                return ok(result);
            }
            case "outlet/v3.0/offer-voucher/listings": {
                // The venue cards' chips, by slug ("outletSlugs"): the venue's points programme ("project-silk"), then its
                // offers as above, campaigns and promotions named by "slug" and "title", less its own vouchers (no
                // "outlets_count"): a card's voucher chip opens the market's (managed) voucher page.
                JsonObject result = new JsonObject();
                for (JsonElement s : params.has("outletSlugs") ? params.getAsJsonArray("outletSlugs") : new JsonArray()) {
                    JsonObject venue = find("venues", "outletSlug", s.getAsString()), one = new JsonObject();
                    if (venue == null) continue;
                    one.add("outletSlug", s);
                    JsonArray chips = new JsonArray();
                    for (JsonElement t : data.getAsJsonObject("taxonomies").getAsJsonArray("project-silk")) {
                        if (!venue.getAsJsonArray("tags").contains(t.getAsJsonObject().get("slug"))) continue;
                        chips.add(t.deepCopy());
                        chips.get(chips.size() - 1).getAsJsonObject().addProperty("moduleType", "project-silk");
                    }
                    for (JsonElement o : route("outlet/v1.0/details/offers", one, owner).getAsJsonObject("data").getAsJsonArray("offers")) {
                        JsonObject c = o.getAsJsonObject();
                        if ("voucher".equals(string(c, "moduleType")) && !c.has("outlets_count")) continue;
                        if (!c.has("slug")) c.add("slug", c.has("campaignSlug") ? c.get("campaignSlug") : c.get("id"));
                        if (!c.has("title")) c.add("title", c.get("name"));
                        chips.add(c);
                    }
                    result.add(s.getAsString(), chips);
                }
                return ok(result);
            }
            case "offer/v1.0/details":
            case "offer/v1.0/outlet/listings": {
                // One campaign by its slug, as the offer page reads it (with its count of venues in the market), or those venues
                // as outlet cards, a page at a time.
                String slug = string(params, path.endsWith("details") ? "slug" : "campaignSlug");
                for (JsonElement e : data.getAsJsonArray("offers")) {
                    JsonObject offer = e.getAsJsonObject();
                    if (!string(offer, "campaignSlug").equals(slug)) continue;
                    List<JsonObject> venues = new ArrayList<>();
                    for (JsonElement id : offer.getAsJsonArray("venues")) {
                        JsonObject venue = find("venues", "id", id.getAsString());
                        if (venue != null && venue.get("market").getAsString().equals(string(params, "market"))) venues.add(venue);
                    }
                    JsonObject result = new JsonObject();
                    if (path.endsWith("listings")) {
                        venues.retainAll(listed(params)); // the page's filters (its own, or the points programme's)
                        result.add("outlets", pageNumber(outlets(venues, params), params));
                        return ok(result);
                    }
                    result = card(offer);
                    result.add("tagline", offer.get("tagLine"));
                    result.add("campaignDescription", offer.get("shortDescription"));
                    result.addProperty("campaignOuletCount", venues.size());
                    return ok(result);
                }
                return error(404, "Offer not found");
            }
            case "vouchers/v1.0/details/managed": {
                // One voucher by its id; it has outlets only in its own market.
                for (JsonElement e : data.getAsJsonArray("offers")) {
                    if (string(params, "voucherID").isEmpty() || !string(e.getAsJsonObject(), "voucherID").equals(string(params, "voucherID"))) continue;
                    JsonObject result = e.getAsJsonObject().deepCopy();
                    int outlets = result.remove("venues").getAsJsonArray().size();
                    result.addProperty("outlets_count", String.valueOf(result.remove("market").getAsString().equals(string(params, "marketSlug")) ? outlets : 0));
                    // the voucher page at a venue stores it under the venue's market
                    JsonObject market = market(string(e.getAsJsonObject(), "market"));
                    result.add("outletMarketSlug", market.get("marketSlug"));
                    result.add("outletMarketID", market.get("marketID"));
                    result.add("outletMarketTitle", market.get("marketName"));
                    return ok(claimable(result, owner));
                }
                return error(404, "Voucher not found");
            }
            case "vouchers/v1.0/details/managed/outlets": {
                // The voucher's venues in the requested market, as outlet cards (with distances when the filters hold coordinates).
                for (JsonElement e : data.getAsJsonArray("offers")) {
                    if (string(params, "voucherID").isEmpty() || !string(e.getAsJsonObject(), "voucherID").equals(string(params, "voucherID"))) continue;
                    List<JsonObject> venues = new ArrayList<>();
                    for (JsonElement id : e.getAsJsonObject().getAsJsonArray("venues")) {
                        JsonObject venue = find("venues", "id", id.getAsString());
                        if (venue != null && venue.get("market").getAsString().equals(string(params, "marketSlug"))) venues.add(venue);
                    }
                    return ok(page(outlets(venues, params), params, 10));
                }
                return error(404, "Voucher not found");
            }
            case "vouchers/v1.0/normal/claim":
            case "vouchers/v1.0/instant/redeem":
            case "vouchers/v1.0/redemptions":
                return avail(path, params, owner);
            case "vouchers/v1.0/all":
            case "vouchers/v1.0/managed": {
                // The offers page's All and Vouchers tabs: the market's vouchers (all of them managed ones here, as
                // vouchers/v1.0/details/managed serves every one), a page at a time.
                if (market(string(params, "marketSlug")) == null) return error(404, "Market not found");
                return ok(pageNumber(offerCards(string(params, "marketSlug"), "voucher"), params));
            }
            case "offer/v1.0/categories":
            case "offer/v1.0/category/listings": {
                // The offers page's category tabs: one for each "categoryName" of the market's offers; or one category's offers
                // ("categorySlug"), a page at a time.
                Map<String, JsonObject> categories = new LinkedHashMap<>();
                List<JsonObject> listed = new ArrayList<>();
                for (JsonObject card : offerCards(string(params, "marketSlug"))) {
                    String name = string(card, "categoryName"), slug = name.toLowerCase().replaceAll("[^a-z0-9]+", "-");
                    if (name.isEmpty()) continue;
                    if (slug.equals(string(params, "categorySlug"))) listed.add(card);
                    JsonObject c = new JsonObject();
                    c.addProperty("id", String.valueOf(categories.size() + 1));
                    c.addProperty("name", name);
                    c.addProperty("slug", slug);
                    c.addProperty("image", "");
                    categories.putIfAbsent(slug, c);
                }
                return ok(path.endsWith("listings") ? pageNumber(listed, params) : GSON.toJsonTree(categories.values()));
            }
            case "offer/v1.0/voucher/download":
                return downloadOffer(params, owner);
            case "offer/v1.0/listings": {
                // The offers page's Offers tab: the market's campaigns and promotions, a page at a time.
                if (market(string(params, "market")) == null) return error(404, "Market not found");
                return ok(pageNumber(offerCards(string(params, "market"), "campaign", "promotion"), params));
            }
            case "outlet/v2.0/listings": {
                // The market's venues that the filters pick, in the order "sort" asks, as outlet cards; "offset" counts pages of
                // "limit" (the app sends its page index), and a request without "limit" gets them all. "outletCount": all matches.
                JsonObject filters = filters(params);
                List<JsonObject> venues = listed(params);
                if ("title_a_z".equals(string(filters, "sort"))) venues.sort(Comparator.comparing((JsonObject v) -> v.get("name").getAsString().toLowerCase()));
                if ("trending".equals(string(filters, "sort"))) venues.sort(Comparator.comparingInt((JsonObject v) -> v.get("visits").getAsInt()).reversed());
                List<JsonObject> list = outlets(venues, params);
                if ("nearest_to_me".equals(string(filters, "sort")) && list.stream().allMatch(o -> o.has("distance"))) {
                    list.sort(Comparator.comparingDouble((JsonObject o) -> o.get("distance").getAsDouble()));
                }
                JsonObject reply = ok(params.has("limit") ? pageNumber(list, params) : GSON.toJsonTree(list));
                reply.addProperty("outletCount", list.size());
                return reply;
            }
            case "outlet/v1.0/count": {
                // How many of the market's venues the filters pick (the filter screen's "Show N results").
                JsonObject result = new JsonObject();
                result.addProperty("outletCount", listed(params).size());
                return ok(result);
            }
            case "v1.0/filters": {
                // The filter screen's groups for the market: sort, each taxonomy its venues carry, their price ranges, and
                // location (their cities, each with its hotels). Option ids are what the listings' filters match.
                String slug = string(params, "market");
                if (market(slug) == null) return error(404, "Market not found");
                JsonArray groups = new JsonArray();
                groups.add(group("sort", "Sort", List.of(option("title_a_z", "A to Z"), option("trending", "Trending"), option("nearest_to_me", "Nearest to me"))));
                for (Map.Entry<String, JsonElement> t : data.getAsJsonObject("taxonomies").entrySet()) {
                    String name = Character.toUpperCase(t.getKey().charAt(0)) + t.getKey().substring(1).replace('-', ' ');
                    groups.add(group(t.getKey(), name, taxonomy(t.getValue().getAsJsonArray(), slug)));
                }
                Map<String, JsonObject> prices = new java.util.TreeMap<>();
                Map<String, JsonArray> cities = new LinkedHashMap<>();
                for (JsonElement e : data.getAsJsonArray("venues")) {
                    JsonObject v = e.getAsJsonObject();
                    if (!v.get("market").getAsString().equals(slug)) continue;
                    prices.put(string(v, "priceRange"), option(PRICES.get(string(v, "priceRange").length() - 1), string(v, "priceRange")));
                    JsonArray hotels = cities.computeIfAbsent(string(v, "city"), c -> new JsonArray());
                    if (!hotels.contains(option(string(v, "marshaCode"), string(v, "hotel")))) hotels.add(option(string(v, "marshaCode"), string(v, "hotel")));
                }
                groups.add(group("pricerange", "Price range", new ArrayList<>(prices.values())));
                List<JsonObject> locations = new ArrayList<>();
                for (Map.Entry<String, JsonArray> c : cities.entrySet()) {
                    JsonObject city = new JsonObject();
                    city.addProperty("city", c.getKey());
                    city.add("locations", c.getValue());
                    locations.add(city);
                }
                groups.add(group("location", "Location", locations));
                return ok(groups);
            }
            case "property/v1.0/listings": {
                // The properties (hotels) holding the market's venues that the filters pick, placed for the map, and the market's offers.
                Map<String, JsonObject> properties = new LinkedHashMap<>();
                for (JsonObject v : listed(params)) {
                    JsonObject property = properties.computeIfAbsent(v.get("marshaCode").getAsString(), code -> {
                        JsonObject p = new JsonObject();
                        p.addProperty("marshaCode", code);
                        p.add("name", v.get("hotel"));
                        p.add("city", v.get("city"));
                        p.add("latitude", v.get("latitude"));
                        p.add("longitude", v.get("longitude"));
                        p.addProperty("outletCount", 0);
                        return p;
                    });
                    property.addProperty("outletCount", property.get("outletCount").getAsInt() + 1);
                }
                JsonArray offers = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("offers")) {
                    JsonObject offer = e.getAsJsonObject().deepCopy();
                    if (!offer.remove("market").getAsString().equals(string(params, "market"))) continue;
                    offer.addProperty("outlets_count", String.valueOf(offer.remove("venues").getAsJsonArray().size()));
                    // The chips name each offer by "id": a voucher's is its voucherID.
                    if (!offer.has("id")) offer.add("id", offer.get("voucherID"));
                    offers.add(offer);
                }
                JsonObject result = new JsonObject();
                result.add("properties", GSON.toJsonTree(properties.values()));
                result.add("offers", offers);
                return ok(result);
            }
            case "special-code/v1.0/listing":
            case "special-code/v1.0/add":
            case "special-code/v1.0/remove":
            case "user/v1.0/updatesubscription":
            case "v1.0/updateFavouriteTaxonomy":
                return preferences(path, params, owner != null ? users.get(owner) : null);
            default:
                return path.startsWith("wishlist/") ? wishlist(path, params, owner) : null;
        }
    }

    /** The home feed of one market: each section the request names (with its limit and offset), plus the user's fields. */
    private JsonObject home(JsonObject params, JsonObject user) {
        String slug = string(params, "market");
        for (String key : new String[] {"top_of_week", "nearby", "newest_outlet", "cuisines", "managed_voucher"}) {
            if (slug.isEmpty() && params.has(key)) slug = string(params.getAsJsonObject(key), "market");
        }
        JsonObject market = market(slug);
        if (market == null) return error(404, "Market not found");
        List<JsonObject> venues = new ArrayList<>();
        for (JsonElement v : data.getAsJsonArray("venues")) {
            if (v.getAsJsonObject().get("market").getAsString().equals(slug)) venues.add(v.getAsJsonObject());
        }
        JsonObject result = new JsonObject();
        if (params.has("top_of_week")) {
            JsonObject section = params.getAsJsonObject("top_of_week");
            List<JsonObject> list = new ArrayList<>(venues);
            list.sort(Comparator.comparingInt((JsonObject v) -> v.get("visits").getAsInt()).reversed());
            result.add("top_of_week", page(outlets(list, section), section, 10));
        }
        if (params.has("nearby")) {
            JsonObject section = params.getAsJsonObject("nearby");
            List<JsonObject> list = outlets(venues, section);
            if (list.stream().allMatch(o -> o.has("distance"))) {
                list.sort(Comparator.comparingDouble((JsonObject o) -> o.get("distance").getAsDouble()));
            } else if ("Y".equals(string(filters(section), "random"))) {
                Collections.shuffle(list, RANDOM);
            }
            result.add("nearby", page(list, section, 10));
        }
        if (params.has("newest_outlet")) {
            JsonObject section = params.getAsJsonObject("newest_outlet");
            List<JsonObject> list = new ArrayList<>(venues);
            list.sort(Comparator.comparing((JsonObject v) -> v.get("addedOn").getAsString()).reversed());
            result.add("newest_outlets", page(outlets(list, section), section, 10));
        }
        if (params.has("cuisines")) {
            result.add("cuisines", page(taxonomy(data.getAsJsonObject("taxonomies").getAsJsonArray("cuisine"), slug), params.getAsJsonObject("cuisines"), 12));
        }
        if (params.has("managed_voucher")) {
            result.add("managed_vouchers", page(offerCards(slug), params.getAsJsonObject("managed_voucher"), 100));
        }
        result.addProperty("marketAvailabilityStatus", market.get("appstatus").getAsString());
        if (user != null) {
            result.addProperty("userID", string(user, "userID"));
            result.addProperty("emailVerified", string(user, "emailVerified"));
            // One banner asks for the first contact detail missing or not verified.
            String[] banner = string(user, "email").isEmpty() ? new String[] {"add-email-banner", "Add your email", "Get offers and receipts by email.", "Add email"}
                    : !"Y".equals(string(user, "emailVerified")) ? new String[] {"verify-email-banner", "Verify your email", "Confirm " + string(user, "email") + " to secure your account.", "Verify"}
                    : string(user, "contact_number").isEmpty() ? new String[] {"add-mobile-banner", "Add your mobile number", "Log in faster with a code by SMS.", "Add number"}
                    : null;
            if (banner != null) {
                JsonObject b = new JsonObject();
                b.addProperty("bannerType", banner[0]);
                b.addProperty("bannerTitle", banner[1]);
                b.addProperty("bannerDescription", banner[2]);
                b.addProperty("bannerButtonText", banner[3]);
                result.add("homeScreenBanner", b);
            }
        }
        return ok(result);
    }

    /** The market's offers of the given module types (all when none is given), as the app's offer and voucher cards read them. */
    private List<JsonObject> offerCards(String slug, String... moduleTypes) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("offers")) {
            JsonObject offer = e.getAsJsonObject();
            if (!string(offer, "market").equals(slug)) continue;
            if (moduleTypes.length > 0 && !List.of(moduleTypes).contains(string(offer, "moduleType"))) continue;
            list.add(card(offer));
        }
        return list;
    }

    /** The offers the users downloaded as vouchers ("offer/v1.0/voucher/download"), by user id. */
    private final Map<String, List<JsonObject>> offerVouchers = new ConcurrentHashMap<>();

    /** How many vouchers of one offer ("id") were downloaded: {by everyone, by this user}. */
    private int[] downloaded(String offerId, String owner) {
        int[] n = new int[2];
        for (Map.Entry<String, List<JsonObject>> e : offerVouchers.entrySet()) {
            for (JsonObject r : e.getValue()) if (string(r, "offerID").equals(offerId)) { n[0]++; if (e.getKey().equals(owner)) n[1]++; }
        }
        return n;
    }

    /** A campaign's offers at one venue as its page reads them: a voucher offer's "offerAction" ({max, issued, total}) and whether the user may still take some ("userClaimStatus" N). */
    private JsonArray offerActions(JsonObject campaign, JsonObject venue, String owner) {
        JsonArray offers = new JsonArray();
        for (JsonElement e : campaign.has("offers") ? campaign.getAsJsonArray("offers") : new JsonArray()) {
            if (!given(campaign, e.getAsJsonObject(), venue)) continue;
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.remove("venues");
            if ("voucher".equals(string(o, "actionType"))) {
                int[] n = downloaded(string(o, "id"), owner);
                JsonObject action = new JsonObject();
                action.add("max", o.remove("max"));
                action.addProperty("issued", n[0]);
                action.add("total", o.remove("total"));
                o.addProperty("offerAction", action.toString());
                o.addProperty("userClaimStatus", n[1] < action.get("max").getAsInt() ? "N" : "Y");
            }
            offers.add(o);
        }
        return offers;
    }

    /** A signed-in user downloads "voucherCount" vouchers of a campaign's voucher offer at one of its venues, each with a new code, as many as they may. */
    private JsonObject downloadOffer(JsonObject params, String owner) {
        if (owner == null || !users.containsKey(owner)) return error(401, "Please log in to get this voucher.");
        JsonObject venue = find("venues", "outletSlug", string(params, "outletSlug"));
        for (JsonElement e : venue == null ? new JsonArray() : data.getAsJsonArray("offers")) {
            JsonObject campaign = e.getAsJsonObject();
            if (!string(campaign, "campaignSlug").equals(string(params, "campaignSlug")) || !campaign.getAsJsonArray("venues").contains(venue.get("id"))) continue;
            for (JsonElement a : offerActions(campaign, venue, owner)) {
                JsonObject offer = a.getAsJsonObject();
                if (!string(offer, "id").equals(string(params, "offerID")) || !"voucher".equals(string(offer, "actionType"))) continue;
                JsonObject action = JsonParser.parseString(string(offer, "offerAction")).getAsJsonObject();
                int[] n = downloaded(string(offer, "id"), owner);
                int asked = Math.max(1, params.has("voucherCount") ? params.get("voucherCount").getAsInt() : 1);
                int given = Math.min(asked, Math.min(action.get("max").getAsInt() - n[1], action.get("total").getAsInt() - n[0]));
                if (given <= 0) return error(400, "You have already got all the vouchers of this offer.");
                JsonArray vouchers = new JsonArray();
                List<JsonObject> mine = offerVouchers.computeIfAbsent(owner, k -> Collections.synchronizedList(new ArrayList<>()));
                for (int i = 0; i < given; i++) {
                    JsonObject row = new JsonObject();
                    row.add("offerID", offer.get("id"));
                    row.add("outletSlug", venue.get("outletSlug"));
                    row.addProperty("voucherCode", String.format("%08X", RANDOM.nextInt()));
                    mine.add(row);
                    vouchers.add(row);
                }
                JsonObject reply = ok(vouchers);
                reply.addProperty("isFullyClaimed", given == asked);
                reply.addProperty("redeemedVouchers", given);
                if (given < asked) reply.addProperty("message", "You got " + given + " of the " + asked + " vouchers you asked for: that is all you may have.");
                return reply;
            }
        }
        return error(404, "Offer not found");
    }

    /** One offer of the data file as the app's offer and voucher cards read it: its venue count instead of its market and venues. */
    private static JsonObject card(JsonObject offer) {
        JsonObject card = offer.deepCopy();
        card.remove("market");
        int outlets = card.remove("venues").getAsJsonArray().size();
        card.addProperty("campaign".equals(string(card, "moduleType")) ? "outlets" : "outlets_count", String.valueOf(outlets));
        return card;
    }

    /** The outlet page's part of a venue's details: its galleries (with counts), its promotions now and to come, its vouchers by kind, its campaigns. */
    private void outletPage(JsonObject venue, JsonObject result) {
        int photos = 0;
        for (JsonElement g : result.has("galleries") ? result.getAsJsonArray("galleries") : new JsonArray()) {
            int count = g.getAsJsonObject().remove("images").getAsJsonArray().size();
            g.getAsJsonObject().addProperty("imageCount", count);
            photos += count;
        }
        result.addProperty("total_photos_count", photos);
        result.remove("promotions");
        result.remove("vouchers");
        result.add("currentPromotions", new JsonArray());
        result.add("comingPromotions", new JsonArray());
        String today = DateTimeFormatter.ISO_LOCAL_DATE.withZone(ZoneOffset.UTC).format(Instant.now());
        for (JsonObject p : own(venue, "promotions")) {
            result.getAsJsonArray(string(p, "startDate").compareTo(today) > 0 ? "comingPromotions" : "currentPromotions").add(promotion(p, venue));
        }
        int claim = 0, instant = 0;
        for (JsonObject v : own(venue, "vouchers")) if ("Claim".equals(string(v, "type"))) claim++; else instant++;
        result.addProperty("claimVouchers", claim);
        result.addProperty("instantVouchers", instant);
        // "Featured in": the campaigns the venue takes part in.
        JsonArray featured = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("offers")) {
            JsonObject c = e.getAsJsonObject();
            if (!"campaign".equals(string(c, "moduleType")) || !c.getAsJsonArray("venues").contains(venue.get("id"))) continue;
            JsonObject f = new JsonObject();
            f.add("offerName", c.get("name"));
            f.add("offerSlug", c.get("campaignSlug"));
            f.add("iconUrl", c.get("campaignImage"));
            featured.add(f);
        }
        result.add("offers", featured);
    }

    /** The venue's own promotions or vouchers of its data file (not in the market's lists). */
    private static List<JsonObject> own(JsonObject venue, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : venue.has(key) ? venue.getAsJsonArray(key) : new JsonArray()) list.add(e.getAsJsonObject());
        return list;
    }

    /** A promotion as its card and the event page read it, with the venue's booking details. */
    private static JsonObject promotion(JsonObject p, JsonObject venue) {
        JsonObject result = p.deepCopy();
        result.add("end_date", p.get("endDate"));
        result.add("image", p.get("campaignImage"));
        if (venue.has("bookingDetails")) result.add("bookingDetails", venue.get("bookingDetails"));
        return result;
    }

    /** One page of a list whose request sends the page index as "offset" (0, 1, 2...) and the page size as "limit". */
    private static JsonArray pageNumber(List<JsonObject> list, JsonObject request) {
        int limit = request.has("limit") ? request.get("limit").getAsInt() : 20;
        JsonObject window = new JsonObject();
        window.addProperty("offset", (request.has("offset") ? request.get("offset").getAsInt() : 0) * limit);
        window.addProperty("limit", limit);
        return page(list, window, limit);
    }

    /** Venues as the app's outlet cards read them; with "distance" (km) when the section's filters hold coordinates. */
    private List<JsonObject> outlets(List<JsonObject> venues, JsonObject section) {
        JsonObject coordinates = filters(section).has("coordinates") ? filters(section).getAsJsonObject("coordinates") : new JsonObject();
        double[] at = null;
        try {
            at = new double[] {Double.parseDouble(string(coordinates, "latitude")), Double.parseDouble(string(coordinates, "longitude"))};
        } catch (NumberFormatException e) {
            // no (usable) coordinates: no distances
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : venues) {
            JsonObject o = new JsonObject();
            for (String key : new String[] {"id", "name", "outletSlug", "hotel", "city", "priceRange", "outletImage"}) o.add(key, v.get(key));
            List<String> names = new ArrayList<>();
            for (JsonElement c : data.getAsJsonObject("taxonomies").getAsJsonArray("cuisine")) {
                if (v.getAsJsonArray("tags").contains(c.getAsJsonObject().get("slug"))) names.add(c.getAsJsonObject().get("name").getAsString());
            }
            o.addProperty("cuisine", String.join(", ", names));
            if (at != null) o.addProperty("distance", Math.round(km(at[0], at[1], v.get("latitude").getAsDouble(), v.get("longitude").getAsDouble()) * 10) / 10.0);
            list.add(o);
        }
        return list;
    }

    private static JsonObject filters(JsonObject section) {
        return section.has("filters") ? section.getAsJsonObject("filters") : new JsonObject();
    }

    /**
     * The venues of the request's market that its filters pick: "keyword" (in name, hotel, city or tag names), ids of a
     * taxonomy ("cuisine": ["12"], "suitable-diet", ...), property codes ("marshaCode" or "location", one or an array), price
     * ranges ("pricerange": ["low"]) and offers
     * ("campaign": [id], "voucher": [voucherID]). Within a key any value matches; all keys must match.
     */
    private List<JsonObject> listed(JsonObject params) {
        JsonObject filters = filters(params);
        String keyword = string(filters, "keyword").trim().toLowerCase();
        JsonObject taxonomies = data.getAsJsonObject("taxonomies");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("venues")) {
            JsonObject v = e.getAsJsonObject();
            if (!v.get("market").getAsString().equals(string(params, "market"))) continue;
            StringBuilder text = new StringBuilder(string(v, "name") + " " + string(v, "hotel") + " " + string(v, "city"));
            for (Map.Entry<String, JsonElement> t : taxonomies.entrySet()) {
                for (JsonElement item : t.getValue().getAsJsonArray()) {
                    if (v.getAsJsonArray("tags").contains(item.getAsJsonObject().get("slug"))) text.append(' ').append(string(item.getAsJsonObject(), "name"));
                }
            }
            boolean keep = keyword.isEmpty() || text.toString().toLowerCase().contains(keyword);
            for (Map.Entry<String, JsonElement> f : filters.entrySet()) {
                // Ids compare as text: the app sends them as strings or numbers.
                JsonArray values = new JsonArray();
                if (f.getValue().isJsonArray()) values.addAll(f.getValue().getAsJsonArray()); else values.add(f.getValue());
                List<String> wanted = new ArrayList<>();
                for (JsonElement w : values) if (w.isJsonPrimitive()) wanted.add(w.getAsString());
                if (!keep || wanted.isEmpty()) continue;
                boolean match = false;
                if (taxonomies.has(f.getKey())) {
                    for (JsonElement item : taxonomies.getAsJsonArray(f.getKey())) {
                        match |= wanted.contains(string(item.getAsJsonObject(), "id")) && v.getAsJsonArray("tags").contains(item.getAsJsonObject().get("slug"));
                    }
                } else if (f.getKey().equals("marshaCode") || f.getKey().equals("location")) {
                    match = wanted.contains(string(v, "marshaCode"));
                } else if (f.getKey().equals("offers")) {
                    match = gives(v, wanted); // the offer page's chosen chip
                } else if (f.getKey().equals("pricerange")) {
                    match = wanted.contains(PRICES.get(string(v, "priceRange").length() - 1));
                } else if (f.getKey().equals("campaign") || f.getKey().equals("voucher")) {
                    for (JsonElement o : data.getAsJsonArray("offers")) {
                        match |= wanted.contains(string(o.getAsJsonObject(), f.getKey().equals("campaign") ? "id" : "voucherID")) && o.getAsJsonObject().getAsJsonArray("venues").contains(v.get("id"));
                    }
                } else {
                    continue; // keyword, sort, coordinates: not a selection here
                }
                keep = match;
            }
            if (keep) list.add(v);
        }
        return list;
    }

    /** Whether the venue gives one of these offers of a campaign. */
    private boolean gives(JsonObject venue, List<String> offerIds) {
        for (JsonElement e : data.getAsJsonArray("offers")) {
            JsonObject campaign = e.getAsJsonObject();
            for (JsonElement o : campaign.has("offers") ? campaign.getAsJsonArray("offers") : new JsonArray()) {
                if (offerIds.contains(string(o.getAsJsonObject(), "id")) && given(campaign, o.getAsJsonObject(), venue)) return true;
            }
        }
        return false;
    }

    /** A campaign's offer is given at the venues it names, or else at all of the campaign's. */
    private static boolean given(JsonObject campaign, JsonObject offer, JsonObject venue) {
        return (offer.has("venues") ? offer : campaign).getAsJsonArray("venues").contains(venue.get("id"));
    }

    /** The price ranges as the filters name them, for "$", "$$" and "$$$". */
    private static final List<String> PRICES = List.of("low", "medium", "high");

    /** One group of the filter screen: its slug (the filters' key), name and options. */
    private static JsonObject group(String slug, String name, List<JsonObject> options) {
        JsonObject group = new JsonObject();
        group.addProperty("slug", slug);
        group.addProperty("name", name);
        group.add("taxonomies", GSON.toJsonTree(options));
        return group;
    }

    private static JsonObject option(String id, String name) {
        JsonObject option = new JsonObject();
        option.addProperty("id", id);
        option.addProperty("slug", id);
        option.addProperty("name", name);
        return option;
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Taxonomy items with their outlet count (venues tagged with the slug); with a market, only those it has venues for. */
    private List<JsonObject> taxonomy(JsonArray items, String market) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            int count = 0;
            for (JsonElement v : data.getAsJsonArray("venues")) {
                JsonObject venue = v.getAsJsonObject();
                if ((market.isEmpty() || venue.get("market").getAsString().equals(market)) && venue.getAsJsonArray("tags").contains(item.get("slug"))) count++;
            }
            item.addProperty("outletCount", String.valueOf(count));
            if (market.isEmpty() || count > 0) list.add(item);
        }
        return list;
    }

    /** The part of the list that the request's offset and limit pick. */
    private static JsonArray page(List<JsonObject> list, JsonObject request, int defaultLimit) {
        int offset = request.has("offset") ? request.get("offset").getAsInt() : 0;
        int limit = request.has("limit") ? request.get("limit").getAsInt() : defaultLimit;
        JsonArray page = new JsonArray();
        for (int i = Math.max(offset, 0); i < list.size() && page.size() < limit; i++) page.add(list.get(i));
        return page;
    }

    /** E-mail verification links sent (token: address). */
    private final Map<String, String> mailLinks = new ConcurrentHashMap<>();

    /** The signed-in user's number or e-mail address, changed or confirmed with a code sent to it (generate-otp, then
     *  update-verification-source; the older generateuserotp, then user/v1.0/update), and the e-mail link's verification. */
    private JsonObject contactChange(String path, JsonObject params, JsonObject user) {
        if (path.endsWith("process-email-verification")) {
            String mail = mailLinks.remove(string(params, "token")), id = mail != null ? contacts.get(mail.toLowerCase()) : null;
            if (id == null) return error(400, "This verification link is no longer valid.");
            users.get(id).addProperty("emailVerified", "Y");
            return ok(new JsonObject());
        }
        if (user == null) return error(401, "Unauthenticated");
        String id = string(user, "userID");
        if (path.endsWith("otp")) {
            boolean v5 = path.startsWith("user/"), byMobile = v5 ? string(params, "verificationSourceType").equals("mobile") : !string(params, "contactNumber").isEmpty();
            String source = (v5 ? string(params, "verificationSource") : string(params, byMobile ? "contactNumber" : "email")).replace(" ", "");
            if (byMobile ? !source.matches("\\+?[0-9]{7,15}") : !source.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return error(400, byMobile ? "Please enter a valid mobile number." : "Please enter a valid email address.");
            }
            if (byMobile && !source.startsWith("+")) source = "+" + source;
            if (byMobile && smsRefused(source) != null) return smsRefused(source);
            String holder = contacts.get(byMobile ? source : source.toLowerCase());
            if (holder != null && !holder.equals(id)) return error(400, byMobile ? "This mobile number is already registered." : "This email address is already registered.");
            JsonObject otpData = sendCode(byMobile ? "mobile" : "email", source), result = new JsonObject();
            otps.get(string(otpData, "otpId")).addProperty("user", id);
            if (!byMobile) {
                String token = hex(16);
                mailLinks.put(token, source);
                System.out.println("E-mail to " + source + ": or verify with the link https://morecravings.example/verifyemail/" + token);
            }
            otpData.add("id", otpData.get("otpId"));
            result.add("otpData", otpData);
            return ok(result);
        }
        boolean v5 = path.startsWith("user/v5");
        String otpId = string(params, v5 ? "otpId" : "userotpID");
        JsonObject otp = otps.get(otpId);
        if (otp == null || !id.equals(string(otp, "user")) || (v5 && !string(otp, "source").equalsIgnoreCase(string(params, "otpVerificationSource").replace(" ", "")))) {
            return error(400, "This code is no longer valid. Please request a new code.");
        }
        if (System.currentTimeMillis() > otp.get("expires").getAsLong()) {
            otps.remove(otpId);
            return error(400, "This code has expired. Please request a new code.");
        }
        if (!string(otp, "code").equals(string(params, "otp"))) return error(400, "The code you entered is incorrect. Please try again.");
        otps.remove(otpId);
        boolean byMobile = string(otp, "type").equals("mobile");
        String key = byMobile ? "contact_number" : "email", old = string(user, key), source = string(otp, "source");
        if (!old.isEmpty()) contacts.remove(byMobile ? old : old.toLowerCase());
        contacts.put(byMobile ? source : source.toLowerCase(), id);
        user.addProperty(key, source);
        user.addProperty(byMobile ? "mobileVerified" : "emailVerified", "Y");
        if (byMobile && !string(params, "mobileCountryCode").isEmpty()) user.addProperty("mobileCountryCode", string(params, "mobileCountryCode"));
        for (String name : new String[] {"firstName", "lastName"}) if (!v5 && !string(params, name).trim().isEmpty()) user.addProperty(name, string(params, name).trim());
        return ok(new JsonObject());
    }

    /** Makes a 4-digit code for the contact and "sends" it: the stand-in for the SMS or e-mail is this server's standard output. */
    /** The SMS service's refusal (with isTwilloError, on which the app offers to contact support) of a number that
     *  libphonenumber types as a landline, toll-free or premium-rate number, which no SMS reaches; else null. */
    private static JsonObject smsRefused(String number) {
        com.google.i18n.phonenumbers.PhoneNumberUtil util = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance();
        try {
            String kind = util.getNumberType(util.parse(number, "ZZ")).name();
            if (!kind.equals("FIXED_LINE") && !kind.equals("TOLL_FREE") && !kind.equals("PREMIUM_RATE")) return null;
        } catch (com.google.i18n.phonenumbers.NumberParseException e) {
            return null;
        }
        JsonObject reply = error(400, "We couldn't send an SMS to " + number + ": it is not a mobile number.");
        reply.addProperty("isTwilloError", true);
        return reply;
    }

    private JsonObject sendCode(String type, String source) {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        String otpId = hex(8);
        Instant now = Instant.now();
        Instant expires = now.plusSeconds(600);
        JsonObject otp = new JsonObject();
        otp.addProperty("type", type);
        otp.addProperty("source", source);
        otp.addProperty("code", code);
        otp.addProperty("expires", expires.toEpochMilli());
        otps.put(otpId, otp);
        System.out.println(("mobile".equals(type) ? "SMS to " : "E-mail to ") + source + ": your verification code is " + code);
        System.out.flush();
        JsonObject otpData = new JsonObject();
        otpData.addProperty("otpId", otpId);
        otpData.addProperty("otpCreatedAt", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC).format(now));
        otpData.addProperty("otpExpiry", DateTimeFormatter.ofPattern("HH:mm:ss").withZone(ZoneOffset.UTC).format(expires));
        return otpData;
    }

    /** Creates the user whose contact verify-otp has just verified (the userID it handed out), and opens a session. */
    private JsonObject register(JsonObject params) {
        String userId = string(params, "userID");
        JsonObject verified = newUsers.get(userId);
        if (verified == null) return error(400, "Please verify your mobile number or email address first.");
        boolean byMobile = "mobile".equals(string(verified, "type"));
        String mobile = byMobile ? string(verified, "source") : string(params, "contactNumber");
        String email = byMobile ? string(params, "email").trim() : string(verified, "source");
        JsonArray problems = new JsonArray();
        if (string(params, "firstName").trim().isEmpty()) problems.add("Please enter your first name.");
        if (string(params, "lastName").trim().isEmpty()) problems.add("Please enter your last name.");
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) problems.add("Please enter a valid email address.");
        if (!email.isEmpty() && contacts.containsKey(email.toLowerCase())) problems.add("This email address is already registered.");
        if (!mobile.isEmpty() && contacts.containsKey(mobile)) problems.add("This mobile number is already registered.");
        if (problems.size() > 0) {
            JsonObject reply = error(422, problems.get(0).getAsString());
            JsonObject details = new JsonObject();
            details.addProperty("status", "validation-error");
            details.add("message", problems);
            reply.add("data", details);
            return reply;
        }
        JsonObject user = new JsonObject();
        user.addProperty("userID", userId);
        user.addProperty("firstName", string(params, "firstName").trim());
        user.addProperty("lastName", string(params, "lastName").trim());
        user.addProperty("email", email);
        user.addProperty("emailVerified", byMobile ? "N" : "Y");
        user.addProperty("mobileVerified", byMobile ? "Y" : "N");
        user.addProperty("contact_number", mobile);
        user.addProperty("mobileCountryCode", string(params, "mobileCountryCode"));
        user.addProperty("countryCode", string(params, "countryCode"));
        user.add("markets", params.has("markets") ? params.get("markets") : new JsonArray());
        users.put(userId, user);
        if (!mobile.isEmpty()) contacts.put(mobile, userId);
        if (!email.isEmpty()) contacts.put(email.toLowerCase(), userId);
        newUsers.remove(userId);
        return ok(session(user));
    }

    /** A new session token for the user, with the fields the app stores at login. */
    private JsonObject session(JsonObject user) {
        String token = hex(24);
        tokens.put(token, string(user, "userID"));
        JsonObject result = new JsonObject();
        result.addProperty("status", "existing-user");
        result.addProperty("accessToken", token);
        for (String key : new String[] {"userID", "firstName", "lastName", "email", "emailVerified", "contact_number"}) result.add(key, user.get(key));
        result.add("favouriteOutlets", new JsonArray());
        result.addProperty("projectGenericModaLisVisible", false);
        return result;
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    /** Kept on the user in memory: special codes (valid ones are the data file's "specialCodes"), subscriptions, favourite cuisines and diets. */
    private JsonObject preferences(String path, JsonObject params, JsonObject user) {
        if (user == null) return error(401, "Unauthenticated");
        if (!user.has("specialCodes")) user.add("specialCodes", new JsonArray());
        JsonArray codes = user.getAsJsonArray("specialCodes");
        JsonElement code = new com.google.gson.JsonPrimitive(string(params, "specialCode").trim().toUpperCase());
        switch (path) {
            case "special-code/v1.0/listing": {
                JsonArray list = new JsonArray();
                for (JsonElement c : codes) {
                    JsonObject item = new JsonObject();
                    item.add("specialCode", c);
                    item.addProperty("isValid", data.getAsJsonArray("specialCodes").contains(c));
                    list.add(item);
                }
                return ok(list);
            }
            case "special-code/v1.0/add": {
                if (!data.getAsJsonArray("specialCodes").contains(code)) return error(400, "This special code is not valid.");
                if (codes.contains(code)) return error(400, "You have already added this special code.");
                codes.add(code);
                JsonObject result = new JsonObject();
                result.addProperty("isSpecialCodeInvalid", false);
                return ok(result);
            }
            case "special-code/v1.0/remove":
                return codes.remove(code) ? ok(new JsonObject()) : error(404, "This special code is not in your list.");
            case "user/v1.0/updatesubscription": {
                JsonObject subscription = params.has("subscription") && params.get("subscription").isJsonObject() ? params.getAsJsonObject("subscription") : new JsonObject();
                if (string(subscription, "sms").equals("Y") && string(user, "contact_number").isEmpty()) return error(400, "Please add a mobile number to receive SMS.");
                user.addProperty("allowNotification", string(params, "allowNotification").equals("Y") ? "Y" : "N");
                user.add("subscription", subscription);
                return ok(new JsonObject());
            }
            default: {
                // The favourite cuisines or dietary options: ids of the data file's taxonomies of that type.
                JsonArray all = data.getAsJsonObject("taxonomies").getAsJsonArray(string(params, "type")), ids = new JsonArray();
                if (all == null || !params.has("taxonomyID") || !params.get("taxonomyID").isJsonArray()) return error(400, "Invalid request");
                for (JsonElement id : params.getAsJsonArray("taxonomyID")) {
                    boolean known = false;
                    for (JsonElement t : all) known |= string(t.getAsJsonObject(), "id").equals(id.getAsString());
                    if (!known) return error(400, "Unknown option: " + id.getAsString());
                    ids.add(id);
                }
                user.add(string(params, "type").equals("cuisine") ? "favouriteCuisies" : "favouriteDieteries", ids);
                return ok(new JsonObject());
            }
        }
    }

    /** The signed-in user's wishlists (id, name, nameType, "outlets": venue slugs, latest first), kept in memory by user id. */
    private final Map<String, List<JsonObject>> wishlists = new ConcurrentHashMap<>();
    private final AtomicInteger wishlistIds = new AtomicInteger(100);

    /** The wishlist endpoints: listing (with each list's count and images), create, rename, delete, a list's venues, add and remove a venue. */
    private JsonObject wishlist(String path, JsonObject params, String owner) {
        if (owner == null || !users.containsKey(owner)) return error(401, "Please log in to use wishlists.");
        List<JsonObject> lists = wishlists.computeIfAbsent(owner, k -> Collections.synchronizedList(new ArrayList<>()));
        JsonObject list = null;
        for (JsonObject w : lists) if (string(w, "id").equals(string(params, params.has("wishlistId") ? "wishlistId" : "id"))) list = w;
        String name = string(params, "name").trim();
        JsonObject venue = find("venues", "outletSlug", string(params, "outletSlug"));
        switch (path) {
            case "wishlist/v2.0/listing":
            case "wishlist/v2.0/add-remove-outlet-listing": {
                List<JsonObject> cards = new ArrayList<>();
                for (JsonObject w : lists) {
                    JsonObject card = wishlistCard(w);
                    if (venue != null) card.addProperty("isWishlisted", w.getAsJsonArray("outlets").contains(venue.get("outletSlug")));
                    cards.add(card);
                }
                return ok(params.has("limit") ? pageNumber(cards, params) : GSON.toJsonTree(cards));
            }
            case "wishlist/v1.0/name-suggestions": {
                // Two names from the venue (its first cuisine, its hotel), else general ones, leaving out names the user has.
                List<String> names = new ArrayList<>();
                if (venue != null) {
                    String cuisine = outlets(List.of(venue), params).get(0).get("cuisine").getAsString().split(",")[0];
                    if (!cuisine.isEmpty()) names.add(cuisine + " favourites");
                    names.add(venue.get("hotel").getAsString());
                }
                names.addAll(List.of("Date night", "Weekend plans", "Try next"));
                names.removeIf(n -> named(lists, n) != null);
                return ok(GSON.toJsonTree(names.subList(0, Math.min(2, names.size()))));
            }
            case "wishlist/v1.0/create":
            case "wishlist/v1.0/rename": {
                boolean create = path.endsWith("create");
                if (!create && list == null) return error(404, "Wishlist not found");
                if (name.isEmpty()) return error(400, "Please enter a name for your wishlist.");
                JsonObject same = named(lists, name);
                if (same != null && same != list) return error(400, "You already have a wishlist named " + name + ".");
                if (create) {
                    list = new JsonObject();
                    list.addProperty("id", String.valueOf(wishlistIds.incrementAndGet()));
                    list.addProperty("nameType", string(params, "nameType").isEmpty() ? "custom" : string(params, "nameType"));
                    list.add("outlets", new JsonArray());
                    lists.add(0, list);
                }
                list.addProperty("name", name);
                return ok(wishlistCard(list));
            }
            case "wishlist/v1.0/delete":
                if (list == null) return error(404, "Wishlist not found");
                lists.remove(list);
                return ok(wishlistCard(list));
            case "wishlist/v1.0/outlets": {
                if (list == null) return error(404, "Wishlist not found");
                List<JsonObject> venues = new ArrayList<>();
                for (JsonElement slug : list.getAsJsonArray("outlets")) venues.add(find("venues", "outletSlug", slug.getAsString()));
                return ok(pageNumber(outlets(venues, params), params));
            }
            case "wishlist/v1.0/add-outlet":
            case "wishlist/v1.0/remove-outlet": {
                if (list == null) return error(404, "Wishlist not found");
                if (venue == null) return error(404, "Venue not found");
                JsonArray slugs = list.getAsJsonArray("outlets");
                slugs.remove(venue.get("outletSlug"));
                if (path.endsWith("add-outlet")) {
                    JsonArray latest = new JsonArray();
                    latest.add(venue.get("outletSlug"));
                    latest.addAll(slugs);
                    list.add("outlets", latest);
                }
                // Every venue that is in one of the user's lists, by id (the app's favourites), and the venue's image.
                JsonArray wishlisted = new JsonArray();
                for (JsonObject w : lists) for (JsonElement slug : w.getAsJsonArray("outlets")) {
                    JsonElement id = find("venues", "outletSlug", slug.getAsString()).get("id");
                    if (!wishlisted.contains(id)) wishlisted.add(id);
                }
                JsonObject result = new JsonObject();
                result.add("wishlistedOutlets", wishlisted);
                result.add("wishlistId", list.get("id"));
                result.add("outletImage", venue.get("outletImage"));
                return ok(result);
            }
            default:
                return null;
        }
    }

    private static JsonObject named(List<JsonObject> lists, String name) {
        for (JsonObject w : lists) if (string(w, "name").equalsIgnoreCase(name.trim())) return w;
        return null;
    }

    /** A wishlist as the app's lists read it: its venues' count and the images of the first three. */
    private JsonObject wishlistCard(JsonObject w) {
        JsonObject card = new JsonObject();
        for (String key : new String[] {"id", "name", "nameType"}) card.add(key, w.get(key));
        JsonArray slugs = w.getAsJsonArray("outlets");
        card.addProperty("outletsCount", slugs.size());
        JsonArray images = new JsonArray();
        for (int i = 0; i < Math.min(3, slugs.size()); i++) {
            JsonObject image = new JsonObject();
            image.add("outletImage", find("venues", "outletSlug", slugs.get(i).getAsString()).get("outletImage"));
            images.add(image);
        }
        card.add("outletsImages", images);
        return card;
    }

    /** The vouchers each user claimed or redeemed (latest first), as the rows of My vouchers read them, by user id. */
    private final Map<String, List<JsonObject>> availed = new ConcurrentHashMap<>();

    /**
     * How many of a voucher are left: {the user's limit ("perUser", 1 when unset), what the user may still take (their limit less
     * theirs, at most what is left), what is left of its "count" (less everyone's)}. None once it has expired.
     */
    private int[] left(JsonObject v, String owner) {
        int mine = 0, all = 0;
        for (Map.Entry<String, List<JsonObject>> e : availed.entrySet()) {
            for (JsonObject r : e.getValue()) if (string(r, "voucherID").equals(string(v, "voucherID"))) { all++; if (e.getKey().equals(owner)) mine++; }
        }
        int limit = v.has("perUser") ? v.get("perUser").getAsInt() : 1;
        int stock = string(v, "endDate").compareTo(today()) < 0 ? 0 : v.has("count") ? Math.max(0, v.get("count").getAsInt() - all) : limit;
        return new int[] {limit, Math.max(0, Math.min(limit - mine, stock)), stock};
    }

    private static String today() {
        return DateTimeFormatter.ISO_LOCAL_DATE.withZone(ZoneOffset.UTC).format(Instant.now());
    }

    /**
     * A voucher as its page reads it, with its "claimableStatus": a voucher to claim while it lasts, the user's second claim
     * being refused on claiming; one redeemed at once while the user has redemptions left.
     */
    private JsonObject claimable(JsonObject v, String owner) {
        JsonObject result = v.deepCopy(), status = new JsonObject();
        int[] left = left(v, owner);
        int count = "Claim".equals(string(v, "type")) ? left[2] : left[1];
        status.addProperty("isClaimable", count > 0);
        status.addProperty("maxClaimableCount", Math.min(count, left[0]));
        status.addProperty("countLeftMessage", "You have " + count + " redemption" + (count == 1 ? "" : "s") + " left.");
        result.add("claimableStatus", status);
        JsonObject category = new JsonObject();   // the page reads the card's "categoryName" as "category"."name"
        category.addProperty("name", string(v, "categoryName"));
        result.add("category", category);
        return result;
    }

    /** Claiming a voucher ("number_of_vouchers" of it), redeeming one at once with the venue's "pin", and the user's list of both. */
    private JsonObject avail(String path, JsonObject params, String owner) {
        if (owner == null || !users.containsKey(owner)) return error(401, "Please log in to claim or redeem vouchers.");
        List<JsonObject> mine = availed.computeIfAbsent(owner, k -> Collections.synchronizedList(new ArrayList<>()));
        if (path.endsWith("redemptions")) {
            JsonObject result = new JsonObject();
            result.add("redemptions", pageNumber(mine, params));
            return ok(result);
        }
        JsonObject venue = find("venues", "outletSlug", string(params, "outlet_slug")), v = null;
        String id = string(params, "voucher_id"); // a campaign has no voucherID: an empty id matches no voucher
        for (JsonObject o : venue == null || id.isEmpty() ? List.<JsonObject>of() : own(venue, "vouchers")) if (string(o, "voucherID").equals(id)) v = o;
        for (JsonElement e : id.isEmpty() ? new JsonArray() : data.getAsJsonArray("offers")) {
            JsonObject o = e.getAsJsonObject();
            if (venue != null && string(o, "voucherID").equals(id) && o.getAsJsonArray("venues").contains(venue.get("id"))) v = o;
        }
        if (v == null) return error(404, "Voucher not found");
        boolean redeem = path.endsWith("redeem");
        if (redeem && !string(venue, "pin").equals(string(params, "pin"))) return error(400, "The PIN is not correct. Please ask the staff for the venue's PIN.");
        int n = redeem ? 1 : Math.max(1, params.has("number_of_vouchers") ? params.get("number_of_vouchers").getAsInt() : 1);
        int[] left = left(v, owner);
        if (string(v, "endDate").compareTo(today()) < 0) return error(400, "This voucher has expired.");
        if (left[2] == 0) return error(400, "Sorry, none of this voucher are left.");
        if (left[1] == 0) return error(400, redeem ? "You have no redemptions of this voucher left." : "You have already claimed this voucher.");
        if (left[1] < n) return error(400, "You can claim " + left[1] + " more of this voucher.");
        String code = "";
        for (int i = 0; i < n; i++) {
            JsonObject row = new JsonObject();
            row.add("voucherID", v.get("voucherID"));
            row.add("content", v.get("content"));
            row.addProperty("status", redeem ? "redeemed" : "claimed");
            row.addProperty("redeemedDate", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS").withZone(ZoneOffset.UTC).format(Instant.now()));
            row.add("endDate", v.get("endDate"));
            row.add("image", v.getAsJsonObject("content").get("image"));
            row.add("type", v.get("type"));
            row.add("outlet", venue.get("name"));
            row.add("outletSlug", venue.get("outletSlug"));
            row.addProperty("voucherCode", code = String.format("%08X", RANDOM.nextInt()));
            mine.add(0, row);
        }
        JsonObject result = new JsonObject();
        result.addProperty(redeem ? "redemption_code" : "voucherCode", code);
        return ok(result);
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject market(String slug) {
        return find("markets", "marketSlug", slug);
    }

    /** Query parameters, then the fields of a JSON body. */
    private static JsonObject params(HttpExchange exchange) throws IOException {
        JsonObject params = new JsonObject();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                params.add(e.getKey(), e.getValue());
            }
        }
        return params;
    }

    private static String string(JsonObject params, String key) {
        JsonElement value = params.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : "";
    }

    /** A shake suggestion as the app reads it: its type and, in "value", the one item. */
    private static JsonObject pick(String type, JsonObject item) {
        JsonObject pick = new JsonObject();
        pick.addProperty("type", type);
        pick.add("value", new JsonArray());
        pick.getAsJsonArray("value").add(item);
        return pick;
    }

    private static JsonObject ok(JsonElement result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("statusCode", 200);
        reply.addProperty("message", "Success");
        reply.add("data", result);
        return reply;
    }

    private static JsonObject error(int statusCode, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("statusCode", statusCode);
        reply.addProperty("message", message);
        return reply;
    }
}
