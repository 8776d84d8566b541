/*
 * Builds the ticket promotion step of booking and passes the buyer's choice on to the order
 * screen. afterViews fills the movie, show and seat header, then loadPromotions fetches server
 * promotions. addPromotionCards turns them into cards and adds built-in cards for other payment
 * and coupon code. The e-coupon request and onSuccessCallback lead to loadTicketTypes, which can
 * add an E-Coupon card. Card clicks, dialog results and an activity-scoped ECouponViewModel all
 * write one set of selection fields and couponRelations. onClickNextButton reads that set, checks
 * buy-and-get-free quantities and starts OrderInfoActivity_.
 */
package com.gd.pegasus.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.VolleyError;
import com.gd.pegasus.App;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsPegasusFragment;
import com.gd.pegasus.api.responseitem.ECoupon;
import com.gd.pegasus.api.responseitem.ECouponData;
import com.gd.pegasus.api.responseitem.Schedule;
import com.gd.pegasus.api.responseitem.SeatPlanMovie;
import com.gd.pegasus.api.responseitem.TicketPromotion;
import com.gd.pegasus.api.responseitem.TicketType;
import com.gd.pegasus.api.responseitem.TicketTypeListItem;
import com.gd.pegasus.api.ticketing.ReleaseSeatApi;
import com.gd.pegasus.api.ticketing.TicketPromotionApi;
import com.gd.pegasus.api.ticketing.TicketTypeListForFreeSeatingApi;
import com.gd.pegasus.api.ticketing.TicketingECouponAPI;
import com.gd.pegasus.custom.MovieLanguageTextView;
import com.gd.pegasus.custom.PromotionCardView;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.custom.model.CouponRelationModel;
import com.gd.pegasus.custom.model.CouponType;
import com.gd.pegasus.fragmentactivity.OrderInfoActivity_;
import com.gd.pegasus.util.DateFormatUtil;
import com.gd.pegasus.util.DialogUtil;
import com.gd.pegasus.util.debug.DLog;
import com.gd.pegasus.viewmodel.ECouponViewModel;
import com.gd.pegasus.volley.MyErrorListener;
import com.gd.pegasus.volley.MyResponseListener;
import com.gd.pegasus.volley.RestfulAPIException;

import java.util.ArrayList;
import java.util.List;

import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_ticket_promotion)
public class TicketPromotionFragment extends AbsPegasusFragment implements View.OnClickListener, TicketingECouponAPI.OnTicketingECouponAPICallback{

    /**
     * Request code set on the promo-code and coupon-code dialogs as their target fragment.
     * onActivityResult checks only the result code, not this value.
     */
    private static int REQUEST_CODE = 1000;

    /**
     * Booking context passed in as fragment arguments. It is read in afterViews, in the API calls
     * and when starting the order screen.
     */
    @FragmentArg
    protected transient String orderId;
    @FragmentArg
    protected transient SeatPlanMovie seatPlanMovie;

    @FragmentArg
    protected transient Schedule schedule;

    @FragmentArg
    protected transient ArrayList<String> selectedSeatList;

    @FragmentArg
    protected transient int selectedRegularSeat;

    @ViewById(R.id.promotionCardLinearLayout)
    protected transient LinearLayout promotionCardLinearLayout;

    @ViewById(R.id.movieNameTextView)
    protected transient ThemeTextView movieNameTextView;

    @ViewById(R.id.movieLanguageTextView)
    protected transient MovieLanguageTextView movieLanguageTextView;

    @ViewById(R.id.categoryImageView)
    protected transient ImageView categoryImageView;

    @ViewById(R.id.durationTextView)
    protected transient ThemeTextView durationTextView;

    @ViewById(R.id.cinemaTextView)
    protected transient ThemeTextView cinemaTextView;

    @ViewById(R.id.houseTextView)
    protected transient ThemeTextView houseTextView;

    @ViewById(R.id.showTimeTextView)
    protected transient ThemeTextView showTimeTextView;

    @ViewById(R.id.midNightShowTimeTextView)
    protected transient ThemeTextView midNightShowTimeTextView;

    @ViewById(R.id.seatTextView)
    protected transient ThemeTextView seatTextView;

    @ViewById(R.id.newsTextView)
    protected transient ThemeTextView newsTextView;

    @ViewById(R.id.nextButton)
    protected transient ThemeButton nextButton;

    @FragmentArg
    protected transient int selectedWheelchair;

    /**
     * Every card on screen, in the order it was added. onClick, the observers and onActivityResult
     * walk this list to set or clear ticks. onClickNextButton takes its first clicked card as the
     * chosen promotion.
     */
    private transient ArrayList<PromotionCardView> promotionCards = new ArrayList<>();

