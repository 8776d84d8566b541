package com.gd.pegasus.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gd.pegasus.R
import com.gd.pegasus.abs.fragment.AbsPegasusFragment
import com.gd.pegasus.adapter.HistoryViewPagerAdapter
import com.gd.pegasus.databinding.FragmentHistoryContainerBinding
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Two tabs for one booking: the ticket (RedemptionFragment) and the barcode to collect it
 * (CollectTicketFragment). Both pages read the booking from the host activity's
 * RedemptionViewModel.
 */
class HistoryContainerFragment : AbsPegasusFragment() {

    private var binding: FragmentHistoryContainerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val getBinding: FragmentHistoryContainerBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHistoryContainerBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding.historyViewPager.adapter = HistoryViewPagerAdapter(this, PAGE_COUNT)
        TabLayoutMediator(getBinding.historyTabLayout, getBinding.historyViewPager) { tab, position ->
            tab.text = getString(if (position == 0) R.string.text_ticket else R.string.text_collect_ticket)
        }.attach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /**
         * The ticket page and the collect page.
         */
        private const val PAGE_COUNT = 2
    }
}
