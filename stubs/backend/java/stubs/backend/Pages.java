// Stand-in for the app's backend, for tests and local runs: web pages, the seat map page and placeholder images.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.backend.State.Show;
import stubs.backend.Web.ApiError;
import stubs.backend.Web.Req;
import stubs.backend.Web.Resp;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

/** Plain HTML pages named by the app's WebLink, webview/seatPlan.php, and images named by the data file. */
final class Pages {
    private Pages() {}

    static void register(StubBackend b) {
        b.route("GET", "(en|tc)/site/(faq|tnc|privacypolicy|offer|housebooking|news|couponDetails)", (st, r) -> Resp.html(page(r.g(2), r.g(1))));
        b.route("POST", "(en|tc)/site/housebooking", Pages::enquiry);
        b.route("GET", "(en|tc)/ticketing/diamondtnc", (st, r) -> Resp.html(page("diamondtnc", r.g(1))));
        b.route("GET", "(en|tc)/site/cinemainfo(?:/([^/]+))?", Pages::cinemaInfo);
        b.route("GET", "(en|tc)/movie/details/([^/]+)", Pages::movie);
        b.route("GET", "(?:webview/)?images/([A-Za-z0-9_.-]+)", Pages::image);
        b.route("GET", "webview/seatPlan\\.php", Pages::seatPlan);
    }

    static byte[] resource(String name) {
        try (InputStream in = Pages.class.getResourceAsStream("/stubs/backend/" + name)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    /** A page file with its English ("en") or Chinese ("tc") block kept. */
    static String page(String name, String l) {
        byte[] raw = resource("pages/" + name + ".html");
        if (raw == null) throw new ApiError(404, "No page " + name);
        String html = new String(raw, StandardCharsets.UTF_8);
        String drop = "en".equals(l) ? "tc" : "en";
        return html.replaceAll("(?s)<!--" + drop + "-->.*?<!--/" + drop + "-->", "").replace("<!--" + l + "-->", "").replace("<!--/" + l + "-->", "");
    }

    static String shell(String title, String body) {
        return "<!DOCTYPE html>\n<!-- Stand-in for the app's backend, for tests and local runs. -->\n<html><head><meta charset=\"UTF-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + Web.esc(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:16px;color:#222}</style></head><body><h1>" + Web.esc(title) + "</h1>" + body + "</body></html>";
    }

    /**
     * Only echoes the posted name in a thank-you page; the enquiry is neither stored nor passed
     * on, unlike a real booking enquiry.
     */
    static Object enquiry(State st, Req r) {
        boolean en = "en".equals(r.g(1));
        String name = r.form.getOrDefault("name", "");
        return Resp.html(shell(en ? "Thank you" : "謝謝", "<p>" + Web.esc(name) + (en ? ", we will call you back." : "，我們會盡快回覆。") + "</p>"));
    }

    static Object cinemaInfo(State st, Req r) {
        String lang = "en".equals(r.g(1)) ? "eng" : "chi", id = r.g(2);
        StringBuilder sb = new StringBuilder();
        for (JsonObject c : st.cinemas.values()) {
            if (!id.isEmpty() && !id.equals(State.str(c, "cinemaID"))) continue;
            sb.append("<h2><a href=\"{base}").append(r.g(1)).append("/site/cinemainfo/").append(State.str(c, "cinemaID")).append("?wv=1\">")
                    .append(Web.esc(Catalogue.cinemaName(st, State.str(c, "cinemaID"), lang))).append("</a></h2><p>")
                    .append(Web.esc(State.tr(c, "address", lang))).append("<br>").append(Web.esc(State.str(c, "phone"))).append("</p>");
        }
        if (sb.length() == 0) throw new ApiError(404, "No cinema " + id);
        return Resp.html(shell("eng".equals(lang) ? "Cinema information" : "戲院資料", sb.toString()));
    }

    static Object movie(State st, Req r) {
        String lang = "en".equals(r.g(1)) ? "eng" : "chi", id = r.g(2);
        JsonObject m = st.movies.get(id.startsWith("v") ? firstOfVersionGroup(st, id.substring(1)) : id);
        if (m == null) throw new ApiError(404, "Film not found");
        return Resp.html(shell(State.str(m, "eng".equals(lang) ? "movieNameEng" : "movieNameChi"),
                "<img src=\"" + State.str(m, "photo") + "\" width=\"80\"><p>" + Web.esc(State.tr(m, "story", lang)) + "</p>"));
    }

    static String firstOfVersionGroup(State st, String vg) {
        for (JsonObject m : st.movies.values()) if (vg.equals(State.str(m, "movieVersionGroupID"))) return State.str(m, "movieID");
        return "";
    }

    static Object image(State st, Req r) {
        byte[] png = resource("images/" + r.g(1));
        if (png == null) png = resource("images/placeholder.png");
        Resp resp = new Resp(200, "image/png", png);
        resp.headers.put("Cache-Control", "max-age=3600");
        return resp;
    }

    static Object seatPlan(State st, Req r) {
        Show s = st.show(r.q("showid"));
        if (st.freeSeating(s)) throw new ApiError(400, "This show has free seating");
        String lang = r.lang();
        JsonObject house = st.houseOf(s), movie = st.movies.get(s.movieID);
        Set<String> taken = st.takenSeats(s), wheel = st.wheelchairSeats(house), aisles = new HashSet<>();
        for (JsonElement e : house.getAsJsonArray("aisleAfter")) aisles.add(e.getAsString());
        int cols = house.get("cols").getAsInt();
        StringBuilder rows = new StringBuilder();
        for (char row : State.str(house, "rows").toCharArray()) {
            rows.append("<div class=\"row\"><span class=\"lbl\">").append(row).append("</span><span class=\"block\">");
            for (int c = 1; c <= cols; c++) {
                String code = row + String.valueOf(c);
                String cls = taken.contains(code) ? "taken" : wheel.contains(code) ? "wheelchair" : "free";
                String href = switch (cls) {
                    case "taken" -> "kitec://seatNotavailable";
                    case "wheelchair" -> "kitec://seat?wheelchair=" + code;
                    default -> "kitec://seat?check=" + code;
                };
                rows.append("<a id=\"").append(code).append("\" class=\"seat ").append(cls).append("\" data-code=\"").append(code)
                        .append("\" href=\"").append(href).append("\" onclick=\"return tap(this)\">").append(c).append("</a>");
                if (aisles.contains(String.valueOf(c)) && c < cols) rows.append("</span><span class=\"block\">");
            }
            rows.append("</span></div>\n");
        }
        String title = State.str(movie, "chi".equals(lang) ? "movieNameChi" : "movieNameEng") + " - " + s.time.format(State.SCHEDULE);
        String html = new String(resource("pages/seatplan.html"), StandardCharsets.UTF_8)
                .replace("{{title}}", Web.esc(title)).replace("{{showID}}", s.id)
                .replace("{{max}}", String.valueOf(st.settings.get("maxSeatsPerOrder").getAsInt()))
                .replace("{{screen}}", "chi".equals(lang) ? "銀幕" : "SCREEN").replace("{{rows}}", rows);
        return Resp.html(html);
    }
}