    /**
     * ptName markers that tell the built-in cards apart from server promotions. The click and
     * observer code compares getPtName() against these strings.
     */
    private String creditCardPtName = "CC";

    private String promoCodePtName = "Promo";

    private String eCouponPtName = "E-Coupon";

    private String couponPtName = "Coupon";

    /**
     * Selection state that onClickNextButton sends to the order screen. Each selection path resets
     * the fields it does not use, so only one kind of discount is carried forward at a time.
     */
    private String selectedCouponIds = "";

    private String campaignCode = "";

    private String promoCode = "";

    private String promoCodeCampaignId = "";

    private String selectedCouponNames = "";

    /**
     * One entry per chosen coupon, with its ID, campaign ID, name, CouponType and source object.
     * Each selection path clears it before rebuilding it.
     */
    private ArrayList<CouponRelationModel> couponRelations = new ArrayList<>();

    private ECouponData eCouponData;

    /**
     * E-coupons whose campaign matches a ticket type in the last ticket-type response. The
     * contains() check keeps repeated matches out of it.
     */
    private List<ECoupon> filteredECoupons = new ArrayList<>();

    /**
     * Assigned in afterViews from requireActivity(), so the coupon dialogs opened in the same
     * activity can share this instance and its LiveData.
     */
    private ECouponViewModel eCouponViewModel;


    /**
     * Holds the fragment as a click listener so the E-Coupon card can be wired from inside the
     * anonymous response listener, where this would mean the listener.
     */
    private View.OnClickListener cardClickListener = this;

    /**
     * Adds one card per server promotion, then the built-in cards. A null array, as sent by the
     * error path, yields only the built-in cards.
     */
    private void addPromotionCards(final TicketPromotion[] ticketPromotions){
        if(ticketPromotions != null) {
            for (TicketPromotion ticketPromotion : ticketPromotions) {
                // A NullPointerException while building one promotion's card is caught per item,
                // so the remaining promotions are still added.
                try {
                    // Leaving here skips the built-in cards below as well, because the whole
                    // method returns.
                    if (getActivity() == null) {
                        return;
                    }
                    PromotionCardView promotionCardView = new PromotionCardView(getActivity());
                    promotionCardView.setTicketPromotion(ticketPromotion);
                    promotionCardView.setPromotionName(ticketPromotion.getPtName());
                    promotionCardView.setPromotionDescription(ticketPromotion.getPtDesc());
                    promotionCardView.setCardImage(ticketPromotion.getPtImage());
                    promotionCardView.hideBorderAndTick();
                    promotionCardView.setOnClickListener(this);

                    promotionCards.add(promotionCardView);
                    promotionCardLinearLayout.addView(promotionCardView);
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }

            }
        }

        // The other-payment card is always added after the server promotions. Its label changes
        // when the house ID is "46".
        PromotionCardView promotionCardView = new PromotionCardView(getActivity());
        if(seatPlanMovie.getHouseID().equals("46")){
            promotionCardView.setPromotionName(getString(R.string.text_other_payment_cards_haunted_house));
        } else{
            promotionCardView.setPromotionName(getString(R.string.text_other_payment_cards));
        }

        promotionCardView.setCardImage(R.drawable.any_credit_card);
        promotionCardView.makePromotionNameAsCenter();
        promotionCardView.showBorderAndTick();
        // The card gets its own TicketPromotion with ptName "CC" and category "octopus". In
        // onClick it is not the E-Coupon, Promo or Coupon card, so clicking it clears every coupon
        // selection and ticks it.
        TicketPromotion ticketPromotion = new TicketPromotion();
        ticketPromotion.setPtName(creditCardPtName);
        ticketPromotion.setPtCategory("octopus");
        promotionCardView.setTicketPromotion(ticketPromotion);
        promotionCardView.hideBorderAndTick();
        promotionCardView.setOnClickListener(this);
        promotionCards.add(promotionCardView);
        promotionCardLinearLayout.addView(promotionCardView);

        // The coupon-code card is added for every house except "46". Its ptName "Coupon" makes
        // onClick open CouponCodeTicketingDialogFragment.
        if(!seatPlanMovie.getHouseID().equals("46")) {

            PromotionCardView couponCodeCardView = new PromotionCardView(getActivity());
            TicketPromotion couponCodeTicketPromo = new TicketPromotion();
            couponCodeTicketPromo.setPtName(couponPtName);
            couponCodeCardView.setTicketPromotion(couponCodeTicketPromo);
            couponCodeCardView.setPromotionName(getString(R.string.coupon_code_title));

            couponCodeCardView.setCardImage(R.drawable.any_credit_card);

            couponCodeCardView.hideBorderAndTick();
            couponCodeCardView.setOnClickListener(this);
            promotionCards.add(couponCodeCardView);
            promotionCardLinearLayout.addView(couponCodeCardView);
        }
    }

