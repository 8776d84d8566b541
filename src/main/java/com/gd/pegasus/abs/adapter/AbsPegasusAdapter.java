/*
 * Passes the context straight to AbsAdapter and adds no behavior of its own.
 */
package com.gd.pegasus.abs.adapter;

import android.content.Context;

public abstract class AbsPegasusAdapter<T> extends AbsAdapter<T> {

    public AbsPegasusAdapter(Context context) {
        super(context);
    }

}
