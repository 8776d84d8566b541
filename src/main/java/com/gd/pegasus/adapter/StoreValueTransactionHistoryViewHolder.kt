/*
 * Fills one RecyclerView row of store-value transaction history from a
 * StoreValueTransactionHistoryModel, writing date, channel, type label and signed amount into
 * ThemeTextViews looked up by id on each bind. The channel is matched after lowercasing, and the
 * "mobile", "android" and "ios" channels share one label. The type is matched exactly and picks
 * both the label and which info object supplies the amount.
 */
package com.gd.pegasus.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gd.pegasus.R
import com.gd.pegasus.api.responseitem.StoreValueTransactionHistoryModel
import com.gd.pegasus.custom.ThemeTextView
import java.util.Locale

/**
 * Holds the inflated row; every lookup in bindData searches this view.
 */
class StoreValueTransactionHistoryViewHolder(private val rootView: View): RecyclerView.ViewHolder(rootView) {

    /**
     * Returns the same view passed to the constructor, which is also the holder's itemView.
     */
    fun getView(): View {
        return rootView
    }

    /**
     * Date, channel, type and amount are rewritten on every bind; an unknown type clears type and
     * amount.
     */
    fun bindData(data: StoreValueTransactionHistoryModel) {
        // The date string is shown as received, with no parsing or reformatting.
        rootView.findViewById<ThemeTextView>(R.id.view_holder_store_value_transaction_date_time).text = data.historyData.date
        // Lowercasing with a fixed locale keeps the match independent of the device locale; for
        // example "iOS" becomes "ios" and shows the mobile-phone label. Unmatched channels show
        // the original, non-lowercased text.
        when (data.historyData.channel.lowercase(Locale.UK)) {
            "mobile"   -> rootView.findViewById<ThemeTextView>(R.id.view_holder_store_value_transaction_channel).text = itemView.context.getString(R.string.store_value_mobile_phone_type)
            "android"  -> rootView.findViewById<ThemeTextView>(R.id.view_holder_store_value_transaction_channel).text = itemView.context.getString(R.string.store_value_mobile_phone_type)
            "bo"       -> rootView.findViewById<ThemeTextView>(R.id.view_holder_store_value_transaction_channel).text = itemView.context.getString(R.string.store_value_box_office_type)
            "ios"      -> rootView.findViewById<ThemeTextView>(R.id.view_holder_store_value_transaction_channel).text = itemView.context.getString(R.string.store_value_mobile_phone_type)
            "web"      -> rootView.findViewById<ThemeTextView>(R.id.view_holder_store_value_transaction_channel).text = itemView.context.getString(R.string.store_value_web_type)
            "admin"    -> rootView.findViewById<ThemeTextView>(R.id.view_holder_store_value_transaction_channel).text = itemView.context.getString(R.string.ccwallet_history_adjustment_platform)
            else                   -> rootView.findViewById<ThemeTextView>(R.id.view_holder_store_value_transaction_channel).text = data.historyData.channel
        }
        // Matching here is case-sensitive, so "topup" would fall to the else branch and blank both
        // fields.
        when(data.historyData.type) {
            "Adjustment"   -> {
                rootView.findViewById<ThemeTextView>(R.id.view_holder_store_value_transaction_type).text = itemView.context.getString(R.string.store_value_activity_adjustment)
                // The adjustment value is shown as given, with no sign added, unlike the Movie,
                // TopUp and Refund cases.
                rootView.findViewById<ThemeTextView>(R.id.view_holder_store_value_transaction_amount).text = data.historyData.adjustmentInfo?.value
            }
            "Activation"   -> {
                rootView.findViewById<ThemeTextView>(R.id.view_holder_store_value_transaction_type).text = itemView.context.getString(R.string.store_value_activity_activation)
                // Activation has no amount, and the field is set to empty so a recycled row does
                // not keep the previous entry's amount.
                rootView.findViewById<ThemeTextView>(R.id.view_holder_store_value_transaction_amount).text = ""
            }
            "Movie"        -> {
                rootView.findViewById<ThemeTextView>(R.id.view_holder_store_value_transaction_type).text = itemView.context.getString(R.string.store_value_activity_movie)
                // The minus sign is joined on before formatting; an SV of "50" displays as "-50".
                rootView.findViewById<ThemeTextView>(R.id.view_holder_store_value_transaction_amount).text = String.format(Locale.UK, "-" + data.historyData.movieInfo?.SV)
            }
            "TopUp"        -> {
                rootView.findViewById<ThemeTextView>(R.id.view_holder_store_value_transaction_type).text = itemView.context.getString(R.string.store_value_activity_top_up)
                // A topupValue of "100" displays as "+100".
                rootView.findViewById<ThemeTextView>(R.id.view_holder_store_value_transaction_amount).text = String.format(Locale.UK, "+" + data.historyData.topupInfo?.topupValue)
            }
            "InfoUpdate"   -> {
                rootView.findViewById<ThemeTextView>(R.id.view_holder_store_value_transaction_type).text = itemView.context.getString(R.string.store_value_activity_info_update)
                // Info updates carry no amount, so the field is cleared.
                rootView.findViewById<ThemeTextView>(R.id.view_holder_store_value_transaction_amount).text = ""
            }
            "Refund"       -> {
                rootView.findViewById<ThemeTextView>(R.id.view_holder_store_value_transaction_type).text = itemView.context.getString(R.string.store_value_activity_refund)
                // The refund amount is read from movieInfo, not topupInfo, and shown with a plus
                // sign.
                rootView.findViewById<ThemeTextView>(R.id.view_holder_store_value_transaction_amount).text = String.format(Locale.UK, "+" + data.historyData.movieInfo?.refundValue)
            }
            "TopupRefund"  -> {
                rootView.findViewById<ThemeTextView>(R.id.view_holder_store_value_transaction_type).text = itemView.context.getString(R.string.store_value_activity_topup_refund)
                // No sign is prepended here, so the top-up value appears exactly as stored.
                rootView.findViewById<ThemeTextView>(R.id.view_holder_store_value_transaction_amount).text = String.format(Locale.UK, "" + data.historyData.topupInfo?.topupValue)
            }
            else      -> {
                // Unknown type: type and amount fields are cleared
                rootView.findViewById<ThemeTextView>(R.id.view_holder_store_value_transaction_type).text = ""
                // Only type and amount are blanked; the date and channel set above remain.
                rootView.findViewById<ThemeTextView>(R.id.view_holder_store_value_transaction_amount).text = ""
            }
        }
    }
}
