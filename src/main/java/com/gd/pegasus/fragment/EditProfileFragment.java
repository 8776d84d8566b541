/*
 * Screen for editing the signed-in member's profile. afterViews fills the fields from
 * App.getMemberInfo() and hides the contact number, date of birth or password fields depending on
 * what the stored member already has. The click handlers open pickers, and onClickSaveButton
 * collects the values, turning picker positions into code strings through parallel resource
 * arrays. It checks the password fields only when a new or confirm password is typed, then shows a
 * loading dialog and calls updateMember. updateMember sends everything through UpdateMemberApi; on
 * success it stores the returned member and finishes the activity, and on failure it shows an
 * error dialog.
 */
package com.gd.pegasus.fragment;

import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.android.volley.VolleyError;
import com.gd.pegasus.App;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsPegasusFragment;
import com.gd.pegasus.api.membership.UpdateMemberApi;
import com.gd.pegasus.api.responseitem.Member;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeCheckBox;
import com.gd.pegasus.custom.ThemeDialogTextView;
import com.gd.pegasus.custom.ThemeEditText;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.util.DialogUtil;
import com.gd.pegasus.util.debug.DLog;
import com.gd.pegasus.util.debug.DToast;
import com.gd.pegasus.volley.MyErrorListener;
import com.gd.pegasus.volley.MyResponseListener;
import com.gd.pegasus.volley.RestfulAPIException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_edit_profile)
public class EditProfileFragment extends AbsPegasusFragment {

    @ViewById(R.id.usernameEditText)
    protected transient ThemeEditText usernameEditText;

    @ViewById(R.id.genderDialogTextView)
    protected transient ThemeDialogTextView genderDialogTextView;

    @ViewById(R.id.dateOfBirthDialogTextView)
    protected transient ThemeDialogTextView dateOfBirthDialogTextView;

    @ViewById(R.id.livingDistrictDialogTextView)
    protected transient ThemeDialogTextView livingDistrictDialogTextView;

    @ViewById(R.id.contactNoEditText)
    protected transient ThemeEditText contactNoEditText;

    @ViewById(R.id.titleDialogTextView)
    protected transient ThemeDialogTextView titleDialogTextView;

    @ViewById(R.id.currentPasswordEditText)
    protected transient ThemeEditText oldPasswordEditText;

    @ViewById(R.id.newPasswordEditText)
    protected transient ThemeEditText newPasswordEditText;

    @ViewById(R.id.confirmPasswordEditText)
    protected transient ThemeEditText confirmPasswordEditText;

    @ViewById(R.id.agreementCheckBox)
    protected transient ThemeCheckBox agreementCheckBox;

    @ViewById(R.id.agreementTextView)
    protected transient ThemeTextView agreementTextView;

    @ViewById(R.id.saveButton)
    protected transient ThemeButton saveButton;

    /**
     * Read once in afterViews; the save handler does nothing while it is null.
     */
    private transient Member member;

    /**
     * Shared between appendRequiredError and the save handler; it is reset at the start of each
     * password check.
     */
    transient String errorText = "";
    /**
     * Appends one line per empty field, with the "%@" in msg_field_require replaced by that
     * field's hint text.
     */
    private void appendRequiredError(ThemeEditText text){
        if(TextUtils.isEmpty(text.getText().toString())){
            String require = getString(R.string.msg_field_require);
            String name = text.getHint().toString();
            errorText += require.replace("%@", name) + "\n";
        }
    }

