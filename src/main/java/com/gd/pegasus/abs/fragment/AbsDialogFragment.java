/*
 * Base dialog fragment that picks its frame style and theme from the integer argument "num" and
 * gives subclasses a shared loading spinner. setStyle is applied in onCreate, before the dialog is
 * built. showLoadingDialog and dismissLoadingDialog share the loadingDialog field, and the first
 * creates a new branded ProgressDialog only when none is on screen.
 */
package com.gd.pegasus.abs.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.gd.pegasus.R;
import com.gd.pegasus.util.DialogUtil;

public class AbsDialogFragment extends DialogFragment {
    private int dialogNum;
    private ProgressDialog loadingDialog;
    public void dismissLoadingDialog(){
        // The reference is kept after dismissing, so showLoadingDialog relies on isShowing rather
        // than null to decide whether to create another.
        if(loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments must be set. A missing "num" reads as 0, giving (0 - 1) % 6 = -1, which takes
        // both default branches: STYLE_NO_TITLE with Theme_Holo.
        dialogNum = getArguments().getInt("num");

        int style = DialogFragment.STYLE_NO_FRAME, theme = android.R.style.Theme_Holo_Light;

        // Java's % keeps the sign, so the value lies in -5..5. For example, num 4 gives 3 and
        // STYLE_NO_INPUT, while num 6 gives 5, STYLE_NORMAL and, below, Theme_Holo_Light_Dialog.
        switch ((dialogNum - 1) % 6) {

            case 2:
            case 7:
                break;

            case 3:
                style = DialogFragment.STYLE_NO_INPUT;
                break;

            case 4:
            case 5:
            case 8:
                style = DialogFragment.STYLE_NORMAL;
                break;

            default:
                style = DialogFragment.STYLE_NO_TITLE;
                break;

        }

        switch ((dialogNum - 1) % 6) {

            case 5:
                theme = android.R.style.Theme_Holo_Light_Dialog;
                break;

            case 6:
            case 8:
                break;

            case 7:
                theme = android.R.style.Theme_Holo_Light_Panel;
                break;

            default:
                theme = android.R.style.Theme_Holo;
                break;

        }

        setStyle(style, theme);

    }
    protected void showLoadingDialog(){

        if(loadingDialog==null || !loadingDialog.isShowing()) {
            try {
                ProgressDialog pd = ProgressDialog.show(getActivity(), getResources().getString(R.string.app_name), getResources().getString(R.string.text_loading), true);
                loadingDialog = pd;
                DialogUtil.brandAlertDialog(pd);
            }catch (Exception e){
                // Failures, such as the fragment not being attached, are printed and swallowed,
                // leaving loadingDialog unchanged.
                e.printStackTrace();
            }
        }
    }
}
