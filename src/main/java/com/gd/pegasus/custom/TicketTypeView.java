package com.gd.pegasus.custom;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.LinearLayout;

import com.gd.pegasus.R;
import com.gd.pegasus.adapter.QuantityAdapter;
import com.gd.pegasus.api.responseitem.TicketType;

/**
 * One ticket type row of the order screen: the name with its price, an optional remark, and a
 * quantity picker fed by a QuantityAdapter. The selected quantity is the adapter's item at its
 * selected position; the getters turn it into tickets, prices and service charges.
 */
public class TicketTypeView extends LinearLayout {

	private final ThemeTextView titleTextView;
	private final ThemeTextView subTitleTextView;
	private final Gallery quantityGallery;

	private QuantityAdapter adapter;
	private TicketType ticketType;

	public TicketTypeView(Context context) {
		super(context);

		setOrientation(VERTICAL);
		setPadding(0, 10, 0, 10);

		titleTextView = new ThemeTextView(context);
		titleTextView.setTextColor(getResources().getColor(R.color.white));
		titleTextView.setTextSize(15);
		titleTextView.setCustomTypeface(true);
		addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		subTitleTextView = new ThemeTextView(context);
		subTitleTextView.setTextColor(getResources().getColor(R.color.placeholder_color));
		subTitleTextView.setTextSize(12);
		subTitleTextView.setVisibility(View.GONE);
		addView(subTitleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		quantityGallery = new Gallery(context);
		quantityGallery.setCallbackDuringFling(false);
		// Every settled selection goes to the adapter, which highlights it and tells its
		// quantity listener.
		quantityGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (adapter != null) {
					adapter.setSelectedPosition(position);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		addView(quantityGallery, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setTitle(String title) {
		titleTextView.setText(title);
	}

	/**
	 * An empty remark hides the subtitle line.
	 */
	public void setSubTitle(String subTitle) {
		subTitleTextView.setText(subTitle);
		subTitleTextView.setVisibility(TextUtils.isEmpty(subTitle) ? View.GONE : View.VISIBLE);
	}

	public TicketType getTicketType() {
		return ticketType;
	}

	public void setTicketType(TicketType ticketType) {
		this.ticketType = ticketType;
	}

	/**
	 * The adapter's list holds the quantities offered, normally 0 up to a maximum.
	 */
	public void setAdapter(QuantityAdapter adapter) {
		this.adapter = adapter;
		quantityGallery.setAdapter(adapter);
	}

	/**
	 * Store value tickets are priced in store value, flagged "1" by the server.
	 */
	public boolean getIsStoreValue() {
		return ticketType != null && "1".equals(ticketType.getIsStorevalue());
	}

	/**
	 * Locks the quantity of a free ticket that belongs to a buy-one-get-one set: the picker no
	 * longer takes touches and is dimmed, so the quantity stays as it is.
	 */
	public void setFreezeOnlyForB1G1() {
		quantityGallery.setEnabled(false);
		quantityGallery.setAlpha(0.5f);
	}

	/**
	 * The quantity picked, as shown in the picker: sets for a combo set, tickets otherwise. It is
	 * 0 without an adapter or with an empty list.
	 */
	public int getSelectedQuantity() {
		if (adapter == null || adapter.getCount() == 0) {
			return 0;
		}
		return adapter.getItem(adapter.getSelectedPosition());
	}

	/**
	 * The number of tickets, so of seats, the selection takes. A combo set main ticket stands for
	 * its whole set, so its sets are multiplied by the tickets per set: 2 sets of 3 give 6. Every
	 * other type counts one ticket per unit picked.
	 */
	public int getActualSelectedQuantity() {
		if (ticketType != null && ticketType.getTicketType() == TicketType.COMBO_SET_MAIN_TICKET) {
			return getSelectedQuantity() * ticketType.getQuantity();
		}
		return getSelectedQuantity();
	}

	/**
	 * Price of the selection without service charge. The price is per unit picked, so a combo set
	 * main ticket carries the price of its whole set. Example: 2 at "75" give 150.
	 */
	public int getActualSelectedTicketPrice() {
		if (ticketType == null) {
			return 0;
		}
		return getSelectedQuantity() * parseAmount(ticketType.getPrice());
	}

	/**
	 * The service charge is per ticket. Example: 2 sets of 3 at "10.0" give 60.
	 */
	public int getActualSelectedServiceCharge() {
		if (ticketType == null) {
			return 0;
		}
		return getActualSelectedQuantity() * parseAmount(ticketType.getServiceCharge());
	}

	public int getActualSelectedTotalPrice() {
		return getActualSelectedTicketPrice() + getActualSelectedServiceCharge();
	}

	/**
	 * Amounts come as whole-number strings, sometimes with ".0" ("10.0"). Empty or null is 0.
	 */
	private int parseAmount(String amount) {
		if (TextUtils.isEmpty(amount)) {
			return 0;
		}
		return (int) Math.round(Double.parseDouble(amount.trim()));
	}
}
