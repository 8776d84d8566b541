/*
 * Base fragment that lets subclasses post a link through the Facebook share dialog and reports the
 * outcome with a toast. onCreate initialises the SDK, creates a CallbackManager and registers the
 * result callback on a ShareDialog bound to this fragment. onActivityResult forwards results to
 * that manager so the callback fires. shareToFacebook builds link content and shows the dialog, so
 * it can only be used after onCreate has run.
 */
package com.gd.pegasus.abs.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.gd.pegasus.R;
import com.gd.pegasus.util.debug.DLog;

public class AbsFacebookShareFragment extends AbsPegasusFragment {

    CallbackManager callbackManager;
    ShareDialog shareDialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding here is what delivers the share dialog's result to the callback registered in
        // onCreate; cancelling shows no toast.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialised and the callback manager created before the ShareDialog that
        // registers its callback against it.
        FacebookSdk.sdkInitialize(getActivity());
        callbackManager = CallbackManager.Factory.create();


        shareDialog = new ShareDialog(this);
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Toast.makeText(getActivity(), getString(R.string.msg_post_success), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
                // do nothing
            }

            @Override
            public void onError(FacebookException error) {
                Toast.makeText(getActivity(), getString(R.string.msg_post_failed), Toast.LENGTH_SHORT).show();
            }
        });
    }


    protected void shareToFacebook(String name, String desc, String link, String picture) {
        DLog.d("", "shareToFacebook", "name:" + name);
        DLog.d("", "shareToFacebook", "desc:" + desc);
        DLog.d("", "shareToFacebook", "link:" + link);
        DLog.d("", "shareToFacebook", "picture:" + picture);
        // When the share dialog can't show link content, the call does nothing and gives the user
        // no feedback.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            // Only name, desc and link go into the content, and Uri.parse throws on a null link.
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentTitle(name)
                    .setContentDescription(desc)
                    .setContentUrl(Uri.parse(link))
                    .build();
            shareDialog.show(linkContent);  // Show facebook ShareDialog
        }
    }

}
