// Stand-in for the app's backend, for tests and local runs: catalogue endpoints (cinemas, films, shows, news, banners).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.backend.State.Show;
import stubs.backend.Web.ApiError;
import stubs.backend.Web.Req;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Cinemas, films (with groups and version groups), schedules, show details, seat plan info, news, banners, promotions. */
final class Catalogue {
    private Catalogue() {}

    static void register(StubBackend b) {
        b.route("GET", "api/ticketing/cinema/list/([^/]*)", Catalogue::cinemas);
        b.route("GET", "api/ticketing/movie/banners/?", (st, r) -> st.data.getAsJsonArray("banners"));
        b.route("GET", "api/ticketing/movie/promotion", Catalogue::promotionMovies);
        b.route("GET", "api/ticketing/movie/news/list", Catalogue::newsList);
        b.route("GET", "api/ticketing/movie/news/([^/]+)", Catalogue::newsDetail);
        b.route("GET", "api/ticketing/movie/list/(showing|upcoming)", Catalogue::movieList);
        b.route("GET", "api/ticketing/movie/([^/]+)/versionschedule/([^/]*)/([^/]*)", Catalogue::versionSchedule);
        b.route("GET", "api/ticketing/movie/([^/]+)/schedule", Catalogue::movieSchedule);
        b.route("GET", "api/ticketing/movie/([^/]+)", Catalogue::movieDetail);
        b.route("GET", "api/ticketing/show/([^/]+)/seatplan", Catalogue::seatPlan);
        b.route("GET", "api/ticketing/show/([^/]+)", Catalogue::showDetail);
        b.route("GET", "api/ticketing/promotion/list", Catalogue::ticketPromotions);
    }

    static String cinemaName(State st, String cinemaID, String lang) {
        JsonObject c = st.cinemas.get(cinemaID);
        return State.str(c, "chi".equals(lang) ? "chiName" : "engName");
    }

    static Object cinemas(State st, Req r) {
        String lang = "chi".equals(r.g(1)) ? "chi" : "eng";
        JsonArray a = new JsonArray();
        for (JsonObject c : st.cinemas.values()) {
            JsonObject o = c.deepCopy();
            o.addProperty("address", State.tr(c, "address", lang));
            o.addProperty("engTitle", State.str(c, "engName"));
            o.addProperty("chiTitle", State.str(c, "chiName"));
            a.add(o);
        }
        return a;
    }

    /** Future, bookable-or-not shows of a film, optionally at one cinema, in time order. */
    static List<Show> showsOf(State st, String movieID, String cinemaID) {
        List<Show> out = new ArrayList<>();
        LocalDateTime now = LocalDateTime.now();
        for (Show s : st.shows.values())
            if (s.movieID.equals(movieID) && s.time.isAfter(now)
                    && (cinemaID.isEmpty() || cinemaID.equals(State.str(st.houseOf(s), "cinemaID")))) out.add(s);
        out.sort(Comparator.comparing(s -> s.time));
        return out;
    }

    static boolean opened(State st, JsonObject movie) {
        return movie.get("openingDays").getAsInt() <= 0;
    }

    static JsonObject scheduleJson(State st, Show s, String lang) {
        JsonObject h = st.houseOf(s);
        JsonObject m = st.movies.get(s.movieID);
        int[] free = st.available(s);
        String cinemaID = State.str(h, "cinemaID");
        JsonObject o = new JsonObject();
        o.addProperty("showID", s.id);
        o.addProperty("showDate", s.time.format(State.SCHEDULE));
        o.addProperty("availableSeatNo", String.valueOf(free[0] + free[1]));
        o.addProperty("totalSeatNo", String.valueOf(st.totalSeats(s)));
        o.addProperty("cinemaID", cinemaID);
        o.addProperty("cinemaName", cinemaName(st, cinemaID, lang));
        o.addProperty("cinemaSeq", State.str(st.cinemas.get(cinemaID), "seq"));
        o.addProperty("freeSeating", State.str(h, "freeSeating"));
        o.addProperty("houseName", State.tr(h, "name", lang));
        o.addProperty("houseDesc", State.tr(h, "name", lang));
        o.addProperty("houseDescShort", State.tr(h, "name", lang));
        o.addProperty("houseStatus", free[0] + free[1] == 0 ? "F" : st.bookable(s) ? "A" : "C");
        o.addProperty("movieName", State.str(m, "chi".equals(lang) ? "movieNameChi" : "movieNameEng"));
        int min = Integer.MAX_VALUE;
        for (JsonObject t : Booking.allowedTypes(st, s, "5", "", Set.of()))
            if (!t.has("ticketSetCode") && !"1".equals(State.str(t, "isStorevalue"))) min = Math.min(min, Integer.parseInt(State.str(t, "price")));
        o.addProperty("price", String.valueOf(min));
        return o;
    }