    /**
     * The result returns through onSuccessCallback, onFailureCallback or onServerError on this
     * fragment.
     */
    private void loadECoupons(final String showId){

        TicketingECouponAPI ticketingECouponAPI = new TicketingECouponAPI(getActivity(),this);
        ticketingECouponAPI.load(showId);

    }


    /**
     * Needs eCouponData to be set and to hold coupons; onSuccessCallback checks this before
     * calling. It asks which ticket types the coupons' campaigns allow for this show and seat
     * count, then offers only the matching coupons.
     */
    private void loadTicketTypes() {
        List<Integer> campaignIds;
        campaignIds = StreamSupport.stream(eCouponData.getCoupons())
                .map(ECoupon::getCampaignID)
                .collect(Collectors.toList());

        // Joins the campaign IDs with commas and no trailing comma. For example, [12, 15] becomes
        // "12,15" and an empty list gives "".
        StringBuilder builder = new StringBuilder();
        if (campaignIds != null && !campaignIds.isEmpty()) {
            for (int i = 0; i < campaignIds.size(); i++) {
                builder.append(campaignIds.get(i));
                if ((i + 1) < campaignIds.size()) {
                    builder.append(",");
                }
            }
        }




        TicketTypeListForFreeSeatingApi ticketTypeListApi = new TicketTypeListForFreeSeatingApi(requireContext()
        );
        String ticketType;
        // Sends ticket type "1" only for a logged-in member whose isFree is "0". A guest or any
        // other isFree value sends "5".
        if (App.getMemberInfo() != null && App.getMemberInfo().getIsFree().equals("0")) {
            ticketType = "1";
        } else {
            ticketType = "5";
        }

        ticketTypeListApi.load(schedule.getShowID(), orderId, "", builder.toString(), ticketType, Integer.toString(selectedRegularSeat)
                , new MyResponseListener<TicketTypeListItem>() {
                    @Override
                    public void firstResponse(TicketTypeListItem ticketTypeListItem) {
                        // The response can arrive after the fragment is detached or its view is
                        // gone. Leaving here avoids touching views and getViewLifecycleOwner() in
                        // that state.
                        if (!isAdded() || getView() == null) {
                            return;
                        }
                        if (ticketTypeListItem == null) {
                            return;
                        }

                        List<TicketType> ticketTypeList = ticketTypeListItem.getTt_typeAsList();
                        if (ticketTypeList.isEmpty()) {
                            return;
                        }

                        for(TicketType ticketType: ticketTypeList){

                            // Ticket types with campaign ID "0" are skipped. Any other ID is
                            // parsed as an int and compared with each coupon's campaign ID, so a
                            // non-numeric ID throws here.
                            if(!ticketType.getCampaignID().equals("0")){
                                for (int i = 0; i< eCouponData.getCoupons().size(); i++){
                                    if(eCouponData.getCoupons().get(i).getCampaignID() == Integer.parseInt(ticketType.getCampaignID())){
                                        // A coupon can match more than one ticket type. It is
                                        // added only once, which keeps the dialog list free of
                                        // duplicates.
                                        if (!filteredECoupons.contains(eCouponData.getCoupons().get(i))){
                                            filteredECoupons.add(eCouponData.getCoupons().get(i));
                                        }
                                    }
                                }
                            }
                        }


                        // The E-Coupon card appears only when at least one coupon matched. It is
                        // appended after the cards already built by addPromotionCards.
                        if(!filteredECoupons.isEmpty()) {
                            PromotionCardView eCouponCard = new PromotionCardView(getActivity());
                            TicketPromotion eCouponPromo = new TicketPromotion();
                            eCouponPromo.setPtName(eCouponPtName);
                            eCouponCard.setTicketPromotion(eCouponPromo);
                            eCouponCard.setPromotionName(getString(R.string.ecoupon_title));
                            eCouponCard.setCardImage(R.drawable.any_credit_card);
                            eCouponCard.hideBorderAndTick();
                            eCouponCard.setOnClickListener(cardClickListener);
                            promotionCards.add(eCouponCard);
                            promotionCardLinearLayout.addView(eCouponCard);


                            // Replaces the shared filtered list so the e-coupon dialog shows only
                            // these coupons. onClick later resets their clicked flags from the
                            // same list.
                            eCouponViewModel.getFilteredECoupon().clear();
                            eCouponViewModel.getFilteredECoupon().addAll(filteredECoupons);
                            // Runs each time the e-coupon dialog publishes a selection, for as
                            // long as the view lives. It swaps any promo or coupon-code choice for
                            // the chosen e-coupons.
                            eCouponViewModel.getSelectedCoupon().observe(getViewLifecycleOwner(), new Observer<List<ECoupon>>() {
                                @Override
                                public void onChanged(List<ECoupon> coupons) {
                                    StringBuilder couponCodes = new StringBuilder();
                                    StringBuilder couponCampaignIds = new StringBuilder();
                                    StringBuilder stringBuilder = new StringBuilder();
                                    couponRelations.clear();
                                    // Builds three parallel joined strings. Coupons A (ID 7,
                                    // campaign 3) and B (ID 9, campaign 4) give "7,9", "3,4" and
                                    // "A, B". Names use ", " and IDs use a bare comma.
                                    for(int i = 0; i < coupons.size();i++){
                                        couponCampaignIds.append(coupons.get(i).getCampaignID());
                                        couponCodes.append(coupons.get(i).getCouponID());
                                        stringBuilder.append(coupons.get(i).getName());
                                        int position = (i+1);
                                        if (position != coupons.size()) {
                                            couponCodes.append(",");
                                            couponCampaignIds.append(",");
                                            stringBuilder.append(", ");
                                        }

                                        couponRelations.add(new CouponRelationModel(Integer.toString(coupons.get(i).getCouponID()),
                                                Integer.toString(coupons.get(i).getCampaignID()), coupons.get(i).getName(),
                                                CouponType.E_COUPON, coupons.get(i)));
                                    }

                                    selectedCouponIds = couponCodes.toString();
                                    campaignCode = couponCampaignIds.toString();
                                    selectedCouponNames = stringBuilder.toString();
                                    // E-coupons replace a promo code or entered coupon codes, so
                                    // those values are blanked here and in the view model.
                                    promoCode = "";
                                    promoCodeCampaignId = "";
                                    eCouponViewModel.setCouponCode("");
                                    eCouponViewModel.setCouponCodeListCampaignId("");

                                    // Only the E-Coupon card is ticked, and only if the selection
                                    // is non-empty. An empty selection unticks every card.
                                    for (PromotionCardView promotionCardView: promotionCards) {
                                        if(promotionCardView.getTicketPromotion() !=  null && promotionCardView.getTicketPromotion().getPtName().equals(eCouponPtName)
                                                && !selectedCouponIds.isEmpty()) {
                                            promotionCardView.showBorderAndTick();
                                        } else{
                                            promotionCardView.hideBorderAndTick();
                                        }

                                    }
                                }
                            });
                        }

                    }

                    // Repeat deliveries of the same response are ignored.
                    @Override
                    public void duplicatedResponse(TicketTypeListItem ticketTypeListItem, int duplicate) {

                    }
                }, new MyErrorListener(requireContext()) {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                super.onErrorResponse(volleyError);

            }

        }, "ticketTypeListApi");
    }

    /**
     * Shows a loading dialog while fetching promotions for the show. Both success and failure go
     * on to loadECoupons, so e-coupon offers are looked up either way.
     */
    private void loadPromotions(final String showId){
        showLoadingDialog();
        TicketPromotionApi ticketPromotionApi = new TicketPromotionApi(getActivity());
        ticketPromotionApi.load(showId, new MyResponseListener<TicketPromotion[]>() {
            @Override
            public void firstResponse(TicketPromotion[] ticketPromotions) {
                // If the fragment is detached, returning before dismissLoadingDialog leaves that
                // dialog call unmade.
                if (!isAdded()) {
                    return;
                }
                dismissLoadingDialog();
                if (ticketPromotions != null) {
                    DLog.d("", "TicketPromotionApi", "success");

                    // Server cards are added first, then the e-coupon lookup starts. An E-Coupon
                    // card therefore lands after the built-in cards.
                    addPromotionCards(ticketPromotions);
                    loadECoupons(showId);

                }
            }

            @Override
            public void duplicatedResponse(TicketPromotion[] ticketPromotions, int i) {

            }
        }, new MyErrorListener(getActivity()){
            // On failure the e-coupon lookup still runs. Built-in cards are added only when the
            // error parses into a RestfulAPIException that carries an Error.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                super.onErrorResponse(volleyError);
                if (!isAdded()) {
                    return;
                }
                dismissLoadingDialog();
                loadECoupons(showId);
                DLog.d("", "TicketPromotionApi", "calling fail");

                RestfulAPIException exception = getRestfulAPIException(volleyError);

                if (exception != null) {
                    com.gd.pegasus.volley.Error error = exception.getError();
                    if (error != null) {
                        error.getCode();
                        error.getMessage();
                        // With a structured server error, only the built-in other-payment and
                        // coupon-code cards are shown.
                        addPromotionCards(null);


                    }
                } else {
                    // A failure without a parsed RestfulAPIException shows a retry message and
                    // adds no cards.
                    DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_server_error), getString(R.string.msg_please_try_again), getString(R.string.text_ok));

                }
            }
        }, TAG);
    }



    /**
     * Builds the format badge text by joining parts with "・". For example, is3D "1", isdbox "1",
     * isAtmos "0" and language "eng" give "3D・4DX・ENG".
     */
    private String buildFormatLabel(SeatPlanMovie seatPlanMovie) {
        if (seatPlanMovie != null) {
            String formatLabel = "";
            // Only the exact value "0" counts as 2D. Any other value, including null, is labelled
            // 3D.
            if ("0".equals(seatPlanMovie.getIs3D())) {
                formatLabel += "2D";
                formatLabel += "・";
            }
            else {
                formatLabel += "3D";
                formatLabel += "・";
            }

            if("1".equals(seatPlanMovie.getIsdbox())) {
                formatLabel += "4DX";
                formatLabel += "・";
            }
            if("1".equals(seatPlanMovie.getIsAtmos())) {
                formatLabel += getResources().getString(R.string.text_atmos);
                formatLabel += "・";
            }
            // The language always ends the label and is upper-cased.
            formatLabel += seatPlanMovie.getMovieLang().toUpperCase();
            return formatLabel;
        }
        return seatPlanMovie.getMovieLang().toUpperCase();
    }

    /**
     * Fills the header once the injected views exist, starts the promotion request and subscribes
     * to entered coupon codes.
     */
    @AfterViews
    protected void afterViews() {

        this.movieNameTextView.setCustomTypeface(true);
        this.movieNameTextView.setText(this.seatPlanMovie.getMovieName());

        this.movieLanguageTextView.setText(buildFormatLabel(this.seatPlanMovie));
        this.movieLanguageTextView.showBorder();

        int categoryImageResourceId = getMovieCategoryResourceId(this.seatPlanMovie.getCategory());
        this.categoryImageView.setImageResource(categoryImageResourceId);

        String durationText = this.durationTextView.getText().toString();
        // The layout's duration text has a "*min" placeholder that is replaced with the duration
        // string.
        durationText = durationText.replace("*min", this.seatPlanMovie.getDuration());
        this.durationTextView.setText(durationText);

        this.cinemaTextView.setText(this.seatPlanMovie.getCinemaName());

        this.houseTextView.setText(this.seatPlanMovie.getHouseDesc().toUpperCase());

        this.showTimeTextView.setText(DateFormatUtil.getDisplayShowTimeFormatter(getActivity(), this.schedule.getShowDate()).toUpperCase());

        // A midnight show reveals an extra line with "*date" replaced by the display date.
        // Otherwise that view keeps its layout visibility.
        if(DateFormatUtil.isMidNightShow(schedule.getShowDate())){
            String midNightText = getString(R.string.text_mid_night_show);
            String date = DateFormatUtil.getDisplayScheduleMidNightDate(getActivity(), schedule.getShowDate());
            midNightText = midNightText.replace("*date", date);
            this.midNightShowTimeTextView.setText(midNightText);
            this.midNightShowTimeTextView.setVisibility(View.VISIBLE);
        }

        String seatText = "";
        // Each seat code is followed by a space. ["a1","a2"] becomes "A1 A2 " after upper-casing,
        // trailing space included.
        for (String seatCode : this.selectedSeatList) {
            seatText += seatCode + " ";
        }

        this.seatTextView.setText(seatText.toUpperCase());
        // The request starts before eCouponViewModel is assigned on the next line. Its listeners
        // run only after the response returns, and they rely on the view model by then.
        loadPromotions(schedule.getShowID());
        eCouponViewModel = new ViewModelProvider(requireActivity()).get(ECouponViewModel.class);
        // Fires when the coupon-code dialog publishes entered codes, and then holds for the view's
        // lifetime.
        eCouponViewModel.getEnteredCouponCode().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A non-empty code selects the coupon-code card and clears the descriptions and
                // ticks of all other cards.
                if(!s.isEmpty()){
                    for (PromotionCardView promotionCardView: promotionCards) {
                        if(promotionCardView.getTicketPromotion() != null && promotionCardView.getTicketPromotion().
                                getPtName().equals(couponPtName)) {
                            promotionCardView.showBorderAndTick();
                        }else{
                            promotionCardView.setPromotionDescription("");
                            promotionCardView.hideBorderAndTick();
                        }
                    }
                 // couponRelations and selectedCouponIds are rebuilt from the view model's entered
                 // coupon list. Entries [ID 5, ID 8] give "5,8", and every other selection field
                 // is blanked.
                 couponRelations.clear();
                 StringBuilder couponCodes = new StringBuilder();
                 for(int i = 0;i < eCouponViewModel.getEnteredCouponList().size(); i++ ){
                     couponCodes.append(eCouponViewModel.getEnteredCouponList().get(i).getCouponID());
                     int position = (i+1);
                     if (position < eCouponViewModel.getEnteredCouponList().size()) {
                         couponCodes.append(",");
                     }
                     couponRelations.add(new CouponRelationModel(Integer.toString(eCouponViewModel.getEnteredCouponList().get(i).getCouponID()),
                             Integer.toString(eCouponViewModel.getEnteredCouponList().get(i).getCampaignID()),
                             eCouponViewModel.getEnteredCouponList().get(i).getName(),CouponType.COUPON_CODE, eCouponViewModel.getEnteredCouponList().get(i)));
                 }
                    selectedCouponIds = couponCodes.toString();
                 selectedCouponNames = "";
                 campaignCode = "";
                 promoCodeCampaignId = "";
                 promoCode = "";
                }
                else{
                    // An empty code unticks only the coupon-code card and leaves the stored
                    // selection fields as they are.
                    for (PromotionCardView promotionCardView: promotionCards) {
                        if(promotionCardView.getTicketPromotion() != null && promotionCardView.getTicketPromotion().getPtName().equals(couponPtName)) {
                            promotionCardView.hideBorderAndTick();
                        }
                    }
                }

            }
        });


    }

    /**
     * Releases the seats held for the show and only logs the outcome. Nothing in this class calls
     * it.
     */
    public void callReleaseSeatApi(String showId){
        ReleaseSeatApi releaseSeatApi = new ReleaseSeatApi(getActivity());
        releaseSeatApi.load(showId, new MyResponseListener<String>() {
            @Override
            public void firstResponse(String o) {
                DLog.d("","ReleaseSeatApi", "calling success");
            }

            @Override
            public void duplicatedResponse(String o, int statusCde) {

            }
        }, new MyErrorListener(getActivity()){
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                super.onErrorResponse(volleyError);
                DLog.d("","ReleaseSeatApi", "calling fail");
            }
        }, TAG);
    }

    /**
     * Handles the promo-code dialog's success result. It ticks the card whose ptName is "Promo",
     * shows the code as its description and stores the code's IDs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == PromoCodeTicketingDialogFragment.PROMO_CODE_RESULT_SUCCESS){
            if(data != null && data.hasExtra("promo_code")){
                String promoCode = data.getStringExtra("promo_code");
                for (PromotionCardView promotionCardView: promotionCards) {
                    if(promotionCardView.getTicketPromotion() != null && promotionCardView.getTicketPromotion().
                            getPtName().equals(promoCodePtName)) {
                        promotionCardView.showBorderAndTick();
                        promotionCardView.setPromotionDescription(promoCode);
                    }else{
                        promotionCardView.hideBorderAndTick();
                    }

                }
                this.promoCode = promoCode;
                // Both IDs come from the view model's entered promo code model rather than the
                // intent, which carries only the code text. That model must be set when this
                // result arrives.
                this.promoCodeCampaignId = Integer.toString(eCouponViewModel.getEnteredPromoCodeModel().getCampaignID());
                this.campaignCode = "";
                this.selectedCouponNames = "";
                this.selectedCouponIds = Integer.toString(eCouponViewModel.getEnteredPromoCodeModel().getCouponID());
                eCouponViewModel.setCouponCode("");
                eCouponViewModel.setCouponCodeListCampaignId("");
                // A promo code replaces any e-coupons or coupon codes. It leaves a single
                // PROMO_CODE relation.
                couponRelations.clear();
                couponRelations.add(new CouponRelationModel(Integer.toString(eCouponViewModel.getEnteredPromoCodeModel().getCouponID()),
                        Integer.toString(eCouponViewModel.getEnteredPromoCodeModel().getCampaignID()),
                        promoCode,CouponType.PROMO_CODE, eCouponViewModel.getEnteredPromoCodeModel()));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only clicks on PromotionCardView react. The card's ptName picks a dialog for E-Coupon,
        // Promo or Coupon. Any other card, meaning server promotions or "CC", becomes the sole
        // selection.
        if(v instanceof PromotionCardView) {
            PromotionCardView promotionCardView = (PromotionCardView) v;
            // The dialog gets the show, the seat count as its ticket limit and the current
            // comma-joined IDs. The selection comes back through the view model's selected-coupon
            // LiveData.
            if(promotionCardView.getTicketPromotion() != null  && promotionCardView.getTicketPromotion().getPtName().equals(eCouponPtName)) {
                ECouponTicketingDialogFragment eCoupon = ECouponTicketingDialogFragment_.builder().
                        arg("showId",schedule.getShowID())
                        .arg("numberOfTicket",selectedSeatList.size())
                        .arg("selectedList", selectedCouponIds)
                        .build();
                eCoupon.show(getActivity().getSupportFragmentManager(), "ecoupon_ticket_fragment");
            } else if(promotionCardView.getTicketPromotion() != null
                    && promotionCardView.getTicketPromotion().getPtName().equals(promoCodePtName)){
                PromoCodeTicketingDialogFragment promoCodeTicketingDialogFragment = PromoCodeTicketingDialogFragment_.builder()
                        .showId(schedule.getShowID()).build();
                // The target fragment lets the dialog's result reach onActivityResult here.
                promoCodeTicketingDialogFragment.setTargetFragment(this, REQUEST_CODE);
                promoCodeTicketingDialogFragment.show(getActivity().getSupportFragmentManager(), "promo_ticket_fragment" );
            }
            else if(promotionCardView.getTicketPromotion() != null
                    && promotionCardView.getTicketPromotion().getPtName().equals(couponPtName)){
                String couponCodeStringList = "";
                // A null joined coupon-code string is passed as "" so the dialog always gets a
                // string argument.
                if (eCouponViewModel.getCouponCodeAsString() == null){
                    couponCodeStringList = "";
                } else{
                    couponCodeStringList = eCouponViewModel.getCouponCodeAsString();
                }

                CouponCodeTicketingDialogFragment couponCodeTicketingDialogFragment = CouponCodeTicketingDialogFragment_.builder().
                        arg("couponStringList", couponCodeStringList)
                        .arg("selectedSeatList", selectedSeatList)
                        .arg("showId", schedule.getShowID())
                        .build();
                couponCodeTicketingDialogFragment.setTargetFragment(TicketPromotionFragment.this, REQUEST_CODE );
                couponCodeTicketingDialogFragment.show(getActivity().getSupportFragmentManager(), "coupon_code_fragment");
            } else{
                // Choosing a plain card clears every tick and description and wipes all coupon,
                // promo and code state. That stops a stale discount reaching the order screen.
                for (PromotionCardView promotionCardView1: promotionCards) {
                    promotionCardView1.hideBorderAndTick();
                    promotionCardView1.setPromotionDescription("");
                }

                couponRelations.clear();

                selectedCouponNames = "";
                campaignCode = "";
                selectedCouponIds = "";
                promoCode = "";
                promoCodeCampaignId = "";
                eCouponViewModel.setCouponCode("");
                eCouponViewModel.setCouponCodeListCampaignId("");
                // The view-model lists are cleared only when present and non-empty, and the
                // filtered e-coupons lose their clicked flag. Reopened dialogs then start with
                // nothing selected.
                if (eCouponViewModel.getSelectedECoupon() != null && !eCouponViewModel.getSelectedECoupon().isEmpty()){
                    eCouponViewModel.getSelectedECoupon().clear();
                }
                if (eCouponViewModel.getEnteredCouponList() != null && !eCouponViewModel.getEnteredCouponList().isEmpty()){
                    eCouponViewModel.getEnteredCouponList().clear();
                }

                for (ECoupon eCoupon: eCouponViewModel.getFilteredECoupon()){
                    eCoupon.setClicked(false);
                }
                // Ticking comes last so the clicked card is the only one marked after the loop
                // above cleared them all.
                promotionCardView.showBorderAndTick();

            }

        }
    }

    /**
     * Checks that a card is chosen and, for a "B1G1" promotion, that enough tickets were picked.
     * It then starts OrderInfoActivity_ with the collected selection.
     */
    @Click(R.id.nextButton)
    protected void onClickNextButton() {
        boolean isSelected = false;
        boolean isB1G1 = false;
        int quantity = -1;
        String promotionName = "";
        // Only the first clicked card in list order is considered, because the loop breaks after
        // it.
        for (PromotionCardView promotionCardView: promotionCards) {
            if(promotionCardView.isClicked()) {
                isSelected = true;
                TicketPromotion ticketPromotion = promotionCardView.getTicketPromotion();
                if (ticketPromotion != null) {
                    String ptType = ticketPromotion.getPtType();
                    if ("B1G1".equalsIgnoreCase(ptType)) {
                        isB1G1 = true;
                        promotionName = ticketPromotion.getPtName();
                        // The required count is buy plus free. Buy "1" and free "1" give 2. A
                        // non-numeric quantity makes parseInt throw.
                        quantity = Integer.parseInt(ticketPromotion.getBuyQuantity()) + Integer.parseInt(ticketPromotion.getFreeQuantity());
                    }
                }
                break;
            }
        }
        if (!isSelected) {
            DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error_msg), getString(R.string.msg_invalid_payment_promotion), getString(R.string.text_confirm));
            return;
        }
        // A buy-and-get-free promotion needs at least buy + free tickets
        if (isB1G1) {
            // When regular or wheelchair counts are set, their sum is checked. Regular 1 and
            // wheelchair 0 against a quantity of 2 shows the error with "{number}" set to 2 and
            // "%@" set to the promotion name.
            if (selectedRegularSeat > 0 || selectedWheelchair > 0) {
                if (selectedRegularSeat + selectedWheelchair < quantity) {
                    String errorMessage = getString(R.string.msg_invalid_ticket_promotion);
                    DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error_msg), errorMessage.replace("{number}", quantity + "").replace("{type}", "").replace("%@", promotionName), getString(R.string.text_confirm));
                    return;
                }
            } else if (selectedRegularSeat == 0 && selectedWheelchair == 0 && selectedSeatList.size() < quantity) {
                // With both counts at zero, the number of selected seat codes is used as the
                // ticket count instead.
                String errorMessage = getString(R.string.msg_invalid_ticket_promotion);
                DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error_msg), errorMessage.replace("{number}", quantity + "").replace("{type}", "").replace("%@", promotionName), getString(R.string.text_confirm));
                return;
            }
        }
        // Rescans for the first clicked card. A card with a TicketPromotion sends it along; the
        // other branch sends the same extras without ticketPromotion.
        for (PromotionCardView promotionCardView: promotionCards) {
            if(promotionCardView.isClicked()) {
                if(promotionCardView.getTicketPromotion() != null) {
                    // Coupon-code strings and their campaign IDs come from the shared view model,
                    // while the other values are this fragment's fields.
                    OrderInfoActivity_.intent(getActivity()).orderId(this.orderId).seatPlanMovie(this.seatPlanMovie)
                            .schedule(this.schedule).selectedSeatList(this.selectedSeatList)
                            .selectedRegularSeat(this.selectedRegularSeat).selectedWheelchair(this.selectedWheelchair)
                            .campaignCode(this.campaignCode).selectedCouponNames(selectedCouponNames)
                            .promoCode(this.promoCode).promoCodeCampaignId(this.promoCodeCampaignId)
                            .couponCodeListString(eCouponViewModel.getCouponCodeAsString()).couponCodeListCampaignIds(eCouponViewModel.getCouponCodeListCampaignIdsAsString())
                            .selectedCouponIds(this.selectedCouponIds).mCouponRelationList(couponRelations)
                            .ticketPromotion(promotionCardView.getTicketPromotion())
                            .start();
                    break;
                } else{
                    OrderInfoActivity_.intent(getActivity()).orderId(this.orderId).seatPlanMovie(this.seatPlanMovie)
                    .schedule(this.schedule).selectedSeatList(this.selectedSeatList)
                            .selectedRegularSeat(this.selectedRegularSeat).campaignCode(this.campaignCode).selectedCouponNames(selectedCouponNames)
                            .promoCode(this.promoCode).promoCodeCampaignId(this.promoCodeCampaignId)
                            .couponCodeListString(eCouponViewModel.getCouponCodeAsString()).couponCodeListCampaignIds(eCouponViewModel.getCouponCodeListCampaignIdsAsString())
                            .selectedCouponIds(this.selectedCouponIds).mCouponRelationList(couponRelations)
                            .selectedWheelchair(this.selectedWheelchair)
                            .start();
                    break;
                }

            }
        }

    }

    /**
     * Saves the coupons only when the list is non-empty, then loads ticket types. An empty list
     * adds no E-Coupon card and leaves eCouponData untouched.
     */
    @Override
    public void onSuccessCallback(ECouponData eCouponData) {
        if (!isAdded()) {
            return;
        }
        if(eCouponData.getCoupons().size() != 0){
            this.eCouponData = eCouponData;
            loadTicketTypes();
        }
    }

    /**
     * An e-coupon failure does nothing, so no E-Coupon card is added.
     */
    @Override
    public void onFailureCallback(String errorCode, String errorMessage) {

    }

    /**
     * A server error is handled the same way, with no card and no message.
     */
    @Override
    public void onServerError() {

    }
}
