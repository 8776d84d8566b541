/*
 * Shows one booking history entry as a redemption screen with its QR code. Once the view exists,
 * the fragment observes the activity-scoped RedemptionViewModel, and each History it receives is
 * written into the view binding by bindHistory. The binding only exists between onCreateView and
 * onDestroyView, and getBinding throws outside that window. onDestroyView recycles barcodeBitmap
 * if one is held, then drops the binding.
 */
package com.gd.pegasus.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.gd.pegasus.R
import com.gd.pegasus.abs.fragment.AbsPegasusFragment
import com.gd.pegasus.api.responseitem.History
import com.gd.pegasus.custom.ImageUtil
import com.gd.pegasus.databinding.FragmentRedemptionBinding
import com.gd.pegasus.util.DateFormatUtil
import com.gd.pegasus.util.DateFormatUtil.ApiHistoryDateFormatter
import com.gd.pegasus.util.DateFormatUtil.getDisplayHistoryDateFormatter
import com.gd.pegasus.util.DateFormatUtil.getDisplayHistoryMidNightDate
import com.gd.pegasus.util.debug.DLog
import com.gd.pegasus.viewmodel.RedemptionViewModel
import java.text.ParseException

class RedemptionFragment : AbsPegasusFragment() {

    /**
     * activityViewModels returns the instance owned by the host activity, so a History placed
     * there before this fragment is shown is still delivered here.
     */
    private val viewModel: RedemptionViewModel by activityViewModels()

    private var binding: FragmentRedemptionBinding? = null
    /**
     * The non-null accessor throws NullPointerException if it is used before onCreateView or after
     * onDestroyView has cleared binding.
     */
    private val getBinding: FragmentRedemptionBinding get() = binding!!
    private var barcodeBitmap: Bitmap? = null

    @SuppressLint("SetTextI18n")
    private fun bindHistory(history: History) {
        history.historyData.run {
            // movieNameTextView
            if (!TextUtils.isEmpty(movieName))
                getBinding.movieNameTextView.text = movieName.uppercase()
            // circularImageView
            if (!TextUtils.isEmpty(photo))
                ImageUtil.loadHistoryCircularMovieImage(activity, photo, getBinding.circularImageView)
            // movieLanguageTextView
            if (!TextUtils.isEmpty(is3D)) {
                // For example, is3D "N" and movieLang "english" give "2D ENGLISH", while any other
                // non-empty is3D value gives "3D".
                getBinding.movieLanguageTextView.text =
                    (if ("N" == is3D) "2D" else "3D") + " " + movieLang.uppercase()
                getBinding.movieLanguageTextView.showBorder()
            }
            // categoryImageView
            getBinding.categoryImageView.setImageResource(
                getMovieCategoryResourceId(
                    category
                )
            )
            // durationTextView
            getBinding.durationTextView.text = "$duration " + getString(R.string.text_min)
            // cinemaTextView
            getBinding.cinemaTextView.text = cinemaName
            getBinding.houseTextView.text = houseDesc.uppercase()
            // showTimeTextView
            getBinding.showTimeTextView.text =
                getDisplayHistoryDateFormatter(activity, showDate).uppercase()
            if (DateFormatUtil.isMidNightShowByHistoryDate(showDate)) {
                // The "*date" placeholder in the string resource is replaced with the formatted
                // midnight date.
                getBinding.midNightShowTimeTextView.text =
                    getString(R.string.text_mid_night_show).replace(
                        "*date", getDisplayHistoryMidNightDate(
                            activity, showDate
                        )
                    )
                getBinding.midNightShowTimeTextView.isVisible = true
            }
            // totalPriceTextView
            getBinding.totalPriceTextView.text = "$" + amount.replace(".00", "")
            getBinding.totalPriceTextView.setCustomTypeface(true)
            // seatTextView
            if ("N" == freeSeating || freeSeating == null)
                getBinding.seatTextView.text = seat.replace(",", " ")
            else
                getBinding.seatTextView.text = "${getString(R.string.text_free_seating)} x $ticketCount"
        }

        try {
            val expiryTime =
                ApiHistoryDateFormatter.parse(history.historyData.showDate).time
            val movieShowTime = Integer.valueOf(history.historyData.duration)
        } catch (e: ParseException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

        if (!TextUtils.isEmpty(history.historyData.entranceQR)) {
            var base64String: String = history.historyData.entranceQR
            // The first 22 characters are skipped so that only the text after them is
            // Base64-decoded. A string shorter than that throws StringIndexOutOfBoundsException.
            base64String = base64String.substring(22)
            val imageAsBytes =
                Base64.decode(base64String, Base64.DEFAULT)
            // decodeByteArray returns null when the bytes are not a decodable image, which leaves
            // the image view empty.
            val bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.size)
            getBinding.barcodeImageView.setImageBitmap(bitmap)
        } else {
            // When there is no QR data, both the barcode image and its label are hidden.
            getBinding.barcodeImageView.isVisible = false
            getBinding.barcodeTextView.isVisible = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentRedemptionBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (barcodeBitmap != null) {
            barcodeBitmap?.recycle()
            DLog.d("", "RedemptionFragment", "onDestroyView - barcodeBitmap - recycled")
        }
        // Clearing the reference lets the view hierarchy be released while the fragment instance
        // itself may outlive it.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops callbacks when the view is destroyed, before the
        // binding is nulled. The current LiveData value, if any, is delivered right away.
        viewModel.historyLiveData.observe(viewLifecycleOwner)
        {
            bindHistory(it)
        }
    }
}
