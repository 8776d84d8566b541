/*
 * Fills a ticket info screen from its arguments. It shows the ticket type descriptions one per
 * line, the service charge text, and one of two remark strings chosen by the free-seating flag.
 */
package com.gd.pegasus.fragment;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsPegasusFragment;
import com.gd.pegasus.api.responseitem.ShowDetailItem;
import com.gd.pegasus.custom.ThemeTextView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_ticket_info)
public class TicketInfoFragment extends AbsPegasusFragment {

    /**
     * Both argument fields are filled from the arguments bundle in onCreate, before any view
     * exists.
     */
    @FragmentArg
    protected transient ShowDetailItem showDetailItem;

    @FragmentArg
    protected transient boolean isFreeSeating;

    @ViewById(R.id.ticketDiscriptionTextView)
    protected transient ThemeTextView ticketDiscriptionTextView;

    @ViewById(R.id.serviceChargeDiscriptionTextView)
    protected transient ThemeTextView serviceChargeDiscriptionTextView;

    @ViewById(R.id.remarkTextView)
    protected transient ThemeTextView remarkTextView;

    @AfterViews
    protected void afterViews() {
        // Example: the descriptions ["Adult", "Child"] become "Adult\nChild\n", and the trailing
        // newline is kept.
        String tempTicketInfo = "";

        // A null item or a null description list leaves the text empty instead of stopping the
        // screen.
        try {
            for(String oneTicketInfo : showDetailItem.getTicketTypeDescription()) {
                tempTicketInfo += oneTicketInfo + "\n";
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        ticketDiscriptionTextView.setText(tempTicketInfo);

        // The same guard applies here: a null item leaves the service charge text unchanged.
        try {
            serviceChargeDiscriptionTextView.setText(showDetailItem.getServiceChargeDescription());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // When isFreeSeating was never passed it is false, so the standard remark is shown.
        if (isFreeSeating) {
            remarkTextView.setText(getString(R.string.text_ticket_info_remark_freeseating));
        } else {
            remarkTextView.setText(getString(R.string.text_ticket_info_remark));
        }
    }
}
