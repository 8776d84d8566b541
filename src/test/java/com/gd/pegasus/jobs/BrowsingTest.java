/*
 * Drives the app under Robolectric through its browsing screens and checks titles, adapter counts,
 * loaded URLs and started intents against the data the backend serves. These screens are
 * promotions, now showing, coming soon, festivals, film detail, trailer, info, news, web pages and
 * agreement links. Each test starts from launch(), steps to MainActivity_ with next(), then walks
 * fragments and activities through the static helpers at the end. The helpers idle the main looper
 * before reading views or fragments, because clicks, menu actions and fragment transactions only
 * take effect once queued main-thread work runs. Two tests change the backend's private state by
 * reflection, and they do it before launch so the app's first load already sees the change.
 */
package com.gd.pegasus.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gd.pegasus.AppTestCase;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsPagerAndListFragment;
import com.gd.pegasus.api.responseitem.Movie;
import com.gd.pegasus.custom.MovieLanguageTextView;
import com.gd.pegasus.custom.ScheduleTimeView;
import com.gd.pegasus.fragment.InAppWebViewFragment;
import com.gd.pegasus.fragment.MovieGroupFragment;
import com.gd.pegasus.fragment.NewsListFragment;
import com.gd.pegasus.fragment.NowShowingFragment;
import com.gd.pegasus.fragment.PosterFragment;
import com.gd.pegasus.fragment.UpcomingFragment;
import com.gd.pegasus.fragmentactivity.InAppWebViewActivity_;
import com.gd.pegasus.fragmentactivity.LoginActivity_;
import com.gd.pegasus.fragmentactivity.MainActivity_;
import com.gd.pegasus.fragmentactivity.MovieDetailActivity_;
import com.gd.pegasus.fragmentactivity.MovieGroupActivity_;
import com.gd.pegasus.fragmentactivity.MovieInfoActivity_;
import com.gd.pegasus.fragmentactivity.NewsDetailActivity_;
import com.gd.pegasus.fragmentactivity.RegisterActivity_;
import com.gd.pegasus.fragmentactivity.SeatPlanActivity_;
import com.gd.pegasus.fragmentactivity.youtube.YouTubePlayerActivity_;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.Set;
import java.util.regex.Pattern;

