/*
 * Lets the user request a password reset by email. The reset button checks the text with
 * isEmailValid, then shows a loading dialog and sends ForgetPasswordApi the email. The success
 * callback dismisses the loading dialog, sends an analytics event and shows a confirmation when
 * the response is not null. The error callback also dismisses the dialog and shows either the same
 * confirmation or a server-error message. Both callbacks return early if the fragment is no longer
 * added, and the login and register links close the hosting activity.
 */
package com.gd.pegasus.fragment;

import com.android.volley.VolleyError;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsPegasusFragment;
import com.gd.pegasus.api.membership.ForgetPasswordApi;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeEditText;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.fragmentactivity.RegisterActivity_;
import com.gd.pegasus.util.DialogUtil;
import com.gd.pegasus.util.debug.DLog;
import com.gd.pegasus.volley.MyErrorListener;
import com.gd.pegasus.volley.MyResponseListener;
import com.gd.pegasus.volley.RestfulAPIException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_forgot_password)
public class ForgotPasswordFragment extends AbsPegasusFragment {
    
    @ViewById(R.id.emailEditText)
    protected ThemeEditText emailEditText;

    @ViewById(R.id.loginTextView)
    protected ThemeTextView loginTextView;

    @ViewById(R.id.registerTextView)
    protected ThemeTextView registerTextView;

    @ViewById(R.id.resetPasswordButton)
    protected ThemeButton resetPasswordButton;
    
    /**
     * Empty hook that the subclass calls once all views are bound.
     */
    @AfterViews
    public void afterViews() {

    }

    private void requestPasswordReset(){
        // The email is read from the field when the request is sent; TAG is passed as the last
        // argument of load.
        ForgetPasswordApi api = new ForgetPasswordApi(getActivity());
        api.load(emailEditText.getText().toString(), new MyResponseListener<Object>() {
            @Override
            public void firstResponse(Object response) {
                // The response can arrive after the fragment is detached, and getString and
                // getActivity need it to be attached, so nothing further is done then.
                if(!ForgotPasswordFragment.this.isAdded()){
                    return;
                }
                dismissLoadingDialog();
                DLog.d("", "callForgetPasswordApi", "calling success");
                // The event label reads the email field again at response time, so it holds
                // whatever text the field contains then.
                mGATracker.sendEvent("membership", "forget_pw", emailEditText.getText().toString());
                // A null response dismisses the loading dialog without showing any message.
                if(response!=null){
                    DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_success_msg), getString(R.string.msg_forgot_sent), getString(R.string.text_ok));
                }
            }
            
            // Repeated deliveries of the same response are ignored.
            @Override
            public void duplicatedResponse(Object response, int duplicatedCount) {
            
            }
        }, new MyErrorListener(getActivity()) {
            
            @Override
            public void onErrorResponse(VolleyError error) {
                // The base listener runs before the isAdded check, so its handling happens even
                // when the fragment has gone.
                super.onErrorResponse(error);
                if(!ForgotPasswordFragment.this.isAdded()){
                    return;
                }
                ForgotPasswordFragment.this.dismissLoadingDialog();
                DLog.d("", "callForgetPasswordApi", "calling fail");
                RestfulAPIException restfulAPIException = getRestfulAPIException(error);
                
                // Only when getRestfulAPIException yields nothing is the server-error dialog
                // shown; if it yields an exception whose getError() is null, no dialog appears at
                // all.
                if(restfulAPIException != null){
                    com.gd.pegasus.volley.Error error2 = restfulAPIException.getError();
                    if(error2 != null){
                        error2.getCode();
                        error2.getMessage();
                        // The same confirmation is shown whether or not the server reported an error
                        DialogUtil.showMessageDialog(ForgotPasswordFragment.this.getActivity(), ForgotPasswordFragment.this.getString(R.string.text_success_msg), ForgotPasswordFragment.this.getString(R.string.msg_forgot_sent), ForgotPasswordFragment.this.getString(R.string.text_ok));
                    }
                } else {
                    DialogUtil.showMessageDialog(ForgotPasswordFragment.this.getActivity(), ForgotPasswordFragment.this.getString(R.string.text_error_msg), ForgotPasswordFragment.this.getString(R.string.text_server_error), ForgotPasswordFragment.this.getString(R.string.text_confirm));
                }
            }
        }, TAG);
    }
    
    @SuppressWarnings("deprecation")
	@Click(R.id.loginTextView)
    public void onClickLoginTextView(){
        // Closes the hosting activity without starting another screen.
        getActivity().finish();
    }
    
    @SuppressWarnings("deprecation")
	@Click(R.id.registerTextView)
    public void onClickRegisterTextView(){
        // The current activity is finished before RegisterActivity_ is started.
        getActivity().finish();
        startActivity(RegisterActivity_.class);
    }

    @SuppressWarnings("deprecation")
	@Click(R.id.resetPasswordButton)
    public void onClickResetPasswordButton(){
        // Validity depends only on isEmailValid applied to the raw text; an invalid address shows
        // an error dialog and sends no request.
        boolean isValidEmail = isEmailValid(emailEditText.getText().toString());
        if(isValidEmail){
            // The loading dialog is shown before the request so that either callback can dismiss
            // it.
            showLoadingDialog();
            requestPasswordReset();
        } else {
            DialogUtil.showMessageDialog(
                    getActivity(),
                    getString(R.string.text_error_msg),
                    getResources().getString(R.string.msg_invalid_email),
                    getString(R.string.text_confirm));
        }


    }

}