    @AfterViews
    protected void afterViews() {
        // The label text is parsed as HTML, and LinkMovementMethod makes any links in it
        // clickable.
        agreementTextView.setText(Html.fromHtml(agreementTextView.getText().toString()));
        agreementTextView.setMovementMethod(LinkMovementMethod.getInstance());

        member = App.getMemberInfo();

        if(member != null){
            if(!TextUtils.isEmpty(member.geteName())){
                usernameEditText.setText(member.geteName());
            }

            if(!TextUtils.isEmpty(member.getMobile())){
                contactNoEditText.setText(member.getMobile());
                // The number is still set before hiding, so save sends the stored mobile
                // unchanged.
                contactNoEditText.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(member.getDob())){
                // When hidden the date field stays empty, so save sends dob as null rather than
                // the stored date.
                dateOfBirthDialogTextView.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(member.getTitle())){
                try{
                    // The stored code is looked up with the display and code arrays; a
                    // NullPointerException is printed and the field is left as it was.
                    titleDialogTextView.setText(getDisplayTextFromCodeArray(member.getTitle(), R.array.first_name_arrays, R.array.first_name_code_arrays));
                }catch (NullPointerException e){
                    e.printStackTrace();
                }
            }

            if(!TextUtils.isEmpty(member.getGender())){
                try{
                    genderDialogTextView.setText(getDisplayTextFromCodeArray(member.getGender(), R.array.gender_arrays, R.array.gender_code_arrays));
                }catch (NullPointerException e){
                    e.printStackTrace();
                }
            }

            if(!TextUtils.isEmpty(member.getArea())){
                try{
                    livingDistrictDialogTextView.setText(getDisplayTextFromCodeArray(member.getArea(), R.array.location_arrays, R.array.location__code_arrays));
                }catch (NullPointerException e){
                    e.printStackTrace();
                }
            }

            if(!TextUtils.isEmpty(member.getMaillist())){
                // "Y" checks the box and any other non-empty value unchecks it; an empty value
                // leaves the layout's default.
                if("Y".equals(member.getMaillist())){
                    agreementCheckBox.setChecked(true);
                }else{
                    agreementCheckBox.setChecked(false);
                }
            }

            if(!TextUtils.isEmpty(member.getPhoto())){
                // All three password fields are hidden when the member has a photo value, which
                // also keeps the password block in save from running.
                oldPasswordEditText.setVisibility(View.GONE);
                newPasswordEditText.setVisibility(View.GONE);
                confirmPasswordEditText.setVisibility(View.GONE);
            }
        }
    }

    @Click(R.id.dateOfBirthDialogTextView)
    public void onClickDateOfBirthDialogTextView(){
        // Opens the picker at the typed value, or at the stored date of birth when the field is
        // empty.
        String currentSelected = (String) (TextUtils.isEmpty(dateOfBirthDialogTextView.getText()) ? (member != null ? member.getDob() : null) : dateOfBirthDialogTextView.getText());
        dateOfBirthDialogTextView.showDayMonthPickerDialog(getActivity(), currentSelected);
    }
    @Click(R.id.genderDialogTextView)
    public void onClickGenderDialogTextView(){
        // The picker shows gender_arrays, and save maps its position into gender_code_arrays by
        // index, so both arrays must keep the same order and length.
        genderDialogTextView.showSingleChoiceDialog(getActivity(), R.array.gender_arrays);
    }

    @Click(R.id.livingDistrictDialogTextView)
    public void onClickLivingDistrictDialogTextView(){
        livingDistrictDialogTextView.showSingleChoiceDialog(getActivity(), R.array.location_arrays);
    }

    @Click(R.id.titleDialogTextView)
    public void onClickTitleDialogTextView(){
        titleDialogTextView.showSingleChoiceDialog(getActivity(), R.array.first_name_arrays);
    }

    @Click(R.id.saveButton)
    protected void onClickSaveButton() {
        if(member == null){
            return;
        }

        //Name
        String eName = usernameEditText.getText().toString();

        //Gender
        String gender = null;
        // A negative position means nothing was picked and gender stays null; position 1 yields
        // the second entry of gender_code_arrays.
        if(genderDialogTextView.getSelectedPosition() >= 0){
            gender = getResources().getTextArray(R.array.gender_code_arrays)[genderDialogTextView.getSelectedPosition()].toString();
        }

        //Title
        String title = null;
        // Same index mapping as gender: first_name_arrays positions index into
        // first_name_code_arrays.
        if (titleDialogTextView.getSelectedPosition() >= 0){
            title = getResources().getTextArray(R.array.first_name_code_arrays)[titleDialogTextView.getSelectedPosition()].toString();
        }

        //Area
        String area = null;
        // location_arrays positions index into location__code_arrays; nothing picked leaves area
        // null.
        if(livingDistrictDialogTextView.getSelectedPosition() >= 0){
            area = getResources().getTextArray(R.array.location__code_arrays)[livingDistrictDialogTextView.getSelectedPosition()].toString();
        }

        //Mobile
        String mobile = contactNoEditText.getText().toString();

        //Email
        String email = member.getEmail();

        //Mail list
        String mailList = agreementCheckBox.isChecked() ? "Y" : "N";

        //DOB
        String dob = null;
        if(!TextUtils.isEmpty(dateOfBirthDialogTextView.getText().toString())){
            // The picker text is prefixed with the fixed year "1904-", so the sent date carries
            // only the chosen day and month.
            dob = "1904-" + dateOfBirthDialogTextView.getText().toString();
        }

        //Change Password
        String new_passwd = null;
        String change_passwd = null;

        // The block runs if either new or confirm is non-empty; with both empty the password
        // fields stay null, even if a current password was typed.
        if(!(TextUtils.isEmpty(newPasswordEditText.getText()) && TextUtils.isEmpty(confirmPasswordEditText.getText()))){
            // Reset so messages from an earlier failed save do not pile up.
            errorText = "";

            this.appendRequiredError(oldPasswordEditText);
            this.appendRequiredError(newPasswordEditText);
            this.appendRequiredError(confirmPasswordEditText);

            // All missing fields are reported together in one dialog before any format check.
            if (!TextUtils.isEmpty(errorText)) {
                DialogUtil.showMessageDialog(getActivity(), getResources().getString(R.string.text_error_msg),errorText, getString(R.string.text_confirm));
                return;
            }

            // The current password must also pass isPasswordValid before the new ones are checked.
            if (!isPasswordValid(oldPasswordEditText.getText().toString())) {
                DToast.showText(getActivity(), "Invalid password");
                DialogUtil.showMessageDialog(getActivity(),
                        getString(R.string.text_error_msg),
                        getString(R.string.msg_register_invalid_password),
                        getString(R.string.text_confirm));
                return;
            }

            if (!isPasswordValid(newPasswordEditText.getText().toString()) || !isPasswordValid(confirmPasswordEditText.getText().toString())) {
                DToast.showText(getActivity(), "Invalid password");
                DialogUtil.showMessageDialog(getActivity(),
                        getString(R.string.text_error_msg),
                        getString(R.string.msg_register_invalid_password),
                        getString(R.string.text_confirm));
                return;
            }

            // Both new entries must match exactly; any difference shows the same invalid-password
            // message.
            if (!newPasswordEditText.getText().toString().equals(confirmPasswordEditText.getText().toString())) {
                DToast.showText(getActivity(), "Invalid password");
                DialogUtil.showMessageDialog(getActivity(),
                        getString(R.string.text_error_msg),
                        getString(R.string.msg_register_invalid_password),
                        getString(R.string.text_confirm));
                return;
            }

            // change_passwd carries the current password and new_passwd the confirmed new one.
            change_passwd = oldPasswordEditText.getText().toString();
            new_passwd = confirmPasswordEditText.getText().toString();
        }

        // The loading dialog is dismissed in both listener paths, but only while the fragment is
        // still added.
        showLoadingDialog();
        updateMember(eName, gender, title, area, mobile, email, mailList, dob, change_passwd, new_passwd);
    }

