// Stand-in for the app's REST API server (the backend behind app/network/ApiService): see ApiServer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in API server (see ApiServer): one method per endpoint of
 * app/network/ApiService. Lists are filtered by the request's language ("lang": a code, or an
 * object holding "code"; else the language the same user asked for last; else the content's
 * "_default_lang"), details are looked up by the id the request names, and the state that actions
 * change (stamps, used coupons, spent affiliation codes, tag subscriptions) is kept per user (the
 * request's "uuid", else "token", else its Authorization header).
 */
final class Endpoints {

    private final Content content;

    private final Map<String, String> userLang = new HashMap<>();
    private final Map<String, Set<Integer>> userStamps = new HashMap<>();
    private final Map<String, Map<Integer, String>> userCoupons = new HashMap<>();
    private final Map<String, Set<String>> userAffiliations = new HashMap<>();
    private final Map<String, Integer> affiliationUses = new HashMap<>();
    private final Map<String, Set<Integer>> userTags = new HashMap<>();
    private final Map<String, String> firebaseTokens = new HashMap<>();
    private final Set<String> loggedIn = new LinkedHashSet<>();

    Endpoints(Content content) {
        this.content = content;
    }

    // ---------------------------------------------------------------- start

    synchronized ApiServer.Reply appInfo(ApiServer.Request r) {
        JsonObject info = content.object("app_info").deepCopy();
        JsonObject byLang = info.has("_lang") ? info.getAsJsonObject("_lang") : new JsonObject();
        String lang = lang(r);
        if (byLang.has(lang)) {
            for (Map.Entry<String, JsonElement> e : byLang.getAsJsonObject(lang).entrySet()) {
                info.add(e.getKey(), e.getValue());
            }
        }
        return ApiServer.Reply.ok(info);
    }

    synchronized ApiServer.Reply subsites(ApiServer.Request r) {
        return ApiServer.Reply.ok(inLang(content.list("subpages"), lang(r)));
    }

    /** Remembers the user; an empty reply is the app's success. */
    synchronized ApiServer.Reply login(ApiServer.Request r) {
        loggedIn.add(user(r));
        return new ApiServer.Reply(204, null);
    }

    synchronized ApiServer.Reply registerFirebase(ApiServer.Request r) {
        String token = str(r.body, "firebase_token", "firebase", "fcm_token", "push_token");
        if (token == null) {
            return new ApiServer.Reply(400, result(400, "Brak tokenu"));
        }
        firebaseTokens.put(user(r), token);
        return ApiServer.Reply.ok(result(200, "OK"));
    }

    /** The tags of the language, each "selected" when the user is subscribed to it. */
    synchronized ApiServer.Reply tags(ApiServer.Request r) {
        Set<Integer> mine = userTags.getOrDefault(user(r), new LinkedHashSet<>());
        JsonArray out = new JsonArray();
        for (JsonObject tag : objects(inLang(content.list("tags"), lang(r)))) {
            JsonObject copy = tag.deepCopy();
            copy.addProperty("selected", mine.contains(intOf(tag, "id", -1)));
            out.add(copy);
        }
        return ApiServer.Reply.ok(out);
    }

    /**
     * Subscribes or unsubscribes the user to the tag the request names ("subscribe"/"selected"
     * true or false; without it, the subscription is toggled), or sets the whole list ("tags").
     */
    synchronized ApiServer.Reply subscribeTag(ApiServer.Request r) {
        Set<Integer> tags = userTags.computeIfAbsent(user(r), k -> new LinkedHashSet<>());
        JsonElement list = r.body.get("tags");
        if (list != null && list.isJsonArray()) {
            tags.clear();
            for (JsonElement e : list.getAsJsonArray()) {
                Integer id = asInt(e.isJsonObject() ? e.getAsJsonObject().get("id") : e);
                if (id != null && find(content.list("tags"), id, null) != null) {
                    tags.add(id);
                }
            }
            return ApiServer.Reply.ok(result(200, "OK"));
        }
        Integer id = id(r.body, "id_tag", "tag_id", "tag", "id");
        if (id == null || find(content.list("tags"), id, null) == null) {
            return new ApiServer.Reply(404, result(404, "Nieznany tag"));
        }
        Boolean on = bool(r.body, "subscribe", "subscribed", "selected", "status", "active");
        if (on == null) {
            on = !tags.contains(id);
        }
        if (on) {
            tags.add(id);
        } else {
            tags.remove(id);
        }
        return ApiServer.Reply.ok(result(200, on ? "Zapisano" : "Wypisano"));
    }

    synchronized ApiServer.Reply subscribedTags(ApiServer.Request r) {
        JsonArray out = new JsonArray();
        for (Integer id : userTags.getOrDefault(user(r), new LinkedHashSet<>())) {
            out.add(id);
        }
        return ApiServer.Reply.ok(out);
    }

    /** The notifications of the language, newest first. */
    synchronized ApiServer.Reply notifications(ApiServer.Request r) {
        java.util.List<JsonObject> list = objects(inLang(content.list("notifications"), lang(r)));
        list.sort((a, b) -> text(b, "date").compareTo(text(a, "date")));
        JsonArray notifications = new JsonArray();
        list.forEach(notifications::add);
        JsonObject out = new JsonObject();
        out.add("notifications", notifications);
        return ApiServer.Reply.ok(out);
    }

    // ---------------------------------------------------------------- nested list, details, search

    /**
     * The categories and items directly under the parent the request names (0 = the top), in the
     * language; an item carries its first media entry as "media".
     */
    synchronized ApiServer.Reply categories(ApiServer.Request r) {
        String lang = lang(r);
        Integer parent = id(r.body, "id_parent", "parent_id", "id_category", "category_id", "parent", "id");
        int p = parent == null ? 0 : parent;
        JsonArray categories = new JsonArray();
        for (JsonObject c : objects(inLang(content.list("categories"), lang))) {
            if (intOf(c, "parent_id", 0) == p) {
                categories.add(c);
            }
        }
        JsonArray items = new JsonArray();
        for (JsonObject item : objects(inLang(content.list("items"), lang))) {
            if (intOf(item, "parent_id", 0) == p) {
                items.add(listEntry(item));
            }
        }
        JsonObject out = new JsonObject();
        out.add("categories", categories);
        out.add("items", items);
        return ApiServer.Reply.ok(out);
    }

    private static JsonObject listEntry(JsonObject item) {
        JsonObject e = new JsonObject();
        for (String key : new String[]{"id", "parent_id", "lang", "title", "direction", "image", "latitude", "longitude"}) {
            if (item.has(key)) {
                e.add(key, item.get(key));
            }
        }
        JsonElement media = item.get("media");
        if (media != null && media.isJsonArray() && media.getAsJsonArray().size() > 0) {
            e.add("media", media.getAsJsonArray().get(0));
        }
        return e;
    }

    /** One item by its id ("id_item", "id_exhibit", "id", or its exhibit "number"). */
    synchronized ApiServer.Reply exhibitDetails(ApiServer.Request r) {
        JsonArray items = content.list("items");
        Integer id = id(r.body, "id_item", "id_exhibit", "item_id", "exhibit_id", "id");
        JsonObject item = id == null ? null : find(items, id, lang(r));
        if (item == null) {
            Integer number = id(r.body, "number", "nr");
            if (number != null) {
                for (JsonObject o : objects(inLang(items, lang(r)))) {
                    if (intOf(o, "number", -1) == number) {
                        item = o;
                    }
                }
            }
        }
        return item == null ? notFound() : ApiServer.Reply.ok(item);
    }

    /** The items of the language whose title, direction or description ("desc") hold the phrase. */
    synchronized ApiServer.Reply search(ApiServer.Request r) {
        String phrase = str(r.body, "search_string", "phrase", "query", "search");
        JsonArray out = new JsonArray();
        if (phrase == null || phrase.trim().isEmpty()) {
            return ApiServer.Reply.ok(out);
        }
        String needle = phrase.trim().toLowerCase(Locale.ROOT);
        for (JsonObject item : objects(inLang(content.list("items"), lang(r)))) {
            String text = (text(item, "title") + "\n" + text(item, "direction") + "\n" + text(item, "desc"))
                    .toLowerCase(Locale.ROOT);
            if (text.contains(needle)) {
                JsonObject hit = new JsonObject();
                hit.add("id", item.get("id"));
                hit.add("title", item.get("title"));
                hit.add("direction", item.get("direction"));
                out.add(hit);
            }
        }
        return ApiServer.Reply.ok(out);
    }

    // ---------------------------------------------------------------- news, calendar

    synchronized ApiServer.Reply newsList(ApiServer.Request r) {
        return ApiServer.Reply.ok(inLang(content.list("news"), lang(r)));
    }

    synchronized ApiServer.Reply newsDetails(ApiServer.Request r) {
        return details(content.list("news"), id(r.body, "id_news", "news_id", "id"), r);
    }

    /**
     * The events of the language grouped by the month of their date ("yyyy-MM-dd..."): one entry
     * per month, in date order, named in the language ("grudzień 2026"), holding its events.
     */
    synchronized ApiServer.Reply calendarMonths(ApiServer.Request r) {
        String lang = lang(r);
        Map<String, JsonObject> months = new LinkedHashMap<>();
        java.util.List<JsonObject> sorted = objects(inLang(content.list("calendar"), lang));
        sorted.sort((a, b) -> text(a, "date").compareTo(text(b, "date")));
        for (JsonObject e : sorted) {
            String key = text(e, "date").length() >= 7 ? text(e, "date").substring(0, 7) : text(e, "date");
            JsonObject month = months.get(key);
            if (month == null) {
                month = new JsonObject();
                String name = key;
                try {
                    name = java.time.YearMonth.parse(key).format(
                            java.time.format.DateTimeFormatter.ofPattern("LLLL yyyy", Locale.forLanguageTag(lang)));
                } catch (java.time.format.DateTimeParseException ignored) {
                    // a date that is not yyyy-MM keeps its text
                }
                month.addProperty("month", name);
                month.add("events", new JsonArray());
                months.put(key, month);
            }
            month.getAsJsonArray("events").add(e);
        }
        JsonArray out = new JsonArray();
        months.values().forEach(out::add);
        return ApiServer.Reply.ok(out);
    }

    synchronized ApiServer.Reply calendarDetails(ApiServer.Request r) {
        return details(content.list("calendar"), id(r.body, "id_event", "event_id", "id_calendar", "id"), r);
    }

    synchronized ApiServer.Reply offlineCalendar(ApiServer.Request r) {
        return ApiServer.Reply.ok(inLang(content.list("calendar"), lang(r)));
    }

    // ---------------------------------------------------------------- quizzes

    /** The quizzes of the language, without their questions. */
    synchronized ApiServer.Reply quizzes(ApiServer.Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject q : objects(inLang(content.list("quizzes"), lang(r)))) {
            JsonObject copy = q.deepCopy();
            copy.remove("questions");
            out.add(copy);
        }
        return ApiServer.Reply.ok(out);
    }

    synchronized ApiServer.Reply quizQuestions(ApiServer.Request r) {
        JsonObject quiz = find(content.list("quizzes"), id(r.body, "id_quiz", "quiz_id", "id"), lang(r));
        if (quiz == null) {
            return notFound();
        }
        return ApiServer.Reply.ok(quiz.has("questions") ? quiz.get("questions") : new JsonArray());
    }

    // ---------------------------------------------------------------- coupons

    /**
     * The coupon categories and coupons of the language directly under the parent the request
     * names (0 = the top), told apart by "is_category"; coupons with the user's used date.
     */
    synchronized ApiServer.Reply coupons(ApiServer.Request r) {
        String lang = lang(r);
        Integer parent = id(r.body, "parent_id", "id_parent", "id_category", "category_id");
        int p = parent == null ? 0 : parent;
        JsonArray out = new JsonArray();
        for (JsonObject c : objects(inLang(content.list("coupon_categories"), lang))) {
            if (intOf(c, "parent_id", 0) == p) {
                out.add(c);
            }
        }
        for (JsonObject c : objects(inLang(content.list("coupons"), lang))) {
            if (intOf(c, "parent_id", 0) == p) {
                out.add(couponFor(c, user(r)));
            }
        }
        return ApiServer.Reply.ok(out);
    }

    synchronized ApiServer.Reply couponDetails(ApiServer.Request r) {
        JsonObject c = find(content.list("coupons"), id(r.body, "id_coupon", "coupon_id", "id"), lang(r));
        return c == null ? notFound() : ApiServer.Reply.ok(couponFor(c, user(r)));
    }

    /** Marks the coupon used by the user (the first use's date stays). */
    synchronized ApiServer.Reply useCoupon(ApiServer.Request r) {
        JsonObject c = find(content.list("coupons"), id(r.body, "id_coupon", "coupon_id", "id"), lang(r));
        if (c == null) {
            return new ApiServer.Reply(404, result(404, "Nieznany kupon"));
        }
        Map<Integer, String> used = userCoupons.computeIfAbsent(user(r), k -> new HashMap<>());
        int id = intOf(c, "id", 0);
        if (used.containsKey(id)) {
            return ApiServer.Reply.ok(result(200, "Kupon był już wykorzystany " + used.get(id)));
        }
        used.put(id, now());
        return ApiServer.Reply.ok(result(200, "Kupon wykorzystany"));
    }

    private JsonObject couponFor(JsonObject c, String user) {
        JsonObject copy = c.deepCopy();
        String used = userCoupons.getOrDefault(user, new HashMap<>()).get(intOf(c, "id", 0));
        copy.add("used_date", used == null ? JsonNull.INSTANCE : new JsonPrimitive(used));
        return copy;
    }

    // ---------------------------------------------------------------- stamp campaigns

    /** The campaigns of the language, each with how many of its stamps the user has. */
    synchronized ApiServer.Reply campaigns(ApiServer.Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : objects(inLang(content.list("campaigns"), lang(r)))) {
            JsonObject copy = campaignFor(c, user(r));
            copy.remove("stamps");
            out.add(copy);
        }
        return ApiServer.Reply.ok(out);
    }

    synchronized ApiServer.Reply campaignDetails(ApiServer.Request r) {
        JsonObject c = find(content.list("campaigns"), id(r.body, "id_campaign", "campaign_id", "id"), lang(r));
        return c == null ? notFound() : ApiServer.Reply.ok(campaignFor(c, user(r)));
    }

    /**
     * Adds the stamp the request names by id (a scanned "stamp_ID"), of a campaign or one of the
     * "loose_stamps" that belong to none; an id that is not a number is a bad request (400).
     */
    synchronized ApiServer.Reply addStamp(ApiServer.Request r) {
        Integer id = id(r.body, "stamp_id", "id_stamp", "stamp", "id");
        if (id == null) {
            return new ApiServer.Reply(400, result(400, "Nieprawidłowy identyfikator pieczątki"));
        }
        JsonObject[] found = stamp(content.list("campaigns"), s -> intOf(s, "id", -1) == id);
        for (JsonObject s : objects(content.list("loose_stamps"))) {
            if (found == null && intOf(s, "id", -1) == id) {
                found = new JsonObject[]{null, s};
            }
        }
        return addStamp(r, found);
    }

    /**
     * Adds the stamp whose code the user typed, within the campaign the request names ("id"), else
     * within the campaigns of the language.
     */
    synchronized ApiServer.Reply addStampByCode(ApiServer.Request r) {
        String code = str(r.body, "code", "stamp_code");
        Integer campaign = id(r.body, "id_campaign", "campaign_id", "id");
        JsonArray campaigns = new JsonArray();
        for (JsonObject c : objects(inLang(content.list("campaigns"), lang(r)))) {
            if (campaign == null || intOf(c, "id", -1) == campaign) {
                campaigns.add(c);
            }
        }
        JsonObject[] found = code == null ? null : stamp(campaigns, s -> code.trim().equalsIgnoreCase(text(s, "_code")));
        return addStamp(r, found);
    }

    private ApiServer.Reply addStamp(ApiServer.Request r, JsonObject[] found) {
        JsonObject out = new JsonObject();
        JsonObject status = new JsonObject();
        out.add("status", status);
        if (found == null) {
            status.addProperty("error", "true");
            status.addProperty("message", "Nieznana pieczątka");
            return ApiServer.Reply.ok(out);
        }
        Set<Integer> mine = userStamps.computeIfAbsent(user(r), k -> new LinkedHashSet<>());
        int stampId = intOf(found[1], "id", -1);
        if (!mine.add(stampId)) {
            status.addProperty("error", "true");
            status.addProperty("message", "Ta pieczątka jest już dodana");
            return ApiServer.Reply.ok(out);
        }
        status.addProperty("error", "false");
        status.addProperty("message", "Dodano pieczątkę");
        if (found[0] != null) {
            JsonObject campaign = campaignFor(found[0], user(r));
            out.add("campaign", campaign.deepCopy());
            out.add("stamps", campaign.get("stamps"));
        }
        return ApiServer.Reply.ok(out);
    }

    /** The campaign and stamp that match, as {campaign, stamp}, or null. */
    private static JsonObject[] stamp(JsonArray campaigns, java.util.function.Predicate<JsonObject> match) {
        for (JsonObject c : objects(campaigns)) {
            for (JsonObject s : objects(c.has("stamps") ? c.getAsJsonArray("stamps") : new JsonArray())) {
                if (match.test(s)) {
                    return new JsonObject[]{c, s};
                }
            }
        }
        return null;
    }

    private JsonObject campaignFor(JsonObject c, String user) {
        JsonObject copy = c.deepCopy();
        Set<Integer> mine = userStamps.getOrDefault(user, new LinkedHashSet<>());
        int collected = 0;
        int all = 0;
        if (copy.has("stamps")) {
            for (JsonObject s : objects(copy.getAsJsonArray("stamps"))) {
                boolean has = mine.contains(intOf(s, "id", -1));
                s.addProperty("collected", has);
                collected += has ? 1 : 0;
                all++;
            }
        }
        copy.addProperty("stamps_count", all);
        copy.addProperty("collected_count", collected);
        return copy;
    }

    // ---------------------------------------------------------------- quests, routes, plans

    synchronized ApiServer.Reply quests(ApiServer.Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject q : objects(inLang(content.list("quests"), lang(r)))) {
            JsonObject copy = q.deepCopy();
            copy.remove("points");
            out.add(copy);
        }
        return ApiServer.Reply.ok(out);
    }

    synchronized ApiServer.Reply questDetails(ApiServer.Request r) {
        return details(content.list("quests"), id(r.body, "id_quest", "quest_id", "id"), r);
    }

    /** The route categories and the routes directly under the parent the request names (0 = the top). */
    synchronized ApiServer.Reply routeList(ApiServer.Request r) {
        String lang = lang(r);
        Integer parent = id(r.body, "id_parent", "parent_id", "id_category", "category_id", "parent", "id");
        int p = parent == null ? 0 : parent;
        JsonArray categories = new JsonArray();
        for (JsonObject c : objects(inLang(content.list("route_categories"), lang))) {
            if (intOf(c, "parent_id", 0) == p) {
                categories.add(c);
            }
        }
        JsonArray routes = new JsonArray();
        for (JsonObject route : objects(inLang(content.list("routes"), lang))) {
            if (intOf(route, "parent_id", 0) == p) {
                routes.add(route);
            }
        }
        JsonObject out = new JsonObject();
        out.add("categories", categories);
        out.add("routes", routes);
        return ApiServer.Reply.ok(out);
    }

    synchronized ApiServer.Reply route(ApiServer.Request r) {
        return details(content.list("routes"), id(r.body, "id_route", "route_id", "id"), r);
    }

    synchronized ApiServer.Reply planMaps(ApiServer.Request r) {
        return ApiServer.Reply.ok(inLang(content.list("plan_maps"), lang(r)));
    }

    synchronized ApiServer.Reply planImages(ApiServer.Request r) {
        return ApiServer.Reply.ok(inLang(content.list("plan_images"), lang(r)));
    }

    // ---------------------------------------------------------------- affiliation

    /**
     * A code the user typed: 200 with the offer it unlocks; else 418 with a status: 0 unknown code,
     * 1 offer ended ("_valid_until" passed), 2 out of stock ("_stock" uses, shared by all users).
     * A user who already spent the code gets the same offer again without using more stock.
     */
    synchronized ApiServer.Reply affiliation(ApiServer.Request r) {
        String code = str(r.body, "code");
        JsonObject offer = null;
        for (JsonObject a : objects(content.list("affiliations"))) {
            if (code != null && code.trim().equalsIgnoreCase(text(a, "_code"))) {
                offer = a;
            }
        }
        if (offer == null) {
            return new ApiServer.Reply(418, status(0, "Nieprawidłowy kod"));
        }
        String key = text(offer, "_code");
        Set<String> spent = userAffiliations.computeIfAbsent(user(r), k -> new LinkedHashSet<>());
        if (!spent.contains(key)) {
            String until = text(offer, "_valid_until");
            if (!until.isEmpty() && until.compareTo(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date())) < 0) {
                return new ApiServer.Reply(418, status(1, "Oferta wygasła"));
            }
            int stock = intOf(offer, "_stock", Integer.MAX_VALUE);
            int used = affiliationUses.getOrDefault(key, 0);
            if (used >= stock) {
                return new ApiServer.Reply(418, status(2, "Brak dostępnych rabatów"));
            }
            affiliationUses.put(key, used + 1);
            spent.add(key);
        }
        return ApiServer.Reply.ok(offer);
    }

    // ---------------------------------------------------------------- offline

    /** One entry per offline set, with the date the content was last changed. */
    synchronized ApiServer.Reply offlineStatus(ApiServer.Request r) {
        return ApiServer.Reply.ok(content.list("offline_status"));
    }

    /** Every category and item in every language, items with their whole media list. */
    synchronized ApiServer.Reply offlineCategories(ApiServer.Request r) {
        JsonObject out = new JsonObject();
        out.add("categories", content.list("categories"));
        out.add("items", content.list("items"));
        return ApiServer.Reply.ok(out);
    }

    /**
     * The route the request names (else the language's first) with the items along it, whole
     * (media lists included), in the order of its points.
     */
    synchronized ApiServer.Reply offlineRoutes(ApiServer.Request r) {
        String lang = lang(r);
        JsonObject route = find(content.list("routes"), id(r.body, "id_route", "route_id", "id"), lang);
        if (route == null) {
            java.util.List<JsonObject> all = objects(inLang(content.list("routes"), lang));
            if (all.isEmpty()) {
                return notFound();
            }
            route = all.get(0);
        }
        JsonArray items = new JsonArray();
        for (JsonObject point : objects(route.has("points") ? route.getAsJsonArray("points") : new JsonArray())) {
            JsonObject item = find(content.list("items"), intOf(point, "id_item", -1), lang);
            if (item != null) {
                items.add(item);
            }
        }
        JsonObject out = new JsonObject();
        out.add("id", route.get("id"));
        out.add("title", route.get("title"));
        out.add("items", items);
        return ApiServer.Reply.ok(out);
    }

    // ---------------------------------------------------------------- helpers

    private ApiServer.Reply details(JsonArray list, Integer id, ApiServer.Request r) {
        JsonObject o = id == null ? null : find(list, id, lang(r));
        return o == null ? notFound() : ApiServer.Reply.ok(o);
    }

    private static ApiServer.Reply notFound() {
        return new ApiServer.Reply(404, result(404, "Nie znaleziono"));
    }

    private static JsonObject result(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject status(int status, String error) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("error", error);
        return o;
    }

    /** Who asks: uuid, else token, else the Authorization header, else "anonymous". */
    private static String user(ApiServer.Request r) {
        String token = str(r.body, "uuid", "token");
        if (token == null) {
            token = r.authorization;
        }
        return token == null ? "anonymous" : token;
    }

    /** The request's language, remembered per user for the requests that send none. */
    private String lang(ApiServer.Request r) {
        JsonElement e = r.body.get("lang");
        if (e == null) {
            e = r.body.get("language");
        }
        String lang = null;
        if (e != null && e.isJsonPrimitive()) {
            lang = e.getAsString();
        } else if (e != null && e.isJsonObject()) {
            lang = str(e.getAsJsonObject(), "code", "lang", "language", "languageCode");
        }
        String user = user(r);
        if (lang != null && !lang.isEmpty()) {
            userLang.put(user, lang);
            return lang;
        }
        return userLang.getOrDefault(user, text(content.root, "_default_lang"));
    }

    /** The elements that have no "lang" or the given one. */
    private static JsonArray inLang(JsonArray list, String lang) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            if (!e.isJsonObject() || !e.getAsJsonObject().has("lang") || text(e.getAsJsonObject(), "lang").equals(lang)) {
                out.add(e);
            }
        }
        return out;
    }

    /** The element with the id, in the language when there is one in it. */
    private static JsonObject find(JsonArray list, Integer id, String lang) {
        JsonObject any = null;
        for (JsonObject o : objects(list)) {
            if (id != null && intOf(o, "id", Integer.MIN_VALUE) == id) {
                if (lang == null || !o.has("lang") || text(o, "lang").equals(lang)) {
                    return o;
                }
                if (any == null) {
                    any = o;
                }
            }
        }
        return any;
    }

    private static java.util.List<JsonObject> objects(JsonArray list) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : list) {
            if (e.isJsonObject()) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static Integer id(JsonObject body, String... keys) {
        for (String k : keys) {
            Integer v = asInt(body.get(k));
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private static Integer asInt(JsonElement e) {
        if (e == null || !e.isJsonPrimitive()) {
            return null;
        }
        try {
            return (int) Double.parseDouble(e.getAsString().trim());
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    private static int intOf(JsonObject o, String key, int otherwise) {
        Integer v = asInt(o.get(key));
        return v == null ? otherwise : v;
    }

    private static String str(JsonObject body, String... keys) {
        for (String k : keys) {
            JsonElement e = body.get(k);
            if (e != null && e.isJsonPrimitive()) {
                return e.getAsString();
            }
        }
        return null;
    }

    private static Boolean bool(JsonObject body, String... keys) {
        for (String k : keys) {
            JsonElement e = body.get(k);
            if (e != null && e.isJsonPrimitive()) {
                String s = e.getAsString().trim();
                return s.equalsIgnoreCase("true") || s.equals("1");
            }
        }
        return null;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
