/*
 * Runs the seat selection screen for one cinema show, from picking a date and showtime up to
 * holding seats and opening the next booking screen. Choosing a time sets showId and loads show
 * details, then seat plan info, which shows either a web seat map or quantity galleries for free
 * seating. The next-button path checks the selection, asks the web page whether it can be bought
 * when a map is shown, holds the seats, then picks the promotion or order screen from the
 * promotion and e-coupon APIs. The selection fields, showId and seatPlanMovie are shared state
 * that these network callbacks read and reset. A failed hold triggers one re-login (Facebook,
 * email or guest), whose success callback sends the hold again.
 */
package com.gd.pegasus.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.VolleyError;
import com.gd.pegasus.App;
import com.gd.pegasus.Config;
import com.gd.pegasus.LoginInfo;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsLoginFragment;
import com.gd.pegasus.adapter.DateAdapter;
import com.gd.pegasus.adapter.QuantityAdapter;
import com.gd.pegasus.adapter.TimeAdapter;
import com.gd.pegasus.api.WebLink;
import com.gd.pegasus.api.membership.GuestTokenApi;
import com.gd.pegasus.api.membership.UpdateMemberApi;
import com.gd.pegasus.api.responseitem.ECouponData;
import com.gd.pegasus.api.responseitem.GuestTokenItem;
import com.gd.pegasus.api.responseitem.LoginWithEmailItem;
import com.gd.pegasus.api.responseitem.LoginWithFacebookItem;
import com.gd.pegasus.api.responseitem.Member;
import com.gd.pegasus.api.responseitem.Movie;
import com.gd.pegasus.api.responseitem.MovieScheduleItem;
import com.gd.pegasus.api.responseitem.OrderIdItem;
import com.gd.pegasus.api.responseitem.Schedule;
import com.gd.pegasus.api.responseitem.SeatPlanInfoItem;
import com.gd.pegasus.api.responseitem.SeatPlanMovie;
import com.gd.pegasus.api.responseitem.ShowDetailItem;
import com.gd.pegasus.api.responseitem.TicketPromotion;
import com.gd.pegasus.api.ticketing.HoldSeatApi;
import com.gd.pegasus.api.ticketing.SeatPlanInfoApi;
import com.gd.pegasus.api.ticketing.ShowDetailApi;
import com.gd.pegasus.api.ticketing.TicketPromotionApi;
import com.gd.pegasus.api.ticketing.TicketingECouponAPI;
import com.gd.pegasus.custom.CustomGallery;
import com.gd.pegasus.custom.MovieLanguageTextView;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.custom.ticketing.TicketingManager;
import com.gd.pegasus.fragmentactivity.LoginActivity_;
import com.gd.pegasus.fragmentactivity.OrderInfoActivity_;
import com.gd.pegasus.fragmentactivity.TicketInfoActivity_;
import com.gd.pegasus.fragmentactivity.TicketPromotionActivity_;
import com.gd.pegasus.util.DateFormatUtil;
import com.gd.pegasus.util.DialogUtil;
import com.gd.pegasus.util.debug.DLog;
import com.gd.pegasus.volley.MyErrorListener;
import com.gd.pegasus.volley.MyResponseListener;
import com.gd.pegasus.volley.RestfulAPIException;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * Acts as a dialog dismiss listener as well: any dialog that reports its dismissal here causes the
 * seating pop-up to be shown through onDismiss.
 */
@EFragment(R.layout.fragment_seat_plan)
public class SeatPlanFragment extends AbsLoginFragment implements DialogInterface.OnDismissListener{

    @ViewById(R.id.webview)
    protected WebView webView;

    @ViewById(R.id.categoryImageView)
    protected ImageView categoryImageView;

    @ViewById(R.id.movieNameTextView)
    protected ThemeTextView movieNameTextView;

    @ViewById(R.id.movieLanguageTextView)
    protected MovieLanguageTextView movieLanguageTextView;

    @ViewById(R.id.durationTextView)
    protected ThemeTextView durationTextView;

    @ViewById(R.id.houseTextView)
    protected ThemeTextView houseTextView;

    @ViewById(R.id.seatTextView)
    protected ThemeTextView seatTextView;

    @ViewById(R.id.infoImageView)
    protected ImageView infoImageView;

    /**
     * CustomGallery exposes isTouching, which the debounced listeners poll so a selection is
     * applied only after the finger is lifted.
     */
    @ViewById(R.id.dateGallery)
    protected CustomGallery dateGallery;

    @ViewById(R.id.timeGallery)
    protected CustomGallery timeGallery;

    /**
     * This layout and freeSeatingFrameLayout are switched together in callSeatPlanInfoApi, so only
     * one of the two is visible after seat plan info loads.
     */
    @ViewById(R.id.nonFreeSeatingFrameLayout)
    protected FrameLayout nonFreeSeatingFrameLayout;

    @ViewById(R.id.freeSeatingFrameLayout)
    protected FrameLayout freeSeatingFrameLayout;

    /**
     * Filled by setupSeatGalleries with quantities from 0 up to a cap of 8.
     */
    @ViewById(R.id.regularSeatGallery)
    protected Gallery regularSeatGallery;

    @ViewById(R.id.wheelchairGallery)
    protected Gallery wheelchairGallery;

    @ViewById(R.id.nextButton)
    protected ThemeButton nextButton;

	/**
	 * Stays invisible from afterViews until the first successful seat plan info response.
	 */
	@ViewById(R.id.seatPlanLinearLayout)
    protected LinearLayout seatPlanLinearLayout;

    /**
     * Starts as the show the screen was opened for; the time gallery listener overwrites it with
     * each newly chosen show, and every API call here reads the current value.
     */
    @FragmentArg
    protected String showId;

    /**
     * When movie is non-null its schedule array is used; movieScheduleItem is read only when movie
     * is null.
     */
    @FragmentArg
    protected Movie movie;

    @FragmentArg
    protected String cinemaId;

    @FragmentArg
    protected String cinemaName;

    @FragmentArg
    protected MovieScheduleItem movieScheduleItem;

    private DateAdapter dateAdapter;
    private TimeAdapter timeAdapter;
    /**
     * One inner list per display date, in the same order as the date strings given to dateAdapter,
     * so a date gallery position indexes directly into this list.
     */
    private ArrayList<ArrayList<Schedule>> schedulesByDay;  
    /**
     * The schedule last chosen in the time gallery; onClickNextButton reads its show date for the
     * booking time limit check.
     */
    private Schedule selectedSchedule;
    
