/*
 * Subclass of TicketPromotionFragment that fills the parent's argument and view fields. A caller
 * builds it through builder(), whose setters store the order, schedule, movie and seat values in
 * the argument Bundle. onCreate then copies those values back into fields through injectExtras_.
 * When the view exists, onViewCreated triggers onViewChanged, which looks up each view by id,
 * hooks the next button and calls afterViews; onDestroyView drops every view reference again.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gd.pegasus.R;
import com.gd.pegasus.api.responseitem.Schedule;
import com.gd.pegasus.api.responseitem.SeatPlanMovie;
import com.gd.pegasus.custom.MovieLanguageTextView;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TicketPromotionFragment_ extends TicketPromotionFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * The builder setters and injectExtras_ use string literals, not these constants. The
     * constants and the literals must therefore be kept equal by hand when a key is renamed.
     */
    public static final String ORDER_ID_ARG = "orderId";
    public static final String SCHEDULE_ARG = "schedule";
    public static final String SEAT_PLAN_MOVIE_ARG = "seatPlanMovie";
    public static final String SELECTED_REGULAR_SEAT_ARG = "selectedRegularSeat";
    public static final String SELECTED_SEAT_LIST_ARG = "selectedSeatList";
    public static final String SELECTED_WHEELCHAIR_ARG = "selectedWheelchair";
    /**
     * Belongs to this fragment. onCreate makes it current while init_ registers this object on it,
     * and onViewCreated fires it to start the view binding.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view returned from onCreateView. It is null before onCreateView and after
     * onDestroyView, and during those times every internalFindViewById call returns null.
     */
    private View contentView_;
    /**
     * Beans keyed by their class. putBean is the only method here that adds to it.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public TicketPromotionFragment_()
    {
    }

    private void init_(Bundle bundle)
    {
        // Registers with the notifier that onCreate has just made current, which is
        // onViewChangedNotifier_. This is why init_ runs only inside that swap.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    private void injectExtras_()
    {
        android.os.Bundle bundle = getArguments();
        // Each key is read only when present. A missing key leaves its field at its declared
        // value; for example, without "selectedWheelchair" that field is not reset to 0.
        if (bundle != null)
        {
            if (bundle.containsKey("orderId"))
                orderId = bundle.getString("orderId");
            if (bundle.containsKey("seatPlanMovie"))
                seatPlanMovie = (SeatPlanMovie)bundle.getSerializable("seatPlanMovie");
            if (bundle.containsKey("schedule"))
                schedule = (Schedule)bundle.getSerializable("schedule");
            if (bundle.containsKey("selectedSeatList"))
                selectedSeatList = bundle.getStringArrayList("selectedSeatList");
            if (bundle.containsKey("selectedRegularSeat"))
                selectedRegularSeat = bundle.getInt("selectedRegularSeat");
            if (bundle.containsKey("selectedWheelchair"))
                selectedWheelchair = bundle.getInt("selectedWheelchair");
        }
    }

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass)
    {
        // Unchecked cast of the map value. It returns null when no bean was put for beanClass.
        return (T)beans_.get(beanClass);
    }

    @Override
    public <T extends View> T internalFindViewById(int i)
    {
        View view = contentView_;
        return view == null ? null : view.findViewById(i);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Swaps in this fragment's notifier around init_ and super.onCreate so that registrations
        // made during creation land on it, then restores the previous notifier.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the parent's onCreate already sees the injected
        // argument fields.
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // The parent's view takes priority. fragment_ticket_promotion is inflated, without
        // attaching to viewgroup, only when the parent returns null.
        contentView_ = super.onCreateView(layoutinflater, viewgroup, bundle);
        if (contentView_ == null)
            contentView_ = layoutinflater.inflate(R.layout.fragment_ticket_promotion, viewgroup, false);
        return contentView_;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clearing the root and every bound view lets the old view hierarchy go after the view is
        // destroyed. Code running after this point finds these fields null.
        contentView_ = null;
        promotionCardLinearLayout = null;
        movieNameTextView = null;
        movieLanguageTextView = null;
        categoryImageView = null;
        durationTextView = null;
        cinemaTextView = null;
        houseTextView = null;
        showTimeTextView = null;
        midNightShowTimeTextView = null;
        seatTextView = null;
        newsTextView = null;
        nextButton = null;
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // Each lookup returns null when the id is missing from the current layout, and the field
        // is assigned that null.
        promotionCardLinearLayout = (LinearLayout)hasviews.internalFindViewById(R.id.promotionCardLinearLayout);
        movieNameTextView = (ThemeTextView)hasviews.internalFindViewById(R.id.movieNameTextView);
        movieLanguageTextView = (MovieLanguageTextView)hasviews.internalFindViewById(R.id.movieLanguageTextView);
        categoryImageView = (ImageView)hasviews.internalFindViewById(R.id.categoryImageView);
        durationTextView = (ThemeTextView)hasviews.internalFindViewById(R.id.durationTextView);
        cinemaTextView = (ThemeTextView)hasviews.internalFindViewById(R.id.cinemaTextView);
        houseTextView = (ThemeTextView)hasviews.internalFindViewById(R.id.houseTextView);
        showTimeTextView = (ThemeTextView)hasviews.internalFindViewById(R.id.showTimeTextView);
        midNightShowTimeTextView = (ThemeTextView)hasviews.internalFindViewById(R.id.midNightShowTimeTextView);
        seatTextView = (ThemeTextView)hasviews.internalFindViewById(R.id.seatTextView);
        newsTextView = (ThemeTextView)hasviews.internalFindViewById(R.id.newsTextView);
        ThemeButton view = (ThemeButton)hasviews.internalFindViewById(R.id.nextButton);
        nextButton = view;
        // The click listener is attached only if the button was found. It forwards every click to
        // onClickNextButton.
        if (view != null)
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    onClickNextButton();
                }
            });
        // Runs after all view fields are assigned, and once for each view creation, because
        // onViewCreated fires the notifier each time.
        afterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Runs after the parent's onViewCreated, by which time contentView_ is set, so lookups in
        // onViewChanged can find the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean)
    {
        beans_.put(beanClass, bean);
    }

    /**
     * Setters write into args. build creates a TicketPromotionFragment_ with those arguments, so
     * all setters must be called before build.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, TicketPromotionFragment>
    {

        public FragmentBuilder_ orderId(String orderId)
        {
            args.putString("orderId", orderId);
            return this;
        }

        public FragmentBuilder_ schedule(Schedule schedule)
        {
            args.putSerializable("schedule", schedule);
            return this;
        }

        public FragmentBuilder_ seatPlanMovie(SeatPlanMovie seatPlanMovie)
        {
            args.putSerializable("seatPlanMovie", seatPlanMovie);
            return this;
        }

        public FragmentBuilder_ selectedRegularSeat(int selectedRegularSeat)
        {
            args.putInt("selectedRegularSeat", selectedRegularSeat);
            return this;
        }

        public FragmentBuilder_ selectedSeatList(ArrayList<String> selectedSeatList)
        {
            args.putStringArrayList("selectedSeatList", selectedSeatList);
            return this;
        }

        public FragmentBuilder_ selectedWheelchair(int selectedWheelchair)
        {
            args.putInt("selectedWheelchair", selectedWheelchair);
            return this;
        }

        @Override
        public TicketPromotionFragment build()
        {
            TicketPromotionFragment_ fragment_ = new TicketPromotionFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
