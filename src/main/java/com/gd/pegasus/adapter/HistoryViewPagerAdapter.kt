/*
 * Supplies the pages of a ViewPager2. Page 0 is a RedemptionFragment, every other position is a
 * CollectTicketFragment, and the page count comes from the constructor.
 */
package com.gd.pegasus.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gd.pegasus.fragment.CollectTicketFragment
import com.gd.pegasus.fragment.RedemptionFragment

class HistoryViewPagerAdapter(fragment: Fragment, numberOfItems: Int) :
    FragmentStateAdapter(fragment) {
    private val numberOfItems: Int
    override fun createFragment(position: Int): Fragment {
        // A new fragment is created on each call; any position other than 0, including 1 and
        // beyond, yields CollectTicketFragment.
        return if (position == 0) RedemptionFragment() else CollectTicketFragment()
    }

    override fun getItemCount(): Int {
        return numberOfItems
    }

    init {
        this.numberOfItems = numberOfItems
    }
}
