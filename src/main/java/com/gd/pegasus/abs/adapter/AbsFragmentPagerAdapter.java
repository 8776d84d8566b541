package com.gd.pegasus.abs.adapter;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a list of items, one page per item. Subclasses build each page from list.
 */
public abstract class AbsFragmentPagerAdapter<T> extends FragmentStatePagerAdapter {

    protected List<T> list = new ArrayList<T>();

    public AbsFragmentPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    /**
     * Copies the given list, so later changes to the caller's list are not seen; null gives an
     * empty list.
     */
    public void setList(List<T> list) {
        this.list = list != null ? new ArrayList<T>(list) : new ArrayList<T>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
