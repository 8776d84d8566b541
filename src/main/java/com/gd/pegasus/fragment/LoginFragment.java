/*
 * Login screen offering email and password or Facebook sign-in. Email login validates the input
 * and calls the inherited email login request. Facebook login runs through LoginManager, whose
 * result arrives via onActivityResult and callbackManager; a Graph "me" request then fills
 * facebookProfile and starts the Facebook login request with its id. A Facebook failure with code
 * 404 creates a member from the stored profile, then saves the token and member info and opens the
 * join-VIP screen. isBeforeBuyTicket decides whether a successful login finishes the host activity
 * or opens the main activity, and whether the non-member option is shown.
 */
package com.gd.pegasus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.gd.pegasus.App;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsLoginFragment;
import com.gd.pegasus.api.membership.CreateMemberApi;
import com.gd.pegasus.api.responseitem.CreateMemberItem;
import com.gd.pegasus.api.responseitem.LoginWithEmailItem;
import com.gd.pegasus.api.responseitem.LoginWithFacebookItem;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeEditText;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.custom.facebook.FacebookProfile;
import com.gd.pegasus.fragmentactivity.ForgotPasswordActivity_;
import com.gd.pegasus.fragmentactivity.JoinVipMemberActivity_;
import com.gd.pegasus.fragmentactivity.RegisterActivity_;
import com.gd.pegasus.util.DialogUtil;
import com.gd.pegasus.util.debug.DLog;
import com.gd.pegasus.volley.MyErrorListener;
import com.gd.pegasus.volley.MyResponseListener;
import com.gd.pegasus.volley.RestfulAPIException;

import java.util.Arrays;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.json.JSONObject;

@EFragment(R.layout.fragment_login)
public class LoginFragment extends AbsLoginFragment {

    /**
     * Defaults to false when not supplied; when true, a successful login finishes the host
     * activity instead of opening the main screen, and the non-member link is shown.
     */
    @FragmentArg
    protected boolean isBeforeBuyTicket;

    @ViewById(R.id.emailEditText)
    protected ThemeEditText emailEditText;
    @ViewById(R.id.passwordEditText)
    protected ThemeEditText passwordEditText;
    @ViewById(R.id.loginButton)
    protected ThemeButton loginButton;
    @ViewById(R.id.facebookLoginButton)
    protected ThemeTextView facebookLoginButton;

    @ViewById(R.id.forgotPasswordTextView)
    protected ThemeTextView forgotPasswordTextView;
    @ViewById(R.id.registerTextView)
    protected ThemeTextView registerTextView;
    @ViewById(R.id.nonMemberLoginTextView)
    protected ThemeTextView nonMemberLoginTextView;

    /**
     * Created in onCreate; onActivityResult forwards to it, so it must exist before any result
     * arrives.
     */
    private CallbackManager callbackManager;
    /**
     * Set by the Graph callback and read when a Facebook login fails; while it is still null, a
     * 404 shows the generic Facebook error instead of creating a member.
     */
    private FacebookProfile facebookProfile = null;

    @AfterViews
    public void afterViews() {
        // Only ever made visible here; otherwise the layout's own visibility applies.
        if (isBeforeBuyTicket)
            nonMemberLoginTextView.setVisibility(View.VISIBLE);
    }

    /**
     * For Login With Email API
     */
    @Override
    protected void loginWithEmailFailureCallBack(String errorCode, String rawMsg) {
        // Only code 404 shows a dialog; other failure codes produce nothing in this override.
        if ("404".equals(errorCode)) {
            DialogUtil.showMessageDialog(getActivity(),
                    getString(R.string.text_error_msg),
                    getString(R.string.msg_login_failed),
                    getString(R.string.text_confirm));
        }
    }

    @Override
    protected void loginWithEmailSuccessCallBack(LoginWithEmailItem item) {
        if (isBeforeBuyTicket) {
            // Finishing returns to whichever activity opened the login screen.
            getActivity().finish();
        } else {
            startToMainActivity();
        }
    }

    /**
     * For Login With Facebook API
     */
    @Override
    protected void loginWithFacebookFailureCallBack(String errorCode, String rawMsg) {
        // A 404 together with a fetched profile is the cue to register the Facebook user; every
        // other case shows the generic Facebook error.
        if (("404".equals(errorCode) && (null != facebookProfile))) {
            String fbid = facebookProfile.getId();
            String eName = facebookProfile.getName();
            String email = facebookProfile.getEmail();
            String dob = facebookProfile.getBirthday();
            String profilePhotoUrl = facebookProfile.getProfilePicture();
            // The dialog is dismissed by createMember's success or error listener.
            showLoadingDialog();
            createMember(fbid, email, eName, dob, profilePhotoUrl);
        } else {
            DialogUtil.showMessageDialog(getActivity(),
                    getString(R.string.text_error_msg),
                    getString(R.string.msg_login_facebook_error),
                    getString(R.string.text_confirm));
        }
    }

    @Override
    protected void loginWithFacebookSuccessCallBack(LoginWithFacebookItem item) {
        if (isBeforeBuyTicket) {
            getActivity().finish();
        } else {
            startToMainActivity();
        }
    }

