/*
 * Shows a list of integer quantities, one row each, and tracks one selected row. The selected row
 * is drawn in the theme color and every other row in the deeper text color. Changing the selection
 * redraws every row and then reports the change, with the ticket-type position set beforehand, to
 * an optional listener.
 */
package com.gd.pegasus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.adapter.AbsPegasusAdapter;
import com.gd.pegasus.custom.ThemeTextView;

public class QuantityAdapter extends AbsPegasusAdapter<Integer> {

    /**
     * A list index, not a quantity value; it starts at 0, so the first row is highlighted until
     * setSelectedPosition is called.
     */
    private int selectedPosition = 0;
    private OnQuantityChangeListener quantityChangeListener;

    /**
     * Only passed back to the listener so it can tell which ticket type's picker changed; until it
     * is set the listener receives 0.
     */
    private int ticketTypeViewPosition;

    public QuantityAdapter(Context context) {
        super(context);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QuantityViewHolder viewHolder;
        View view;
        String quantity = String.valueOf(mList.get(position));
        if (convertView == null) {
            viewHolder = new QuantityViewHolder();
            view = mInflater.inflate(R.layout.holder_quantity, parent, false);
            viewHolder.textView = (ThemeTextView) view.findViewById(R.id.quantityTextView);
            view.setTag(viewHolder);
        } else {
            viewHolder = (QuantityViewHolder) convertView.getTag();
            view = convertView;
        }
        // Both branches set a color because a recycled row may still carry the highlight from
        // another position.
        if (position == getSelectedPosition()) {
            viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        } else {
            viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.profile_deep_text_color));
        }
        viewHolder.textView.setText(quantity);
        return view;
    }

    public void setOnQuantityChangeListener(OnQuantityChangeListener quantityChangeListener) {
        this.quantityChangeListener = quantityChangeListener;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // The redraw runs before the callback, and the callback's second argument is the row
        // index: with items 1, 2, 3, picking the row that shows 2 passes 1.
        notifyDataSetChanged();
        if (null != quantityChangeListener) {
            quantityChangeListener.onQuantityChange(ticketTypeViewPosition, position);
        }

    }

    public void setTicketTypeViewPosition(int ticketTypeViewPosition) {
        this.ticketTypeViewPosition = ticketTypeViewPosition;
    }

    @Override
    public Integer getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface OnQuantityChangeListener {
        void onQuantityChange(int ticketTypePosition, int quantity);
    }


    class QuantityViewHolder {
        public ThemeTextView textView;
    }
}
