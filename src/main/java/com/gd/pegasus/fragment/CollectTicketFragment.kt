/*
 * Shows a ticket-collection screen for the History held by an activity-scoped RedemptionViewModel.
 * onViewCreated observes historyLiveData, and each emission runs updateTicketView. That method
 * fills in the movie image and name, then either draws a barcode from the transaction ID or shows
 * the collected state. The barcode bitmap is recycled before each redraw and again in
 * onDestroyView, where the binding is also cleared.
 */
package com.gd.pegasus.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.gd.pegasus.abs.fragment.AbsPegasusFragment
import com.gd.pegasus.api.responseitem.History
import com.gd.pegasus.custom.ImageUtil
import com.gd.pegasus.databinding.FragmentCollectTicketBinding
import com.gd.pegasus.util.DateFormatUtil
import com.gd.pegasus.util.debug.DLog
import com.gd.pegasus.viewmodel.RedemptionViewModel

import java.text.ParseException

class CollectTicketFragment : AbsPegasusFragment() {
    private var binding: FragmentCollectTicketBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroyView.
     */
    private val getBinding: FragmentCollectTicketBinding get() = binding!!
    private val redemptionViewModel: RedemptionViewModel by activityViewModels()
    private var barcodeBitmap: Bitmap? = null

    private fun updateTicketView(history: History) {
        if (!TextUtils.isEmpty(history.historyData.photo)) {
            ImageUtil.loadHistoryCircularMovieImage(activity, history.historyData.photo, getBinding.circularImageView)
        }

        if (!TextUtils.isEmpty(history.historyData.movieName)) {
            getBinding.movieNameTextView.text = history.historyData.movieName.uppercase()
        }

        // If parsing fails, the value stays -1, so the check below fails and the ticket shows as
        // collected.
        var showEndTime = -1L
        try {
            showEndTime = DateFormatUtil.ApiHistoryDateFormatter.parse(history.historyData.showDate).time
            // Duration is in minutes, so 120 adds 7,200,000 ms to the show start.
            showEndTime += (Integer.valueOf(history.historyData.duration) * 60 * 1000).toLong()
        } catch (e: ParseException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

        // A ticket can be collected only while printDate is empty and the show has not yet ended.
        if (TextUtils.isEmpty(history.historyData.printDate) && System.currentTimeMillis() < showEndTime) {
            // Can collect ticket
            if (barcodeBitmap != null) {
                barcodeBitmap?.recycle()
                DLog.d("", "RedemptionFragment", "AfterView - barcodeBitmap - recycled")
            }
            // The barcode is sized to the image view's current width and height.
            barcodeBitmap = ImageUtil.generateEncryptedBarcode(history.historyData.transactionID, getBinding.barcodeImageView.width, getBinding.barcodeImageView.height)
            getBinding.barcodeImageView.setImageBitmap(barcodeBitmap)
        } else {
            getBinding.collectGroup.visibility = View.GONE
            getBinding.collectedTextView.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCollectTicketBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (barcodeBitmap != null) {
            barcodeBitmap?.recycle()
            DLog.d("", "RedemptionFragment", "onDestroyView - barcodeBitmap - recycled")
        }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        redemptionViewModel.historyLiveData.observe(viewLifecycleOwner) { data -> updateTicketView(data) }
    }
}
