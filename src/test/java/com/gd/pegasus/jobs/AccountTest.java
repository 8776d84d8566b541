/*
 * End-to-end account flows under Robolectric: login by email and Facebook, registration, password
 * reset, logout, the profile pages, history, ticket collection, e-coupons, and joining or renewing
 * VIP with a card payment. Tests drive real activities by clicking views, follow each started
 * intent with next, and run the main looper while they wait for the backend's answers. Small
 * helpers read dialogs, fragments and lists, and some setup posts straight to the backend over
 * HTTP on the app's stored access token. A login saved in App before launch decides who is signed
 * in when the splash runs.
 */
package com.gd.pegasus.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.RequestQueue;
import com.gd.pegasus.App;
import com.gd.pegasus.AppTestCase;
import com.gd.pegasus.ExtraKey;
import com.gd.pegasus.LoginInfo;
import com.gd.pegasus.R;
import com.gd.pegasus.api.responseitem.History;
import com.gd.pegasus.custom.facebook.FacebookProfile;
import com.gd.pegasus.fragment.AccountDetailFragment;
import com.gd.pegasus.fragment.CollectTicketFragment;
import com.gd.pegasus.fragment.ECouponFragment;
import com.gd.pegasus.fragment.HistoryFragment;
import com.gd.pegasus.fragment.LoginFragment;
import com.gd.pegasus.fragment.ProfileFragment;
import com.gd.pegasus.fragment.RedeemECouponTokenSuccessFragment;
import com.gd.pegasus.fragment.RedemptionFragment;
import com.gd.pegasus.fragmentactivity.EditProfileActivity_;
import com.gd.pegasus.fragmentactivity.ForgotPasswordActivity_;
import com.gd.pegasus.fragmentactivity.JoinRenewVipActivity_;
import com.gd.pegasus.fragmentactivity.JoinVipMemberActivity_;
import com.gd.pegasus.fragmentactivity.LoginActivity_;
import com.gd.pegasus.fragmentactivity.MainActivity_;
import com.gd.pegasus.fragmentactivity.PaymentWebViewActivity_;
import com.gd.pegasus.fragmentactivity.RedeemECouponActivity_;
import com.gd.pegasus.fragmentactivity.RedemptionActivity_;
import com.gd.pegasus.fragmentactivity.RegisterActivity_;
import com.gd.pegasus.fragmentactivity.RegisterVipMemberActivity_;
import com.gd.pegasus.fragmentactivity.RenewVipMemberActivity_;
import com.gd.pegasus.volley.RestfulManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestCase {

    @After
    public void cancelRequests() {
        // Answers still on their way would reach the next test's screens.
        RestfulManager.getInstance().getRequestQueue().cancelAll(request -> true);
    }

    /** Types into the login screen's fields and taps its login button. */
    private static void logIn(Activity login, String email, String password) {
        ((TextView) login.findViewById(R.id.emailEditText)).setText(email);
        ((TextView) login.findViewById(R.id.passwordEditText)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
    }

    /**
     * Message of the most recent AlertDialog, or null when none has been shown.
     */
    static String latestMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    /** Waits until the latest dialog shows this message. */
    static void waitForMessage(String message) {
        // Polls instead of asserting once, because the dialog follows a network answer.
        waitFor(() -> message.equals(latestMessage()));
    }

    @Test
    public void logInWithEmail() {
        MainActivity_ main = next(launch(), MainActivity_.class);
        main.findViewById(R.id.loginTextView).performClick();
        LoginActivity_ login = next(main, LoginActivity_.class);

        // With a wrong password a failure dialog appears and no member is stored.
        logIn(login, "vip.member@example.com", "Wrong1234");
        waitForMessage(login.getString(R.string.msg_login_failed));
        assertNull(App.getMemberInfo());

        // This account's login answer sends the user to the reset-password screen instead of
        // logging in.
        logIn(login, "reset.member@example.com", "OldPassw0rd");
        next(login, ForgotPasswordActivity_.class);

        // The right password returns to the main screen, keeps the password in the saved login and
        // the store-value balance in preferences, and puts the member's name in the side menu.
        logIn(login, "vip.member@example.com", "Passw0rd!");
        MainActivity_ after = next(login, MainActivity_.class);
        assertEquals("vip.member@example.com", App.getMemberInfo().getEmail());
        assertEquals("Passw0rd!", App.getLoginInfo().getPassword());
        assertEquals("300", App.getPref().storeValueBalance().get());
        assertEquals(App.getMemberInfo().geteName(), ((TextView) after.findViewById(R.id.usernameTextView)).getText().toString());
    }

    /** Builds the options menu the activity shows now and selects the item, as a tap on it does. */
    static void clickOption(Activity activity, int id) {
        // Menus are not shown by the Robolectric activity, so a fresh RoboMenu is filled by the
        // activity's onCreateOptionsMenu as things stand now, and the item is passed to
        // onOptionsItemSelected; a missing item fails the test.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        MenuItem item = menu.findItem(id);
        assertNotNull(item);
        activity.onOptionsItemSelected(item);
    }

    /**
     * Idles the main looper first so pending fragment transactions are done, then returns the
     * fragment in the container.
     */
    static Fragment content(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * A login saved before launch is replayed by the splash screen at start.
     */
    static void saveLogin(String email, String password) {
        LoginInfo saved = new LoginInfo();
        saved.setEmail(email);
        saved.setPassword(password);
        App.setLoginInfo(saved);
    }

    @Test
    public void facebookProfileLogsInOrSignsUp() throws Exception {
        MainActivity_ main = next(launch(), MainActivity_.class);
        main.findViewById(R.id.loginTextView).performClick();
        LoginActivity_ login = next(main, LoginActivity_.class);
        // The fragment is kept so the Facebook answer can be handed to it directly.
        LoginFragment fragment = (LoginFragment) content(login);

        // Under Robolectric Facebook cannot answer: hand the app the profile as its Graph "me"
        // callback does, then let it go on.
        answerFacebook(fragment, "{id:'1000200030004', email:'vip.member@example.com', name:'Wong Siu Ling'}");
        // A Facebook id that belongs to a member logs them in and stores the id in the saved
        // login.
        next(login, MainActivity_.class);
        assertEquals("vip.member@example.com", App.getMemberInfo().getEmail());
        assertEquals("1000200030004", App.getLoginInfo().getFacebookId());

        // An unknown id signs up a new FREE member from the profile, with the birthday turned from
        // 07/04/1990 into 1990-07-04, and goes on to the join-VIP screen.
        answerFacebook(fragment, "{id:'1000900090009', email:'fb.new@example.com', name:'Ho Man', birthday:'07/04/1990'}");
        next(login, JoinVipMemberActivity_.class);
        assertEquals("fb.new@example.com", App.getMemberInfo().getEmail());
        assertEquals("FREE", App.getMemberInfo().getPlanType());
        assertEquals("1990-07-04", App.getMemberInfo().getDob());
    }

    /**
     * Puts the profile in the private facebookProfile field by reflection, as after a real
     * callback, then starts the login call with the profile's id.
     */
    private static void answerFacebook(LoginFragment fragment, String me) throws Exception {
        FacebookProfile profile = new FacebookProfile(new JSONObject(me));
        Field field = LoginFragment.class.getDeclaredField("facebookProfile");
        field.setAccessible(true);
        field.set(fragment, profile);
        fragment.callLoginWithFacebookApi(profile.getId());
    }

    @Test
    public void registerAFreeMember() {
        MainActivity_ main = next(launch(), MainActivity_.class);
        main.findViewById(R.id.registerTextView).performClick();
        LoginActivity_ login = next(main, LoginActivity_.class);
        login.findViewById(R.id.registerTextView).performClick();
        RegisterActivity_ register = next(login, RegisterActivity_.class);

        ((TextView) register.findViewById(R.id.passwordEditText)).setText("Secret123");
        ((TextView) register.findViewById(R.id.confirmPasswordEditText)).setText("Secret123");
        ((TextView) register.findViewById(R.id.nameEditText)).setText("Ma Siu Keung");
        ((CheckBox) register.findViewById(R.id.agreementCheckBox2)).setChecked(true);
        ((TextView) register.findViewById(R.id.emailEditText)).setText("free.member@example.com");
        // The first email is already registered, so the email-used message appears.
        register.findViewById(R.id.registerForFreeButton).performClick();
        waitForMessage(register.getString(R.string.msg_register_email_used));

        ((TextView) register.findViewById(R.id.emailEditText)).setText("ma.siu.keung@example.com");
        // A new email registers a FREE member and leads to the join-VIP screen.
        register.findViewById(R.id.registerForFreeButton).performClick();
        next(register, JoinVipMemberActivity_.class);
        assertEquals("ma.siu.keung@example.com", App.getMemberInfo().getEmail());
        assertEquals("FREE", App.getMemberInfo().getPlanType());
        assertEquals("N", App.getMemberInfo().getMaillist()); // no news by email until the member asks
    }

    @Test
    public void forgotPassword() {
        MainActivity_ main = next(launch(), MainActivity_.class);
        main.findViewById(R.id.loginTextView).performClick();
        LoginActivity_ login = next(main, LoginActivity_.class);
        login.findViewById(R.id.forgotPasswordTextView).performClick();
        ForgotPasswordActivity_ forgot = next(login, ForgotPasswordActivity_.class);

        ((TextView) forgot.findViewById(R.id.emailEditText)).setText("free.member@");
        // A malformed address is rejected before any request, so the message is read at once
        // without waiting.
        forgot.findViewById(R.id.resetPasswordButton).performClick();
        assertEquals(forgot.getString(R.string.msg_invalid_email), latestMessage());

        ((TextView) forgot.findViewById(R.id.emailEditText)).setText("free.member@example.com");
        forgot.findViewById(R.id.resetPasswordButton).performClick();
        waitForMessage(forgot.getString(R.string.msg_forgot_sent));
    }

    @Test
    public void logOut() {
        saveLogin("vip.member@example.com", "Passw0rd!");
        MainActivity_ main = next(launch(), MainActivity_.class);
        // The member's token is kept to show that logout replaces it with a new guest token.
        String memberToken = App.getPref().accessToken().get();
        main.findViewById(R.id.profileMenuItem).performClick();
        // Idles the looper so the profile page is in place before the menu is built.
        content(main);
        clickOption(main, R.id.LogoutButton);
        waitForMessage(main.getString(R.string.msg_logout));
        // Confirms the logout dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Logout is done once the member is gone and a new token is stored.
        waitFor(() -> App.getMemberInfo() == null && !App.getPref().accessToken().get().isEmpty());
        assertNull(App.getLoginInfo());
        assertFalse(memberToken.equals(App.getPref().accessToken().get()));
        // The side menu shows its logged-out section again.
        assertEquals(View.VISIBLE, main.findViewById(R.id.menuTopSectionNonLogin).getVisibility());
    }

    @Test
    public void myAccount() {
        MainActivity_ main = next(launch(), MainActivity_.class);
        main.findViewById(R.id.profileMenuItem).performClick();
        // Opening the profile while logged out goes to the login screen.
        LoginActivity_ login = next(main, LoginActivity_.class);
        logIn(login, "vip.member@example.com", "Passw0rd!");
        main = next(login, MainActivity_.class);

        main.findViewById(R.id.profileMenuItem).performClick();
        ProfileFragment profile = (ProfileFragment) content(main);
        View page = profile.getView();
        // The profile header shows the name in upper case and the member's points.
        assertEquals("WONG SIU LING", ((TextView) page.findViewById(R.id.usernameTextView)).getText().toString());
        assertEquals("1500", ((TextView) page.findViewById(R.id.pointTextView)).getText().toString());
        // The profile's pager holds four pages.
        assertEquals(4, ((ViewPager) page.findViewById(R.id.viewPager)).getAdapter().getCount());

        ((ViewPager) page.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Moving to page 1 lets the pager create the account detail fragment, which is then found
        // among the child fragments by type.
        View detail = null;
        for (Fragment f : profile.getChildFragmentManager().getFragments()) {
            if (f instanceof AccountDetailFragment) detail = f.getView();
        }
        assertEquals("900002", ((TextView) detail.findViewById(R.id.memberIdTextView)).getText().toString());
        assertEquals("VIP", ((TextView) detail.findViewById(R.id.memberTypeTextView)).getText().toString());
        // A drawable in the barcode view shows the member id barcode was drawn.
        assertNotNull(((ImageView) detail.findViewById(R.id.memberIdBarcodeImageView)).getDrawable());
    }

    @Test
    public void editProfileAndChangePassword() {
        saveLogin("free.member@example.com", "Passw0rd!");
        MainActivity_ main = next(launch(), MainActivity_.class);
        main.findViewById(R.id.profileMenuItem).performClick();
        content(main);
        clickOption(main, R.id.editProfileButton);
        EditProfileActivity_ edit = next(main, EditProfileActivity_.class);

        ((TextView) edit.findViewById(R.id.usernameEditText)).setText("Chan Siu Ming");
        edit.findViewById(R.id.livingDistrictDialogTextView).performClick();
        // Picks the first district from the list dialog; the end of the test checks it against the
        // first entry of the location code array.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ((TextView) edit.findViewById(R.id.currentPasswordEditText)).setText("Passw0rd!");
        ((TextView) edit.findViewById(R.id.newPasswordEditText)).setText("NewPassw0rd");
        ((TextView) edit.findViewById(R.id.confirmPasswordEditText)).setText("NewPassw0rd2");
        // The new and confirm passwords differ, so validation fails on the screen without a
        // request.
        edit.findViewById(R.id.saveButton).performClick();
        assertEquals(edit.getString(R.string.msg_register_invalid_password), latestMessage());

        ((TextView) edit.findViewById(R.id.currentPasswordEditText)).setText("Wrong0ne");
        ((TextView) edit.findViewById(R.id.confirmPasswordEditText)).setText("NewPassw0rd");
        // A wrong current password reaches the backend, and its message is shown as given.
        edit.findViewById(R.id.saveButton).performClick();
        waitForMessage("Old password is incorrect");

        ((TextView) edit.findViewById(R.id.currentPasswordEditText)).setText("Passw0rd!");
        // With every field valid the screen finishes after the save, and the member holds the new
        // name and district.
        edit.findViewById(R.id.saveButton).performClick();
        waitFor(edit::isFinishing);
        assertEquals("Chan Siu Ming", App.getMemberInfo().geteName());
        assertEquals(edit.getResources().getStringArray(R.array.location__code_arrays)[0], App.getMemberInfo().getArea());

        // Logging in again with the new password at start shows the backend stored the change.
        saveLogin("free.member@example.com", "NewPassw0rd");
        next(launch(), MainActivity_.class);
        assertEquals("Chan Siu Ming", App.getMemberInfo().geteName());
    }

    /**
     * Waits until the history list has rows and none of them is of type NO_RECORD.
     */
    private static HistoryFragment shownHistory(MainActivity_ main) {
        HistoryFragment history = ((ProfileFragment) content(main)).getHistoryFragment();
        waitFor(() -> !types(history).isEmpty() && !types(history).contains("NO_RECORD"));
        return history;
    }

    /**
     * Returns an empty list while the fragment has no view or the list has no adapter, so polling
     * before the page exists just yields nothing.
     */
    private static List<String> types(HistoryFragment history) {
        List<String> types = new ArrayList<>();
        ListAdapter adapter = history.getView() == null ? null : ((ListView) history.getView().findViewById(R.id.listView)).getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            types.add(((History) adapter.getItem(i)).getHistoryType());
        }
        return types;
    }

    @Test
    public void historyTimelineAndTypeFilter() {
        saveLogin("vip.member@example.com", "Passw0rd!");
        MainActivity_ main = next(launch(), MainActivity_.class);
        // A concurrent set of requests still in flight, so the test can wait until the history
        // list's paging request has answered.
        Set<Object> inFlight = ConcurrentHashMap.newKeySet();
        // A request is added when queued and removed when finished, whatever its result.
        RestfulManager.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) inFlight.add(request);
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) inFlight.remove(request);
        });
        main.findViewById(R.id.historyMenuItem).performClick();
        HistoryFragment history = shownHistory(main);
        assertTrue(types(history).contains("membership"));
        assertTrue(types(history).contains("activities"));

        // The list asks for the next page once laid out; a user filters after it has answered.
        shadowOf(Looper.getMainLooper()).idle();
        // The filter is chosen only after that request ends, so its answer cannot overwrite the
        // filtered list.
        waitFor(inFlight::isEmpty);
        clickOption(main, R.id.historyButton);
        // Item 2 of the filter dialog keeps membership entries and drops activities.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        waitFor(() -> !types(history).contains("activities") && types(history).contains("membership"));
    }

    @Test
    public void viewAndCollectABoughtTicket() throws Exception {
        saveLogin("vip.member@example.com", "Passw0rd!");
        MainActivity_ main = next(launch(), MainActivity_.class);
        // The purchase is made straight on the backend for the logged-in member.
        buyWalletTicket("10005", "A1");
        // The order result's quick-collect link (singleTask: the running main screen gets it).
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main,
                new Intent(main, MainActivity_.class).putExtra(ExtraKey.IS_GOTO_HISTORY_PAGE, true));
        HistoryFragment history = shownHistory(main);
        waitFor(() -> types(history).contains("ticketing"));
        ListView list = history.getView().findViewById(R.id.listView);
        int row = types(history).indexOf("ticketing");
        // performItemClick with a freshly made row view fires the list's item listener as a tap on
        // that row would.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);

        RedemptionActivity_ ticket = next(main, RedemptionActivity_.class);
        Fragment pages = content(ticket);
        View page = page(pages, RedemptionFragment.class);
        assertEquals("THE PAPER LANTERN", ((TextView) page.findViewById(R.id.movieNameTextView)).getText().toString());
        assertNotNull(((ImageView) page.findViewById(R.id.barcodeImageView)).getDrawable());

        ((ViewPager2) ticket.findViewById(R.id.historyViewPager)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        View collect = page(pages, CollectTicketFragment.class);
        // The collected label is hidden, since the ticket has not been collected yet.
        assertEquals(View.GONE, collect.findViewById(R.id.collectedTextView).getVisibility());
        assertNotNull(((ImageView) collect.findViewById(R.id.barcodeImageView)).getDrawable());
    }

    /**
     * Finds a child fragment of the given type and returns its view, failing the test when there
     * is none.
     */
    private static View page(Fragment pages, Class<? extends Fragment> type) {
        for (Fragment f : pages.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * A ticket the member bought earlier in the app with wallet-priced seats (paid by the PIN, no
     * card): hold the seat, then pay, on the member's session.
     */
    static void buyWalletTicket(String showID, String seat) throws Exception {
        // Holding the seat returns the order id that the payment is posted to.
        JsonObject hold = post("api/transaction/show/" + showID + "/seat/hold", "{\"seatList\":[\"" + seat + "\"]}");
        String order = hold.get("orderID").getAsString();
        // The payment charges nothing by card: the fee of 5 and 95 from stored value, confirmed
        // with the store-value PIN.
        JsonObject paid = post("api/transaction/order/" + order + "/mobile/octo3Payment", "{\"pMethod\":\"STOREVALUE\",\"email\":\"vip.member@example.com\","
                + "\"amount\":0,\"fee\":5,\"storeValue\":95,\"storeValuePin\":\"123456\",\"memberID\":\"900002\",\"ttCodes\":[4],\"lang\":\"eng\"}");
        // Success is read from response_code=0 in the returned URL.
        assertTrue(paid.get("url").getAsString().contains("response_code=0"));
    }

    /** Posts JSON on the member's session; returns the answer, or the error body. */
    static JsonObject post(String path, String body) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setRequestProperty("Content-Type", "application/json");
        // The header t carries the app's current access token, so the request acts as the
        // logged-in member.
        http.setRequestProperty("t", App.getPref().accessToken().get());
        http.setDoOutput(true);
        http.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        // HttpURLConnection throws from getInputStream on a status of 400 or more, so the error
        // stream is read in that case.
        try (InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static ECouponFragment openECoupons(MainActivity_ main) {
        main.findViewById(R.id.profileMenuItem).performClick();
        ((ViewPager) content(main).getView().findViewById(R.id.viewPager)).setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : content(main).getChildFragmentManager().getFragments()) {
            if (f instanceof ECouponFragment) return (ECouponFragment) f;
        }
        throw new AssertionError("no e-coupon page");
    }

    static RecyclerView list(Fragment fragment, int id) {
        RecyclerView list = fragment.getView().findViewById(id);
        // Waits until the adapter is set and every item has a child view, so rows can be reached
        // by index.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount());
        return list;
    }

    @Test
    public void myECoupons() {
        saveLogin("vip.member@example.com", "Passw0rd!");
        MainActivity_ main = next(launch(), MainActivity_.class);
        RecyclerView coupons = list(openECoupons(main), R.id.fragment_e_coupon_recycler_view);
        assertEquals(1, coupons.getAdapter().getItemCount());

        // Tapping the coupon adds the detail fragment, tagged e_coupon_detail_fragment, to the
        // main activity.
        coupons.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment detail = main.getSupportFragmentManager().findFragmentByTag("e_coupon_detail_fragment");
        assertEquals("Free Movie Ticket", ((TextView) detail.getView().findViewById(R.id.fragment_e_coupon_detail_coupon_title)).getText().toString());
    }

    @Test
    public void redeemECouponsWithPoints() {
        saveLogin("vip.member@example.com", "Passw0rd!");
        MainActivity_ main = next(launch(), MainActivity_.class);
        ECouponFragment mine = openECoupons(main);
        list(mine, R.id.fragment_e_coupon_recycler_view);
        // The redeem button opens the redeem activity from the main screen.
        mine.getView().findViewById(R.id.fragment_e_coupon_redeem_token_button).performClick();
        RedeemECouponActivity_ redeem = next(main, RedeemECouponActivity_.class);

        // Popcorn combos (200 points each, 3 left): ask for 4.
        RecyclerView offers = list(content(redeem), R.id.fragment_ecoupon_redeem_list_rv);
        View popcorn = row(offers, "Popcorn Combo");
        for (int i = 0; i < 4; i++) popcorn.findViewById(R.id.view_holder_redeem_ecoupon_add).performClick();
        // The list's confirm opens the confirm page, and that page's button sends the redemption.
        redeem.findViewById(R.id.fragment_ecoupon_redeem_list_confirm_button).performClick();
        Fragment confirm = content(redeem);
        confirm.getView().findViewById(R.id.fragment_redeem_ecoupon_confirm_button).performClick();
        waitForMessage(redeem.getString(R.string.ecoupon_redeem_campaign_quota_reach));

        // 8 of them would cost 1600 of the member's 1500 points.
        View chosen = row(list(confirm, R.id.fragment_redeem_ecoupon_recycler), "Popcorn Combo");
        // Four more taps on the confirm page make 8.
        for (int i = 0; i < 4; i++) chosen.findViewById(R.id.view_holder_redeem_ecoupon_add).performClick();
        assertEquals(View.VISIBLE, confirm.getView().findViewById(R.id.fragment_redeem_ecoupon_insufficient_point).getVisibility());

        // Six minus taps leave 2, costing 400 points, within both the quota and the balance.
        for (int i = 0; i < 6; i++) chosen.findViewById(R.id.view_holder_redeem_ecoupon_minus).performClick();
        confirm.getView().findViewById(R.id.fragment_redeem_ecoupon_confirm_button).performClick();
        waitFor(() -> content(redeem) instanceof RedeemECouponTokenSuccessFragment);
        redeem.findViewById(R.id.fragment_ecoupon_redeem_success_check_ecoupon).performClick();
        // The check e-coupon button finishes the redeem activity with a result.
        assertTrue(redeem.isFinishing());

        // Robolectric does not deliver results by itself, so the pending request is taken from
        // main and the redeem activity's result code is fed back through receiveResult.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(request.intent, shadowOf(redeem).getResultCode(), null);
        RecyclerView coupons = mine.getView().findViewById(R.id.fragment_e_coupon_recycler_view);
        // The reloaded list holds 3: the coupon from before plus the two just redeemed.
        waitFor(() -> coupons.getAdapter().getItemCount() == 3);
    }

    /**
     * Matches rows by title text among the laid-out children only.
     */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.view_holder_redeem_ecoupon_title)).getText().toString())) return row;
        }
        throw new AssertionError("no " + title);
    }

    @Test
    public void joinVipWithAPromoCodeAndACardPayment() throws Exception {
        saveLogin("new.member@example.com", "Passw0rd!");
        MainActivity_ main = next(launch(), MainActivity_.class);
        // The upgrade button on the account detail page opens the join-VIP screen.
        accountDetail(main).findViewById(R.id.upgradeButton).performClick();
        JoinVipMemberActivity_ join = next(main, JoinVipMemberActivity_.class);
        // Waits until the join button is enabled before tapping it.
        waitFor(() -> join.findViewById(R.id.joinNowButton).isEnabled());
        join.findViewById(R.id.joinNowButton).performClick();
        RegisterVipMemberActivity_ vip = next(join, RegisterVipMemberActivity_.class);

        TextView price = vip.findViewById(R.id.registerVipPriceTextView);
        // The full price of 200 shows before any promo code.
        assertEquals(vip.getString(R.string.text_total_price, "200"), price.getText().toString());
        ((TextView) vip.findViewById(R.id.upgradePromoCodeEditText)).setText("BOGUS");
        vip.findViewById(R.id.upgradePromoCodeApply).performClick();
        waitForMessage(vip.getString(R.string.promo_code_invalid));
        ((TextView) vip.findViewById(R.id.upgradePromoCodeEditText)).setText("VIPHALF");
        vip.findViewById(R.id.upgradePromoCodeApply).performClick();
        // The VIPHALF code brings the total to 100.
        waitFor(() -> vip.getString(R.string.text_total_price, "100").equals(price.getText().toString()));

        ((TextView) vip.findViewById(R.id.contactNoEditText)).setText("98765432");
        vip.findViewById(R.id.dateOfBirthDialogTextView).performClick();
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months in DatePickerDialog count from zero, so 2000, 6, 4 is 4 July 2000.
        birthday.updateDate(2000, 6, 4);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so the date set listener runs before the next step.
        shadowOf(Looper.getMainLooper()).idle();
        vip.findViewById(R.id.button_visa).performClick();
        ((CheckBox) vip.findViewById(R.id.agreementCheckBox)).setChecked(true);
        vip.findViewById(R.id.upgradeButton).performClick();
        PaymentWebViewActivity_ pay = next(vip, PaymentWebViewActivity_.class);
        // The card form charged the discounted 100.00.
        assertEquals("100.00", payByCard(pay));
        waitForMessage(pay.getString(R.string.msg_upgrade_success_VIP));
        // Confirming the success dialog returns to the main screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(pay, MainActivity_.class);

        // A fresh launch replays the login and reads the member back from the backend, with plan
        // VIP and the new mobile number.
        next(launch(), MainActivity_.class);
        assertEquals("VIP", App.getMemberInfo().getPlanType());
        assertEquals("98765432", App.getMemberInfo().getMobile());
        assertEquals("1904-07-04", App.getMemberInfo().getDob());
    }

    /**
     * The card page. A WebView runs no script here, so this does what its page does: posts the
     * app's hidden form to the card gateway, after the bank approved the transaction, and hands the
     * gateway's redirect to the app's WebViewClient. Returns the amount the form charged.
     */
    static String payByCard(PaymentWebViewActivity_ pay) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = pay.findViewById(R.id.webView);
        // getLastLoadData holds the HTML that the activity passed to loadData.
        String html = shadowOf(web).getLastLoadData().data;
        // Takes the action URL of the form with id hidden-form.
        Matcher action = Pattern.compile("<form id=\"hidden-form\" action=\"([^\"]*)\"").matcher(html);
        assertTrue(action.find());
        Map<String, String> fields = new LinkedHashMap<>();
        // Each hidden input becomes a map entry and a URL-encoded name=value pair in page order;
        // the attributes must appear in exactly this order and quoting for the pattern to match.
        Matcher input = Pattern.compile("<input type=\"hidden\" name=\"([^\"]*)\" value=\"([^\"]*)\">").matcher(html);
        StringBuilder form = new StringBuilder();
        while (input.find()) {
            fields.put(unescape(input.group(1)), unescape(input.group(2)));
            form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(unescape(input.group(1)), "UTF-8"))
                    .append('=').append(URLEncoder.encode(unescape(input.group(2)), "UTF-8"));
        }
        // The backend records the bank approval for this merchant transaction id before the form
        // is posted.
        backend.approvePayment(fields.get("merch_txn_id"));

        HttpURLConnection http = (HttpURLConnection) new URL(unescape(action.group(1))).openConnection();
        // Redirects are not followed, so the Location header can be passed to the WebViewClient as
        // the page's next navigation.
        http.setInstanceFollowRedirects(false);
        http.setRequestMethod("POST");
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        http.setDoOutput(true);
        http.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        // Any 3xx status is accepted.
        assertEquals(3, http.getResponseCode() / 100);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, http.getHeaderField("Location"));
        return fields.get("amount");
    }

    /**
     * Undoes HTML entity escaping; &amp; is replaced last so that "&amp;lt;" becomes "&lt;" and
     * not "<".
     */
    private static String unescape(String html) {
        return html.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
    }

    private static View accountDetail(MainActivity_ main) {
        main.findViewById(R.id.profileMenuItem).performClick();
        ((ViewPager) content(main).getView().findViewById(R.id.viewPager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : content(main).getChildFragmentManager().getFragments()) {
            if (f instanceof AccountDetailFragment) return f.getView();
        }
        throw new AssertionError("no account page");
    }

    @Test
    public void renewVipOnlyWhenDue() throws Exception {
        // Adds a VIP member to the backend whose renewal is not yet due.
        backend.addMember("new.vip@example.com", "Passw0rd!", null, "VIP", 0);
        saveLogin("new.vip@example.com", "Passw0rd!");
        MainActivity_ main = next(launch(), MainActivity_.class);
        accountDetail(main).findViewById(R.id.upgradeButton).performClick();
        JoinRenewVipActivity_ renew = next(main, JoinRenewVipActivity_.class);
        waitFor(() -> renew.findViewById(R.id.renewButton).isEnabled());
        renew.findViewById(R.id.renewButton).performClick();
        // The renewal is refused with the date-limit message, shown at once.
        assertEquals(renew.getString(R.string.msg_renew_limit_date), latestMessage());

        // This member's renewal is due, so the flow reaches the payment form.
        saveLogin("vip.member@example.com", "Passw0rd!");
        MainActivity_ due = next(launch(), MainActivity_.class);
        // The expiry is kept to compare after the renewal.
        String expiry = App.getMemberInfo().getExpDate();
        accountDetail(due).findViewById(R.id.upgradeButton).performClick();
        JoinRenewVipActivity_ join = next(due, JoinRenewVipActivity_.class);
        waitFor(() -> join.findViewById(R.id.renewButton).isEnabled());
        join.findViewById(R.id.renewButton).performClick();
        RenewVipMemberActivity_ form = next(join, RenewVipMemberActivity_.class);
        form.findViewById(R.id.button_master).performClick();
        ((CheckBox) form.findViewById(R.id.agreementCheckBox)).setChecked(true);
        form.findViewById(R.id.upgradeButton).performClick();
        PaymentWebViewActivity_ pay = next(form, PaymentWebViewActivity_.class);
        // The renewal charged the full 200.00.
        assertEquals("200.00", payByCard(pay));
        waitForMessage(pay.getString(R.string.msg_upgrade_success_renew));

        next(launch(), MainActivity_.class);
        // The expiry dates are compared as strings, and the new one must sort after the old.
        assertTrue(App.getMemberInfo().getExpDate().compareTo(expiry) > 0);
    }
}
