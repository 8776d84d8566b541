/*
 * Hosts the app's main screen: a ResideMenu side menu whose items swap content fragments into
 * R.id.fragmentContainer, a rotating footer ad banner and a cinema list loaded from the server.
 * onCreate builds the menu, wires every item to onClick and starts the banner and cinema requests,
 * whose listeners fill the footer and the cinema rows when responses arrive. Menu clicks, toolbar
 * buttons and fragment callbacks all funnel into showContentFragment, while updateOptionsMenu
 * records a MenuState string that onCreateOptionsMenu reads to choose the toolbar menu.
 * selectedCinema, profileFragment and footerBannerPosition are shared between these paths, and
 * every touch is routed through the side menu first.
 */
package com.gd.pegasus.fragmentactivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.gd.pegasus.App;
import com.gd.pegasus.DeviceInfo;
import com.gd.pegasus.ExtraKey;
import com.gd.pegasus.GATracker;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragmentactivity.AbsMainActivity;
import com.gd.pegasus.api.WebLink;
import com.gd.pegasus.api.membership.GuestTokenApi;
import com.gd.pegasus.api.responseitem.Banner;
import com.gd.pegasus.api.responseitem.CinemaListItem;
import com.gd.pegasus.api.responseitem.GuestTokenItem;
import com.gd.pegasus.api.responseitem.Member;
import com.gd.pegasus.api.ticketing.CinemaListApi;
import com.gd.pegasus.api.ticketing.PromotionBannerApi;
import com.gd.pegasus.custom.CircularImageView;
import com.gd.pegasus.custom.ImageUtil;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.fragment.CrazyAdsFragment_;
import com.gd.pegasus.fragment.ECouponFragment;
import com.gd.pegasus.fragment.HistoryFragment;
import com.gd.pegasus.fragment.InAppWebViewFragment_;
import com.gd.pegasus.fragment.MovieGroupFragment_;
import com.gd.pegasus.fragment.NewsListFragment_;
import com.gd.pegasus.fragment.NowShowingFragment_;
import com.gd.pegasus.fragment.ProfileFragment_;
import com.gd.pegasus.fragment.PromotionFragment_;
import com.gd.pegasus.fragment.StoreValueDetailFragment_;
import com.gd.pegasus.fragment.StoreValueFragment;
import com.gd.pegasus.fragment.UpcomingFragment_;
import com.gd.pegasus.residemenu.ResideMenu;
import com.gd.pegasus.util.DialogUtil;
import com.gd.pegasus.util.debug.DLog;
import com.gd.pegasus.volley.MyErrorListener;
import com.gd.pegasus.volley.MyResponseListener;
import com.gd.pegasus.volley.RestfulAPIException;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.AfterExtras;
import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_main)
public class MainActivity extends AbsMainActivity implements View.OnClickListener,
        StoreValueFragment.OnDigitalWalletFragmentInteractionListener,
        ECouponFragment.OnECouponFragmentInteractionListener {

    /**
     * String keys for the toolbar menu to inflate; they are compared with equals() in
     * onCreateOptionsMenu and updateOptionsMenu, so a new state needs a matching branch there or
     * it inflates no items.
     */
    public class MenuState {
        public final static String
                MAIN = "main",
                PROFILE = "profile",
                HISTORY = "history",
                STORE_VALUE="store_value",
                PROMOTION_LISTVIEW = "promotion_listview",
                PROMOTION_PAGER = "promotion_pager",
                NOW_SHOWING_LISTVIEW = "now_showing_listview",
                NOW_SHOWING_PAGER = "now_showing_pager",
                NOW_SHOWING_CINEMA_LISTVIEW = "now_showing_cinema_listview",
                NOW_SHOWING_CINEMA_PAGER = "now_showing_cinema_pager",
                FILM_FESTIVAL_LISTVIEW = "filmFestival_listview",
                FILM_FESTIVAL_PAGER = "filmFestival_pager",
                UPCOMING_LISTVIEW = "upcoming_listview",
                UPCOMING_PAGER = "upcoming_pager",
                MOVIE_LIST = "movieList",
                IN_APP_WEBVIEW = "inAppWebView";
    }

    /**
     * Starts at MAIN, so the first options menu built uses R.menu.main until updateOptionsMenu
     * stores another state.
     */
    private String menuState = MenuState.MAIN;

    @ViewById(R.id.footerBanner)
    protected transient ImageView footerBanner;

    protected transient GATracker mGATracker;

    @AfterInject
    public void afterInject() {
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);

        mGATracker = new GATracker(this);

        DLog.d("", MainActivity.class.getSimpleName(), "afterInject()");
    }

    /**
     * Remaining automatic retries of the promotion banner request; the error listener decrements
     * it, so the request is made at most four times in all.
     */
    private transient int promotionRetryCount = 3;
    @AfterExtras
    public void afterExtras() {
        DLog.d("", MainActivity.class.getSimpleName(), "afterExtras2()");
        android.util.Log.d("MainActivity", "I HAve a CHNAGEEE");
    }


    /**
     * Runs once the layout is bound, so the fragment container exists; resideMenu was already
     * created in onCreate, which showContentFragment needs.
     */
    @AfterViews
    public void afterViews() {
        DLog.d("", MainActivity.class.getSimpleName(), "afterViews()");

        showContentFragment(PromotionFragment_.builder().build());
    }

    /**
     * Drops the member login and fetches a guest token, storing it as the access token in
     * preferences. The caller shows the loading dialog first, so the success and error listeners
     * each dismiss it.
     */
    private void resetToGuestSession() {
        App.logout();


        new GuestTokenApi(this).load(new MyResponseListener<GuestTokenItem>() {
            @Override
            public void firstResponse(GuestTokenItem result) {
                dismissLoadingDialog();

                // A null result leaves the stored access token untouched, but the dialog is still
                // dismissed.
                if(result != null) {
                    App.getPref().edit().accessToken().put(result.getToken()).apply();
                    DLog.d("", "GuestTokenApi", "calling success");
                    DLog.d("", "logout", "used guestToken success");
                }
            }

            @Override
            public void duplicatedResponse(GuestTokenItem result, int responseCount) {

            }
        }, new MyErrorListener(this) {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                super.onErrorResponse(volleyError);
                dismissLoadingDialog();
                DLog.d("", "GuestTokenApi", "calling fail");
                DLog.d("", "logout", "used guestToken fail");
                RestfulAPIException restfulAPIException = getRestfulAPIException(volleyError);
                // Errors that carry a parsed API error show no dialog here, beyond whatever the
                // base MyErrorListener does; only other failures get the generic server error
                // dialog.
                if(restfulAPIException != null) {
                    com.gd.pegasus.volley.Error error = restfulAPIException.getError();
                    if(error != null) {
                        String code = error.getCode();
                        String message = error.getMessage();
                    }
                } else {
                    DialogUtil.showMessageDialog(MainActivity.this, getString(R.string.text_server_error), getString(R.string.msg_please_try_again), getString(R.string.text_ok));
                }
            }
        }, TAG);
    }

    private transient ResideMenu resideMenu;

    /**
     * Open and close callbacks are required by ResideMenu but do nothing here.
     */
    private transient ResideMenu.OnMenuListener menuListener = new ResideMenu.OnMenuListener() {
        @Override
        public void openMenu() {
        }

        @Override
        public void closeMenu() {
        }
    };



    /**
     * Cinema chosen from the side menu's cinema rows; the list/pager toggles and the cinema info
     * button reuse it, and the general Now Showing item resets it to null.
     */
    private CinemaListItem selectedCinema;

    /**
     * Container for the rows built by addCinemaMenuItem; the cinema header click toggles its
     * visibility.
     */
    protected transient LinearLayout cinemaMenuItem;

    /**
     * True between onStart and onStop; checked before showing the popup ad, since showing a
     * DialogFragment after the activity state has been saved throws IllegalStateException.
     */
    private transient boolean isStarted;

    @Override
    public void onStart() {
        super.onStart();

        DLog.d("DevDebug", "MainActivity onStart()");
        isStarted = true;
    }

    @Override
    public void onStop() {
        super.onStop();

        DLog.d("DevDebug", "MainActivity onStop()");
        isStarted = false;
    }

    /**
     * Index of the next footer banner to show; it wraps to 0 in showFooterBannerImage and persists
     * across the 15 second loop.
     */
    private transient int footerBannerPosition = 0;


    /**
     * A new intent asking for the history page is handled by simulating a history menu click, so
     * it goes through the same guest check as a real tap and opens either the history page or the
     * login screen.
     */
    @Override
    protected  void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        DLog.d("", MainActivity.class.getSimpleName(), "onNewIntent()");

        try {
            boolean isGotoHistoryPage = intent.getBooleanExtra(ExtraKey.IS_GOTO_HISTORY_PAGE, false);

            if (isGotoHistoryPage) {
                historyMenuItem.performClick();
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();

            DLog.d("", MainActivity.class.getSimpleName(), "onNewIntent() - catch exception");
        }
    }

    /**
     * Posts to the UI thread 15 seconds later. Each shown banner schedules the next one, so the
     * footer rotates every 15 seconds by re-entering showFooterBannerImage, until this activity
     * is destroyed.
     */
    @UiThread(delay=15000)
    protected void loopShowFooterBannerImage(ImageView promotionBannerImageView , List<Banner> footerBannerList) {
        // The delayed post can still fire after the activity is gone; stopping here also ends the
        // loop, since only showFooterBannerImage schedules the next post.
        if (isDestroyed()) return;
        showFooterBannerImage(promotionBannerImageView , footerBannerList);
    }

    /**
     * Shows the banner at footerBannerPosition, then advances and schedules the next one. The list
     * must be non-empty; loadPromotionBanners only calls this when it has at least one footer
     * banner.
     */
    protected void showFooterBannerImage(ImageView promotionBannerImageView , List<Banner> footerBannerList) {
        // Wraps the index, e.g. with 3 banners the positions go 0, 1, 2, then 3 resets to 0; it
        // also recovers if a shorter list arrives while the index is past its end.
        if(footerBannerPosition >= footerBannerList.size()) {
            // reset position
            footerBannerPosition = 0;
        }

        DLog.d("", "footerBanner", "footerBannerList size:" + footerBannerList.size() + "   footerBannerPosition:" + footerBannerPosition);
        final Banner banner = footerBannerList.get(footerBannerPosition);

        String url = App.isChinese() ? banner.getChiImageSrc() : banner.getEngImageSrc();

        // With an empty URL the image and its click listener stay as they were, but the display
        // event is still sent and the index still advances.
        if (!TextUtils.isEmpty(url)) {
            ImageUtil.loadPromotionFooterBanner(MainActivity.this, url, promotionBannerImageView);

            promotionBannerImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reads the banner captured for this round, so each listener reports
                    // and redirects to the banner that was on screen when it was set.
                    mGATracker.sendEvent("bannerad", "bannerad_clickthrough", banner.getId() + " - " + banner.getBannerName());

                    String redirectLink = App.isChinese() ? banner.getChiURL() : banner.getEngURL();
                    bannerRedirectBySchemeLink(redirectLink);
                }
            });
        }

        mGATracker.sendEvent("bannerad", "bannerad_display", banner.getId() + " - " + banner.getBannerName());

        footerBannerPosition++;

        // begin loop show banner
        loopShowFooterBannerImage(promotionBannerImageView , footerBannerList);
    }
    /**
     * Requests all promotion banners, splits them into popup ads and footer banners, and starts
     * the footer rotation. Failures retry through promotionRetryCount.
     */
    private void loadPromotionBanners() {
        new PromotionBannerApi(this).load(new MyResponseListener<Banner[]>() {
            @Override
            public void firstResponse(Banner[] result) {

                DLog.d("", "callPromotionBannerApi()", "isChangingConfigurations = false, continue...");
                DLog.d("", "callPromotionBannerApi()", "calling success");

                if (result != null) {
                    DLog.d("", "callPromotionBannerApi()", "response length:" + result.length);

                    List<Banner> footerBannerList = new ArrayList();

                    // banner type "1" is shown as a popup ad, the others rotate in the footer
                    for (Banner banner : Arrays.asList(result)) {
                        if("1".equals(banner.getBannerType())) {
                            // Popup ads that arrive while the activity is stopped are dropped, not
                            // queued for later.
                            if(isStarted) {
                                CrazyAdsFragment_.builder().banner(banner).build().show(getSupportFragmentManager(), "CrazyAdsFragment");
                            }
                        } else {
                            footerBannerList.add(banner);
                        }
                    }

                    if(footerBannerList.size() > 0) {
                        showFooterBannerImage(footerBanner, footerBannerList);
                    }
                }
            }

            @Override
            public void duplicatedResponse(Banner[] result, int responseCount) {

            }
        }, new MyErrorListener(this) {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                super.onErrorResponse(volleyError);

                // Trace from 3: failures one, two and three each retry and lower the count to 2, 1
                // and 0; the fourth failure stops.
                if(promotionRetryCount > 0) {
                    loadPromotionBanners();
                    promotionRetryCount--;
                }
            }
        }, TAG);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        android.util.Log.d("MainActivity", "I HAve a CHNAGEEE");

        // The menu must be attached before its views are looked up, because every item below is
        // found inside resideMenu rather than the activity layout.
        resideMenu = new ResideMenu(this);
        resideMenu.attachToActivity(this);
        resideMenu.setMenuListener(menuListener);

        resideMenu.setSwipeDirectionDisable(1);

        resideMenu.setFitsSystemWindows(true);

        upcomingMenuItem = (ThemeTextView) resideMenu.findViewById(R.id.upcomingMenuItem);
        filmFestivalMenuItem = (ThemeTextView) resideMenu.findViewById(R.id.filmFestivalMenuItem);
        profileMenuItem = (ThemeTextView) resideMenu.findViewById(R.id.profileMenuItem);
        promotionMenuItem = (ThemeTextView) resideMenu.findViewById(R.id.promotionMenuItem);
        nowShowingMenuItem = (ThemeTextView) resideMenu.findViewById(R.id.nowShowingMenuItem);
        registerTextView = (ThemeTextView) resideMenu.findViewById(R.id.registerTextView);
        loginTextView = (ThemeTextView) resideMenu.findViewById(R.id.loginTextView);
        usernameTextView = (ThemeTextView) resideMenu.findViewById(R.id.usernameTextView);
        profileImageView = (CircularImageView) resideMenu.findViewById(R.id.profileImage);


        languageMenuItem = (ThemeTextView) resideMenu.findViewById(R.id.languageMenuItem);
        versionHeader = (ThemeTextView) resideMenu.findViewById(R.id.versionHeader);

        historyMenuItem = (ThemeTextView) resideMenu.findViewById(R.id.historyMenuItem);
        digitalWalletMenuItem = (ThemeTextView) resideMenu.findViewById(R.id.digitalWalletMenuItem);

        newsAndEventsMenuItem = (ThemeTextView) resideMenu.findViewById(R.id.newsAndEventsMenuItem);
        offersMenuItem = (ThemeTextView) resideMenu.findViewById(R.id.offersMenuItem);
        cinemaInfoMenuItem = (ThemeTextView) resideMenu.findViewById(R.id.cinemaInfoMenuItem);
        tncMenuItem = (ThemeTextView) resideMenu.findViewById(R.id.tncMenuItem);
        faqMenuItem = (ThemeTextView) resideMenu.findViewById(R.id.faqMenuItem);
        enquiryMenuItem = (ThemeTextView) resideMenu.findViewById(R.id.enquiryMenuItem);
        menuTopSectionNonLogin = (LinearLayout) resideMenu.findViewById(R.id.menuTopSectionNonLogin);
        menuTopSectionLogined = (LinearLayout) resideMenu.findViewById(R.id.menuTopSectionLogined);
        cinemaMenuItem = (LinearLayout) resideMenu.findViewById(R.id.cinemaMenuItems);
        usernameTextView.setOnClickListener(this);
        profileImageView.setOnClickListener(this);
        filmFestivalMenuItem.setOnClickListener(this);
        profileMenuItem.setOnClickListener(this);
        promotionMenuItem.setOnClickListener(this);
        nowShowingMenuItem.setOnClickListener(this);
        registerTextView.setOnClickListener(this);
        loginTextView.setOnClickListener(this);
        upcomingMenuItem.setOnClickListener(this);
        newsAndEventsMenuItem.setOnClickListener(this);
        offersMenuItem.setOnClickListener(this);
        cinemaInfoMenuItem.setOnClickListener(this);
        tncMenuItem.setOnClickListener(this);
        tncMenuItem.setOnClickListener(this);
        faqMenuItem.setOnClickListener(this);
        enquiryMenuItem.setOnClickListener(this);
        languageMenuItem.setOnClickListener(this);
        historyMenuItem.setOnClickListener(this);
        digitalWalletMenuItem.setOnClickListener(this);
        resideMenu.findViewById(R.id.cinemaMenuHeader).setOnClickListener(this);

        // The menu label is taken from lang_arrays at index 0 when the stored language starts with
        // "eng", otherwise index 1.
        if(App.pref.language().get().startsWith("eng")) {
            languageMenuItem.setText(getResources().getTextArray(R.array.lang_arrays)[0]);
        } else {
            languageMenuItem.setText(getResources().getTextArray(R.array.lang_arrays)[1]);
        }

        // Appends the app version to the header's existing text, so the layout string acts as a
        // prefix.
        versionHeader.setText(versionHeader.getText().toString() + " " + DeviceInfo.getInstance().getAppVer());

        // With the home button enabled, taps on it arrive as android.R.id.home in
        // onOptionsItemSelected, which opens the side menu.
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setIcon(R.drawable.peek_menu_button);
        // "#00000000" is fully transparent ARGB, leaving the overlay action bar requested in
        // afterInject see-through.
        getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));

        setActionBarAsPegasusStyle(true);

        // Both requests are asynchronous; their listeners fill the footer and the cinema list when
        // responses arrive.
        loadPromotionBanners();
        loadCinemaList();
    }

    private transient ThemeTextView promotionMenuItem, upcomingMenuItem, filmFestivalMenuItem,
            profileMenuItem, nowShowingMenuItem,
            registerTextView, loginTextView,
            languageMenuItem, versionHeader,
            historyMenuItem, digitalWalletMenuItem,
            newsAndEventsMenuItem, offersMenuItem, cinemaInfoMenuItem, tncMenuItem, faqMenuItem, enquiryMenuItem ;

    protected transient TextView usernameTextView;
    private transient CircularImageView profileImageView;

    protected transient LinearLayout menuTopSectionNonLogin, menuTopSectionLogined;

    /**
     * The state string last stored by updateOptionsMenu or setMenuState.
     */
    public String getMenuState() {
        return menuState;
    }

    /**
     * Only stores the value; the toolbar changes when invalidateOptionsMenu is called, as
     * updateOptionsMenu does.
     */
    public void setMenuState(String menuState) {
        this.menuState = menuState;
    }

    /**
     * Builds the toolbar from menuState. The cinema-specific Now Showing states reuse the general
     * pager and list menus and differ only in showing the cinema info button. A state with no
     * branch, such as MOVIE_LIST, leaves the menu empty, but true is still returned.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if(getMenuState().equals(MenuState.MAIN)) {
            getMenuInflater().inflate(R.menu.main, menu);
        } else if(getMenuState().equals(MenuState.PROFILE)) {
            getMenuInflater().inflate(R.menu.profile, menu);
        } else if (getMenuState().equals(MenuState.PROMOTION_LISTVIEW)) {
            getMenuInflater().inflate(R.menu.promotion_listview, menu);
        } else if (getMenuState().equals(MenuState.PROMOTION_PAGER)) {
            getMenuInflater().inflate(R.menu.promotion_pager, menu);
        } else if(getMenuState().equals(MenuState.NOW_SHOWING_PAGER)) {
            getMenuInflater().inflate(R.menu.now_showing_pager, menu);
            MenuItem menuItem = menu.findItem(R.id.nowShowingCinemaInfoButton);
            menuItem.setVisible(false);
        } else if(getMenuState().equals(MenuState.NOW_SHOWING_LISTVIEW)) {
            getMenuInflater().inflate(R.menu.now_showing_listview, menu);
            MenuItem menuItem = menu.findItem(R.id.nowShowingCinemaInfoButton);
            menuItem.setVisible(false);
        } else if(getMenuState().equals(MenuState.NOW_SHOWING_CINEMA_PAGER)) {
            getMenuInflater().inflate(R.menu.now_showing_pager, menu);
            MenuItem menuItem = menu.findItem(R.id.nowShowingCinemaInfoButton);
            menuItem.setVisible(true);
        } else if(getMenuState().equals(MenuState.NOW_SHOWING_CINEMA_LISTVIEW)) {
            getMenuInflater().inflate(R.menu.now_showing_listview, menu);
            MenuItem menuItem = menu.findItem(R.id.nowShowingCinemaInfoButton);
            menuItem.setVisible(true);
        } else if(getMenuState().equals(MenuState.FILM_FESTIVAL_LISTVIEW)) {
            getMenuInflater().inflate(R.menu.film_festival_listview, menu);
        } else if(getMenuState().equals(MenuState.FILM_FESTIVAL_PAGER)) {
            getMenuInflater().inflate(R.menu.film_festival_pager, menu);
        } else if(getMenuState().equals(MenuState.UPCOMING_LISTVIEW)) {
            getMenuInflater().inflate(R.menu.upcoming_listview, menu);
        } else if(getMenuState().equals(MenuState.UPCOMING_PAGER)) {
            getMenuInflater().inflate(R.menu.upcoming_pager, menu);
        }else if(getMenuState().equals(MenuState.IN_APP_WEBVIEW)) {
            getMenuInflater().inflate(R.menu.in_app_webview, menu);
        } else if(getMenuState().equals(MenuState.HISTORY)){
            getMenuInflater().inflate(R.menu.history,menu);
        } else if(getMenuState().equals(MenuState.STORE_VALUE)){
            getMenuInflater().inflate(R.menu.store_value, menu);
        }
        return true;
    }

    /**
     * Last profile page opened from the menu; the history toolbar button reaches its
     * HistoryFragment through it.
     */
    private transient ProfileFragment_ profileFragment;

    /**
     * Asks before logging out. Confirming switches to the promotion page through its menu item,
     * shows the loading dialog that resetToGuestSession's listeners dismiss, and refreshes the
     * menu header. The return value is handed back to onOptionsItemSelected as the consumed flag.
     */
    private boolean confirmLogout() {
        DialogUtil.showOptionalDialog(this,
                getString(R.string.text_error_msg),
                getString(R.string.msg_logout),
                getString(R.string.text_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        promotionMenuItem.performClick();

                        showLoadingDialog();
                        resetToGuestSession();
                        updateLoginMenuState();
                        dialog.dismiss();

                    }
                },
                getString(R.string.text_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        return true;
    }

    /**
     * Sets the action bar style for the state, stores the state, then invalidates the menu so
     * onCreateOptionsMenu rebuilds it; the state must be stored before the invalidate for the new
     * menu to be picked.
     */
    public void updateOptionsMenu(String state) {
        if(state.equals(MenuState.PROMOTION_LISTVIEW)
                || state.equals(MenuState.PROMOTION_PAGER)) {
            setActionBarTitleAsLogoImage();
        } else if(state.equals(MenuState.NOW_SHOWING_CINEMA_LISTVIEW)
                || state.equals(MenuState.NOW_SHOWING_CINEMA_PAGER) ) {
            setActionBarAsPegasusStyle(true);
            getActionBar().setIcon(R.drawable.peek_menu_button_with_logo);
        }  else {
            setActionBarAsPegasusStyle(true);
        }
        setMenuState(state);
        invalidateOptionsMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // displayMode 0 goes with the list-view buttons and 1 with the pager buttons across the
        // promotion, now showing, upcoming and film festival pages.
        switch(item.getItemId()) {
            case R.id.movieListButton:
                return true;
            case android.R.id.home:
                resideMenu.openMenu(0);
                return true;
            case R.id.LogoutButton:
                return confirmLogout();
            case R.id.editProfileButton:
                startActivity(new Intent(this, EditProfileActivity_.class));
                return true;
            case R.id.historyButton:
                // Does nothing until a profile page has been opened from the menu, since
                // profileFragment is only set in onClick.
                if(profileFragment != null) {
                    HistoryFragment historyFragment = profileFragment.getHistoryFragment();
                    if(historyFragment != null) {
                        historyFragment.showHistoryFilterDialog(this);
                    }
                }
                return true;
            case R.id.promotionListViewButton:
                showContentFragment(PromotionFragment_.builder().displayMode(0).build());
                return true;
            case R.id.promotionPagerButton:
                showContentFragment(PromotionFragment_.builder().displayMode(1).build());
                return true;
            case R.id.nowShowingListViewButton:
                // Passing selectedCinema keeps the current cinema when switching between list and
                // pager; it is null after the general Now Showing item.
                showContentFragment(NowShowingFragment_.builder().cinemaListItem(selectedCinema).displayMode(0).build());
                return true;
            case R.id.nowShowingPagerButton:
                showContentFragment(NowShowingFragment_.builder().cinemaListItem(selectedCinema).displayMode(1).build());
                return true;
            case R.id.nowShowingCinemaInfoButton: {
                // This button is only made visible in the cinema Now Showing states, which follow
                // a cinema row click that sets selectedCinema.
                String cinemaName = App.getPref().language().get().equals("eng") ?
                        selectedCinema.getEngName()
                        : selectedCinema.getChiName();
                new InAppWebViewFragment_();
                showContentFragment(InAppWebViewFragment_.builder().url(WebLink.getCinemaInfo(selectedCinema.getCinemaID())).title(cinemaName).build());
                return true;
            }
            case R.id.upcomingListViewButton:
                showContentFragment(UpcomingFragment_.builder().displayMode(0).build());
                return true;
            case R.id.upcomingPagerButton:
                showContentFragment(UpcomingFragment_.builder().displayMode(1).build());
                return true;
            case R.id.filmFestivalListViewButton:
                showContentFragment(MovieGroupFragment_.builder().displayMode(0).build());
                return true;
            case R.id.filmFestivalPagerButton:
                showContentFragment(MovieGroupFragment_.builder().displayMode(1).build());
                return true;
            case R.id.btnEditStoreValueProfile:
                startActivity(new Intent(this, StoreValueEditActivity_.class));
                return true;
        }

        // Unhandled items fall through to the parent class.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Refreshes the menu header each time the screen returns, e.g. after LoginActivity or
     * EditProfileActivity finishes.
     */
    @Override
    protected void onResume() {
        super.onResume();

        updateLoginMenuState();
    }


    @Override
    public void onConfirmPasswordClick() {
        showContentFragment(StoreValueDetailFragment_.builder().build());
    }

    /**
     * Any identity other than "guest" shows the logged-in header with name and photo; otherwise
     * the login and register section is shown.
     */
    private void updateLoginMenuState() {
        if(!App.getUserIdentity().equals("guest")) {
            menuTopSectionNonLogin.setVisibility(View.GONE);
            menuTopSectionLogined.setVisibility(View.VISIBLE);
            usernameTextView.setText(App.getMemberInfo().geteName());

            Member memberInfo = App.getMemberInfo();
            if(memberInfo != null) {
                if(!TextUtils.isEmpty(memberInfo.getPhoto())) {
                    profileImageView.setVisibility(View.VISIBLE);
                    try {
                        Picasso.with(this).load(memberInfo.getPhoto().replace("http://", "https://"))
                                .into(profileImageView);
                    } catch (NullPointerException npe) {
                        npe.printStackTrace();
                    }
                } else {
                    profileImageView.setVisibility(View.GONE);
                }
            } else {
                profileImageView.setVisibility(View.GONE);
            }
        } else {
            menuTopSectionNonLogin.setVisibility(View.VISIBLE);
            menuTopSectionLogined.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the side menu with one row per cinema, in response order. Failures only reach the base
     * error listener and leave the list empty.
     */
    private void loadCinemaList() {
        new CinemaListApi(this).load(new MyResponseListener<CinemaListItem[]>() {
            @Override
            public void firstResponse(CinemaListItem[] result) {
                if (result != null) {
                    for (int i = 0; i <result.length; i++) {
                        addCinemaMenuItem(result[i], i);
                    }
                }
            }

            @Override
            public void duplicatedResponse(CinemaListItem[] result, int responseCount) {

            }
        }, new MyErrorListener(this) {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                super.onErrorResponse(volleyError);
            }
        }, TAG);
    }

    /**
     * Builds one cinema row with its name in the current language; a tap shows that cinema's Now
     * Showing list, closes the menu and remembers the cinema for later toggles and the info
     * button.
     */
    private void addCinemaMenuItem(final CinemaListItem item, int i) {
        // Inflated without a parent, so the row's root layout params are not applied until addView
        // attaches it.
        View rowView = getLayoutInflater().inflate(R.layout.holder_cinema_item, null);
        ThemeTextView cinemaName = (ThemeTextView)rowView.findViewById(R.id.cinemaName);

        String chiName = item.getChiName();
        final String engName = item.getEngName();

        cinemaName.setText(App.getPref().language().get().equals("eng") ? engName : chiName);

        rowView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showContentFragment(NowShowingFragment_.builder().cinemaListItem(item).displayMode(0).build());
                resideMenu.closeMenu();

                selectedCinema = item;
            }
        });

        cinemaMenuItem.addView(rowView);
    }

    /**
     * Every touch goes to the side menu first and its result is returned, so it decides whether
     * the content or the menu receives the gesture.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return resideMenu.dispatchTouchEvent(event);
    }

    @Override
    public void onClick(View v) {

        // Only the profile and history menu items hide the footer banner; every other click,
        // including the profile image and username, shows it again.
        if(v.getId() == R.id.profileMenuItem || v.getId() == R.id.historyMenuItem) {
            footerBanner.setVisibility(View.GONE);
        } else {
            footerBanner.setVisibility(View.VISIBLE);
        }

        switch(v.getId()) {
            case R.id.profileImage:
            case R.id.usernameTextView:
            case R.id.profileMenuItem: {
                // Guests are sent to the login screen instead of the profile; the fragment is kept
                // so the history toolbar button can reach it.
                if(!App.getUserIdentity().equals("guest")) {
                    profileFragment = (ProfileFragment_)ProfileFragment_.builder().build();
                    showContentFragment(profileFragment);
                    resideMenu.closeMenu();
                } else {
                    startActivity(new Intent(this, LoginActivity_.class));
                }
                break;
            }
            case R.id.registerTextView:
            case R.id.loginTextView: {
                startActivity(new Intent(this, LoginActivity_.class));
                break;
            }
            case R.id.filmFestivalMenuItem: {
                showContentFragment(new MovieGroupFragment_());
                resideMenu.closeMenu();
                break;
            }
            case R.id.promotionMenuItem: {
                showContentFragment(new PromotionFragment_());
                resideMenu.closeMenu();
                break;
            }
            case R.id.nowShowingMenuItem: {
                // Clearing the cinema makes later list/pager toggles show all cinemas instead of
                // the last chosen one.
                selectedCinema = null;
                showContentFragment(new NowShowingFragment_());
                resideMenu.closeMenu();
                break;
            }
            case R.id.upcomingMenuItem: {
                showContentFragment(new UpcomingFragment_());
                resideMenu.closeMenu();
                break;
            }
            case R.id.newsAndEventsMenuItem: {
                showContentFragment(NewsListFragment_.builder().build());
                resideMenu.closeMenu();
                break;
            }
            case R.id.offersMenuItem: {
                new InAppWebViewFragment_();
                showContentFragment(InAppWebViewFragment_.builder().url(WebLink.getOffer()).title(getString(R.string.text_offers)).build());
                resideMenu.closeMenu();
                break;
            }
            case R.id.cinemaInfoMenuItem: {
                new InAppWebViewFragment_();
                showContentFragment(InAppWebViewFragment_.builder().url(WebLink.getCinemaInfo()).title(getString(R.string.text_cinema_info)).build());
                resideMenu.closeMenu();
                break;
            }
            case R.id.tncMenuItem: {
                new InAppWebViewFragment_();
                showContentFragment(InAppWebViewFragment_.builder().url(WebLink.getTnc()).title(getString(R.string.text_terms_and_conditions)).build());
                resideMenu.closeMenu();
                break;
            }
            case R.id.faqMenuItem: {
                new InAppWebViewFragment_();
                showContentFragment(InAppWebViewFragment_.builder().url(WebLink.getFaq()).title(getString(R.string.text_faq)).build());
                resideMenu.closeMenu();
                break;
            }
            case R.id.enquiryMenuItem: {
                new InAppWebViewFragment_();
                showContentFragment(InAppWebViewFragment_.builder().url(WebLink.getEnquiryForm()).title(getString(R.string.text_enquiry)).build());
                resideMenu.closeMenu();
                break;
            }
            // The index is 0 when the stored language starts with "eng", else 1, and the same
            // index picks the code and the system value. Both are saved before the activity
            // finishes and restarts with its own intent, so the screen is built again with the new
            // language.
            case R.id.languageMenuItem: {
                int index = App.pref.language().get().startsWith("eng") ? 0 : 1;
                String lang_code = (String) getResources().getTextArray(R.array.lang_code_arrays)[index];
                String lang_system = (String) getResources().getTextArray(R.array.lang_system_arrays)[index];
                App.pref.edit().language().put(lang_code).apply();
                App.pref.edit().UILanguage().put(lang_system).apply();

                changeUILanguage(lang_system);
                finish();
                startActivity(getIntent());
                break;
            }
            case R.id.historyMenuItem: {
                if(!App.getUserIdentity().equals("guest")) {
                    // Opens the profile at page position 2, the same guest check as the profile
                    // item.
                    profileFragment = (ProfileFragment_)ProfileFragment_.builder().specifiedPagePosition(2).build();
                    showContentFragment(profileFragment);
                    resideMenu.closeMenu();
                } else {
                    startActivity(new Intent(this, LoginActivity_.class));
                }
                break;
            }
            case R.id.digitalWalletMenuItem: {
                if(!App.getUserIdentity().equals("guest")) {
                    showContentFragment(StoreValueDetailFragment_.builder().build());
                    resideMenu.closeMenu();
                } else {
                    startActivity(new Intent(this, LoginActivity_.class));
                }
                break;
            }
            case R.id.cinemaMenuHeader: {
                if (cinemaMenuItem.getVisibility() == View.VISIBLE) {
                    cinemaMenuItem.setVisibility(View.GONE);
                } else {
                    cinemaMenuItem.setVisibility(View.VISIBLE);
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Clears the side menu's ignored views before each swap, so views added to that list for the
     * previous content are not kept for the new one.
     */
    private void showContentFragment(Fragment fragment) {
        resideMenu.clearIgnoredViewList();
        setFragmentToContainer(R.id.fragmentContainer, fragment);
    }

    /**
     * Exposes the side menu so callers outside this class can control it directly.
     */
    public ResideMenu getResideMenu() {
        return resideMenu;
    }

    /**
     * Adds a view to the ignore list, which showContentFragment clears on every content change.
     */
    public void addIgnoredViewToResideMenu(View v) {
        resideMenu.addIgnoredView(v);
    }


    public void removeIgnoredViewToResideMenu(View v) {
        resideMenu.removeIgnoredView(v);
    }

    /**
     * Goes through the Now Showing menu item's click path, which clears selectedCinema, shows the
     * general Now Showing page and closes the menu.
     */
    @Override
    public void onSuccessECouponTokenRedemption() {
        ThemeTextView view = nowShowingMenuItem;
        view.callOnClick();
    }

}
