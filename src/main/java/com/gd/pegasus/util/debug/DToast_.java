/*
 * Keeps one lazily created DToast_ bound to the application context. getInstance_ builds it on the
 * first call and runs init while the view-change notifier is cleared, then restores the previous
 * notifier.
 */
package com.gd.pegasus.util.debug;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DToast_
    extends DToast
{

    private static DToast_ instance;

    private Context context;

    private DToast_(Context context) {
        this.context = context;
    }

    public static DToast_ getInstance_(Context context) {
        if (instance == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new DToast_(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void init() {
    }

}