    private WebViewClient seatPlanWebViewClient;

    private String houseId;
    private QuantityAdapter regularSeatAdapter;
    private QuantityAdapter wheelchairSeatAdapter;
    /**
     * Prefixes matched with startsWith in shouldOverrideUrlLoading; the page navigates to these
     * instead of calling the bridge.
     */
    private final String seatCheckUrl = "kitec://seat?check";
    private final String seatUncheckUrl = "kitec://seat?uncheck";
    private final String exceedMaxSeatUrl = "kitec://exceedMaxSeat";
    private final String buyableWarningUrl = "kitec://buyableWarning";
    private final String seatNotAvailableUrl = "kitec://seatNotavailable";
    /**
     * Matched with contains rather than startsWith, and tested before every other URL rule.
     */
    private final String wheelchairKeyword = "wheelchair";
    /**
     * For the seat map this holds seat codes reported by the page; for free seating
     * updateSeatSelectionText replaces its contents with display labels. The same list goes to
     * HoldSeatApi and to the next activity.
     */
    private ArrayList<String> selectedSeats = new ArrayList<String>();
    /**
     * Set from the regular seat gallery for free seating; reset to 0 on each seat plan info load.
     */
    private int selectedRegularSeatCount = 0;
    private int selectedWheelchairCount = 0;

    private SeatPlanMovie seatPlanMovie = null;
    /**
     * Derived in callSeatPlanInfoApi from the web view height and the row count of the seat plan.
     */
    private double seatPlanScale = 0.0;
    
    /**
     * Holds the date and time positions of the initial show; the date listener applies it once and
     * then sets it to null.
     */
    private TargetSchedule targetSchedule;
    private ShowDetailItem showDetail;
    
    private PopUpFragment popUpFragment = null;
    private HauntedHousePopUpFragment hauntedHousePopUpFragment = null;
    private AlertDialog fullHouseDialog = null;
    /**
     * Throttles the wheelchair pop-up so repeated gallery selections within one second show it
     * only once.
     */
    private boolean wheelchairPopUpShown = false;

    /**
     * Created when the fragment is constructed and used to run bridge callbacks and the pop-up
     * flag reset on that thread's looper.
     */
    private Handler handler = new Handler();
    private boolean loginBeforeBuy = false;
    /**
     * Gates the first-load pop-ups and the login prompt; set to false at the end of the first
     * successful seat plan info response.
     */
    private boolean firstLoad = true;
    /**
     * Starts empty so the first time selection always loads; reselecting the same show afterwards
     * does not reload the plan.
     */
    private String lastLoadedShowId = "";
    /**
     * True between the next button starting the page's checkBuyable() and the bridge answer, so a
     * buyableWarning navigation fired by that check shows no second dialog.
     */
    private boolean buyableCheckPending = false;

    /**
     * Posted one second after a wheelchair pop-up to allow the next one.
     */
    private Runnable resetWheelchairPopUpFlag = new Runnable() {
        @Override
        public void run() {
            wheelchairPopUpShown = false;
        }
    };

    /**
     * Nothing in this class sets this back to false, so after one re-login attempt later hold
     * failures only show the not-allowed message.
     */
    private boolean loginRetried = false;