import stubs.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class BrowsingTest extends AppTestCase {

    /**
     * Root that every expected page URL and shared link below is built on; the assertions compare
     * whole strings, so path, query and trailing slash must all match exactly.
     */
    private static final String BASE = "http://127.0.0.1:8480/";

    // ---- promotions, the home screen ----

    @Test
    public void promotionsOpenAsPagesAndTheOptionsMenuSwitchesToAList() {
        // The home screen's content fragment is the promotions pager, and the test waits until
        // both of its pages are in the adapter before reading any of them.
        MainActivity_ main = next(launch(), MainActivity_.class);
        AbsPagerAndListFragment pages = (AbsPagerAndListFragment) content(main);
        waitFor(() -> pages.getPosterPagerAdapter().getCount() == 2);
        assertEquals(main.getString(R.string.text_promotions), main.getActionBar().getTitle());
        assertEquals(View.VISIBLE, main.findViewById(R.id.viewPager).getVisibility());
        // The page found by the empty id is the promotion poster; its row in the list view below
        // opens news item 301.
        assertEquals("MEMBER WEEK", posterTitle(poster(main, "")));

        // The content fragment is read again after the switch rather than reusing pages, so the
        // assertions look at whatever the container holds now.
        option(main, R.id.promotionListViewButton);
        AbsPagerAndListFragment list = (AbsPagerAndListFragment) content(main);
        waitFor(() -> listed(list));
        assertEquals(2, list.getPosterListAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.stickyListHeadersListView).getVisibility());
        // The list draws each row as it scrolls into view: the film's title on its landscape poster, then the poster's name.
        ListView rows = ((se.emilsjolander.stickylistheaders.StickyListHeadersListView) main.findViewById(R.id.stickyListHeadersListView)).getWrappedList();
        assertEquals("THE PAPER LANTERN", rowText(rows, 0, R.id.landscapeMovieName));
        // Scrolling row 1 into view lets rowText find it laid out; before this it may lie below
        // the visible rows.
        rows.setSelection(1);
        assertEquals("Member Week", rowText(rows, 1, R.id.title));
        // ListView children are only the visible rows, so the child index is the position minus
        // the first visible position; with row 0 on top, position 1 is child 1.
        rows.performItemClick(rows.getChildAt(1 - rows.getFirstVisiblePosition()), 1, 1);
        assertEquals("301", started(main).getStringExtra("newsId"));

        // Switching back must rebuild the pager with the same two pages.
        option(main, R.id.promotionPagerButton);
        AbsPagerAndListFragment back = (AbsPagerAndListFragment) content(main);
        waitFor(() -> back.getPosterPagerAdapter().getCount() == 2);
    }

    @Test
    public void promotionsShowComingSoonWhenNoneRun() throws Exception {
        // Runs before launch so the first load of the home screen already finds no promotion
        // posters and no promoted films.
        endAllPromotions();
        MainActivity_ main = next(launch(), MainActivity_.class);
        View comingSoon = main.findViewById(R.id.comingSoonView);
        // The coming-soon view only appears once the empty load has finished, so its visibility is
        // waited for, not read at once.
        waitFor(() -> comingSoon.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.comingSoonTextView).getVisibility());
    }

    // ---- now showing at all cinemas ----

    @Test
    public void nowShowingListsTheFilmsOfEveryCinema() {
        MainActivity_ main = next(launch(), MainActivity_.class);
        tap(main, R.id.nowShowingMenuItem);
        NowShowingFragment pages = (NowShowingFragment) content(main);
        waitFor(() -> pages.getPosterPagerAdapter().getCount() == 3);
        assertEquals(main.getString(R.string.text_now_showing), main.getActionBar().getTitle());
        // The cinema info option stays hidden for the all-cinemas listing; it is shown after
        // picking one cinema, as the next test does.
        assertFalse(menu(main).findItem(R.id.nowShowingCinemaInfoButton).isVisible());

        option(main, R.id.nowShowingListViewButton);
        NowShowingFragment list = (NowShowingFragment) content(main);
        waitFor(() -> listed(list));
        assertEquals(3, list.getPosterListAdapter().getCount());
        // The adapter holds the film record itself, so names keep their stored case, while poster
        // titles in these tests read in upper case.
        assertEquals("The Paper Lantern", list.getPosterListAdapter().getItem(0).getMovieNameEng());
    }

    // ---- now showing at one cinema ----

    @Test
    public void aCinemaRowShowsItsFilmsAndItsInfoPage() {
        MainActivity_ main = next(launch(), MainActivity_.class);
        LinearLayout rows = main.getResideMenu().findViewById(R.id.cinemaMenuItems);
        // The side menu fills its cinema rows after loading; the row at index 2 is the one this
        // test opens.
        waitFor(() -> rows.getChildCount() == 4);
        View skyline = rows.getChildAt(2);
        assertEquals("Skyline Cinema", ((TextView) skyline.findViewById(R.id.cinemaName)).getText().toString());
        skyline.performClick();

        NowShowingFragment list = (NowShowingFragment) content(main);
        waitFor(() -> listed(list));
        assertEquals("Skyline Cinema", main.getActionBar().getTitle());
        assertEquals(1, list.getPosterListAdapter().getCount());
        Movie film = list.getPosterListAdapter().getItem(0);
        assertEquals("Quiet Harbour", film.getMovieNameEng());
        // The film carries the id of the cinema it was listed under, and the same id appears in
        // that cinema's info page URL below.
        assertEquals("4", film.getCinemaIdSelected());

        option(main, R.id.nowShowingCinemaInfoButton);
        InAppWebViewFragment info = (InAppWebViewFragment) content(main);
        // Every in-app page URL in these tests carries the wv=1 query.
        assertEquals(BASE + "en/site/cinemainfo/4?wv=1", loadedUrl(info));
        assertEquals("Skyline Cinema", main.getActionBar().getTitle());
    }

    // ---- coming soon ----

    @Test
    public void comingSoonListsFilmsNotYetOpen() {
        MainActivity_ main = next(launch(), MainActivity_.class);
        tap(main, R.id.upcomingMenuItem);
        UpcomingFragment pages = (UpcomingFragment) content(main);
        waitFor(() -> pages.getPosterPagerAdapter().getCount() == 1);
        assertEquals(main.getString(R.string.text_coming_soon), main.getActionBar().getTitle());
        assertEquals("WINTER KITES", posterTitle(poster(main, "1006")));
    }

    // ---- film festivals ----

    @Test
    public void aFestivalOpensItsOwnListOfFilms() {
        MainActivity_ main = next(launch(), MainActivity_.class);
        tap(main, R.id.filmFestivalMenuItem);
        MovieGroupFragment festivals = (MovieGroupFragment) content(main);
        waitFor(() -> festivals.getPosterPagerAdapter().getCount() == 1);
        assertEquals(main.getString(R.string.text_film_festivals), main.getActionBar().getTitle());
        PosterFragment festival = poster(main, "1004");
        assertEquals("AUTUMN FILM FESTIVAL", posterTitle(festival));

        // A festival poster opens its own MovieGroupActivity_, whose list holds that festival's
        // films with the festival name, in stored case, as the title.
        festival.getView().findViewById(R.id.posterImageView).performClick();
        MovieGroupActivity_ group = next(main, MovieGroupActivity_.class);
        MovieGroupFragment films = (MovieGroupFragment) content(group);
        waitFor(() -> listed(films));
        assertEquals("Autumn Film Festival", group.getActionBar().getTitle());
        assertEquals(2, films.getPosterListAdapter().getCount());
        assertEquals("Midnight Tea House", films.getPosterListAdapter().getItem(0).getMovieNameEng());
        assertEquals("Quiet Harbour", films.getPosterListAdapter().getItem(1).getMovieNameEng());
    }

    // ---- opening a poster or a list item ----

    @Test
    public void postersAndListItemsOpenWhatTheirTypeOrLinkNames() {
        MainActivity_ main = next(launch(), MainActivity_.class);
        AbsPagerAndListFragment pages = (AbsPagerAndListFragment) content(main);
        waitFor(() -> pages.getPosterPagerAdapter().getCount() == 2);
        poster(main, "1001").getView().findViewById(R.id.posterImageView).performClick();
        Intent detail = started(main);
        // A film poster starts the detail screen with the whole Movie serialised under the "movie"
        // extra.
        assertEquals(MovieDetailActivity_.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", ((Movie) detail.getSerializableExtra("movie")).getMovieID());

        PosterFragment memberWeek = poster(main, "");
        memberWeek.getView().findViewById(R.id.posterImageView).performClick();
        // With its original action, the promotion poster opens the news detail screen, whose title
        // arrives after the news loads.
        NewsDetailActivity_ news = next(main, NewsDetailActivity_.class);
        waitFor(() -> "Member Week".equals(String.valueOf(news.getActionBar().getTitle())));
        // Changing the poster's own Movie changes what the next click routes to without reloading
        // anything; each started(main) pops one queued intent, so one click pairs with one check.
        for (String[] route : ROUTES) {
            memberWeek.movie.setActionURL(route[0]);
            memberWeek.movie.setIsNative(route[1]);
            memberWeek.getView().findViewById(R.id.posterImageView).performClick();
            assertOpened(route, started(main));
        }

        option(main, R.id.promotionListViewButton);
        AbsPagerAndListFragment list = (AbsPagerAndListFragment) content(main);
        waitFor(() -> listed(list));
        // Giving row 0 movie type 1 makes its click open the group screen instead of the film
        // detail.
        list.getPosterListAdapter().getItem(0).setMovieType(1);
        assertEquals(MovieGroupActivity_.class.getName(), itemClick(main, list, 0).getComponent().getClassName());
        Movie poster = list.getPosterListAdapter().getItem(1);
        for (String[] route : ROUTES) {
            poster.setActionURL(route[0]);
            poster.setIsNative(route[1]);
            assertOpened(route, itemClick(main, list, 1));
        }
    }

    /** Action URLs of type 3 items, their isNative flag and the screen they open (null: a browser). */
    private static final String[][] ROUTES = {
            {BASE + "en/site/offer?wv=1", "Y", InAppWebViewActivity_.class.getName()},
            {BASE + "en/site/offer?wv=1", "N", null},
            {"cinemacityapp://movie?id=1002", "Y", MovieDetailActivity_.class.getName()},
            {"cinemacityapp://movieVersionGroup?id=501", "Y", MovieDetailActivity_.class.getName()},
            {"cinemacityapp://movieGroup?id=7", "Y", MovieGroupActivity_.class.getName()},
            {"cinemacityapp://promotion?id=302", "Y", NewsDetailActivity_.class.getName()}};

    /**
     * With no target class the route must leave the app as a VIEW intent carrying the URL;
     * otherwise the intent must name the target class, using the URL as the failure message so a
     * failing row is easy to spot.
     */
    private static void assertOpened(String[] route, Intent opened) {
        if (route[2] == null) {
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(route[0], opened.getDataString());
            return;
        }
        assertEquals(route[0], route[2], opened.getComponent().getClassName());
        // Group activities take the film under "specifiedMovie", the rest under "movie"; for the
        // news and web routes the value read here is not used.
        Movie movie = (Movie) opened.getSerializableExtra(route[2].endsWith("GroupActivity_") ? "specifiedMovie" : "movie");
        switch (route[0].replaceAll("\\?.*", "")) {
            case "cinemacityapp://movie":
                assertEquals("Orbit Runners (2D)", movie.getMovieNameEng());
                break;
            case "cinemacityapp://movieVersionGroup":
                assertEquals("501", movie.getMovieVersionGroupID());
                assertEquals(2, movie.getMovieType());
                break;
            case "cinemacityapp://movieGroup":
                assertEquals("7", movie.getMovieGroupID());
                assertEquals(1, movie.getMovieType());
                break;
            case "cinemacityapp://promotion":
                assertEquals("302", opened.getStringExtra("newsId"));
                break;
            default:
                // The in-app web route passes its full URL, query included, under the "url" extra.
                assertEquals(route[0], opened.getStringExtra("url"));
        }
    }

    // ---- movie detail and showtimes ----

    @Test
    public void aVersionGroupShowsEachLanguagesShowtimesAndATimeOpensTheSeatPlan() {
        MovieDetailActivity_ detail = openOrbitRunners();
        assertEquals("Orbit Runners", detail.getActionBar().getTitle());

        List<MovieLanguageTextView> chips = new ArrayList<>();
        // The list is cleared and refilled on each attempt because views() takes one snapshot of
        // the view tree per call.
        waitFor(() -> {
            chips.clear();
            chips.addAll(views(detail, MovieLanguageTextView.class));
            return chips.size() >= 2;
        });
        assertEquals(2, chips.size());
        // Chips follow view tree order; the first is film 1002, and at first only its 2D showtimes
        // are shown.
        assertEquals("1002", chips.get(0).getMovie().getMovieID());
        assertEquals(Set.of("Orbit Runners (2D)"), showsOf(detail));

        chips.get(1).performClick();
        // Tapping the second chip must replace the shown times with those of the 3D version only.
        waitFor(() -> Set.of("Orbit Runners (3D)").equals(showsOf(detail)));
        // Index 1 needs at least two visible 3D times; the tapped time's show id must reach the
        // seat plan unchanged.
        ScheduleTimeView time = shown(views(detail, ScheduleTimeView.class)).get(1);
        time.performClick();
        Intent seats = started(detail);
        assertEquals(SeatPlanActivity_.class.getName(), seats.getComponent().getClassName());
        assertEquals(time.getSchedule().getSchedule().getShowID(), seats.getStringExtra("showId"));
    }

    @Test
    public void aVersionWithNoShowtimesShowsItsSynopsisNotTheOtherVersionsTimes() throws Exception {
        // Reads the backend's private "st" object, then its "shows" map, and drops every show
        // whose movieID is 1003, which leaves the second chip's version with no times.
        Field state = StubBackend.class.getDeclaredField("st");
        state.setAccessible(true);
        Object st = state.get(backend);
        Field shows = st.getClass().getDeclaredField("shows");
        shows.setAccessible(true);
        // Removing through the iterator avoids a ConcurrentModificationException while walking the
        // map's values.
        for (Iterator<?> it = ((Map<?, ?>) shows.get(st)).values().iterator(); it.hasNext(); ) {
            Object show = it.next();
            Field movieId = show.getClass().getDeclaredField("movieID");
            movieId.setAccessible(true);
            if ("1003".equals(movieId.get(show))) it.remove();
        }
        // The removal comes first so the detail screen loads the reduced showtimes.
        MovieDetailActivity_ detail = openOrbitRunners();
        waitFor(() -> Set.of("Orbit Runners (2D)").equals(showsOf(detail)));

        views(detail, MovieLanguageTextView.class).get(1).performClick();
        // Both conditions are needed: the version without times must show no times at all, not the
        // 2D ones, and must show its synopsis view instead.
        waitFor(() -> showsOf(detail).isEmpty() && detail.findViewById(R.id.storyTextView) != null);
        assertEquals("Two couriers race a comet across the solar system, in 3D.",
                ((TextView) detail.findViewById(R.id.storyTextView)).getText().toString());
    }

    // ---- trailer ----

    @Test
    public void theTrailerButtonPlaysTheFilmsYouTubeVideo() {
        MovieDetailActivity_ detail = openPaperLantern();
        detail.findViewById(R.id.trailerImageView).performClick();
        YouTubePlayerActivity_ player = next(detail, YouTubePlayerActivity_.class);
        YouTubePlayerView view = (YouTubePlayerView) views(player, YouTubePlayerView.class).get(0);
        // The player view records the video id and whether it plays at once; the trailer button
        // starts playing, while the info screen below only cues the video.
        assertEquals("stubtrailer1", view.videoId);
        assertTrue(view.autoPlay);
    }

    // ---- movie info ----

    @Test
    public void movieInfoShowsTheSynopsisUnderTheCuedTrailer() {
        MovieDetailActivity_ detail = openPaperLantern();
        detail.findViewById(R.id.movieInfoImageView).performClick();
        MovieInfoActivity_ info = next(detail, MovieInfoActivity_.class);
        assertEquals("The Paper Lantern", info.getActionBar().getTitle());
        // These fields come from the film record served for movie 1001.
        assertEquals("A lantern maker's apprentice tries to light up a fading street.", text(info, R.id.storyTextView));
        assertEquals("Lee Ka Ming", text(info, R.id.directorTextView));
        assertEquals("Chan Siu Wai, Wong Mei", text(info, R.id.artistTextView));
        assertEquals("118 min", text(info, R.id.durationTextView));
        YouTubePlayerView player = info.findViewById(R.id.youtubePlayerView);
        assertEquals("stubtrailer1", player.videoId);
        assertFalse(player.autoPlay);
    }

    // ---- official website ----

    @Test
    public void theWebButtonOpensTheFilmsHomepage() {
        // For this film the homepage URL is the offer page, opened in the in-app web activity.
        MovieDetailActivity_ detail = openPaperLantern();
        detail.findViewById(R.id.webImageView).performClick();
        InAppWebViewActivity_ page = next(detail, InAppWebViewActivity_.class);
        assertEquals(BASE + "en/site/offer?wv=1", loadedUrl((InAppWebViewFragment) content(page)));
    }

    // ---- share to Facebook ----

    @Test
    public void shareSendsTheFilmsPageToFacebook() throws Exception {
        // Installing the app grants its INTERNET permission; Robolectric grants none by itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        MovieDetailActivity_ detail = openPaperLantern();
        detail.findViewById(R.id.shareImageView).performClick();
        // The SDK's feed dialog, which would post to Facebook, gets the film's page as its link.
        Intent share = started(detail);
        // The share opens the Facebook SDK's own activity rather than posting directly.
        assertEquals("com.facebook.FacebookActivity", share.getComponent().getClassName());
        // The shared link sits in the "params" bundle inside the METHOD_ARGS bundle extra.
        String link = share.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS").getBundle("params").getString("link");
        assertEquals(BASE + "en/movie/details/1001", link);
        // Fetching the link over HTTP checks that the shared page really exists and names the
        // film.
        assertTrue(fetch(link).contains("The Paper Lantern"));
    }

    // ---- news and events ----

    @Test
    public void newsOpensItsDetailAndItsPicture() {
        MainActivity_ main = next(launch(), MainActivity_.class);
        tap(main, R.id.newsAndEventsMenuItem);
        NewsListFragment list = (NewsListFragment) content(main);
        android.widget.ListView rows = list.getView().findViewById(R.id.listView);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        assertEquals(main.getString(R.string.text_news_n_events), main.getActionBar().getTitle());
        // No row view is passed; only the position and id reach the list's click listener.
        rows.performItemClick(null, 0, 0);

        NewsDetailActivity_ detail = next(main, NewsDetailActivity_.class);
        assertEquals("Member Week", detail.getActionBar().getTitle());
        assertEquals("Member Week", text(detail, R.id.titleTextView));
        // trim() drops whitespace around the description before comparing.
        assertEquals("Double points for every VIP ticket this week.", text(detail, R.id.descriptionTextView).trim());
        detail.findViewById(R.id.landscapeImageView).performClick();
        // The image tap queues a fragment transaction; idling commits it so the tag lookup can
        // find the fragment.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment image = detail.getSupportFragmentManager().findFragmentByTag("NewsImageFragment");
        // The image fragment gets the picture's URL under its "news" argument.
        assertEquals(BASE + "images/banner.png", image.getArguments().getString("news"));
    }

    // ---- web info pages ----

    @Test
    public void sideMenuInfoItemsOpenTheirPagesAndAPagesImageLinkOpensTheImage() throws Exception {
        MainActivity_ main = next(launch(), MainActivity_.class);
        // Each row holds a side menu item id, the page path under BASE and the title string it
        // sets; Object[] rows need casts back to Integer.
        Object[][] pages = {
                {R.id.offersMenuItem, "en/site/offer?wv=1", R.string.text_offers},
                {R.id.cinemaInfoMenuItem, "en/site/cinemainfo?wv=1", R.string.text_cinema_info},
                {R.id.tncMenuItem, "en/site/tnc?wv=1", R.string.text_terms_and_conditions},
                {R.id.faqMenuItem, "en/site/faq?wv=1", R.string.text_faq},
                {R.id.enquiryMenuItem, "en/site/housebooking?wv=1", R.string.text_enquiry}};
        for (Object[] page : pages) {
            tap(main, (Integer) page[0]);
            assertEquals(BASE + page[1], loadedUrl((InAppWebViewFragment) content(main)));
            assertEquals(main.getString((Integer) page[2]), main.getActionBar().getTitle());
        }

        // Offers is opened again so the current content is the offers page whose WebView client
        // handles the link.
        tap(main, R.id.offersMenuItem);
        WebView web = content(main).getView().findViewById(R.id.webView);
        // The same page is fetched directly to find its first cinemacity image link; group 1 is
        // the whole href value.
        Matcher link = Pattern.compile("href=\"(cinemacity://image\\?url=[^\"]+)\"").matcher(fetch(BASE + "en/site/offer?wv=1"));
        assertTrue(link.find());
        // A true result means the app handles the link itself instead of letting the WebView load
        // it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1)));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment image = main.getSupportFragmentManager().findFragmentByTag("NewsImageFragment");
        assertEquals(link.group(1).replace("cinemacity://image?url=", ""), image.getArguments().getString("news"));
    }

    // ---- terms and privacy policy by intent data ----

    @Test
    public void theAgreementLinksOpenTheTermsAndThePrivacyPolicy() {
        MainActivity_ main = next(launch(), MainActivity_.class);
        tap(main, R.id.loginTextView);
        LoginActivity_ login = next(main, LoginActivity_.class);
        login.findViewById(R.id.registerTextView).performClick();
        RegisterActivity_ register = next(login, RegisterActivity_.class);
        TextView agreement = register.findViewById(R.id.secondAgreementTextView);
        // The agreement text must hold exactly two links, terms first, then privacy policy.
        URLSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), URLSpan.class);
        assertEquals(2, links.length);
        String[] expected = {"en/site/tnc?wv=1", "en/site/privacypolicy?wv=1"};
        for (int i = 0; i < 2; i++) {
            // Clicking a span fires a VIEW intent for its URL; resolving it through the package
            // manager checks that the in-app web activity is the one that handles that data.
            links[i].onClick(agreement);
            Intent view = started(register);
            ActivityInfo target = register.getPackageManager().resolveActivity(view, 0).activityInfo;
            assertEquals(InAppWebViewActivity_.class.getName(), target.name);
            // The intent is made explicit to match the activity built next, which reads the page
            // to load from the intent's data.
            view.setClassName(target.packageName, target.name);
            InAppWebViewActivity_ page = Robolectric.buildActivity(InAppWebViewActivity_.class, view).setup().get();
            assertEquals(BASE + expected[i], loadedUrl((InAppWebViewFragment) content(page)));
        }
    }

    // ---- helpers ----

    /** From the launcher: Now Showing, then the Orbit Runners version group's poster. */
    private static MovieDetailActivity_ openOrbitRunners() {
        // Waits for all three now-showing pages before clicking film 1002; callers wait for the
        // detail content themselves.
        MainActivity_ main = next(launch(), MainActivity_.class);
        tap(main, R.id.nowShowingMenuItem);
        NowShowingFragment pages = (NowShowingFragment) content(main);
        waitFor(() -> pages.getPosterPagerAdapter().getCount() == 3);
        poster(main, "1002").getView().findViewById(R.id.posterImageView).performClick();
        MovieDetailActivity_ detail = next(main, MovieDetailActivity_.class);
        return detail;
    }

    /**
     * Starts from the promotions pager, opens film 1001, and returns only once the info button is
     * visible, so the detail screen has bound its film.
     */
    private static MovieDetailActivity_ openPaperLantern() {
        MainActivity_ main = next(launch(), MainActivity_.class);
        AbsPagerAndListFragment pages = (AbsPagerAndListFragment) content(main);
        waitFor(() -> pages.getPosterPagerAdapter().getCount() == 2);
        poster(main, "1001").getView().findViewById(R.id.posterImageView).performClick();
        MovieDetailActivity_ detail = next(main, MovieDetailActivity_.class);
        waitFor(() -> {
            View info = detail.findViewById(R.id.movieInfoImageView);
            return info != null && info.getVisibility() == View.VISIBLE;
        });
        return detail;
    }

    /**
     * Idling first commits pending transactions; the result is whatever fragment holds the
     * container now, or null if none.
     */
    private static Fragment content(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** Taps an item of the side menu. */
    private static void tap(MainActivity_ main, int id) {
        // The side menu lives in the reside menu view, not the activity's content, so items are
        // looked up there.
        main.getResideMenu().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The options menu as the activity builds it now. */
    private static Menu menu(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        // A fresh menu is filled by onCreateOptionsMenu on each call, so item visibility reflects
        // the activity's state now rather than a menu built earlier.
        Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    /** Taps an item of the options menu, which must be shown. */
    private static void option(Activity activity, int id) {
        // Asserting the item exists and is visible keeps tests from firing an option the user
        // could not see.
        MenuItem item = menu(activity).findItem(id);
        assertNotNull(item);
        assertTrue(item.isVisible());
        activity.onOptionsItemSelected(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page of the pager that shows the film with this id ("" for a promotion poster). */
    private static PosterFragment poster(FragmentActivity activity, String movieId) {
        // A one-element array lets the lambda hand back its match; pager pages are child fragments
        // of each host, and only pages whose views exist count. If two pages carry the same id,
        // the first found wins.
        PosterFragment[] found = new PosterFragment[1];
        waitFor(() -> {
            for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
                for (Fragment f : host.getChildFragmentManager().getFragments()) {
                    if (f instanceof PosterFragment && f.getView() != null && movieId.equals(((PosterFragment) f).movie.getMovieID())) {
                        found[0] = (PosterFragment) f;
                        return true;
                    }
                }
            }
            return false;
        });
        return found[0];
    }

    private static String posterTitle(PosterFragment poster) {
        return ((TextView) poster.getView().findViewById(R.id.posterTitleTextView)).getText().toString();
    }

    /** Taps a row of the list and returns what it started. */
    private static Intent itemClick(Activity activity, AbsPagerAndListFragment list, int position) {
        // Clicks the wrapped list with no row view, using the position as both position and id,
        // then returns the intent the click started.
        se.emilsjolander.stickylistheaders.StickyListHeadersListView view = list.getView().findViewById(R.id.stickyListHeadersListView);
        view.getWrappedList().performItemClick(null, position, position);
        return started(activity);
    }

    /** The text of a row once the list has laid it out. */
    private static String rowText(ListView rows, int position, int id) {
        // Each attempt idles 100 ms so pending layout and scrolling run; the row is read only once
        // layout is settled and the position is among the visible rows.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !rows.isLayoutRequested() && position >= rows.getFirstVisiblePosition() && position <= rows.getLastVisiblePosition();
        });
        // The child index is the position minus the first visible position; with first visible 1
        // and position 1 it is child 0.
        return ((TextView) rows.getChildAt(position - rows.getFirstVisiblePosition()).findViewById(id)).getText().toString();
    }

    /** Whether the list shows its rows. */
    private static boolean listed(AbsPagerAndListFragment list) {
        se.emilsjolander.stickylistheaders.StickyListHeadersListView view = list.getView().findViewById(R.id.stickyListHeadersListView);
        // True only when an adapter is set and holds at least one row; the fragment's view must
        // already exist.
        return view.getAdapter() != null && view.getAdapter().getCount() > 0;
    }

    /** The films whose showtimes are shown. */
    private static Set<String> showsOf(Activity detail) {
        // A set collapses duplicates, so one film with many times gives one name, and no visible
        // times give an empty set.
        Set<String> films = new HashSet<>();
        for (ScheduleTimeView time : shown(views(detail, ScheduleTimeView.class))) {
            films.add(time.getSchedule().getSchedule().getMovieName());
        }
        return films;
    }

    private static Intent started(Activity from) {
        Intent[] started = new Intent[1];
        // getNextStartedActivity pops the oldest queued intent, so each call consumes one start;
        // the condition assigns and tests in one step.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    private static String loadedUrl(InAppWebViewFragment page) {
        // Gives the last URL handed to the WebView, not whether the page finished loading.
        return shadowOf((WebView) page.getView().findViewById(R.id.webView)).getLastLoadedUrl();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idles first so pending view changes apply, then gathers matches depth first from the decor
     * view, parents before children and children in index order.
     */
    private static <T extends View> List<T> views(Activity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        List<T> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), type, found);
        return found;
    }

    /**
     * A matching ViewGroup is added and still searched, so nested matches are found too.
     */
    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    private static List<ScheduleTimeView> shown(List<ScheduleTimeView> times) {
        List<ScheduleTimeView> shown = new ArrayList<>();
        for (ScheduleTimeView time : times) {
            // A time counts only when visible and bound to a schedule, which hides unused or
            // hidden slots.
            if (time.getVisibility() == View.VISIBLE && time.getSchedule() != null) {
                shown.add(time);
            }
        }
        return shown;
    }

    private static String fetch(String url) throws Exception {
        // Reads the whole response body as UTF-8; try-with-resources closes the stream even when
        // reading fails.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The cinema stops every promotion: no film is promoted and no poster is up. */
    @SuppressWarnings("unchecked")
    private static void endAllPromotions() throws Exception {
        // Replaces the backend's "promoPosters" array with an empty one and removes the "promo"
        // key from every film record, through the same private "st" object as above.
        Field state = StubBackend.class.getDeclaredField("st");
        state.setAccessible(true);
        Object st = state.get(backend);
        Field data = st.getClass().getDeclaredField("data");
        data.setAccessible(true);
        ((JsonObject) data.get(st)).add("promoPosters", new JsonArray());
        Field movies = st.getClass().getDeclaredField("movies");
        movies.setAccessible(true);
        for (JsonObject movie : ((Map<String, JsonObject>) movies.get(st)).values()) {
            movie.remove("promo");
        }
    }
}
