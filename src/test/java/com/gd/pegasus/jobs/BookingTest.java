/*
 * Robolectric tests that drive the app's ticket purchase screen by screen: launcher, film list,
 * film page, seat plan, offers, order, confirmation, card or Octopus payment, order status, and
 * the bank's pay-with-points screens that follow it. The shadow web view runs no script, so the
 * seat map page is fetched over HTTP from the test backend, its seat links are handed to the web
 * view's client, and the page's answers are given through the fragment it calls androidJS. The
 * static map field ties seatPlan to tap, so a test must open a seat plan before it taps a seat.
 * Card payments post the payment page's hidden form to the gateway and feed the redirect back to
 * the page's client; the backend must approve the order first for that redirect to succeed.
 * Screens are read by walking their view trees, and each started activity is built and checked
 * from the intent the previous screen left behind.
 */
package com.gd.pegasus.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gd.common_library.PinLayout;
import com.gd.pegasus.App;
import com.gd.pegasus.AppTestCase;
import com.gd.pegasus.ExtraKey;
import com.gd.pegasus.LoginInfo;
import com.gd.pegasus.R;
import com.gd.pegasus.api.responseitem.Movie;
import com.gd.pegasus.api.responseitem.TicketPromotion;
import com.gd.pegasus.custom.PromotionCardView;
import com.gd.pegasus.custom.ScheduleTimeView;
import com.gd.pegasus.custom.TicketTypeView;
import com.gd.pegasus.fragment.SeatPlanFragment;
import com.gd.pegasus.fragmentactivity.CitiPwpActivateActivity_;
import com.gd.pegasus.fragmentactivity.CitiPwpEnrollActivity_;
import com.gd.pegasus.fragmentactivity.CitiPwpRedemptionActivity_;
import com.gd.pegasus.fragmentactivity.CitiPwpRedemptionResultActivity_;
import com.gd.pegasus.fragmentactivity.ConfirmationActivity_;
import com.gd.pegasus.fragmentactivity.LoginActivity_;
import com.gd.pegasus.fragmentactivity.MainActivity_;
import com.gd.pegasus.fragmentactivity.MovieDetailActivity_;
import com.gd.pegasus.fragmentactivity.MovieGroupActivity_;
import com.gd.pegasus.fragmentactivity.OrderInfoActivity_;
import com.gd.pegasus.fragmentactivity.OrderStatusActivity_;
import com.gd.pegasus.fragmentactivity.PaymentWebViewActivity_;
import com.gd.pegasus.fragmentactivity.SeatPlanActivity_;
import com.gd.pegasus.fragmentactivity.StoreValueVerifyPinActivity_;
import com.gd.pegasus.fragmentactivity.TicketInfoActivity_;
import com.gd.pegasus.fragmentactivity.TicketPromotionActivity_;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ralvolix.octopus_lib.PayDetails;
import com.ralvolix.octopus_lib.PaymentActivity;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Jobs 33-44: buying tickets, from a show's time on the film's page to the order result, and the
 * Octopus library flow the app uses.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingTest extends AppTestCase {

    /**
     * The member account most tests log in as; mapUrl, the order screen's email field and the
     * checks below all depend on it.
     */
    private static final String VIP = "vip.member@example.com";

    /**
     * Runs before each test, so the property is already set when that test builds its activities.
     */
    @Before
    public void realSpinnerSelection() {
        // Galleries select as on a device: after layout, with the selected view.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void defaultSpinnerSelection() {
        // Cleared after each test, so later tests in the same JVM get Robolectric's default
        // spinner selection again.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    // ---- 33 choose a showtime and seats ------------------------------------------------------

    @Test
    public void aShowsTimeOpensItsSeatMapWhoseLinksChooseTheSeatsAndTheTimesSwitchShows() throws Exception {
        // Logging in first means the seat plan URL carries a member id, and the map page's links
        // are those the backend builds for that member.
        login(VIP);
        SeatPlanActivity_ plan = seatPlan("10006");
        // The loaded URL carries the show, the member and the language; the same URL is read later
        // by tap to find the seat links.
        assertTrue(mapUrl(plan).endsWith("webview/seatPlan.php?showid=10006&memberid=900002&lang=eng"));
        tap(plan, "E4");
        tap(plan, "E5");
        // Each chosen seat is followed by one space, in the order the seats were tapped: E4, then
        // E5, gives "E4 E5 ".
        assertEquals("E4 E5 ", text(plan, R.id.seatTextView));
        // A second tap on a chosen seat: the page navigates to its uncheck link.
        load(plan, "kitec://seat?uncheck=E4");
        // Unchecking E4 removes only that seat; E5 stays, with its trailing space.
        assertEquals("E5 ", text(plan, R.id.seatTextView));
        // C5 is one the backend already holds: the app shows the already-held message and leaves
        // the chosen seats as they were.
        tap(plan, "C5");
        assertEquals(plan.getString(R.string.text_seat_already_hold), message());
        assertEquals("E5 ", text(plan, R.id.seatTextView));

        // The 12:00 show of the same day has free seating: seat counts instead of the map.
        ((Gallery) plan.findViewById(R.id.timeGallery)).setSelection(1);
        // With real spinner selection the change is reported only after layout, so the condition
        // settles the looper on every try until the free-seating frame appears.
        waitFor(() -> { settle(); return plan.findViewById(R.id.freeSeatingFrameLayout).getVisibility() == View.VISIBLE; });
        assertNotNull(plan.getSupportFragmentManager().findFragmentByTag("popUpFragment"));
        // Switching shows clears the seats chosen on the previous show.
        assertEquals("", text(plan, R.id.seatTextView));
        Gallery regular = plan.findViewById(R.id.regularSeatGallery);
        // The count of positions comes from the free-seating show; position 2 then reads as two
        // regular seats, as the next check shows.
        assertEquals(9, regular.getCount());
        regular.setSelection(2);
        settle();
        // The regular gallery's position is the seat count, so position 2 gives the regular-seat
        // label followed by " x2".
        assertEquals(plan.getString(R.string.text_regular_seat) + " x2", text(plan, R.id.seatTextView));
        Gallery wheelchair = plan.findViewById(R.id.wheelchairGallery);
        wheelchair.setSelection(1);
        settle();
        assertNotNull(plan.getSupportFragmentManager().findFragmentByTag("wheelchairPopUpFragment"));
        // Choosing a wheelchair seat opens its pop-up and puts the gallery back at position 0, so
        // no wheelchair seat is counted yet.
        assertEquals(0, wheelchair.getSelectedItemPosition());
    }

    /**
     * No login runs here, so the app treats the user as a guest.
     */
    @Test
    public void aGuestIsOfferedLoginFirstAndMayHoldAsANonMember() throws Exception {
        SeatPlanActivity_ plan = seatPlan("10103");
        // Opening a seat plan as a guest starts the login screen, flagged as coming before a
        // ticket purchase.
        LoginActivity_ login = next(plan, LoginActivity_.class);
        assertTrue(login.getIntent().getBooleanExtra("isBeforeBuyTicket", false));
        login.findViewById(R.id.nonMemberLoginTextView).performClick();
        // Choosing to go on as a non-member closes the login screen and leaves the seat plan in
        // front.
        assertTrue(login.isFinishing());

        ((Gallery) plan.findViewById(R.id.regularSeatGallery)).setSelection(2);
        // Show 10103 is booked by count, so the hold needs no seat map: two regular seats are
        // chosen with the gallery alone.
        settle();
        shadowOf(plan).clickMenuItem(R.id.nextButton);
        TicketPromotionActivity_ offers = next(plan, TicketPromotionActivity_.class);
        // The chosen count travels to the offers screen, and the hold has already produced an
        // order id.
        assertEquals(2, offers.getIntent().getIntExtra("selectedRegularSeat", 0));
        assertNotNull(offers.getIntent().getStringExtra("orderId"));
    }

    @Test
    public void aMemberWhoseEmailIsUnconfirmedIsAskedUntilTheEmailIsConfirmed() {
        // This account's email is unconfirmed, so the app asks for confirmation as soon as the
        // seat plan opens.
        login("new.member@example.com");
        SeatPlanActivity_ plan = seatPlan("10006");
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(plan.getString(R.string.ticketingMemberHaveNotActivated), shadowOf(ask).getMessage().toString());
        // The negative button makes the app check again; while the email is still unconfirmed the
        // same question comes back in a new dialog, which is why the wait compares dialog identity
        // as well as the message.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != ask
                && plan.getString(R.string.ticketingMemberHaveNotActivated).equals(message()));

        // Once the backend records the confirmation, the next check finds it.
        backend.confirmEmail("new.member@example.com"); // the member follows the link in the email
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The app's member info marks a confirmed email with "1"; the wait ends once the refreshed
        // info arrives.
        waitFor(() -> "1".equals(App.getMemberInfo().getEmailValidated()));
        assertNotEquals(plan.getString(R.string.ticketingMemberHaveNotActivated), message());
    }

    // ---- 34 hold the seats --------------------------------------------------------------------

    @Test
    public void nextHoldsTheSeatsOnlyWhenThePageFindsThemBuyable() throws Exception {
        // Show 10005 has a seat map, so seats are chosen by tapping its links.
        login(VIP);
        SeatPlanActivity_ plan = seatPlan("10005");
        // Next with no seat chosen only shows a message; the page is not asked anything.
        shadowOf(plan).clickMenuItem(R.id.nextButton);
        assertEquals(plan.getString(R.string.msg_select_seats), message());

        tap(plan, "A1");
        tap(plan, "A2");
        shadowOf(plan).clickMenuItem(R.id.nextButton);
        // With seats chosen, Next asks the page through a javascript: URL; the shadow web view
        // only records it, so the test gives the page's answer itself.
        assertEquals("javascript:androidJS.onCheckBuyableResponse(checkBuyable())", mapUrl(plan));
        // A1 and A2 leave A3 alone before the aisle: the page's checkBuyable() answers false.
        page(plan).onCheckBuyableResponse("false");
        assertEquals(plan.getString(R.string.msg_buyable_warning), message());
        // A false answer stops at the warning and starts no screen.
        assertNull(shadowOf(plan).getNextStartedActivity());

        tap(plan, "A3");
        // With A3 added the row leaves no single seat, and hold answers true in the page's place.
        TicketPromotionActivity_ offers = hold(plan);
        // The seats reach the offers screen in tap order.
        assertEquals("[A1, A2, A3]", offers.getIntent().getStringArrayListExtra("selectedSeatList").toString());
        assertNotNull(offers.getIntent().getStringExtra("orderId"));

        // The same seats again: the backend has them held.
        shadowOf(plan).clickMenuItem(R.id.nextButton);
        // The app sends its hold only after a true answer; the backend refuses seats it already
        // holds, and the refusal arrives as the already-held message.
        page(plan).onCheckBuyableResponse("true");
        waitFor(() -> plan.getString(R.string.text_seat_already_hold).equals(message()));
    }

    @Test
    public void aHoldRefusedForAnExpiredSessionLogsInAgainAndRetries() throws Exception {
        login(VIP);
        SeatPlanActivity_ plan = seatPlan("10005");
        // The token from the first login is kept to prove that a fresh login happened.
        String token = App.getPref().accessToken().get();
        tap(plan, "E4");
        backend.reset(); // the server forgets every session
        TicketPromotionActivity_ offers = hold(plan);
        // A new token shows the app logged in again after the refused hold, and the retried hold
        // then reached the offers screen with the seat.
        assertNotEquals(token, App.getPref().accessToken().get());
        assertEquals("[E4]", offers.getIntent().getStringArrayListExtra("selectedSeatList").toString());
    }

    // ---- 35 ticket and service-charge info ----------------------------------------------------

    @Test
    public void theInfoIconShowsTheShowsTicketTypesAndServiceCharge() {
        login(VIP);
        SeatPlanActivity_ plan = seatPlan("10005");
        // The info icon opens the ticket info screen for the show on this seat plan.
        plan.findViewById(R.id.infoImageView).performClick();
        TicketInfoActivity_ info = next(plan, TicketInfoActivity_.class);
        // Both descriptions come from the show's data; only the service charge's opening words and
        // one ticket type are checked.
        assertTrue(text(info, R.id.serviceChargeDiscriptionTextView).startsWith("A service charge of $10 per ticket"));
        assertTrue(text(info, R.id.ticketDiscriptionTextView).contains("Adult"));
    }

    // ---- 36 pick a payment offer --------------------------------------------------------------

    @Test
    public void theOffersScreenListsTheShowsOffersAndPassesTheChosenOne() throws Exception {
        login(VIP);
        // card waits until the offers are loaded; it is called here only for that wait, so the
        // list read next is complete.
        TicketPromotionActivity_ offers = hold(seatPlan("10005"), "E4");
        card(offers, "E-Coupon");
        List<String> names = new ArrayList<>();
        for (PromotionCardView c : cards(offers)) names.add(c.getTicketPromotion().getPtName());
        // The cards keep the order in which the backend lists the show's offers.
        assertEquals("[Buy 1 Get 1 Free (Visa), Student Offer, Promo, CC, Coupon, E-Coupon]", names.toString());

        offers.findViewById(R.id.nextButton).performClick();
        // Next without any offer chosen shows the invalid-offer message.
        assertEquals(offers.getString(R.string.msg_invalid_payment_promotion), message());
        card(offers, "Buy 1 Get 1 Free (Visa)").performClick();
        offers.findViewById(R.id.nextButton).performClick();
        // The two-ticket offer is refused because only E4 is held, and no screen is started.
        assertEquals("Buy 1 Get 1 Free (Visa) needs 2 tickets.", message());
        assertNull(shadowOf(offers).getNextStartedActivity());

        card(offers, "Student Offer").performClick();
        offers.findViewById(R.id.nextButton).performClick();
        // getNextStartedActivity takes the intent off Robolectric's list, so a later check does
        // not see it again.
        Intent order = shadowOf(offers).getNextStartedActivity();
        assertEquals(OrderInfoActivity_.class.getName(), order.getComponent().getClassName());
        // The chosen offer travels to the order screen as a serialized object; P12 is the student
        // offer's id in the backend's data.
        assertEquals("P12", ((TicketPromotion) order.getSerializableExtra("ticketPromotion")).getPid());
        // Robolectric does not open started activities itself, so the order screen is built from
        // the intent, and the wait settles until its ticket types have loaded.
        OrderInfoActivity_ info = Robolectric.buildActivity(OrderInfoActivity_.class, order).setup().get();
        waitFor(() -> { settle(); return ticketTypes(info).contains("Student Offer"); });
    }

    // ---- 37 apply a discount ------------------------------------------------------------------

    @Test
    public void anECouponOrACouponCodeChosenOnTheOffersScreenReachesTheOrder() throws Exception {
        // Both discounts are applied on one offers screen, in turn, so the second one must replace
        // the first.
        login(VIP);
        TicketPromotionActivity_ offers = hold(seatPlan("10005"), "E4");
        card(offers, "E-Coupon").performClick();
        // Tapping the E-Coupon card opens the coupon list as a dialog fragment under this tag.
        DialogFragment coupons = dialog(offers, "ecoupon_ticket_fragment");
        RecyclerView list = coupons.getView().findViewById(R.id.dialog_fragment_e_coupon_ticketing_recycler_view);
        // The coupon list loads over the network; the first row is tapped only once it exists.
        waitFor(() -> { settle(); return list.getChildCount() > 0; });
        list.getChildAt(0).performClick();
        coupons.getView().findViewById(R.id.dialog_fragment_e_coupon_ticketing_apply_button).performClick();
        settle();
        // isClicked reports the card the offers screen has marked as chosen.
        assertTrue(card(offers, "E-Coupon").isClicked());
        // Next on the offers screen takes the chosen coupon into a new order screen; the offers
        // screen stays open for the code that follows.
        OrderInfoActivity_ info = orderInfo(offers);
        assertEquals("Free Movie Ticket", text(info, R.id.eCouponTextView));
        assertTrue(ticketTypes(info).contains("E-Coupon Free Ticket"));

        card(offers, "Coupon").performClick();
        DialogFragment codes = dialog(offers, "coupon_code_fragment");
        EditText code = codes.getView().findViewById(R.id.dialog_fragment_coupon_code_input);
        code.setText("PARTNER-9999");
        codes.getView().findViewById(R.id.dialog_fragment_coupon_code_apply_btn).performClick();
        // An unknown code leaves the dialog open with the invalid-code message.
        waitFor(() -> offers.getString(R.string.coupon_code_invalid).equals(message()));
        code.setText("partner-0001");
        codes.getView().findViewById(R.id.dialog_fragment_coupon_code_apply_btn).performClick();
        // A code entered in lower case is accepted; the voucher name appears in the dialog once
        // the check returns.
        waitFor(() -> "Partner Voucher".equals(text(codes.getView(), R.id.dialog_fragment_coupon_code_coupon_name)));
        codes.getView().findViewById(R.id.dialog_fragment_coupon_code_ok_btn).performClick();
        settle();
        assertTrue(card(offers, "Coupon").isClicked());
        // Choosing the coupon code unmarks the E-Coupon card, since only one offer is chosen at a
        // time.
        assertFalse(card(offers, "E-Coupon").isClicked());
        info = orderInfo(offers);
        // The order screen shows the code in upper case, though it was typed in lower case.
        assertEquals("PARTNER-0001", text(info, R.id.couponCodeTextView));
        pick(info, "Partner Voucher Ticket", 1);
        info.findViewById(R.id.button_visa).performClick();
        info.findViewById(R.id.nextButton).performClick();
        ConfirmationActivity_ confirm = next(info, ConfirmationActivity_.class);
        // The confirmation total for one voucher ticket.
        assertEquals("$60", text(confirm, R.id.totalCCOctopusTv));
        // The backend takes the order only with the voucher's coupon for its ticket.
        PaymentWebViewActivity_ pay = cardPayment(confirm);
        // Approving the order before the gateway redirect makes that redirect a successful one.
        backend.approvePayment(pay.getIntent().getStringExtra("orderId"));
        gatewayReturn(pay);
        // The order status screen still carries the code after payment.
        assertEquals("PARTNER-0001", text(next(pay, OrderStatusActivity_.class), R.id.couponCodeTextView));
    }

    @Test
    public void thePromoOfferTakesACodeWhoseTicketPriceIsPaidAndShownOnTheResult() throws Exception {
        login(VIP);
        // offers logs in to show 10005, holds E4 and returns the offers screen.
        TicketPromotionActivity_ offers = offers("10005", "E4");
        card(offers, "Promo").performClick();
        DialogFragment promo = dialog(offers, "promo_ticket_fragment");
        EditText code = promo.getView().findViewById(R.id.dialog_fragment_promo_input);
        code.setText("WINTER60");
        promo.getView().findViewById(R.id.dialog_fragment_promo_apply_btn).performClick();
        // WINTER60 is refused with the invalid-promo message while the dialog stays open.
        waitFor(() -> offers.getString(R.string.promo_code_invalid).equals(message()));
        code.setText("SUMMER60");
        promo.getView().findViewById(R.id.dialog_fragment_promo_apply_btn).performClick();
        // A valid code fills in the promo's name in the dialog; OK then closes it and marks the
        // Promo card.
        waitFor(() -> "Summer Promo Code".equals(text(promo.getView(), R.id.dialog_fragment_promo_coupon_name)));
        promo.getView().findViewById(R.id.dialog_fragment_promo_ok_btn).performClick();
        settle();
        assertTrue(card(offers, "Promo").isClicked());

        OrderInfoActivity_ info = orderInfo(offers);
        // The code reaches the order screen and, at the end, the status screen.
        assertEquals("SUMMER60", text(info, R.id.promoCodeTextView));
        pick(info, "Promo Code Ticket", 1);
        info.findViewById(R.id.button_visa).performClick();
        info.findViewById(R.id.nextButton).performClick();
        ConfirmationActivity_ confirm = next(info, ConfirmationActivity_.class);
        // The confirmation total for one promo-code ticket.
        assertEquals("$70", text(confirm, R.id.totalCCOctopusTv));
        PaymentWebViewActivity_ pay = cardPayment(confirm);
        backend.approvePayment(pay.getIntent().getStringExtra("orderId"));
        gatewayReturn(pay);
        assertEquals("SUMMER60", text(next(pay, OrderStatusActivity_.class), R.id.promoCodeTextView));
    }

    @Test
    public void aShowWithNoOffersOpensTheOrderForAMemberWithCouponsWhoseBackReleasesTheSeats() throws Exception {
        login(VIP);
        // Show 10601 has no payment offers, so a true buyable answer goes straight to the order
        // screen, skipping the offers screen.
        SeatPlanActivity_ plan = seatPlan("10601");
        tap(plan, "C5");
        shadowOf(plan).clickMenuItem(R.id.nextButton);
        page(plan).onCheckBuyableResponse("true");
        OrderInfoActivity_ info = next(plan, OrderInfoActivity_.class);
        waitFor(() -> { settle(); return !ticketTypes(info).isEmpty(); });
        // Back from this order screen releases the hold; the next wait polls the backend's seat
        // map until C5 is free again.
        info.onBackPressed();
        waitFor(() -> seatFree("10601", "C5"));

        // The seat is still chosen on the seat plan: Next holds it again, and this time it is paid.
        shadowOf(plan).clickMenuItem(R.id.nextButton);
        // The seat plan still has C5 chosen, so Next and a true answer hold it again without
        // another tap.
        page(plan).onCheckBuyableResponse("true");
        OrderInfoActivity_ order = next(plan, OrderInfoActivity_.class);
        waitFor(() -> { settle(); return !ticketTypes(order).isEmpty(); });
        pick(order, "VIP Adult", 1);
        order.findViewById(R.id.button_visa).performClick();
        order.findViewById(R.id.nextButton).performClick();
        PaymentWebViewActivity_ pay = cardPayment(next(order, ConfirmationActivity_.class));
        backend.approvePayment(pay.getIntent().getStringExtra("orderId"));
        gatewayReturn(pay);
        next(pay, OrderStatusActivity_.class);
        // After the payment the map no longer offers C5 as free.
        assertFalse(seatFree("10601", "C5"));
    }

    // ---- 38 ticket types, email and payment method ---------------------------------------------

    @Test
    public void theOrderScreenChecksTicketsAndMethodThenConfirms() throws Exception {
        login(VIP);
        // The CC offer gives the order screen a wallet balance for this member.
        OrderInfoActivity_ info = orderInfo(offers("10005", "E4"), "CC");
        // The email field starts with the logged-in member's email.
        assertEquals(VIP, text(info, R.id.EmailEditText));
        assertEquals("300", text(info, R.id.ccWalletBalanceTextView));

        info.findViewById(R.id.nextButton).performClick();
        // Next with no payment method chosen shows a message that includes the missing-method
        // text.
        assertTrue(message().contains(info.getString(R.string.msg_missing_payment_method)));
        pick(info, "Adult", 1);
        pick(info, "VIP Adult", 1);
        info.findViewById(R.id.button_visa).performClick();
        info.findViewById(R.id.nextButton).performClick();
        // Two tickets for the single seat E4 are refused; the placeholder in the message is filled
        // with 1.
        assertEquals(info.getString(R.string.msg_invalid_ticket).replace("%@", "1"), message());

        pick(info, "Adult", 0);
        // With Adult set back to 0 only one VIP Adult remains; the total of $95 is the amount of
        // 85 plus the fee of 10 that the confirmation intent carries.
        assertEquals("$95", text(info, R.id.totalCCOctopusTv));
        info.findViewById(R.id.button_visa).performClick();
        info.findViewById(R.id.nextButton).performClick();
        Intent confirm = shadowOf(info).getNextStartedActivity();
        assertEquals(ConfirmationActivity_.class.getName(), confirm.getComponent().getClassName());
        assertEquals(85, confirm.getIntExtra("amount", 0));
        assertEquals(10, confirm.getIntExtra("fee", 0));
        assertEquals("VISA", confirm.getStringExtra("paymentMethod"));
        // The ticket type codes travel as a list with one entry for the one ticket.
        assertEquals("[5]", confirm.getIntegerArrayListExtra("ttCodes").toString());

        info.findViewById(R.id.payWithOctopusBtn).performClick();
        // The Octopus button may start the confirmation after a delay, so waitForStart polls until
        // an intent appears.
        Intent octopus = waitForStart(info);
        assertEquals(ConfirmationActivity_.class.getName(), octopus.getComponent().getClassName());
        // The same confirmation screen is used, flagged for Octopus instead of a card.
        assertTrue(octopus.getBooleanExtra("payWithOctopus", false));
    }

    @Test
    public void aDiamondSuiteOrderShowsTheSuitesNotePage() throws Exception {
        login(VIP);
        // The festival poster leads through the festival's film list to the film, then to show
        // 10501.
        OrderInfoActivity_ info = orderInfo(hold(seatPlan("AUTUMN FILM FESTIVAL", "Quiet Harbour", "10501"), "A1"), "CC");
        WebView note = info.findViewById(R.id.fnbRemarksWebView);
        assertEquals(View.VISIBLE, note.getVisibility());
        // For this show the order screen shows its note web view and loads the suite terms page.
        assertTrue(shadowOf(note).getLastLoadedUrl().endsWith("en/ticketing/diamondtnc?wv=1"));
        // Only the show's two suite ticket types are listed, in this order.
        assertEquals("[Diamond Suite, Diamond Suite (wallet)]", ticketTypes(info).toString());
    }

    // ---- 39 pay by credit card ----------------------------------------------------------------

    @Test
    public void anApprovedCardPaymentEndsOnTheOrderStatusAndAnUnpaidOneFails() throws Exception {
        login(VIP);
        // VISA with false gives a card payment through the first card button, not Octopus.
        PaymentWebViewActivity_ pay = cardPayment(confirmation("E4", "VIP Adult", "VISA", false));
        String orderId = pay.getIntent().getStringExtra("orderId");
        // The approval must come before the gateway redirect for the redirect to report success.
        backend.approvePayment(orderId);
        gatewayReturn(pay);
        OrderStatusActivity_ status = next(pay, OrderStatusActivity_.class);
        assertEquals(orderId, text(status, R.id.orderIdTextView));
        // The payment screen closes itself once it has opened the order status.
        assertTrue(pay.isFinishing());

        PaymentWebViewActivity_ unpaid = cardPayment(confirmation("E6", "VIP Adult", "MASTER", false));
        // The back key is consumed on the payment page, so the payment cannot be left halfway.
        assertTrue(unpaid.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(unpaid.isFinishing());
        // With no approval for this order the gateway's redirect is a failure, and the app shows
        // the failed dialog.
        String back = gatewayReturn(unpaid);
        AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
        // The regex keeps only the txn_id value: a redirect ending in ?txn_id=T1&x=y gives T1. It
        // is set into the message's placeholder for comparison.
        String txn = back.replaceAll(".*txn_id=([^&]+).*", "$1");
        assertEquals(unpaid.getString(R.string.msg_transaction_fail).replace("{transaction_no}", txn), shadowOf(failed).getMessage().toString());
        press(failed);
        // Confirming the failure returns to the main screen.
        assertEquals(MainActivity_.class.getName(), shadowOf(unpaid).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- 40 pay by Octopus --------------------------------------------------------------------

    @Test
    public void octopusPaysThroughTheOctopusLibraryAndItsQuery() throws Exception {
        login(VIP);
        // Octopus with no card; the order is for E4 on show 10005 with the CC offer.
        ConfirmationActivity_ confirm = confirmation("E4", "VIP Adult", null, true);
        String orderId = confirm.getIntent().getStringExtra("orderId");
        confirm.findViewById(R.id.confirmButton).performClick();
        AlertDialog absent = ShadowAlertDialog.getLatestAlertDialog();
        // The package manager has no Octopus app at first, so confirming shows the not-found
        // dialog.
        assertEquals(confirm.getString(R.string.octopus_app_not_found_message), shadowOf(absent).getMessage().toString());
        press(absent);
        // The positive button opens the app store's page for the Octopus app's package.
        assertEquals("market://details?id=com.octopuscards.nfc_reader", shadowOf(confirm).getNextStartedActivity().getDataString());

        // With the Octopus app on the device the app updates the order and starts the library.
        PackageInfo octopusApp = new PackageInfo();
        // Registering the package with the shadow package manager makes the app's check find it.
        octopusApp.packageName = "com.octopuscards.nfc_reader";
        shadowOf(confirm.getPackageManager()).installPackage(octopusApp);
        confirm.findViewById(R.id.confirmButton).performClick();
        // The app starts the library's payment activity for a result, after updating the order.
        ShadowActivity.IntentForResult started = startedForResult(confirm, PaymentActivity.class);
        // The library receives the amount as a string, the same 95 as the order total.
        assertEquals("95", started.intent.getStringExtra("pay_amount"));
        // The Octopus app is given what is left of the 10-minute seat hold.
        long left = Long.parseLong(started.intent.getStringExtra("pay_timeoutValue"));
        // 600 seconds is the whole hold; the lower bound of 500 leaves room for the time the test
        // itself has taken since the hold.
        assertTrue(left > 500 && left <= 600);
        // The library asks the Octopus gateway for a token; the Octopus app itself cannot be opened here.
        String earlier = PayDetails.getInstance().getPayRef();
        // Building the library's activity from the started intent runs its start-up, which
        // requests the token.
        Robolectric.buildActivity(PaymentActivity.class, started.intent).setup();
        waitFor(() -> { settle(); return PayDetails.getInstance().getPayRef() != null && !PayDetails.getInstance().getPayRef().equals(earlier); });
        backend.approvePayment(PayDetails.getInstance().getPayRef());
        // Stands in for the result the Octopus app would send back: the library's pay reference
        // and the token flag.
        Intent result = new Intent().putExtra("pay_payRef", PayDetails.getInstance().getPayRef()).putExtra("pay_genTokenFlag", true);
        // Handing the result to the confirmation screen makes it query the payment, which the
        // backend has approved, and show the success dialog.
        shadowOf(confirm).receiveResult(started.intent, Activity.RESULT_OK, result);
        AlertDialog paid = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(confirm.getString(R.string.octopus_payment_success_message), shadowOf(paid).getMessage().toString());
        press(paid);
        Intent status = shadowOf(confirm).getNextStartedActivity();
        assertEquals(OrderStatusActivity_.class.getName(), status.getComponent().getClassName());
        // The order status is told the order was paid by Octopus, and it gets the same order id.
        assertTrue(status.getBooleanExtra("payWithOctopus", false));
        assertEquals(orderId, status.getStringExtra("orderId"));
    }

    @Test
    public void anOctopusPaymentTheLibraryFailsReleasesTheSeats() throws Exception {
        login(VIP);
        ConfirmationActivity_ confirm = confirmation("E4", "VIP Adult", null, true);
        PackageInfo octopusApp = new PackageInfo();
        octopusApp.packageName = "com.octopuscards.nfc_reader";
        shadowOf(confirm.getPackageManager()).installPackage(octopusApp);
        confirm.findViewById(R.id.confirmButton).performClick();
        ShadowActivity.IntentForResult started = startedForResult(confirm, PaymentActivity.class);
        // A result code of -2 with an error message is how the library reports failure here.
        shadowOf(confirm).receiveResult(started.intent, -2, new Intent().putExtra("pay_errMsg", "Octopus App not installed"));
        AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
        // The app shows the failure message, not the library's own text.
        assertEquals(confirm.getString(R.string.msg_invalid_transition_fail), shadowOf(failed).getMessage().toString());
        // The seats are released while the failed dialog is still up.
        waitFor(() -> seatFree("10005", "E4"));
        press(failed);
        Intent back = shadowOf(confirm).getNextStartedActivity();
        assertEquals(SeatPlanActivity_.class.getName(), back.getComponent().getClassName());
        // Started without a show, it can only go back to the seat plan already open, as a device
        // does for a single-task activity (Robolectric keeps no task stack).
        assertNull(back.getExtras());
        // The seat plan intent has no extras, so only its single-task launch mode can bring back
        // the plan the user came from.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, confirm.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
    }

    // ---- 41 wallet-priced tickets with a PIN --------------------------------------------------

    @Test
    public void walletTicketsArePaidAfterThePinIsVerified() throws Exception {
        login(VIP);
        // Wallet Adult is priced against the stored-value wallet, so no card and no Octopus are
        // chosen.
        ConfirmationActivity_ confirm = confirmation("E4", "Wallet Adult", null, false);
        confirm.findViewById(R.id.confirmButton).performClick();
        // Confirming starts the PIN screen for a result instead of a payment page.
        ShadowActivity.IntentForResult asked = startedForResult(confirm, StoreValueVerifyPinActivity_.class);
        StoreValueVerifyPinActivity_ pin = Robolectric.buildActivity(StoreValueVerifyPinActivity_.class, asked.intent).setup().get();
        // type enters one digit at a time; after six digits the PIN is checked, and a wrong one
        // shows the incorrect-PIN text.
        type(pin, "654321");
        waitFor(() -> pin.getString(R.string.store_value_verify_pin_incorrect).equals(text(pin, R.id.activity_digital_wallet_error_message_desc)));
        type(pin, "123456");
        // The right PIN closes the screen with the PIN in its result.
        waitFor(pin::isFinishing);
        assertEquals("123456", shadowOf(pin).getResultIntent().getStringExtra("store_value_pin"));

        // Handing the PIN screen's result back makes the confirmation pay from the wallet and open
        // the order status.
        shadowOf(confirm).receiveResult(asked.intent, shadowOf(pin).getResultCode(), shadowOf(pin).getResultIntent());
        OrderStatusActivity_ status = next(confirm, OrderStatusActivity_.class);
        // The status screen shows the wallet balance left after the payment.
        assertEquals("205", text(status, R.id.storeValueBalanceTextView));
    }

    // ---- 42 order result and entrance QR ------------------------------------------------------

    @Test
    public void theOrderStatusShowsTheEntranceQrAndLinksAMemberToTheirHistory() throws Exception {
        login(VIP);
        // paid builds a card-paid order for one Child ticket on E4.
        OrderStatusActivity_ status = paid("E4", "Child");
        ImageView qr = status.findViewById(R.id.entranceQRImage);
        // The QR image is drawn after the status has loaded, so the wait settles until a bitmap is
        // set.
        waitFor(() -> { settle(); return qr.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) qr.getDrawable()).getBitmap() != null; });
        // A QR reader at the entrance reads the order's code from it.
        Bitmap shown = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // getPixels copies the bitmap into an ARGB int array, row by row, which RGBLuminanceSource
        // reads as luminance for ZXing's QR reader.
        int[] pixels = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        String code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(shown.getWidth(), shown.getHeight(), pixels)))).getText();
        // The code read from the image starts with the order id shown on the screen and a dash.
        assertTrue(code.startsWith(text(status, R.id.orderIdTextView) + "-"));
        status.onBackPressed();
        // Back does nothing on the status screen: the activity stays open.
        assertFalse(status.isFinishing());

        status.findViewById(R.id.quickCollectLinearLayout).performClick();
        Intent history = shadowOf(status).getNextStartedActivity();
        assertEquals(MainActivity_.class.getName(), history.getComponent().getClassName());
        // The quick-collect row opens the main screen on the order history page.
        assertTrue(history.getBooleanExtra(ExtraKey.IS_GOTO_HISTORY_PAGE, false));

        // $80 is eligible for the bank's pay-with-points.
        waitFor(() -> status.getString(R.string.button_continue).equals(text(status, R.id.finishButton)));
        // Once eligibility has been checked the finish button changes to Continue, which opens
        // enrolment.
        status.findViewById(R.id.finishButton).performClick();
        assertEquals(CitiPwpEnrollActivity_.class.getName(), shadowOf(status).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- 43 abandon an order ------------------------------------------------------------------

    @Test
    public void leavingTheOffersScreenReleasesTheSeatsButTheOrderScreenKeepsThem() throws Exception {
        login(VIP);
        TicketPromotionActivity_ offers = offers("10005", "E4");
        OrderInfoActivity_ info = orderInfo(offers, "CC");
        info.onBackPressed();
        for (int i = 0; i < 5; i++) {
            settle();
            Thread.sleep(100); // time for a release request, were one sent
        }
        assertFalse(seatFree("10005", "E4"));
        offers.onBackPressed();
        waitFor(() -> seatFree("10005", "E4"));
        assertTrue(offers.isFinishing());
    }

    // ---- 44 Citi pay-with-points --------------------------------------------------------------

    @Test
    public void aCitiCardholderEnrolsActivatesWithTheSmsCodeAndRedeemsPoints() throws Exception {
        login(VIP);
        // The same $80 card-paid order as the QR test, which is eligible for points.
        OrderStatusActivity_ status = paid("E4", "Child");
        waitFor(() -> status.getString(R.string.button_continue).equals(text(status, R.id.finishButton)));
        status.findViewById(R.id.finishButton).performClick();
        CitiPwpEnrollActivity_ enroll = next(status, CitiPwpEnrollActivity_.class);
        ((EditText) enroll.findViewById(R.id.prefixEditText)).setText("+852");
        ((EditText) enroll.findViewById(R.id.mobileEditText)).setText("61234567");
        ((EditText) enroll.findViewById(R.id.creditCardEditText)).setText("4111222233334444");
        // The first card number is refused with the card-type error, with no screen change.
        enroll.findViewById(R.id.getSMSButton).performClick();
        waitFor(() -> enroll.getString(R.string.citi_msg_invalid_card_type).equals(text(enroll, R.id.errorMsgTextView)));
        ((EditText) enroll.findViewById(R.id.creditCardEditText)).setText("5111222233334444");
        // The second card number is accepted and the SMS request moves on to activation.
        enroll.findViewById(R.id.getSMSButton).performClick();

        CitiPwpActivateActivity_ activate = next(enroll, CitiPwpActivateActivity_.class);
        EditText otp = activate.findViewById(R.id.otpEditText);
        otp.setText("000000");
        // A wrong code shows the wrong-code text; entering the code the backend last sent moves on
        // to redemption.
        waitFor(() -> activate.getString(R.string.citi_sms_msg_wrong_otp).equals(text(activate, R.id.errorMsgTextView)));
        // The backend keys the code by the prefix without its plus sign followed by the mobile
        // number.
        otp.setText(backend.lastOtp("85261234567"));

        CitiPwpRedemptionActivity_ redeem = next(activate, CitiPwpRedemptionActivity_.class);
        // The redemption screen fills in after its data arrives, so the minimum amount is awaited
        // first.
        waitFor(() -> "HK$10".equals(text(redeem, R.id.minAmountTextView)));
        assertEquals("16000", text(redeem, R.id.pointsNeededTextView));
        redeem.findViewById(R.id.redeemButton).performClick();
        CitiPwpRedemptionResultActivity_ result = next(redeem, CitiPwpRedemptionResultActivity_.class);
        // The result message combines the points, the order amount and the card number.
        assertEquals("16000 points were redeemed for $80 on card 5111222233334444.", text(result, R.id.successMsgTextView));
    }

    // ---- helpers: the way through the app -----------------------------------------------------

    private static void login(String email) {
        // Sets the app's saved login info; each test acting as a member calls it before opening
        // any screen, and the guest test skips it.
        LoginInfo saved = new LoginInfo();
        saved.setEmail(email);
        saved.setPassword("Passw0rd!");
        App.setLoginInfo(saved);
    }

    /** From the launcher: Now Showing, The Paper Lantern's poster, then the show's time on its page. */
    private static SeatPlanActivity_ seatPlan(String showId) {
        // The default poster for every show id except the festival one.
        return seatPlan("THE PAPER LANTERN", null, showId);
    }

    /**
     * From the launcher: Now Showing, the poster, the film in the festival's list when the poster
     * is a festival, then the show's time on the film's page.
     */
    private static SeatPlanActivity_ seatPlan(String poster, String film, String showId) {
        // Each screen is reached by tapping through the app from launch, not by building the seat
        // plan directly.
        MainActivity_ main = next(launch(), MainActivity_.class);
        main.findViewById(R.id.nowShowingMenuItem).performClick();
        // One-element array so the lambda can hand back the poster it found.
        View[] found = new View[1];
        waitFor(() -> {
            for (View title : views(main.findViewById(R.id.fragmentContainer), v -> v.getId() == R.id.posterTitleTextView && poster.equals(((TextView) v).getText().toString())))
                for (View v = title; found[0] == null && v.getParent() instanceof View; v = (View) v.getParent()) found[0] = v.findViewById(R.id.posterImageView);
            // From each matching title the loop climbs parents until an ancestor holds a poster
            // image, and stops at the first found, so the poster in the title's own card is used.
            return found[0] != null;
        });
        // With a film named the poster opens the festival's film list; otherwise it opens the film
        // page.
        found[0].performClick();
        Activity films = main;
        if (film != null) {
            MovieGroupActivity_ group = next(main, MovieGroupActivity_.class);
            StickyListHeadersListView list = group.findViewById(R.id.stickyListHeadersListView);
            // The list loads over the network; each row whose film name matches is clicked, with
            // the position used as id.
            waitFor(() -> { settle(); return list.getAdapter() != null && list.getAdapter().getCount() > 0; });
            for (int i = 0; i < list.getAdapter().getCount(); i++)
                if (film.equals(((Movie) list.getAdapter().getItem(i)).getMovieName())) list.getWrappedList().performItemClick(null, i, i);
            films = group;
        }
        // films is the screen that opened the film page: the main screen or the festival list.
        MovieDetailActivity_ detail = next(films, MovieDetailActivity_.class);
        // The schedule loads after the page opens, so the wait polls until the show's time view
        // exists.
        waitFor(() -> time(detail, showId) != null);
        time(detail, showId).performClick();
        SeatPlanActivity_ plan = next(detail, SeatPlanActivity_.class);
        // The seat plan is ready once its layout is visible; before that the web view may not have
        // loaded the map.
        waitFor(() -> { settle(); return plan.findViewById(R.id.seatPlanLinearLayout).getVisibility() == View.VISIBLE; });
        // Kept for tap, which fetches the same page; each seatPlan call replaces it.
        map = mapUrl(plan);
        return plan;
    }

    /**
     * Finds the time view whose schedule has the show id by walking the whole window; null if none
     * has loaded yet.
     */
    private static ScheduleTimeView time(Activity detail, String showId) {
        for (ScheduleTimeView v : of(detail.getWindow().getDecorView(), ScheduleTimeView.class))
            if (v.getSchedule() != null && showId.equals(v.getSchedule().getSchedule().getShowID())) return v;
        return null;
    }

    /** The seat map page the seat plan screen loaded last. */
    private static String map;

    private static String mapUrl(SeatPlanActivity_ plan) {
        // The shadow records the last URL handed to the web view, javascript: URLs included.
        return shadowOf((WebView) plan.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /** The seat map page navigating to one of its links. */
    private static void load(SeatPlanActivity_ plan, String link) {
        // Calls the app's web view client directly, as a device would on a link tap.
        WebView web = plan.findViewById(R.id.webview);
        // The client must claim the link, or the app did not handle it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
    }

    /** A tap on a seat: the link the backend's seat map page gives that seat. */
    private static void tap(SeatPlanActivity_ plan, String seat) throws Exception {
        // The page is fetched with the member's URL, so its links are those this member's web view
        // would show.
        String page = get(map);
        // Matches the tag whose id is the seat and takes the first href after it in the same tag;
        // the id must come before the href.
        Matcher m = Pattern.compile("id=\"" + seat + "\"[^>]*href=\"([^\"]+)\"").matcher(page);
        // A seat missing from the page fails here rather than loading nothing.
        assertTrue(m.find());
        load(plan, m.group(1));
    }

    /** Whether the seat map page offers the seat as free. */
    private static boolean seatFree(String showId, String seat) {
        try {
            return get(backend.baseUrl() + "webview/seatPlan.php?showid=" + showId + "&lang=eng").contains("href=\"kitec://seat?check=" + seat + "\"");
        } catch (Exception e) {
            // Checked exceptions become an assertion failure, so callers need not declare them.
            throw new AssertionError(e);
        }
    }

    /** The object the page reaches as androidJS. */
    private static SeatPlanFragment page(SeatPlanActivity_ plan) {
        // The app registers its seat plan fragment under the name androidJS, so calls made here
        // reach the same object the page would call.
        return (SeatPlanFragment) shadowOf((WebView) plan.findViewById(R.id.webview)).getJavascriptInterface("androidJS");
    }

    /** Taps the seats, then Next, with checkBuyable() answering true as the page does for them. */
    private static TicketPromotionActivity_ hold(SeatPlanActivity_ plan, String... seats) throws Exception {
        // With no seats given, only Next is pressed, for seats already chosen on the plan.
        for (String s : seats) tap(plan, s);
        shadowOf(plan).clickMenuItem(R.id.nextButton);
        // Answers true in the page's place, since the shadow web view runs none of the page's
        // script.
        page(plan).onCheckBuyableResponse("true");
        return next(plan, TicketPromotionActivity_.class);
    }

    private static TicketPromotionActivity_ offers(String showId, String seat) throws Exception {
        // The quickest way to an offers screen: a fresh seat plan for the show with one seat held.
        return hold(seatPlan(showId), seat);
    }

    private static List<PromotionCardView> cards(Activity offers) {
        // Waits until at least one card is shown, then reads the list again so the caller gets it
        // as laid out after settling.
        waitFor(() -> { settle(); return !of(offers.findViewById(R.id.promotionCardLinearLayout), PromotionCardView.class).isEmpty(); });
        return of(offers.findViewById(R.id.promotionCardLinearLayout), PromotionCardView.class);
    }

    /**
     * Returns the last card with the name, waiting until the offers have loaded and one matches.
     */
    private static PromotionCardView card(Activity offers, String ptName) {
        PromotionCardView[] found = new PromotionCardView[1];
        waitFor(() -> {
            for (PromotionCardView c : cards(offers)) if (ptName.equals(c.getTicketPromotion().getPtName())) found[0] = c;
            return found[0] != null;
        });
        return found[0];
    }

    private static DialogFragment dialog(Activity offers, String tag) {
        // Settles first so the dialog fragment's transaction has run and the tag can be found.
        settle();
        // Only the offers screen is supported; any other activity fails the cast.
        DialogFragment d = (DialogFragment) ((TicketPromotionActivity_) offers).getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(d);
        return d;
    }

    /** Next on the offers screen, with the ticket types loaded on the order screen. */
    private static OrderInfoActivity_ orderInfo(TicketPromotionActivity_ offers) {
        // The ticket types load after the order screen opens, so the wait settles until at least
        // one is listed.
        offers.findViewById(R.id.nextButton).performClick();
        OrderInfoActivity_ info = next(offers, OrderInfoActivity_.class);
        waitFor(() -> { settle(); return !ticketTypes(info).isEmpty(); });
        return info;
    }

    private static OrderInfoActivity_ orderInfo(TicketPromotionActivity_ offers, String card) {
        // The offer is chosen first, so the order screen gets it.
        card(offers, card).performClick();
        return orderInfo(offers);
    }

    /**
     * The names of the order screen's ticket types, in layout order.
     */
    private static List<String> ticketTypes(Activity info) {
        List<String> names = new ArrayList<>();
        for (TicketTypeView t : of(info.findViewById(R.id.ticketTypeLinearLayout), TicketTypeView.class))
            names.add(t.getTicketType().getTicketTypeName());
        return names;
    }

    /** Scrolls a ticket type's quantity picker to the quantity. */
    private static void pick(Activity info, String ticketType, int quantity) {
        // The first ticket type with the exact name is used.
        for (TicketTypeView t : of(info.findViewById(R.id.ticketTypeLinearLayout), TicketTypeView.class)) {
            if (t.getTicketType().getTicketTypeName().equals(ticketType)) {
                // The first gallery inside the ticket type view is its quantity picker, and
                // position equals quantity: position 0 is none, position 1 one ticket.
                of(t, Gallery.class).get(0).setSelection(quantity);
                settle();
                return;
            }
        }
        // A missing ticket type fails the test instead of leaving the order unchanged.
        throw new AssertionError("no ticket type " + ticketType);
    }

    /** Show 10005, the CC offer, one ticket of the type, the card (or Octopus), up to the confirmation. */
    private static ConfirmationActivity_ confirmation(String seat, String ticketType, String card, boolean octopus) throws Exception {
        // Every confirmation here is for show 10005 and the CC offer.
        OrderInfoActivity_ info = orderInfo(offers("10005", seat), "CC");
        pick(info, ticketType, 1);
        if (octopus) {
            info.findViewById(R.id.payWithOctopusBtn).performClick();
        } else {
            // VISA chooses the first card button and any other value the second; null chooses
            // none, which the wallet test uses for wallet-priced tickets.
            if (card != null) info.findViewById(card.equals("VISA") ? R.id.button_visa : R.id.button_master).performClick();
            info.findViewById(R.id.nextButton).performClick();
        }
        // Both paths end on the confirmation screen.
        return next(info, ConfirmationActivity_.class);
    }

    private static PaymentWebViewActivity_ cardPayment(ConfirmationActivity_ confirm) {
        // For a card order, confirming opens the payment web page.
        confirm.findViewById(R.id.confirmButton).performClick();
        return next(confirm, PaymentWebViewActivity_.class);
    }

    /**
     * The payment page's hidden form posted to the card gateway, as the web view would, and the
     * gateway's redirect handed to the page's client; returns the redirect.
     */
    private static String gatewayReturn(PaymentWebViewActivity_ pay) throws Exception {
        // The payment page is loaded as HTML data, not a URL, so the form is read from the last
        // data the web view got.
        WebView web = pay.findViewById(R.id.webView);
        String html = shadowOf(web).getLastLoadData().data;
        // The form's action is the gateway URL to post to.
        Matcher action = Pattern.compile("action=\"([^\"]+)\"").matcher(html);
        assertTrue(action.find());
        StringBuilder form = new StringBuilder();
        // Only fields written as name="..." followed by one space and value="..." are collected,
        // each encoded as form data: name="a" value="b c" becomes a=b+c.
        Matcher input = Pattern.compile("name=\"([^\"]*)\" value=\"([^\"]*)\"").matcher(html);
        while (input.find()) {
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(input.group(1), "UTF-8")).append('=').append(URLEncoder.encode(input.group(2), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(action.group(1)).openConnection();
        // Redirects are not followed, so the gateway's Location can be handed to the app as the
        // page would see it.
        c.setInstanceFollowRedirects(false);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The gateway answers a posted form with a redirect; anything else fails here.
        assertEquals(302, c.getResponseCode());
        String back = c.getHeaderField("Location");
        // The app's client reads the redirect's outcome and opens the next screen or the failed
        // dialog.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, back);
        return back;
    }

    /** A card-paid order of one ticket of the type, on its status screen. */
    private static OrderStatusActivity_ paid(String seat, String ticketType) throws Exception {
        PaymentWebViewActivity_ pay = cardPayment(confirmation(seat, ticketType, "VISA", false));
        // Approved before the redirect, so the payment succeeds.
        backend.approvePayment(pay.getIntent().getStringExtra("orderId"));
        gatewayReturn(pay);
        return next(pay, OrderStatusActivity_.class);
    }

    private static void type(StoreValueVerifyPinActivity_ pin, String digits) {
        // The PIN layout's first child is its input field.
        EditText input = (EditText) ((PinLayout) pin.findViewById(R.id.activity_digital_wallet_verify_pin_layout)).getChildAt(0);
        // Digits are appended one by one, so each arrives as its own edit, as typed keys would.
        for (char d : digits.toCharArray()) input.append(String.valueOf(d));
    }

    // ---- helpers: what the screen shows -------------------------------------------------------

    private static String message() {
        // Settles first, so a dialog the app posts to the looper is shown before it is read.
        settle();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Reads the latest dialog Robolectric saw, even after it was dismissed; null only if no
        // dialog was ever shown.
        return d == null ? null : shadowOf(d).getMessage().toString();
    }

    private static void press(AlertDialog dialog) {
        // The positive button is the one each dialog in these tests closes with, before the app
        // moves on.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static Intent waitForStart(Activity from) {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the intent is kept in the array
        // for the caller.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The activity started for a result, taken off both of Robolectric's lists of started activities. */
    private static ShadowActivity.IntentForResult startedForResult(Activity from, Class<?> type) {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        // Drains the for-result list; request code -1 marks a plain start, so only real for-result
        // starts of the type count, and the last match is kept.
        waitFor(() -> {
            for (ShadowActivity.IntentForResult r; (r = shadowOf(from).getNextStartedActivityForResult()) != null; )
                if (r.requestCode != -1 && type.getName().equals(r.intent.getComponent().getClassName())) found[0] = r;
            return found[0] != null;
        });
        // The same start is also on the plain list; it is removed from there, together with any
        // starts queued before it, so a later next() does not pick it up.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; )
            if (type.getName().equals(i.getComponent().getClassName())) break;
        return found[0];
    }

    private static String text(Activity a, int id) {
        // Searches the whole window, so views in any of the activity's fragments are found.
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        // The id must name a TextView or subclass, EditText included; another view fails the cast.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String get(String url) throws Exception {
        // A plain GET to the test backend; the body is read whole and decoded as UTF-8.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper with the clock moving, for the app's short delays and layout. */
    private static void settle() {
        // idleFor moves the main looper's clock 150 ms forward and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
    }

    /**
     * Collects the root and its descendants that pass the test, depth first, parents before
     * children.
     */
    private static List<View> views(View root, Predicate<View> p) {
        List<View> out = new ArrayList<>();
        collect(root, p, out);
        return out;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> List<T> of(View root, Class<T> type) {
        // The list holds only views that pass type::isInstance, so every element is a T.
        return (List<T>) views(root, type::isInstance);
    }

    private static void collect(View v, Predicate<View> p, List<View> out) {
        // The root itself is tested before its children.
        if (p.test(v)) out.add(v);
        if (v instanceof ViewGroup) {
            // Children are visited in index order, so results keep layout order.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), p, out);
        }
    }
}
