/*
 * Runs the splash screen's startup: once its views exist and a 1.5 second wait has passed, it asks
 * the server about app upgrades and then shows an upgrade dialog or goes straight to logging in.
 * autoLogin tries the saved Facebook id first, then the saved email and password, and otherwise
 * falls back to a guest token. The login callbacks inherited from AbsLoginFragment finish the
 * flow: success opens MainActivity_ and closes this activity, and failure retries as a guest.
 * Every network callback first checks isAdded, so a response that arrives after the fragment is
 * gone does nothing.
 */
package com.gd.pegasus.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.gd.pegasus.App;
import com.gd.pegasus.LoginInfo;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsLoginFragment;
import com.gd.pegasus.api.membership.ForceUpgradeApi;
import com.gd.pegasus.api.membership.GuestTokenApi;
import com.gd.pegasus.api.responseitem.ForceUpgradeItem;
import com.gd.pegasus.api.responseitem.GuestTokenItem;
import com.gd.pegasus.api.responseitem.LoginWithEmailItem;
import com.gd.pegasus.api.responseitem.LoginWithFacebookItem;
import com.gd.pegasus.fragmentactivity.MainActivity_;
import com.gd.pegasus.util.DialogUtil;
import com.gd.pegasus.util.debug.DLog;
import com.gd.pegasus.volley.MyErrorListener;
import com.gd.pegasus.volley.MyResponseListener;
import com.gd.pegasus.volley.RestfulAPIException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;

@EFragment(R.layout.fragment_splash)

public class SplashFragment extends AbsLoginFragment {


    /**
     * Runs once the layout is in place and starts the chain that ends in a login or an upgrade
     * prompt.
     */
    @AfterViews
    protected void afterViews() {
        callForceUpgradeApi();
    }

