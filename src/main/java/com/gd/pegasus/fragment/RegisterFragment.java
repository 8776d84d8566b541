/*
 * Collects email, password, confirmation and name for a free membership sign-up and submits them
 * through CreateMemberApi. The register click first joins the text that CheckEditTextEmpty returns
 * for each field plus a terms message if the second checkbox is unchecked. If all of that is
 * empty, it checks email format, password rules and confirmation match in turn, showing one dialog
 * for the first failure. Only when every check passes does it show the loading dialog and call
 * createMember. On success the login token and member are stored globally, an analytics event is
 * sent and JoinVipMemberActivity_ opens; on failure an error dialog is chosen from the server
 * error.
 */
package com.gd.pegasus.fragment;

import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;

import com.android.volley.VolleyError;
import com.gd.pegasus.App;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsPegasusFragment;
import com.gd.pegasus.api.membership.CreateMemberApi;
import com.gd.pegasus.api.responseitem.CreateMemberItem;
import com.gd.pegasus.custom.ThemeCheckBox;
import com.gd.pegasus.custom.ThemeEditText;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.fragmentactivity.JoinVipMemberActivity_;
import com.gd.pegasus.util.DialogUtil;
import com.gd.pegasus.util.debug.DLog;
import com.gd.pegasus.volley.MyErrorListener;
import com.gd.pegasus.volley.MyResponseListener;
import com.gd.pegasus.volley.RestfulAPIException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * Views are bound by lookup in the layout before afterViews runs; the two click handlers below are
 * wired to the login link and the register button.
 */
@EFragment(R.layout.fragment_register)
public class RegisterFragment extends AbsPegasusFragment {

    /*
     VIEW
    */
    @ViewById(R.id.agreementCheckBox1)
    protected transient ThemeCheckBox agreementCheckBox1;

    @ViewById(R.id.agreementCheckBox2)
    protected transient ThemeCheckBox agreementCheckBox2;

    @ViewById(R.id.emailEditText)
    protected transient ThemeEditText emailEditText;

    @ViewById(R.id.passwordEditText)
    protected transient ThemeEditText passwordEditText;

    @ViewById(R.id.confirmPasswordEditText)
    protected transient ThemeEditText confirmPasswordEditText;

    @ViewById(R.id.nameEditText)
    protected transient ThemeEditText nameEditText;

    @ViewById(R.id.secondAgreementTextView)
    protected transient ThemeTextView secondAgreementTextView;

    @AfterViews
    public void afterViews() {

        // for handling hyperlink, must use HTML
        secondAgreementTextView.setText(Html.fromHtml(secondAgreementTextView.getText().toString()));
        // Without this movement method the links from the HTML text would show but not respond to
        // taps.
        secondAgreementTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * call create member API
     */
    private void createMember() {
        // The request is built on the activity, and the TAG passed last is handed to the API along
        // with the three text values.
        CreateMemberApi createMemberApi = new CreateMemberApi(getActivity());
        createMemberApi.load(
                emailEditText.getText().toString(),
                passwordEditText.getText().toString(),
                nameEditText.getText().toString(),
                new MyResponseListener<CreateMemberItem>() {
                    @Override
                    public void firstResponse(CreateMemberItem item) {
                        // The response can arrive after the fragment is detached; returning here
                        // avoids getString, the tracker and startActivity needing an attached
                        // fragment.
                        if (!isAdded()) {
                            return;
                        }
                        dismissLoadingDialog();
                        // A null item closes the loading dialog but otherwise leaves the screen as
                        // it is.
                        if (item != null) {
                            // store login token
                            App.pref.edit().accessToken().put(item.getLoginToken()).apply();
                            // store member info
                            App.setMemberInfo(item.getMember());
                            // GA report
                            mGATracker.sendEvent("membership", "register_free", item.getMember().getMemberID() + " - " + item.getMember().geteName());
                            // go to create member success
                            startActivity(JoinVipMemberActivity_.class);
                            DLog.d("", "callCreateMemberApi", "success");
                        }
                    }

                    // Nothing is done for duplicatedResponse; only firstResponse acts on a result.
                    @Override
                    public void duplicatedResponse(CreateMemberItem item, int requestCode) {

                    }
                }, new MyErrorListener(getActivity()) {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        super.onErrorResponse(error);
                        // The superclass handler runs before this check, so it runs even when the
                        // fragment is detached.
                        if (!isAdded()) {
                            return;
                        }
                        dismissLoadingDialog();
                        DLog.d("", "callCreateMemberApi", "calling fail");
                        // When no RestfulAPIException can be obtained from the error, the else
                        // branch shows a generic server-error dialog instead.
                        RestfulAPIException restfulAPIException = getRestfulAPIException(error);
                        if (restfulAPIException != null) {
                            com.gd.pegasus.volley.Error error1 = restfulAPIException.getError();
                            if (error1 != null) {
                                String message;
                                // With only a default case every code is handled the same way, and
                                // if error1 is null no dialog is shown at all.
                                switch (error1.getCode()) {
                                    default:
                                        // The choice is a case-sensitive substring test on the
                                        // server message: a message containing "Email" gives the
                                        // email-already-used text, anything else the general
                                        // failure text.
                                        if (error1.getMessage().contains("Email")) {
                                            message = getString(R.string.msg_register_email_used);
                                        } else {
                                            message = getString(R.string.msg_register_failed);
                                        }
                                        DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error_msg), message, getString(R.string.text_ok));
                                }
                            }
                        } else {
                            DialogUtil.showMessageDialog(getActivity(),
                                    getString(R.string.text_server_error),
                                    getString(R.string.msg_please_try_again),
                                    getString(R.string.text_ok));
                        }
                    }
                }, TAG);
    }

    /*
     ON CLICK
    */
    @Click(R.id.loginTextView)
    public void onClickLoginTextView() {
        // Finishing the host returns the user to the activity beneath it on the stack.
        getActivity().finish();
    }

    @Click(R.id.registerForFreeButton)
    public void onClickRegisterForFreeButton() {
        // Plain string concatenation; it stays empty only when none of the checks below adds text.
        String messageBuilder = "";
        String email = emailEditText.getText().toString();
        String password = passwordEditText.getText().toString();
        String confirmPassword = confirmPasswordEditText.getText().toString();
        messageBuilder += CheckEditTextEmpty(emailEditText);
        messageBuilder += CheckEditTextEmpty(passwordEditText);
        messageBuilder += CheckEditTextEmpty(confirmPasswordEditText);
        messageBuilder += CheckEditTextEmpty(nameEditText);
        // Only agreementCheckBox2 is checked here.
        if (!agreementCheckBox2.isChecked()) {
            messageBuilder += getString(R.string.msg_register_tnc);
        }
        if (TextUtils.isEmpty(messageBuilder)) {
            // Each check runs only if the previous one passed, so a bad email together with
            // mismatched passwords reports just the email.
            if (!isEmailValid(email)) {
                DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error_msg), getString(R.string.msg_invalid_email), getString(R.string.text_confirm));
            } else if (!isPasswordValid(password)) {
                DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error_msg), getString(R.string.msg_register_invalid_password), getString(R.string.text_confirm));
            } else if (!password.equals(confirmPassword)) {
                DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error_msg), getString(R.string.msg_register_password_no_match), getString(R.string.text_confirm));
            } else {
                // The loading dialog is closed in both the success and the error callbacks of
                // createMember.
                showLoadingDialog();
                createMember();
            }
        } else {
            DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error_msg), messageBuilder, getString(R.string.text_confirm));
        }
    }
}