    /** Movie as the app reads it (api/responseitem/Movie.java). withSchedule: null = no schedule, else the cinema ("" = all). */
    static JsonObject movieJson(State st, JsonObject m, String lang, String withSchedule) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"movieID", "movieNameEng", "movieNameChi", "movieLang", "category", "duration", "seq", "director", "artist",
                "trailer", "homepage", "subtitle", "is3DFlag", "isAtmos", "isDbox", "photo", "landscapePoster"})
            o.addProperty(k, State.str(m, k));
        String id = State.str(m, "movieID");
        o.addProperty("story", State.tr(m, "story", lang));
        o.addProperty("description", State.tr(m, "story", lang));
        o.addProperty("news", State.tr(m, "news", lang));
        o.addProperty("openingDate", st.today.plusDays(m.get("openingDays").getAsInt()).format(State.DMY));
        o.addProperty("officalURL", State.str(m, "homepage"));
        o.addProperty("poster", State.str(m, "photo"));
        o.addProperty("posterImage", State.str(m, "photo"));
        o.addProperty("posterVerticalImage", State.str(m, "photo"));
        o.addProperty("posterHorizontalImage", State.str(m, "landscapePoster"));
        o.addProperty("posterName", "");
        o.addProperty("posterDesc", "");
        o.addProperty("actionURL", "");
        o.addProperty("isNative", "Y");
        o.addProperty("displayMode", "0");
        String groupID = State.str(m, "movieGroupID");
        JsonObject g = st.movieGroups.get(groupID);
        o.addProperty("movieGroupID", groupID.isEmpty() ? "0" : groupID);
        o.addProperty("movieGroupName", g == null ? "" : State.tr(g, "name", lang));
        o.addProperty("movieGroupSeq", g == null ? "0" : State.str(g, "seq"));
        o.addProperty("movieGroupBanner", g == null ? "" : State.str(g, "banner"));
        o.addProperty("movieGroupTrailer", g == null ? "" : State.str(g, "trailer"));
        String vgID = State.str(m, "movieVersionGroupID");
        JsonObject vg = st.versionGroups.get(vgID);
        o.addProperty("movieVersionGroupID", vgID);
        o.addProperty("movieVersionGroupName", vg == null ? "" : State.tr(vg, "name", lang));
        o.addProperty("movieVersionGroupPoster", vg == null ? "" : State.str(vg, "poster"));
        o.addProperty("movieVersionGroupLanguage", vg == null ? "" : State.str(vg, "language"));
        JsonArray cinemas = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        for (Show s : showsOf(st, id, "")) seen.add(State.str(st.houseOf(s), "cinemaID"));
        for (String c : seen) {
            JsonObject ci = new JsonObject();
            ci.addProperty("id", c);
            ci.addProperty("name", cinemaName(st, c, lang));
            cinemas.add(ci);
        }
        o.add("cinema", cinemas);
        if (withSchedule != null) {
            JsonArray sch = new JsonArray();
            for (Show s : showsOf(st, id, withSchedule)) sch.add(scheduleJson(st, s, lang));
            o.add("schedule", sch);
        }
        return o;
    }

    static List<JsonObject> sortedMovies(State st) {
        List<JsonObject> list = new ArrayList<>(st.movies.values());
        list.sort(Comparator.comparingInt(m -> Integer.parseInt(State.str(m, "seq"))));
        return list;
    }

    static JsonArray nonEmpty(JsonArray a, String message) {
        if (a.size() == 0) throw new ApiError(404, message);
        return a;
    }

    /** list/showing and list/upcoming with the app's filters: cinemaid, moviegrp=special (+showall), movieVersionGroupID. */
    static Object movieList(State st, Req r) {
        String lang = r.lang(), cinema = r.q("cinemaid"), vg = r.q("movieVersionGroupID");
        boolean upcoming = "upcoming".equals(r.g(1));
        JsonArray a = new JsonArray();
        if (!vg.isEmpty()) {
            for (JsonObject m : sortedMovies(st))
                if (vg.equals(State.str(m, "movieVersionGroupID")) && opened(st, m)) a.add(movieJson(st, m, lang, null));
            return nonEmpty(a, "No film in this version group");
        }
        if ("special".equals(r.q("moviegrp"))) {
            boolean all = "1".equals(r.q("showall"));
            for (JsonObject m : sortedMovies(st)) {
                String g = State.str(m, "movieGroupID");
                if (!g.isEmpty() && Integer.parseInt(g) > 1 && (all || !showsOf(st, State.str(m, "movieID"), "").isEmpty()))
                    a.add(movieJson(st, m, lang, null));
            }
            return a;
        }
        Map<String, JsonObject> entries = new LinkedHashMap<>();
        for (JsonObject m : sortedMovies(st)) {
            if (upcoming == opened(st, m)) continue;
            if (!upcoming && showsOf(st, State.str(m, "movieID"), cinema).isEmpty()) continue;
            String g = State.str(m, "movieGroupID"), v = State.str(m, "movieVersionGroupID");
            String key = !g.isEmpty() && Integer.parseInt(g) > 1 ? "g" + g : !v.isEmpty() ? "v" + v : "m" + State.str(m, "movieID");
            entries.putIfAbsent(key, movieJson(st, m, lang, null));
        }
        entries.values().forEach(a::add);
        return nonEmpty(a, upcoming ? "No film coming soon" : "No film showing");
    }

    static Object promotionMovies(State st, Req r) {
        String lang = r.lang();
        JsonArray a = new JsonArray();
        for (JsonObject m : sortedMovies(st))
            if (m.has("promo") && m.get("promo").getAsBoolean() && opened(st, m)) a.add(movieJson(st, m, lang, null));
        for (JsonElement e : st.data.getAsJsonArray("promoPosters")) {
            JsonObject p = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("movieID", "");
            o.addProperty("posterName", State.tr(p, "posterName", lang));
            o.addProperty("movieNameEng", State.tr(p, "posterName", "eng"));
            o.addProperty("movieNameChi", State.tr(p, "posterName", "chi"));
            for (String k : new String[]{"photo", "actionURL", "isNative", "seq"}) o.addProperty(k, State.str(p, k));
            o.addProperty("posterImage", State.str(p, "photo"));
            o.addProperty("movieGroupID", "0");
            o.addProperty("movieGroupSeq", "0");
            o.addProperty("movieVersionGroupID", "");
            o.addProperty("movieLang", "");
            o.addProperty("category", "");
            o.addProperty("duration", "");
            o.addProperty("openingDate", "");
            o.add("cinema", new JsonArray());
            a.add(o);
        }
        return nonEmpty(a, "No promotion");
    }

    static JsonObject movie(State st, String id) {
        JsonObject m = st.movies.get(id);
        if (m == null) throw new ApiError(404, "Film not found");
        return m;
    }

    static Object movieDetail(State st, Req r) {
        JsonArray a = new JsonArray();
        a.add(movieJson(st, movie(st, r.g(1)), r.lang(), null));
        return a;
    }

    static Object movieSchedule(State st, Req r) {
        JsonObject m = movie(st, r.g(1));
        JsonObject o = new JsonObject();
        o.addProperty("photo", State.str(m, "photo"));
        o.addProperty("story", State.tr(m, "story", r.lang()));
        JsonArray sch = new JsonArray();
        for (Show s : showsOf(st, r.g(1), "")) sch.add(scheduleJson(st, s, r.lang()));
        o.add("schedule", nonEmpty(sch, "No schedule"));
        return o;
    }

    /** {id} is a film ID or "v" + a version group ID; schedules at one cinema. */
    static Object versionSchedule(State st, Req r) {
        String id = r.g(1), lang = "chi".equals(r.g(2)) ? "chi" : "eng", cinema = r.g(3);
        List<JsonObject> films = new ArrayList<>();
        if (id.startsWith("v")) {
            for (JsonObject m : sortedMovies(st)) if (id.substring(1).equals(State.str(m, "movieVersionGroupID"))) films.add(m);
        } else {
            films.add(movie(st, id));
        }
        JsonArray a = new JsonArray();
        for (JsonObject m : films) {
            JsonObject o = movieJson(st, m, lang, cinema);
            if (o.getAsJsonArray("schedule").size() > 0) a.add(o);
        }
        return nonEmpty(a, "No schedule at this cinema");
    }

    static JsonObject newsJson(State st, JsonObject n, String lang) {
        JsonObject o = new JsonObject();
        o.addProperty("id", State.str(n, "id"));
        o.addProperty("name", State.tr(n, "name", lang));
        o.addProperty("description", State.tr(n, "description", lang));
        o.addProperty("eventDate", State.fmt(st.today.plusDays(n.get("eventDays").getAsInt()).atStartOfDay(), State.YMD_HMS));
        o.addProperty("expiryDate", State.fmt(st.today.plusDays(n.get("expiryDays").getAsInt()).atStartOfDay(), State.YMD_HMS));
        for (String k : new String[]{"hImagePath", "vImagePath", "actionURL", "seq"}) o.addProperty(k, State.str(n, k));
        return o;
    }

    static Object newsList(State st, Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject n : st.news.values()) if (n.get("expiryDays").getAsInt() >= 0) a.add(newsJson(st, n, r.lang()));
        return a;
    }

    static Object newsDetail(State st, Req r) {
        JsonObject n = st.news.get(r.g(1));
        if (n == null) throw new ApiError(404, "News not found");
        JsonArray a = new JsonArray();
        a.add(newsJson(st, n, r.lang()));
        return a;
    }

    static Object showDetail(State st, Req r) {
        Show s = st.show(r.g(1));
        String lang = r.lang();
        JsonObject o = new JsonObject();
        o.addProperty("allowTicketingFlag", st.bookable(s) ? "1" : "0");
        int[] free = st.available(s);
        o.addProperty("insightSeatRemain", String.valueOf(free[0] + free[1]));
        o.addProperty("serviceChargeDescription", State.tr(st.data.get("serviceChargeDescription"), lang));
        JsonArray d = new JsonArray();
        for (JsonObject t : Booking.allowedTypes(st, s, "1", "", Set.of()))
            if (!"0".equals(State.str(t, "price")))
                d.add(State.tr(t, "name", lang) + " $" + State.str(t, "price") + ("1".equals(State.str(t, "isStorevalue")) ? " (wallet)" : ""));
        o.add("ticketTypeDescription", d);
        return o;
    }

    static Object seatPlan(State st, Req r) {
        Show s = st.show(r.g(1));
        String lang = r.lang();
        JsonObject h = st.houseOf(s), m = st.movies.get(s.movieID);
        int[] free = st.available(s);
        int max = st.settings.get("maxSeatsPerOrder").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("movieName", State.str(m, "chi".equals(lang) ? "movieNameChi" : "movieNameEng"));
        o.addProperty("movieLang", State.str(m, "movieLang"));
        o.addProperty("movieSchedule", s.time.format(State.SCHEDULE));
        o.addProperty("houseID", s.houseID);
        o.addProperty("houseName", s.houseID);
        o.addProperty("houseDesc", State.tr(h, "name", lang));
        o.addProperty("cinemaID", State.str(h, "cinemaID"));
        o.addProperty("cinemaName", cinemaName(st, State.str(h, "cinemaID"), lang));
        o.addProperty("freeSeating", State.str(h, "freeSeating"));
        o.addProperty("freeChoiceSeating", State.str(h, "freeSeating"));
        o.addProperty("sameRowFreeSeating", "N");
        o.addProperty("maxRow", String.valueOf(State.str(h, "rows").length()));
        o.addProperty("maxCol", String.valueOf(h.get("cols").getAsInt()));
        o.addProperty("normalQty", String.valueOf(Math.min(free[0], max)));
        o.addProperty("wheelchairQty", String.valueOf(Math.min(free[1], max)));
        o.addProperty("bookingTimeLimit", st.setting("bookingTimeLimit"));
        o.addProperty("is3D", "1".equals(State.str(m, "is3DFlag")) ? "1" : "0");
        o.addProperty("isdbox", State.str(h, "isdbox"));
        o.addProperty("isAtmos", State.str(m, "isAtmos"));
        o.addProperty("category", State.str(m, "category"));
        o.addProperty("duration", State.str(m, "duration"));
        o.addProperty("subtitle", State.str(m, "subtitle"));
        o.addProperty("photo", State.str(m, "photo"));
        o.addProperty("news", State.tr(m, "news", lang));
        JsonObject out = new JsonObject();
        out.add("movie", o);
        return out;
    }

    /** Ticket promotions of the data file that apply to the show's cinema; [] when none. */
    static List<JsonObject> promotionsFor(State st, Show s) {
        List<JsonObject> out = new ArrayList<>();
        String cinema = State.str(st.houseOf(s), "cinemaID");
        for (JsonObject p : st.promotions.values()) {
            JsonArray cs = p.getAsJsonArray("cinemaIDs");
            boolean ok = cs.size() == 0;
            for (JsonElement c : cs) ok |= c.getAsString().equals(cinema);
            if (ok) out.add(p);
        }
        return out;
    }

    static Object ticketPromotions(State st, Req r) {
        Show s = st.show(r.q("showID"));
        JsonArray a = new JsonArray();
        for (JsonObject p : promotionsFor(st, s)) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"pid", "ptImage", "ptType", "ptCategory", "buyQuantity", "freeQuantity", "b1g1AllowList", "ccPrefix", "memberType"})
                o.addProperty(k, State.str(p, k));
            for (String k : new String[]{"ptName", "ptDesc", "ptTnc"}) o.addProperty(k, State.tr(p, k, r.lang()));
            a.add(o);
        }
        return nonEmpty(a, "No ticket promotion for this show");
    }
}