    private void createMember(String fbid, String email, String eName, String dob, String profilePhotoUrl) {
        CreateMemberApi createMemberApi = new CreateMemberApi(getActivity());
        createMemberApi.load(fbid, email, eName, dob, profilePhotoUrl, new MyResponseListener<CreateMemberItem>() {
            @Override
            public void firstResponse(CreateMemberItem response) {
                // A late response after detaching is dropped before any view or resource is
                // touched.
                if (!isAdded())
                    return;

                dismissLoadingDialog();
                if (response != null) {
                    // The returned login token and member info are saved before the join-VIP
                    // screen opens.
                    App.pref.edit().accessToken().put(response.getLoginToken()).apply();
                    App.setMemberInfo(response.getMember());

                    Toast.makeText(LoginFragment.this.getActivity(), getString(R.string.msg_registration_success), Toast.LENGTH_LONG).show();
                    // A newly created member goes to the join-VIP offer whatever the value of
                    // isBeforeBuyTicket.
                    startActivity(JoinVipMemberActivity_.class);
                    DLog.d("", "callCreateMemberApi", "success");
                }

            }

            @Override
            public void duplicatedResponse(CreateMemberItem response, int responseCount) {

            }
        }, new MyErrorListener(getActivity()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                if (!isAdded())
                    return;

                dismissLoadingDialog();
                DLog.d("", "callCreateMemberApi", "calling fail");
                RestfulAPIException restfulAPIException = getRestfulAPIException(error);
                if (restfulAPIException != null) {
                    com.gd.pegasus.volley.Error e = restfulAPIException.getError();
                    if (e != null) {
                        String errCode = e.getCode();
                        e.getMessage();
                        // Among structured errors, only 409 produces a message, saying the email
                        // is already used.
                        if ("409".equals(errCode)) {
                            DialogUtil.showMessageDialog(LoginFragment.this.getActivity(),
                                    getString(R.string.text_error_msg),
                                    getString(R.string.msg_register_email_used),
                                    getString(R.string.text_ok));
                        }
                    }
                } else {
                    // An error without a structured body gets the generic server-error dialog.
                    DialogUtil.showMessageDialog(LoginFragment.this.getActivity(),
                            getString(R.string.text_server_error),
                            getString(R.string.msg_please_try_again),
                            getString(R.string.text_ok));
                }
            }
        }, TAG);
    }

    private void requestFacebookProfile(AccessToken accessToken) {
        // A null token is only logged; no dialog has been shown yet, so none needs dismissing.
        if (accessToken == null) {
            DLog.d("TAG", "doFacebookLogin() -> access token -> null");
            return;
        }
        showLoadingDialog();
        GraphRequest request = GraphRequest.newMeRequest(accessToken,
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject user, GraphResponse response) {
                        // A null user dismisses the loading dialog without any message.
                        if (user == null) {
                            dismissLoadingDialog();
                        } else {
                            FacebookProfile fbProfile = new FacebookProfile(user);
                            facebookProfile = fbProfile;
                            // Both id and email are required; an incomplete profile is still kept
                            // in facebookProfile, but no login request is sent.
                            if (TextUtils.isEmpty(facebookProfile.getId())
                                    || TextUtils.isEmpty(facebookProfile.getEmail())) {
                                DLog.d(TAG, "User Profile incomplete -> failed to connect facebook");
                                dismissLoadingDialog();
                                return;
                            }

                            String fbid = facebookProfile.getId();
                            DLog.d("", "facebookLogin", "GraphUser onCompleted fbid:" + fbid + " eName:" + facebookProfile.getName() + " email:" + facebookProfile.getEmail() + " dob:" + facebookProfile.getBirthday() + " photo:" + facebookProfile.getProfilePicture());
                            callLoginWithFacebookApi(fbid);
                        }
                    }
                });
        Bundle parameters = new Bundle();
        // Asks the Graph API for exactly these fields on the "me" object.
        parameters.putString("fields", "email,birthday,id,name");
        request.setParameters(parameters);
        request.executeAsync();
    }

    private void setupFacebookLogin() {
        // The SDK is initialised before the callback manager and LoginManager are used.
        FacebookSdk.sdkInitialize(getActivity());

        callbackManager = CallbackManager.Factory.create();
        // Cancel and error only log; the loading dialog appears later, in requestFacebookProfile,
        // so there is nothing to dismiss.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                DLog.d(TAG, "Facebook Login onSuccess()");
                AccessToken accessToken = loginResult.getAccessToken();
                requestFacebookProfile(accessToken);
            }

            @Override
            public void onCancel() {
                DLog.d(TAG, "Facebook Login onCancel()");
            }

            @Override
            public void onError(FacebookException exception) {
                DLog.d(TAG, "Facebook Login onError() -> " + exception.getMessage());
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupFacebookLogin();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        DLog.d("", "facebookLogin", "onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the LoginManager callback registered in setupFacebookLogin would
        // never run.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Click(R.id.loginButton)
    public void onClickLoginButton() {
        String email = emailEditText.getText().toString();
        String password = passwordEditText.getText().toString();
        // Either invalid field gives the same generic dialog, and no request is sent.
        if (!isEmailValid(email) || !isPasswordValid(password)) {
            DialogUtil.showMessageDialog(getActivity(),
                    getString(R.string.text_error_msg),
                    getResources().getString(R.string.msg_login_invalid),
                    getString(R.string.text_confirm));
            return;
        }

        showLoadingDialog();
        callLoginWithEmailApi(emailEditText.getText().toString(), passwordEditText.getText().toString());
    }

    @Click(R.id.facebookLoginButton)
    public void onClickFacebookLoginButton() {

        // Logging out first clears any cached Facebook session, so each tap starts a new login.
        LoginManager.getInstance().logOut();
        // The read permissions line up with the email and birthday fields requested from the Graph
        // API.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "user_birthday", "email"));
    }

    @Click(R.id.forgotPasswordTextView)
    public void onClickForgotPasswordTextView() {
        startActivity(ForgotPasswordActivity_.class);
    }

    @Click(R.id.registerTextView)
    public void onClickRegisterTextView() {
        startActivity(RegisterActivity_.class);
    }

    @Click(R.id.nonMemberLoginTextView)
    public void onClickNonMemberLoginTextView() {
        // Leaves without logging in, returning to the activity that opened the screen.
        getActivity().finish();
    }
}