    /**
     * Drops the current login, fetches a guest token and stores it as the access token, then sends
     * the hold again if anything is selected. Callers show the loading dialog that the callbacks
     * here dismiss.
     */
    private void loginAsGuest(){
        App.logout();
        new GuestTokenApi(getActivity()).load(new MyResponseListener<GuestTokenItem>() {
            @Override
            public void duplicatedResponse(GuestTokenItem response, int lastRequestSeq) {
            }

            @Override
            public void firstResponse(GuestTokenItem response) {
                // Callbacks can arrive after the fragment is detached, when getString and dialogs
                // would need a host activity.
                if (!isAdded()) { return; }
                dismissLoadingDialog();
                if (response != null) {
                    App.getPref().edit().accessToken().put(response.getToken()).apply();
                    DLog.d("", "GuestTokenApi", "calling success");
                    DLog.d("", "login", "used guestToken success");
                    // && binds tighter than ||, so any seat entry or a non-zero regular or
                    // wheelchair count is enough to retry the hold.
                    if(selectedSeats != null && selectedSeats.size()>0 || selectedRegularSeatCount > 0 || selectedWheelchairCount>0 ){
                        showLoadingDialog();
                        callHoldSeatApi(selectedSeats, selectedRegularSeatCount, selectedWheelchairCount);
                    }
                }
            }
        }, new MyErrorListener(getActivity()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                if (!isAdded()) { return; }
                dismissLoadingDialog();
                DLog.d("", "GuestTokenApi", "calling fail");
                DLog.d("", "login", "used guestToken fail");
                // An error the API described produces no dialog here; only errors without a
                // RestfulAPIException show the server error message.
                RestfulAPIException ex = getRestfulAPIException(error);
                if (ex != null) {
                    com.gd.pegasus.volley.Error e = ex.getError();
                    if (e != null) {
                        String errorCode = e.getCode();
                        String errorMessage = e.getMessage();
                    }
                } else {
                    DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_server_error), getString(R.string.msg_please_try_again), getString(R.string.text_ok));
                }
            }
        }, TAG);
    }

    /**
     * Reached when the promotion API fails with an API error after a successful hold; it checks
     * for e-coupons on the show and opens the promotion screen or the order screen with the same
     * order and selection.
     */
    private void checkECouponAndProceed(String showId, final int selectedRegularSeatCount, final int selectedWheelchairCount, final String orderID) {
        new TicketingECouponAPI(requireContext(), new TicketingECouponAPI.OnTicketingECouponAPICallback() {
            @Override
            public void onServerError() {
                // Dismissal happens before the isAdded check here, so the loading dialog is closed
                // even if the fragment was detached.
                dismissLoadingDialog();
                if (!isAdded()) { return; }
                DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_server_error), getString(R.string.msg_please_try_again), getString(R.string.text_ok));
            }

            @Override
            public void onFailureCallback(String error_message, String message) {
                dismissLoadingDialog();
                if (!isAdded()) { return; }
                DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error_msg), getString(R.string.msg_please_try_again), getString(R.string.text_ok));
            }

            @Override
            public void onSuccessCallback(ECouponData eCoupon) {
                dismissLoadingDialog();

                // The null check must come first because || stops there; a missing coupon list
                // would otherwise be dereferenced. Any of the three conditions sends the user to
                // the promotion screen.
                if (eCoupon == null
                        || eCoupon.getPromoCodeCheck() == 0
                        || eCoupon.getCoupons().isEmpty()) {
                    // The schedule comes from the time adapter's selected position, not from
                    // selectedSchedule.
                    TicketPromotionActivity_.intent(getActivity())
                            .orderId(orderID)
                            .seatPlanMovie(seatPlanMovie)
                            .schedule(timeAdapter.getItem(timeAdapter.getSelectedPosition()))
                            .selectedSeatList(selectedSeats)
                            .selectedRegularSeat(selectedRegularSeatCount)
                            .selectedWheelchair(selectedWheelchairCount)
                            .start();
                } else {
                    // With coupons present the order screen opens with an empty coupon relation
                    // list and is allowed to release the held seats.
                    OrderInfoActivity_.intent(getActivity())
                            .orderId(orderID)
                            .seatPlanMovie(seatPlanMovie)
                            .schedule(timeAdapter.getItem(timeAdapter.getSelectedPosition()))
                            .selectedSeatList(selectedSeats)
                            .selectedRegularSeat(selectedRegularSeatCount)
                            .selectedWheelchair(selectedWheelchairCount)
                            .mCouponRelationList(new ArrayList<>())
                            .isCanReleaseSeat(true)
                            .start();
                }
            }
        }).load(showId);
        // Shown after load() is issued; each callback above dismisses it.
        showLoadingDialog();
    }
    
    /**
     * Runs after a successful hold; a non-null promotion array opens the promotion screen, while a
     * null body only dismisses the loading dialog.
     */
    private void checkTicketPromotionAndProceed(final String showId, final int selectedRegularSeatCount, final int selectedWheelchairCount, final String orderID) {
        new TicketPromotionApi(getActivity()).load(showId, new MyResponseListener<TicketPromotion[]>() {
            @Override
            public void firstResponse(TicketPromotion[] items) {
                if (!isAdded()) { return; }
                dismissLoadingDialog();
                if (items != null ) {
                    DLog.d("", "TicketPromotionApi", "success");
                    TicketPromotionActivity_.intent(getActivity())
                    .orderId(orderID)
                    .seatPlanMovie(seatPlanMovie)
                    .schedule(timeAdapter.getItem(timeAdapter.getSelectedPosition()))
                    .selectedSeatList(selectedSeats)
                    .selectedRegularSeat(selectedRegularSeatCount)
                    .selectedWheelchair(selectedWheelchairCount)
                    .start();
                }
            }

            @Override
            public void duplicatedResponse(TicketPromotion[] response, int lastRequestSeq) {
            }
        }, new MyErrorListener(getActivity()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                if (!isAdded()) { return; }
                dismissLoadingDialog();
                DLog.d("", "TicketPromotionApi", "calling fail");
                RestfulAPIException ex = getRestfulAPIException(error);
                
                if (ex != null) {
                    // No promotion available: fall back to the e-coupon check
                    checkECouponAndProceed(showId, selectedRegularSeatCount, selectedWheelchairCount, orderID);
                } else {
                    // Errors with no API description, such as network failures, do not fall back
                    // to the e-coupon check.
                    DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_server_error), getString(R.string.msg_please_try_again), getString(R.string.text_ok));
                }
            }
        }, TAG);
    }

    /**
     * Sends the member's current email to the update API and stores the returned member; if the
     * email is still not validated the activation dialog is shown again.
     */
    private void updateMemberAndCheckEmail(){
        new UpdateMemberApi(getActivity()).load(App.getMemberInfo().getEmail(), null, null, new MyResponseListener<Member>() {
            @Override
            public void firstResponse(Member response) {
                if (!isAdded()) { return; }
                dismissLoadingDialog();
                DLog.d("", "callUpdateMemberApi", "calling success");
                if (response != null) {
                    App.setMemberInfo(response);
                    // The check reads the member just stored, so it reflects the server's answer
                    // rather than the earlier cached state.
                    if(App.getMemberInfo()!=null && "0".equals(App.getMemberInfo().getEmailValidated())){
                        showEmailActivationDialog();
                    }
                }
            }

            @Override
            public void duplicatedResponse(Member response, int lastRequestSeq) {
            }
        }, new MyErrorListener(getActivity()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                if (!isAdded()) { return; }
                dismissLoadingDialog();
                DLog.d("", "callUpdateMemberApi", "calling fail");
                RestfulAPIException ex = getRestfulAPIException(error);
                if (ex != null) {
                    com.gd.pegasus.volley.Error e = ex.getError();
                    if (e != null) {
                        String errorCode = e.getCode();
                        String errorMessage = e.getMessage();
                        // An API error with an error body also brings the activation dialog back,
                        // letting the user pick again.
                        showEmailActivationDialog();
                    }
                } else {
                    DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_server_error), getString(R.string.msg_please_try_again), getString(R.string.text_ok));
                }
            }
        }, TAG);
    }

    /**
     * Builds the format line from the seat plan flags, for example is3D "0", isdbox "1" and
     * isAtmos "0" with language "en" give "2D・4DX・EN". Any is3D value other than "0" counts as 3D.
     */
    private String buildMovieTypeLabel(SeatPlanMovie seatPlanMovie) {
        String lang = "";

        if ( seatPlanMovie != null ) {
            if ("0".equals(seatPlanMovie.getIs3D())) {
                lang += "2D・";
            } else {
                lang += "3D・";
            }
            if ("1".equals(seatPlanMovie.getIsdbox())) {
                lang += "4DX・";
            }
            if ("1".equals(seatPlanMovie.getIsAtmos())) {
                // The Atmos label is a localized string resource, unlike the fixed 2D, 3D and 4DX
                // text.
                lang += getResources().getString(R.string.text_atmos) + "・";
            }
            return lang + seatPlanMovie.getMovieLang().toUpperCase();
        }
        return seatPlanMovie.getMovieLang().toUpperCase();
    }

    /**
     * Fills the seat plan URL template with the show ID and app language, and with the member ID
     * when one exists; for guests the whole "&memberid={memberID}" segment is removed instead.
     */
    private void loadSeatPlanWebUrl() {
        // Kept hidden until onPageFinished in the web view client reveals it, so a half-loaded
        // page is not shown.
        webView.setVisibility(View.INVISIBLE);

        String url = Config.getEndPoint(true) + WebLink.getSeatPlan()
                .replace("{showID}", showId)
                .replace("{lang}", App.getPref().language().get());
        Member member = App.getMemberInfo();

        if(member != null && !TextUtils.isEmpty(member.getMemberID()) ){
            url = url.replace("{memberID}", App.getMemberInfo().getMemberID());
            webView.loadUrl(url);
        }else{
            url = url.replace("&memberid={memberID}", "");
            webView.loadUrl(url);
        }
        DLog.d("", "SeatPlan", "load url:"+url);
    }


    /**
     * Hides the seat plan content until data arrives, then sets up the date and time galleries,
     * whose selection starts the first load.
     */
    @AfterViews
    protected void afterViews() {
    	seatPlanLinearLayout.setVisibility(View.INVISIBLE);
        movieNameTextView.setCustomTypeface(true);
        movieLanguageTextView.showBorder();
        webView.setVisibility(View.INVISIBLE);
        setupSchedulePickers();
    }

    @AfterInject
    protected void afterInject() {
    }

    /**
     * Groups schedules into days by comparing each display date with the previous one, so a date
     * that reappears after another date starts a new group; for dates A, A, B, A this gives groups
     * [A, A], [B], [A]. It also records where the initial show falls.
     */
    private void setupSchedulePickers() {
        targetSchedule = new TargetSchedule();
        dateAdapter = new DateAdapter(getActivity());
        timeAdapter = new TimeAdapter(getActivity());

        List<Schedule> scheduleList;
        // Arrays.asList wraps the movie's schedule array as a fixed-size list; the loop only reads
        // it.
        if( movie != null) {
            scheduleList = Arrays.asList(movie.getSchedule());
        }
        else {
            scheduleList = movieScheduleItem.getSchedule();
        }

        String currentDisplayDate = "";
        ArrayList<String> dateList = new ArrayList<String>();
        schedulesByDay = new ArrayList<ArrayList<Schedule>>();
        ArrayList<Schedule> list = null;
        boolean isfound = false;
        for (Schedule schedule : scheduleList) {
            // isfound is set for the matching schedule only and cleared below after its positions
            // are recorded.
            if(schedule.getShowID().equals(showId)){
                isfound = true;
            }
            String displayDate = DateFormatUtil.getDisplayScheduleDate(getActivity(), schedule.getShowDate());
            // A new display date closes the previous group and starts a new one holding this
            // schedule.
            if (!currentDisplayDate.equals(displayDate)) {
                if (list != null) {
                    schedulesByDay.add(list);
                }
                dateList.add(displayDate);
                list = new ArrayList<Schedule>();
                currentDisplayDate = displayDate;
                list.add(schedule);
            } else {
                list.add(schedule);
            }
        
            // The current group has not been added yet, so schedulesByDay.size() equals its future
            // index; for the second show on the third day, two groups are already stored, giving
            // day 2 and time index 1.
            if(isfound){
                targetSchedule.setAllDayScheduleListPosition(schedulesByDay.size());
                int count = 0;
                for(Schedule schedule2: list){
                    if(schedule2.getShowID().equals(showId)){
                        targetSchedule.setOneDayScheduleListPosition(count);
                        break;
                    }
                    count++;
                }
                // Keep grouping the remaining schedules
                isfound = false;
            }
        }
        // The last group is only added here, after the loop ends.
        if (list != null) {
            schedulesByDay.add(list);
        }

        dateAdapter.setList(dateList);
        dateGallery.setAdapter(dateAdapter);

        final Handler galleryHandler = new Handler();

        // Preselects the day of the initial show; TargetSchedule positions stay 0 when showId is
        // not in the list.
        dateGallery.setSelection(targetSchedule.getAllDayScheduleListPosition());
        dateGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                // Each selection cancels the pending update and schedules a new one 100 ms later;
                // while the finger is still down the runnable reschedules itself, so only the
                // settled day is applied.
                galleryHandler.removeCallbacksAndMessages(null);
                galleryHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // The runnable may run after the views are released, so it stops when the
                        // gallery field is null.
                        if(dateGallery == null) {  return;  }
                        if(dateGallery.isTouching){
                            DLog.d("", "CustomGallery", "posthandler");
                            galleryHandler.removeCallbacksAndMessages(null);
                            galleryHandler.postDelayed(this, 100);
                        } else {
                            dateAdapter.setSelectedPosition(position);
                            if(schedulesByDay != null && schedulesByDay.size() >= position){
                                timeAdapter.setList(schedulesByDay.get(position));
                                timeGallery.setAdapter(timeAdapter);
                            }
                            // The initial show's time position is applied only on the first day
                            // change; after targetSchedule is cleared, a new day keeps the time
                            // gallery's default position.
                            if(targetSchedule != null){
                                timeGallery.setSelection(targetSchedule.getOneDayScheduleListPosition());
                                targetSchedule = null;
                            }
                        }
                    }
                }, 100);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Until a date is applied the time gallery shows the first day's shows.
        if (schedulesByDay != null && schedulesByDay.size() > 0) {
            timeAdapter.setList(schedulesByDay.get(0));
        }
        timeGallery.setAdapter(timeAdapter);

        // A separate handler from the date gallery's, because removeCallbacksAndMessages(null) on
        // a shared handler would cancel the other gallery's pending update.
        final Handler handler = new Handler();

        timeGallery.setSelection(Integer.MIN_VALUE, false);
        timeGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                handler.removeCallbacksAndMessages(null);
                // Same 100 ms debounce as the date gallery; the final position decides which show
                // is loaded.
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if(timeGallery == null) {  return;  }
                        if(timeGallery.isTouching){
                            DLog.d("", "CustomGallery", "posthandler");
                            handler.removeCallbacksAndMessages(null);
                            handler.postDelayed(this, 100);
                        } else {
                            timeAdapter.setSelectedPosition(position);
                            Schedule schedule = timeAdapter.getItem(position);
                            // showId and selectedSchedule are replaced before the comparison, so
                            // later API calls and the time limit check use the newly picked show.
                            showId = schedule.getShowID();
                            selectedSchedule = schedule;
                            if(!showId.equals(lastLoadedShowId)) {
                                lastLoadedShowId = showId;
                                // The old seat map is hidden and the loading dialog shown;
                                // callShowDetailApi chains into callSeatPlanInfoApi, which
                                // dismisses it.
                                webView.setVisibility(View.INVISIBLE);
                                showLoadingDialog();
                                callShowDetailApi();
                            }
                        }
                    }
                }, 100);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                DLog.d("", "CustomGallery", "onNothingSelected");
            }
        });

        DLog.d("", "targetSchedule", "Allday:" + targetSchedule.getAllDayScheduleListPosition() + " oneDay:" + targetSchedule.getOneDayScheduleListPosition());
    }

    /**
     * Does nothing until show details have loaded for the current show.
     */
    @Click(R.id.infoImageView)
    protected void onClickInfoImageView() {
		if (showDetail != null) {
			TicketInfoActivity_.intent(getActivity())
			.showDetailItem(showDetail)
			.start();
		}
    }

    /**
     * Requires a selection, a free seating total of at most 8, and enough time before the show; it
     * then checks buyability in the seat map page or holds the seats directly for free seating.
     */
    public void onClickNextButton() {
    	if ((selectedSeats != null && selectedSeats.size() > 0) || selectedRegularSeatCount > 0 || selectedWheelchairCount > 0) {
			// Only the two counts are summed here; the seat map page reports its own limit through
			// exceedMaxSeatUrl.
			if (selectedRegularSeatCount + selectedWheelchairCount > 8) {
				DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error_msg), getString(R.string.msg_max_seat_eight), getString(R.string.text_ok));
				return;
			}
			if (selectedSchedule != null) {
				try {
					Date showDate = DateFormatUtil.apiScheduleDateFormatter.parse(selectedSchedule.getShowDate());
					Date today = Calendar.getInstance().getTime();
					// The limit is in minutes: a limit of "30" gives 30 * 60 * 1000 = 1,800,000
					// ms, so a show starting in 20 minutes (1,200,000 ms) is blocked with the
					// expired message.
					if (showDate.getTime() - today.getTime() <= Integer.parseInt(seatPlanMovie.getBookingTimeLimit()) * 60 * 1000) {
						DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error_msg), getString(R.string.msg_time_expired).replace("%d", seatPlanMovie.getBookingTimeLimit()), getString(R.string.text_confirm));
						return;
					}
				} catch (NullPointerException e) {
					e.printStackTrace();
					return;
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			showLoadingDialog();
            // The page's checkBuyable() result comes back asynchronously through
            // onCheckBuyableResponse; the pending flag is set first so the page's buyable warning
            // navigation is not shown twice.
            if("N".equals(seatPlanMovie.getFreeSeating())) {
                buyableCheckPending = true;
                webView.loadUrl("javascript:androidJS.onCheckBuyableResponse(checkBuyable())");
            }else{
                callHoldSeatApi(selectedSeats, selectedRegularSeatCount, selectedWheelchairCount);
            }
		}else{
			DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error_msg), getString(R.string.msg_select_seats), getString(R.string.text_ok));
		}
    }

    /**
     * Configures the web view for the seat map and is called again on each seat plan load before
     * the URL is loaded, so JavaScript and the bridge are ready for the page.
     */
    public void setSeatPlanWebView() {
        seatPlanWebViewClient = new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

                return null;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The view hidden in loadSeatPlanWebUrl is revealed once the page has finished
                // loading.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // Returns true for every URL, so the page never navigates away; URLs matching no rule
            // are ignored.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                DLog.d("", "SeatPlan", "shouldOverrideUrlLoading: "+url);
                // Checked first, so any URL containing the keyword only shows the wheelchair
                // pop-up, even if it also starts with a check prefix.
                if(url.contains(wheelchairKeyword)){
                    WheelchairPopUpFragment_.builder()
                            .build().show(getActivity().getSupportFragmentManager(), "wheelchairPopUpFragment");
                }else if (url.startsWith(seatCheckUrl)) {
                    String[] pair =  url.split("=");
                    String seatCode = pair[1].split("&")[0];
                    // Codes are appended in tap order and the label is rebuilt from the whole list
                    // each time.
                    selectedSeats.add(seatCode);
                    String label="";
                    for(String seat:selectedSeats){
                        label+= seat + " ";
                    }
                    seatTextView.setText(label);
                    DLog.d("", "SeatPlan", "KITEC_SEAT_CHECK selected:"+seatCode);
                    DLog.d("", "SeatPlan", "selectedSeatList"+selectedSeats.toString());
                } else if ((url.startsWith(seatUncheckUrl))) {
                    String[] pair =  url.split("=");
                    String seatCode = pair[1].split("&")[0];
                    // remove(Object) deletes only the first equal code; the label is rebuilt from
                    // what remains.
                    selectedSeats.remove(seatCode);
                    String label="";
                    for(String seat:selectedSeats){
                        label+= seat + " ";
                    }
                    seatTextView.setText(label);
                    DLog.d("", "SeatPlan", "KITEC_SEAT_UNCHECK cancelled:"+seatCode);
                    DLog.d("", "SeatPlan", "selectedSeatList"+selectedSeats.toString());
                } else if(url.startsWith(exceedMaxSeatUrl)){
                    // Only informs the user; the list is unchanged because the page sends no check
                    // URL for the refused seat.
                    DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error_msg), getString(R.string.msg_max_seat_eight), getString(R.string.text_ok));
                } else if (url.startsWith(buyableWarningUrl)) {
                    if (!buyableCheckPending) {
                        DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error_msg), getString(R.string.msg_buyable_warning), getString(R.string.text_ok));
                    }
                }else if (url.startsWith(seatNotAvailableUrl)) {
                    DialogUtil.showMessageDialog(getActivity(),getString(R.string.text_error_msg),getString(R.string.text_seat_already_hold),getString(R.string.text_ok));

                }
                return true;
            }
        };

        // Shared app settings are applied first, then DOM storage and JavaScript are enabled for
        // the seat map page.
        setPegasusWebSetting(webView.getSettings());
        webView.clearCache(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setInitialScale(1);
        // Exposes this fragment's @JavascriptInterface methods to the page as window.androidJS,
        // which the next button's checkBuyable call relies on.
        webView.addJavascriptInterface(this, "androidJS");
        webView.setWebViewClient(seatPlanWebViewClient);
        webView.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Builds a summary such as "<regular text> x2, <wheelchair text> x1", dropping any part whose
     * count is 0, and puts those parts into selectedSeats so a non-empty list also marks a free
     * seating selection.
     */
    private void updateSeatSelectionText(){
        String regular="";
        String wheelchair="";
        if(selectedRegularSeatCount>0) {
            regular += getResources().getString(R.string.text_regular_seat) + " x" + selectedRegularSeatCount;
        }
        if(selectedWheelchairCount>0){
            wheelchair+= getResources().getString(R.string.text_wheelchair_space) + " x" + selectedWheelchairCount;
        }
        // With both parts empty the label is the empty wheelchair string, which clears the text
        // view.
        String label = TextUtils.isEmpty(regular) ? wheelchair : TextUtils.isEmpty(wheelchair) ? regular : regular+", "+wheelchair;
        seatTextView.setText(label);

        selectedSeats.clear();
        if(!TextUtils.isEmpty(regular)) selectedSeats.add(regular);
        if(!TextUtils.isEmpty(wheelchair)) selectedSeats.add(wheelchair);
    }

    /**
     * Fills the two quantity galleries for free seating, each listing 0 up to the available
     * quantity and capped at 8. House ID "46" offers only even regular counts: normalQty 5 gives
     * 0, 2, 4, and normalQty 10 gives 0, 2, 4, 6, 8.
     */
    private void setupSeatGalleries(){
        if(seatPlanMovie==null){
            return;
        }
        regularSeatAdapter = new QuantityAdapter(getActivity());
        ArrayList<Integer> regulars = new ArrayList<Integer>();
        if(houseId.equals("46")){
            for (int i = 0; i <= Integer.parseInt(seatPlanMovie.getNormalQty()); i+=2) {

                regulars.add(i);
                // The break caps the list at 8 tickets; stepping from 0 by 2 always reaches 8
                // exactly.
                if(i==8){
                    break;
                }
            }
        }else {
            for (int i = 0; i <= Integer.parseInt(seatPlanMovie.getNormalQty()); i++) {
                regulars.add(i);
                if(i==8){
                    break;
                }
            }
        }
        regularSeatAdapter.setList(regulars);
        regularSeatGallery.setAdapter(regularSeatAdapter);
        regularSeatGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                regularSeatAdapter.setSelectedPosition(position);
                // The count is read from the adapter item, so for house "46" position 2 means 4
                // seats.
                selectedRegularSeatCount = regularSeatAdapter.getItem(position);
                updateSeatSelectionText();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        wheelchairSeatAdapter = new QuantityAdapter(getActivity());
        ArrayList<Integer> wheelchairs = new ArrayList<Integer>();
        // Wheelchair options run from 0 to the available quantity, with the same cap of 8.
        for (int i = 0; i <= Integer.parseInt(seatPlanMovie.getWheelchairQty()); i++) {
            wheelchairs.add(i);
            if(i==8){
                break;
            }
        }
        wheelchairSeatAdapter.setList(wheelchairs);
        wheelchairGallery.setAdapter(wheelchairSeatAdapter);
        wheelchairGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any non-zero choice shows the wheelchair pop-up, at most once per second; the
                // gallery is then snapped back to 0, and this listener never changes
                // selectedWheelchairCount.
                if (position>0 && !wheelchairPopUpShown) {
                    WheelchairPopUpFragment_.builder()
                            .build().show(getActivity().getSupportFragmentManager(), "wheelchairPopUpFragment");
                    wheelchairPopUpShown = true;
                    handler.removeCallbacks(resetWheelchairPopUpFlag);
                    handler.postDelayed(resetWheelchairPopUpFlag, 1000);
                    DLog.d("SeatPlan", "Wheelchair select " + position);
                }
                view.setSelected(false);
                wheelchairGallery.setSelection(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    //API Calls
    public void callShowDetailApi() {
		// Loads details for the current showId and, on success, stores them for the info screen
		// and loads the seat plan; the loading dialog stays up until the seat plan response.
		new ShowDetailApi(getActivity()).load(showId, new MyResponseListener<ShowDetailItem>() {

			@Override
			public void duplicatedResponse(ShowDetailItem response, int lastRequestSeq) {
                // A repeated response only closes the loading dialog; it does not trigger a second
                // seat plan load.
                dismissLoadingDialog();
			}

			@Override
			public void firstResponse(ShowDetailItem response) {
                if (!isAdded()) { return; }
                if (response != null) {
                    DLog.d("", "ShowDetailApi", "calling success");
                    showDetail = response;
                    // A null pointer raised while starting the seat plan request is caught and
                    // logged so the response callback does not crash.
                    try{
                        callSeatPlanInfoApi();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
				}
			}
		}, new MyErrorListener(getActivity()) {
			@Override
			public void onErrorResponse(VolleyError error) {
				super.onErrorResponse(error);
                if (!isAdded()) { return; }
                dismissLoadingDialog();
				DLog.d("", "ShowDetailApi", "calling fail");
				RestfulAPIException ex = getRestfulAPIException(error);
				if (ex != null) {
					com.gd.pegasus.volley.Error e = ex.getError();
					if (e != null) {
						String errorCode = e.getCode();
						String errorMessage = e.getMessage();
						// Errors the API described show the seat plan error message; the loading
						// dialog has already been dismissed.
						DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error), getString(R.string.text_seatplan_error), getString(R.string.text_ok));
					}
				} else {
					DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_server_error), getString(R.string.msg_please_try_again), getString(R.string.text_ok));
				}
			}
		}, TAG);
	}
    
    /**
     * Asks the server to hold the given seats or counts for showId; on success it records the hold
     * time and moves on to the promotion check with the returned order ID.
     */
    public void callHoldSeatApi(final ArrayList<String> selectedSeatList, final int selectedRegularSeat, final int selectedWheelchair) {
        new HoldSeatApi(getActivity()).load(showId, selectedSeatList, selectedRegularSeat, selectedWheelchair, new MyResponseListener<OrderIdItem>() {

            @Override
            public void duplicatedResponse(OrderIdItem response, int lastRequestSeq) {
                if (!isAdded()) { return; }
                dismissLoadingDialog();
            }

            @Override
            public void firstResponse(OrderIdItem orderIdItem) {
                if (!isAdded()) { return; }
                dismissLoadingDialog();
                if (orderIdItem != null) {
                    DLog.d("", "HoldSeatApi", "calling success");
                    // The hold start time is stored in the shared TicketingManager instance for
                    // later steps.
                    TicketingManager.getInstance().setHoldSeatTime(new Date());
                    // A new loading dialog covers the promotion request that follows.
                    showLoadingDialog();
                    checkTicketPromotionAndProceed(showId, selectedRegularSeat, selectedWheelchair, orderIdItem.getOrderID());
                }
            }
        }, new MyErrorListener(getActivity()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                if (!isAdded()) { return; }
                dismissLoadingDialog();
                DLog.d("", "HoldSeatApi", "calling fail");
                RestfulAPIException ex = getRestfulAPIException(error);
                if (ex != null) {
                    com.gd.pegasus.volley.Error e = ex.getError();
                    if (e != null) {
                        String errorCode = e.getCode();
                        String errorMessage = e.getMessage();
                        // Code "409" means the seats are already held; it shows that message and
                        // skips the re-login retry.
                        if("409".equals(errorCode)) {
                            DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error_msg), getString(R.string.text_seat_already_hold), getString(R.string.text_ok));
                        } else {
                            // Retry once after logging in again
                            if (loginRetried) {
                                // Reached on a second failure after a re-login attempt, which ends
                                // the retry chain with the not-allowed message.
                                DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error_msg), getString(R.string.ticketingIsNotAllowForThisShow), getString(R.string.text_ok));
                            } else {
                                loginRetried = true;
                                // A Facebook ID is tried first, then email and password, and guest
                                // login when neither is available; each success path sends the
                                // hold again.
                                LoginInfo loginInfo = App.getLoginInfo();
                                if (loginInfo != null) {
                                    if (!TextUtils.isEmpty(loginInfo.getFacebookId())) {
                                        callLoginWithFacebookApi(loginInfo.getFacebookId());
                                    } else if (!TextUtils.isEmpty(loginInfo.getEmail()) && !TextUtils.isEmpty(loginInfo.getPassword())) {
                                        callLoginWithEmailApi(loginInfo.getEmail(), loginInfo.getPassword());
                                    } else {
                                        loginAsGuest();
                                    }
                                } else {
                                    loginAsGuest();
                                }
                            }
                        }
                    }
                } else {
                    // Errors with no API description show the generic server error and never
                    // re-login.
                    DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_server_error), getString(R.string.msg_please_try_again), getString(R.string.text_ok));
                }
            }
        }, TAG);
    }

	/**
	 * Loads the seat plan for showId, clears the previous selection, fills the header, switches
	 * between seat map and quantity galleries, and shows the first-load pop-ups and login prompt.
	 */
	public void callSeatPlanInfoApi() {
        // Reset so the wheelchair pop-up can appear again for the new show.
        wheelchairPopUpShown = false;
		new SeatPlanInfoApi(getActivity()).load(showId, new MyResponseListener<SeatPlanInfoItem>() {

			@Override
			public void duplicatedResponse(SeatPlanInfoItem response, int lastRequestSeq) {
                dismissLoadingDialog();
			}

			@Override
			public void firstResponse(SeatPlanInfoItem response) {
                if (!isAdded()) { return; }
		        dismissLoadingDialog();
		        if (response != null) {
                    // A new show invalidates the earlier selection, so counts, seat list and label
                    // are cleared before the new plan is shown.
                    selectedRegularSeatCount=0;
                    selectedWheelchairCount=0;
                    selectedSeats.clear();
                    seatTextView.setText("");
		        	seatPlanMovie = response.getMovie();
                    // Name and language are upper-cased in the stored object, so later screens
                    // receiving seatPlanMovie see the same text.
                    seatPlanMovie.setMovieLang(seatPlanMovie.getMovieLang().toUpperCase());
                    seatPlanMovie.setMovieName(seatPlanMovie.getMovieName().toUpperCase());
                    houseId = seatPlanMovie.getHouseID();

					// Both quantities being "0" is treated as sold out; the dialog is shown but
					// the plan is still displayed.
					if ("0".equalsIgnoreCase(seatPlanMovie.getNormalQty()) && "0".equalsIgnoreCase(seatPlanMovie.getWheelchairQty())) {
                        fullHouseDialog = DialogUtil.showMessageDialog(getActivity(), getString(R.string.fullHouse), getString(R.string.ticketingFullHouse),getString(R.string.text_ok));
                    }

					if ("N".equals(seatPlanMovie.getFreeSeating())) {
                        // The web view height is scaled against rows * 38 + 40; with height 1000
                        // and maxRow 10: 1000 / 420 / 0.9 * 540 ≈ 1428.6. maxRow must parse as an
                        // int or this throws.
                        seatPlanScale = webView.getHeight() / (Integer.parseInt(seatPlanMovie.getMaxRow()) * 38 + 40f) / 0.9f * 540;

                        nonFreeSeatingFrameLayout.setVisibility(View.VISIBLE);
                        freeSeatingFrameLayout.setVisibility(View.GONE);
                        setSeatPlanWebView();
                        loadSeatPlanWebUrl();
                    } else {
                        nonFreeSeatingFrameLayout.setVisibility(View.GONE);
                        freeSeatingFrameLayout.setVisibility(View.VISIBLE);
                        setupSeatGalleries();
                    }

                    movieNameTextView.setText(seatPlanMovie.getMovieName());
                    movieLanguageTextView.setText(buildMovieTypeLabel(seatPlanMovie));
                    categoryImageView.setImageResource(getMovieCategoryResourceId(seatPlanMovie.getCategory()));
                    // Replaces the "*min" placeholder in the text already on the view, so it only
                    // takes effect while that placeholder remains.
                    durationTextView.setText(durationTextView.getText().toString().replace("*min", seatPlanMovie.getDuration()));
                    houseTextView.setText(seatPlanMovie.getHouseDesc().toUpperCase());
                    seatPlanLinearLayout.setVisibility(View.VISIBLE);

                    boolean isFreeSeating = "Y".equals(seatPlanMovie.getFreeSeating());
                    boolean is3D = "1".equals(seatPlanMovie.getIs3D());
                    boolean is3dCategory = "III".equals(seatPlanMovie.getCategory());
                    boolean is4dx = "1".equals(seatPlanMovie.getIsdbox());
                    // House ID "46" shows its own pop-up, created once and reused; if it is
                    // already added, the return skips the remaining pop-ups and leaves firstLoad
                    // unchanged.
                    if(response.getMovie().getHouseID().equals("46")){
                        if(hauntedHousePopUpFragment == null){
                            hauntedHousePopUpFragment = HauntedHousePopUpFragment_.builder().build();
                        }
                        if (hauntedHousePopUpFragment != null && hauntedHousePopUpFragment.getDialog() == null) {
                            if(hauntedHousePopUpFragment.isAdded()){
                                return;
                            }
                            hauntedHousePopUpFragment.show(getActivity().getSupportFragmentManager(), "hauntedHousePopUp");
                        }
                    }
                    // Parsed as ((3D or category III) and first load) or (free seating outside
                    // house "46"); the free seating case can fire on every load. The pop-up is
                    // built once with the flags of its first use.
                    if ((is3D || is3dCategory) && firstLoad || (isFreeSeating && !response.getMovie().getHouseID().equals("46"))) {
                        if(popUpFragment == null){
                            popUpFragment = (PopUpFragment_) PopUpFragment_.builder().is3D(is3D).isCategory3(is3dCategory).isFreeSeating(isFreeSeating).build();
                        }
                        if (popUpFragment != null && popUpFragment.getDialog() == null) {
                            popUpFragment.show(getActivity().getSupportFragmentManager(), "popUpFragment");
                        }
                    }
                    if(is4dx && firstLoad){
                        FourDXPopUpFragment_.builder().build()
                                .show(getActivity().getSupportFragmentManager(), "FourDXPopUpFragment");
                    }
                    // A guest is sent to the login screen on the first load only; otherwise a
                    // member with an unvalidated email gets the activation dialog.
                    if(App.getUserIdentity().equals("guest") && firstLoad) {
                        loginBeforeBuy = true;
                        LoginActivity_.intent(getActivity()).isBeforeBuyTicket(true).start();
                    }else if( App.getMemberInfo() != null && "0".equals(App.getMemberInfo().getEmailValidated()) && firstLoad ){
                        showEmailActivationDialog();
                    }
                    // Cleared after the first successful load, so later show changes skip the
                    // one-time pop-ups and prompts.
                    firstLoad = false;
		        }
			}
		}, new MyErrorListener(getActivity()) {
			@Override
			public void onErrorResponse(VolleyError error) {
				super.onErrorResponse(error);
                if (!isAdded()) { return; }
                dismissLoadingDialog();
                DLog.d("", "SeatPlanInfoApi", "calling fail");
                RestfulAPIException ex = getRestfulAPIException(error);
                if (ex != null) {
                    com.gd.pegasus.volley.Error e = ex.getError();
                    if (e != null) {
                        String errorCode = e.getCode();
                        String errorMessage = e.getMessage();
                        DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error), getString(R.string.text_seatplan_error), getString(R.string.text_ok));
                        // The old seat map is hidden so it cannot be taken for the failed show.
                        webView.setVisibility(View.INVISIBLE);
                    }
				} else {
					DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_server_error), getString(R.string.msg_please_try_again), getString(R.string.text_ok));
				}
			}
		}, TAG);
	}

    /**
     * Called after the re-login from callHoldSeatApi succeeds; the hold is sent again only when
     * selectedSeats is non-empty, which is also true for free seating because
     * updateSeatSelectionText fills it.
     */
    @Override
    protected void loginWithEmailSuccessCallBack(LoginWithEmailItem response) {
        if (selectedSeats != null && selectedSeats.size() > 0) {
            if((selectedSeats != null && selectedSeats.size()>0) || selectedRegularSeatCount > 0 || selectedWheelchairCount>0 ){
                showLoadingDialog();
                callHoldSeatApi(selectedSeats, selectedRegularSeatCount, selectedWheelchairCount);
            }
        }
    }

    /**
     * Login failures need no handling here.
     */
    @Override
    protected void loginWithEmailFailureCallBack(String errorCode, String errorMessage) {

    }

    @Override
    protected void loginWithFacebookSuccessCallBack(LoginWithFacebookItem response) {
        if (selectedSeats != null && selectedSeats.size() > 0) {
            if((selectedSeats != null && selectedSeats.size()>0) || selectedRegularSeatCount > 0 || selectedWheelchairCount>0 ){
                showLoadingDialog();
                callHoldSeatApi(selectedSeats, selectedRegularSeatCount, selectedWheelchairCount);
            }
        }
    }

    @Override
    protected void loginWithFacebookFailureCallBack(String errorCode, String errorMessage) {

    }
    
    /**
     * Shows the seating pop-up; if none was created yet, one is built flagged as free seating, and
     * an existing one is reused only when its dialog is not showing.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
    	if(popUpFragment == null){
            popUpFragment = (PopUpFragment_) PopUpFragment_.builder().isFreeSeating(true).build();
        }
        if (popUpFragment != null && popUpFragment.getDialog() == null) {
            popUpFragment.show(getActivity().getSupportFragmentManager(), "popUpFragment");
        }
    }


    /**
     * Called by the page through androidJS on the WebView's JavaScript thread, so the work is
     * posted to the handler before touching views or starting the hold.
     */
    @JavascriptInterface
    public void onCheckBuyableResponse(final String checkResp) {
        DLog.d("", "SeatPlan", "onCheckBuyableResponse() : " + checkResp);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Cleared before the isAdded check so the flag is reset even if the fragment has
                // left its activity.
                buyableCheckPending = false;
                if (!isAdded()) { return; }
                // Only "false" (any case) blocks the purchase; any other answer, including null,
                // goes on to hold the seats.
                if ("false".equalsIgnoreCase(checkResp)) {
                    dismissLoadingDialog();
                    DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error_msg), getString(R.string.msg_buyable_warning), getString(R.string.text_ok));
                } else {
                    callHoldSeatApi(selectedSeats, selectedRegularSeatCount, selectedWheelchairCount);
                }
            }
        });
    }

    /**
     * While the first seat plan has not yet finished loading, a member whose email is not
     * validated gets the activation dialog each time the screen resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if( App.getMemberInfo() != null && "0".equals(App.getMemberInfo().getEmailValidated()) && firstLoad){
                loginBeforeBuy = false;
                showEmailActivationDialog();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers two choices: buying as a non-member logs in as guest, which holds any selection,
     * while activating now refreshes the member info and asks again if the email is still not
     * validated.
     */
    private void showEmailActivationDialog(){
        DialogUtil.showOptionalDialog(getActivity(),
                getString(R.string.ticketingMemberNotActivatedTitle),
                getString(R.string.ticketingMemberHaveNotActivated),
                getString(R.string.ticketingPurchaseAsNonMember),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoadingDialog();
                        loginAsGuest();
                    }
                },
                getString(R.string.ticketingMemberActivateNow),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoadingDialog();
                        updateMemberAndCheckEmail();
                    }
                });
    }


    /**
     * Date and time positions of the show the screen opened with; both default to 0 when that show
     * is not found.
     */
    public class TargetSchedule{
        private int allDayScheduleListPosition = 0;
        private int oneDayScheduleListPosition = 0;

        public int getAllDayScheduleListPosition() {
            return allDayScheduleListPosition;
        }

        public int getOneDayScheduleListPosition() {
            return oneDayScheduleListPosition;
        }

        public void setAllDayScheduleListPosition(int allDayScheduleListPosition) {
            this.allDayScheduleListPosition = allDayScheduleListPosition;
        }

        public void setOneDayScheduleListPosition(int oneDayScheduleListPosition) {
            this.oneDayScheduleListPosition = oneDayScheduleListPosition;
        }
    }

}