    private void updateMember(String eName, String gender, String title, String area, String mobile, String email, String maillist, String dob, String change_passwd, String new_passwd){
        UpdateMemberApi api = new UpdateMemberApi(getActivity());
        MyResponseListener<Member> listener = new MyResponseListener<Member>() {
            @Override
            public void firstResponse(Member member) {
                // check if the fragment is attached to Activity
                if (!EditProfileFragment.this.isAdded()) return;

                // The isAdded guard above means a response after detach does nothing, not even
                // dismissing the dialog.
                EditProfileFragment.this.dismissLoadingDialog();
                DLog.d("", "callUpdateMemberApi", "calling success");
                // A null member only dismisses the dialog: the screen stays open and the stored
                // info is unchanged.
                if(member != null){
                    App.setMemberInfo(member);
                    EditProfileFragment.this.getActivity().finish();
                }
            }

            // Repeated responses are ignored; only firstResponse acts.
            @Override
            public void duplicatedResponse(Member member, int response_code) {
            }
        };

        MyErrorListener errorListener = new MyErrorListener(getActivity()){
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The base listener handles the error first; the fragment-specific handling below
                // runs only while attached.
                super.onErrorResponse(volleyError);

                // check if the fragment is attached to Activity
                if (!EditProfileFragment.this.isAdded()) return;

                EditProfileFragment.this.dismissLoadingDialog();
                DLog.d("", "callUpdateMemberApi", "calling fail");
                // An exception with an error shows the server message; an exception with a null
                // error shows nothing; no exception shows a generic server error.
                RestfulAPIException exception = getRestfulAPIException(volleyError);
                if (exception != null) {
                    com.gd.pegasus.volley.Error error = exception.getError();
                    if (error != null) {
                        error.getCode();
                        DialogUtil.showMessageDialog(EditProfileFragment.this.getActivity(),
                                EditProfileFragment.this.getString(R.string.text_error_msg), error.getMessage(),
                                EditProfileFragment.this.getString(R.string.text_ok));
                    }

                } else {
                    DialogUtil.showMessageDialog(EditProfileFragment.this.getActivity(),
                            EditProfileFragment.this.getString(R.string.text_server_error),
                            EditProfileFragment.this.getString(R.string.msg_please_try_again),
                            EditProfileFragment.this.getString(R.string.text_ok));
                }
            }
        };
        // The API takes email first, unlike updateMember's own parameter order, so the arguments
        // must be reordered with care.
        api.load(email, eName, gender, title, area, mobile, maillist, dob, change_passwd, new_passwd, listener, errorListener, TAG);
    }

}
