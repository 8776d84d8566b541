/*
 * Base fragment for login screens that calls the email or Facebook login API and hands the outcome
 * to abstract callbacks the subclass implements. On a first non-null response it stores the login
 * details, the returned token and the member in App-wide state and preferences, sends a tracking
 * event, then calls the success callback. On error it reads the server's error code and message
 * and calls the failure callback. Both paths call dismissLoadingDialog first, and duplicate
 * responses are ignored.
 */
package com.gd.pegasus.abs.fragment;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.gd.pegasus.App;
import com.gd.pegasus.LoginInfo;
import com.gd.pegasus.R;
import com.gd.pegasus.api.membership.LoginWithEmailApi;
import com.gd.pegasus.api.membership.LoginWithFacebookApi;
import com.gd.pegasus.api.responseitem.LoginWithEmailItem;
import com.gd.pegasus.api.responseitem.LoginWithFacebookItem;
import com.gd.pegasus.fragmentactivity.ForgotPasswordActivity_;
import com.gd.pegasus.util.debug.DLog;
import com.gd.pegasus.volley.MyErrorListener;
import com.gd.pegasus.volley.MyResponseListener;
import com.gd.pegasus.volley.RestfulAPIException;

public abstract class AbsLoginFragment extends AbsPegasusFragment {
    /**
     * Uses the runtime class, so a subclass named LoginFragment gets "LoginFragment"; it is passed
     * as the last argument to each load call.
     */
    protected final String TAG = this.getClass().getSimpleName();

    public void callLoginWithEmailApi(final String email, final String password) {

        LoginWithEmailApi loginWithEmailApi = new LoginWithEmailApi(this.getActivity());
        loginWithEmailApi.load(email, password, new MyResponseListener<LoginWithEmailItem>() {
            @Override
            public void duplicatedResponse(LoginWithEmailItem object, int count) {

            }

            @Override
            public void firstResponse(LoginWithEmailItem object) {
                // Runs before the null check, so the spinner closes even when the body is null; a
                // null body stores nothing and calls no callback.
                dismissLoadingDialog();
                if (object != null) {
                    LoginInfo loginInfo = new LoginInfo();

                    // The email path keeps both credentials in LoginInfo as given.
                    loginInfo.setEmail(email);
                    loginInfo.setPassword(password);
                    App.setLoginInfo(loginInfo);
                    // Token and member are stored before the success callback, so the subclass
                    // sees the new session; the store value balance is saved only on this email
                    // path.
                    App.getPref().edit().accessToken().put(object.getLoginToken()).apply();
                    App.setMemberInfo(object.getMember());
                    App.getPref().edit().storeValueBalance().put(object.getMember().getAvailableStoreValue()).apply();

                    // The event label joins getMemberID and geteName with " - ".
                    mGATracker.sendEvent("membership", "login", object.getMember().getMemberID() + " - " + object.getMember().geteName());

                    loginWithEmailSuccessCallBack(object);

                    DLog.d("", "callLoginWithEmailApi", "success");
                }
            }
        }, new MyErrorListener(this.getActivity()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                // MyErrorListener's own handling runs first, then the spinner is dismissed.
                super.onErrorResponse(error);
                dismissLoadingDialog();
                DLog.d("", "callLoginWithEmailApi", "calling fail");
                RestfulAPIException restfulAPIException = this.getRestfulAPIException(error);
                // If the error carries no RestfulAPIException or no error item, no failure
                // callback is made.
                if (restfulAPIException != null) {
                    com.gd.pegasus.volley.Error errorItem = restfulAPIException.getError();
                    if (errorItem != null) {
                        String errorCode = errorItem.getCode();
                        String errorMessage = errorItem.getMessage();
                        // Code "409" shows a toast and opens ForgotPasswordActivity_, and the
                        // failure callback below still runs afterwards.
                        if (errorCode.equals("409")) { //password not set, redirect to set password again
                            Toast.makeText(getActivity(), getString(R.string.no_password_set_message), Toast.LENGTH_LONG).show();
                            startActivity(ForgotPasswordActivity_.class);
                        }
                        loginWithEmailFailureCallBack(errorCode, errorMessage);

                    }
                }

            }
        }, TAG);
    }


    /**
     * Called only for a non-null response, after login info, token and member have been stored.
     */
    protected abstract void loginWithEmailSuccessCallBack(LoginWithEmailItem object);

    protected abstract void loginWithEmailFailureCallBack(String errorCode, String errorMessage);

    public void callLoginWithFacebookApi(final String facebookId) {

        LoginWithFacebookApi loginWithFacebookApi = new LoginWithFacebookApi(this.getActivity());
        loginWithFacebookApi.load(facebookId, new MyResponseListener<LoginWithFacebookItem>() {
            @Override
            public void duplicatedResponse(LoginWithFacebookItem object, int count) {

            }

            @Override
            public void firstResponse(LoginWithFacebookItem object) {
                dismissLoadingDialog();
                if (object != null) {
                    LoginInfo loginInfo = new LoginInfo();
                    // The Facebook path stores only the Facebook ID in LoginInfo and saves no
                    // balance.
                    loginInfo.setFacebookId(facebookId);
                    App.setLoginInfo(loginInfo);
                    App.getPref().edit().accessToken().put(object.getLoginToken()).apply();
                    App.setMemberInfo(object.getMember());

                    mGATracker.sendEvent("membership", "login_with_facebook", object.getMember().getMemberID() + " - " + object.getMember().geteName());

                    loginWithFacebookSuccessCallBack(object);

                    DLog.d("", "callLoginWithFacebookApi", "success");
                }
            }
        }, new MyErrorListener(this.getActivity()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                dismissLoadingDialog();
                DLog.d("", "callLoginWithFacebookApi", "calling fail");
                RestfulAPIException restfulAPIException = this.getRestfulAPIException(error);
                if (restfulAPIException != null) {
                    com.gd.pegasus.volley.Error errorItem = restfulAPIException.getError();
                    if (errorItem != null) {
                        String errorCode = errorItem.getCode();
                        String errorMessage = errorItem.getMessage();

                        // No code is handled specially here; every parsed error goes straight to
                        // the subclass.
                        loginWithFacebookFailureCallBack(errorCode, errorMessage);

                    }
                }

            }
        }, TAG);
    }

    protected abstract void loginWithFacebookSuccessCallBack(LoginWithFacebookItem object);

    protected abstract void loginWithFacebookFailureCallBack(String errorCode, String errorMessage);
}