    /**
     * The 1500 ms delay keeps the splash screen visible before any network call, and the request
     * is issued on the UI thread.
     */
    @UiThread(delay=1500)
    protected void callForceUpgradeApi() {
        new ForceUpgradeApi(getActivity()).load(new MyResponseListener<ForceUpgradeItem>() {
            @Override
            public void firstResponse(final ForceUpgradeItem item) {
                // Responses can arrive after the fragment is detached, when getString and
                // getActivity would not work, so the whole callback is skipped then.
                if(!isAdded())
                    return;

                DLog.d("", "ForceUpgradeApi", "calling success");

                if (item != null) {

                    DLog.d("", "ForceUpgradeApi", "response has update object ");

                    // The literal comes first, so a null update value is handled and goes to the
                    // else branch. Only the exact string "true" forces the upgrade; any other
                    // non-null response, such as "false", still shows the optional dialog.
                    if ("true".equals(item.getUpdate())) {
                        showForceUpgradeDialog(item);
                    } else {
                        showOptionalUpgradeDialog(item);
                    }

                } else {
                    // A null item means there is nothing to upgrade, so login starts right away
                    // without a dialog.
                    DLog.d("", "ForceUpgradeApi", "response EMPTY, current is latest version ");

                    autoLogin();
                }
            }

            @Override
            public void duplicatedResponse(ForceUpgradeItem item, int numDuplicates) {

            }


            /**
             * Force upgrade dialog
             */
            private void showForceUpgradeDialog(final ForceUpgradeItem item) {

                if(!isAdded())
                    return;

                // The only button opens the store URL, and nothing here calls autoLogin, so a
                // forced upgrade never reaches the main screen from this path.
                DialogUtil.showMessageDialog(getActivity(), getString(R.string.msg_upgrade_dialog_title), getString(R.string.msg_force_upgrade_dialog_message), getString(R.string.text_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The URL comes from the server response and is opened by whatever app
                        // handles ACTION_VIEW for it.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                            .parse(item.getUrl()));

                        startActivity(intent);
                    }
                }, false);
            }


            /**
             * Non force upgrade dialog
             */
            private void showOptionalUpgradeDialog(final ForceUpgradeItem item) {

                if(!isAdded())
                    return;

                DialogUtil.showOptionalDialog(getActivity(), getString(R.string.msg_upgrade_dialog_title), getString(R.string.msg_optional_upgrade_dialog_message), getString(R.string.text_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                            .parse(item.getUrl()));

                        startActivity(intent);

                    }
                }, getString(R.string.text_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining the optional upgrade continues with the same login path used
                        // when no upgrade is offered.
                        autoLogin();
                    }
                });
            }
        }, new MyErrorListener(getActivity()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);

                if(!isAdded())
                    return;


                DLog.d("", "ForceUpgradeApi", "calling fail");

                RestfulAPIException restException = getRestfulAPIException(error);
                if (restException != null) {
                    com.gd.pegasus.volley.Error ierror = restException.getError();
                    if (ierror != null) {
                        String code = ierror.getCode();
                        String message = ierror.getMessage();
                    }
                }
                // The dialog appears for every failure, with or without an API error; it does not
                // go on to login.
                if (getActivity() != null) {
                    try {
                        // The only button is OK, and nothing here repeats the request, so the user
                        // stays on the splash screen after a failure.
                        DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_server_error), getString(R.string.msg_please_try_again), getString(R.string.text_ok));
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, TAG);
    }

    @Override
    protected void loginWithEmailSuccessCallBack(LoginWithEmailItem item) {

        DLog.d("", "login", "used email login success");

        if(getActivity() == null) {
            return; //may crash
        }

        // Finishing the current activity after starting the main one means Back does not return to
        // the splash screen.
        MainActivity_.intent(getActivity()).start();
        getActivity().finish();
    }

    @Override
    protected void loginWithEmailFailureCallBack(String code, String message) {

        DLog.d("", "login", "used email login fail");

        // A failed email login does not show an error. It quietly continues as a guest, and the
        // Facebook failure does the same.
        loginAsGuest();
    }

    @Override
    protected void loginWithFacebookSuccessCallBack(LoginWithFacebookItem item) {

        DLog.d("", "login", "used facebook login success");

        if(getActivity() == null) {
            return; //may crash
        }

        MainActivity_.intent(getActivity()).start();
        getActivity().finish();
    }

    @Override
    protected void loginWithFacebookFailureCallBack(String code, String message) {

        DLog.d("", "login", "used facebook login fail");

        loginAsGuest();
    }


    /**
     * Picks the first login method that has complete saved data. For example, a saved Facebook id
     * with a saved email uses Facebook; an email with an empty password goes to guest; and no
     * LoginInfo at all also goes to guest.
     */
    private void autoLogin() {
        LoginInfo loginInfo = App.getLoginInfo();
        if (loginInfo != null) {
            if (!TextUtils.isEmpty(loginInfo.getFacebookId())) {
                callLoginWithFacebookApi(loginInfo.getFacebookId());
            } else if (!TextUtils.isEmpty(loginInfo.getEmail()) && !TextUtils.isEmpty(loginInfo.getPassword())) {
                callLoginWithEmailApi(loginInfo.getEmail(), loginInfo.getPassword());
            } else {
                loginAsGuest();
            }
        } else {
            loginAsGuest();
        }
    }


    private void loginAsGuest() {

        // The session is logged out before a guest token is requested, so the guest token is not
        // mixed with a previous user's login.
        App.logout();

        new GuestTokenApi(getActivity()).load(new MyResponseListener<GuestTokenItem>() {
            @Override
            public void firstResponse(GuestTokenItem item) {

                if(!isAdded())
                    return;

                // If the item is null, nothing happens: the token is not stored and the splash
                // screen stays as it is.
                if (item != null) {
                    (App.getPref().edit().accessToken().put(item.getToken())).apply();

                    // The token is read back from preferences, so the log shows the value that was
                    // actually stored.
                    DLog.d("", "GuestTokenApi", "calling success token:" + App.getPref().accessToken().get());

                    DLog.d("", "login", "used guestToken success");

                    if(getActivity() == null) {
                        return; //may crash
                    }

                    MainActivity_.intent(getActivity()).start();
                    getActivity().finish();
                }
            }

            @Override
            public void duplicatedResponse(GuestTokenItem item, int numDuplicates) {
            }
        }, new MyErrorListener(getActivity()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);


                if(!isAdded())
                    return;


                DLog.d("", "GuestTokenApi", "calling fail");

                DLog.d("", "login", "used guestToken fail");

                RestfulAPIException restException = getRestfulAPIException(error);
                if (restException != null) {
                    com.gd.pegasus.volley.Error ierror = restException.getError();
                    if (ierror != null) {
                        String code = ierror.getCode();
                        String message = ierror.getMessage();
                    }
                }
                // A failed guest token request ends the startup flow with this dialog, because
                // there is no other login method left to try.
                DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_server_error), getString(R.string.msg_please_try_again), getString(R.string.text_ok));
            }
        }, TAG);

    }


}
