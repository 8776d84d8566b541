/*
 * Holds the items for an Android list adapter and asks attached views to refresh after each
 * change. The backing list starts as null, and only getList() or setList() create it. Until then,
 * add(), addAll() and clearList() leave the data untouched but still call notifyDataSetChanged().
 * getCount() and getListItem() treat a null list as empty.
 */
package com.gd.pegasus.abs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsAdapter<T> extends BaseAdapter {

    protected ArrayList<T> mList;

    protected Context mContext;

    protected LayoutInflater mInflater;

    public AbsAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void add(T item) {
        if (mList != null) {
            mList.add(item);
        }
        notifyDataSetChanged();
    }

    public void addAll(List<T> collection) {
        if (mList != null) {
            mList.addAll(collection);
        }
        notifyDataSetChanged();
    }

    public void clearList() {
        if (mList != null) {
            mList.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    /**
     * Creates the list on first use, so callers can fill the returned list directly, but such
     * changes do not call notifyDataSetChanged().
     */
    public ArrayList<T> getList() {
        if (mList == null) {
            mList = new ArrayList<T>();
        }

        return mList;
    }

    protected T getListItem(int position) {
        if (mList != null) {
            return mList.get(position);
        }
        return null;
    }

    public void setList(List<T> list) {
        // The old list is cleared first unless it is the given list, so a reference from getList()
        // otherwise becomes empty.
        if (mList != null && mList != list) {
            mList.clear();
        }
        if (list != null) {
            // Copies the caller's list, so the caller's later edits to its own list do not change
            // the adapter's contents.
            mList = new ArrayList<T>(list);
        } else {
            mList = new ArrayList<T>();
        }
        notifyDataSetChanged();
    }
}
