/*
 * Adds nothing to its parent except passing the Context to its constructor.
 */
package com.gd.pegasus.api;

import android.content.Context;

public abstract class AbsEnhancedPegasusApi<T> extends AbsPegasusApi<T> {

    public AbsEnhancedPegasusApi(Context context) {
        super(context);
    }

}
