package com.gd.pegasus.custom;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.gd.pegasus.R;
import com.gd.pegasus.api.responseitem.TicketPromotion;

/**
 * One choosable payment promotion: the card picture on the left, the promotion name and
 * description on the right. The chosen card shows a border and a tick, and reports isClicked.
 */
public class PromotionCardView extends FrameLayout {

	private final ImageView cardImageView;
	private final LinearLayout textColumn;
	private final ThemeTextView nameTextView;
	private final ThemeTextView descriptionTextView;
	private final ThemeTextView tickTextView;

	private TicketPromotion ticketPromotion;

	/**
	 * True while the border and tick are shown.
	 */
	private boolean clicked = false;

	public PromotionCardView(Context context) {
		super(context);

		int padding = dp(8);
		setPadding(padding, padding, padding, padding);
		LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		cardParams.bottomMargin = dp(8);
		setLayoutParams(cardParams);

		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setGravity(Gravity.CENTER_VERTICAL);
		addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		// Credit-card proportions, 85.6 by 54 mm.
		cardImageView = new ImageView(context);
		cardImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		row.addView(cardImageView, new LinearLayout.LayoutParams(dp(96), dp(60)));

		textColumn = new LinearLayout(context);
		textColumn.setOrientation(LinearLayout.VERTICAL);
		textColumn.setPadding(dp(12), 0, dp(24), 0);
		row.addView(textColumn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

		nameTextView = new ThemeTextView(context);
		nameTextView.setTextColor(getResources().getColor(R.color.white));
		nameTextView.setTextSize(15);
		nameTextView.setCustomTypeface(true);
		textColumn.addView(nameTextView);

		descriptionTextView = new ThemeTextView(context);
		descriptionTextView.setTextColor(getResources().getColor(R.color.placeholder_color));
		descriptionTextView.setTextSize(12);
		textColumn.addView(descriptionTextView);

		tickTextView = new ThemeTextView(context);
		tickTextView.setText("\u2713");
		tickTextView.setTextSize(20);
		tickTextView.setTextColor(getResources().getColor(R.color.theme_color));
		addView(tickTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.END | Gravity.CENTER_VERTICAL));

		hideBorderAndTick();
	}

	private int dp(float value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}

	public TicketPromotion getTicketPromotion() {
		return ticketPromotion;
	}

	public void setTicketPromotion(TicketPromotion ticketPromotion) {
		this.ticketPromotion = ticketPromotion;
	}

	public boolean isClicked() {
		return clicked;
	}

	/**
	 * Loads the card picture from a URL. An empty URL leaves the picture as it was.
	 */
	public void setCardImage(String url) {
		if (!TextUtils.isEmpty(url)) {
			Glide.with(getContext()).load(url).into(cardImageView);
		}
	}

	public void setCardImage(int resId) {
		cardImageView.setImageResource(resId);
	}

	public void setPromotionName(String name) {
		nameTextView.setText(name);
	}

	/**
	 * An empty description is hidden, so the name alone fills the text column.
	 */
	public void setPromotionDescription(String description) {
		descriptionTextView.setText(description);
		descriptionTextView.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
	}

	/**
	 * Centres the name in the text column, for a card that has no description.
	 */
	public void makePromotionNameAsCenter() {
		textColumn.setGravity(Gravity.CENTER);
		nameTextView.setGravity(Gravity.CENTER);
	}

	/**
	 * Marks this card as chosen: a 5 px border in the theme colour and the tick.
	 */
	public void showBorderAndTick() {
		GradientDrawable shape = new GradientDrawable();
		shape.setStroke(5, getResources().getColor(R.color.theme_color));
		setBackgroundDrawable(shape);

		tickTextView.setVisibility(View.VISIBLE);
		clicked = true;
	}

	public void hideBorderAndTick() {
		setBackgroundColor(getResources().getColor(R.color.transparent));

		tickTextView.setVisibility(View.INVISIBLE);
		clicked = false;
	}
}
