/*
 * Shows the signed-in member's account details: the id, the plan type, a barcode of the member id,
 * and whichever of the register, upgrade and expiry dates apply to the plan. Each onResume
 * re-reads the member from App.getMemberInfo(), fills the views and keeps that member in a field.
 * The upgrade click handler reads the kept member to choose between the renewal and join screens.
 * onResume dereferences the injected views directly, so they must already be bound when it runs.
 */
package com.gd.pegasus.fragment;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.gd.pegasus.App;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsFacebookShareFragment;
import com.gd.pegasus.api.responseitem.Member;
import com.gd.pegasus.custom.ImageUtil;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.fragmentactivity.JoinRenewVipActivity_;
import com.gd.pegasus.fragmentactivity.JoinVipMemberActivity_;
import com.gd.pegasus.util.DateFormatUtil;
import com.gd.pegasus.util.debug.DLog;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@SuppressWarnings("serial")
@EFragment(R.layout.fragment_account_detail)
public class AccountDetailFragment extends AbsFacebookShareFragment {


    @ViewById(R.id.memberIdBarcodeImageView)
    protected transient ImageView memberIdBarcodeImageView;

    @ViewById(R.id.memberIdTextView)
    protected transient ThemeTextView memberIdTextView;

    @ViewById(R.id.memberTypeTextView)
    protected transient ThemeTextView memberTypeTextView;

    @ViewById(R.id.registerDateTitleTextView)
    protected transient ThemeTextView registerDateTitleTextView;

    @ViewById(R.id.expiryDateTitleTextView)
    protected transient ThemeTextView expiryDateTitleTextView;

    @ViewById(R.id.upgradeDateTitleTextView)
    protected transient ThemeTextView upgradeDateTitleTextView;

    @ViewById(R.id.registerDateTextView)
    protected transient ThemeTextView registerDateTextView;


    @ViewById(R.id.expiryDateTextView)
    protected transient ThemeTextView expiryDateTextView;

    @ViewById(R.id.upgradeDateTextView)
    protected transient ThemeTextView upgradeDateTextView;

    @ViewById(R.id.upgradeButton)
    protected transient ThemeButton upgradeButton;

    /**
     * Null until the first onResume, and stays null when App.getMemberInfo() returns null, in
     * which case the upgrade click does nothing.
     */
    private transient Member member = null;

    @AfterViews
    public void afterViews() {

    }

    @Click(R.id.upgradeButton)
    public void  onClickUpgradeButton() {

        if(member != null) {

            // VIP and Elite go to the renewal screen and any other plan to the join screen, with
            // the button relabelled to match first; matching is case-sensitive, so "vip" takes the
            // join path.
            if(member.getPlanType().equals("VIP") || member.getPlanType().equals("Elite")) {
                upgradeButton.setText(R.string.button_renew);
                JoinRenewVipActivity_.intent(getActivity()).start();
            }
            else {

                upgradeButton.setText(R.string.button_upgrade);
                JoinVipMemberActivity_.intent(getActivity()).start();
            }

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        member = App.getMemberInfo();
        if( member != null) {
            // A null or empty id or plan type leaves the previous text in place rather than
            // clearing it.
            if(!TextUtils.isEmpty(member.getMemberID())) {
                memberIdTextView.setText(member.getMemberID().toUpperCase());
            }

            if(!TextUtils.isEmpty(member.getPlanType())) {
                memberTypeTextView.setText(member.getPlanType().toUpperCase());
            }



            DLog.d("", "accountDetail", "member.getRegDate():" + member.getRegDate());
            DLog.d("", "accountDetail", "member.getExpDate():" + member.getExpDate());
            DLog.d("", "accountDetail", "member.getUpgradeDate():" + member.getUpgradeDate());

            // FREE member: Register date
            if("FREE".equals(member.getPlanType())) {
                // Reached only when the plan type is exactly "FREE"; any other value, including
                // null, takes the else branch.
                registerDateTextView.setText(DateFormatUtil.getDisplayMemberDate(getActivity(), member.getRegDate()).toUpperCase());
                registerDateTextView.setVisibility(View.VISIBLE);
                registerDateTitleTextView.setVisibility(View.VISIBLE);

                upgradeDateTextView.setVisibility(View.GONE);
                upgradeDateTitleTextView.setVisibility(View.GONE);
                expiryDateTextView.setVisibility(View.GONE);
                expiryDateTitleTextView.setVisibility(View.GONE);

                upgradeButton.setText(R.string.button_upgrade);
                upgradeButton.setVisibility(View.VISIBLE);
            }

            // Other members: Register date, Upgrade date, Expiry date
            else {
                // The label is set to renew for every non-FREE plan; onClickUpgradeButton relabels
                // it from the plan type when tapped.
                upgradeButton.setText(R.string.button_renew);

                upgradeDateTextView.setText(DateFormatUtil.getDisplayMemberDate(getActivity(), member.getUpgradeDate()).toUpperCase());
                // The expiry text is replaced only when the formatted date is non-empty, so an
                // empty result keeps what the view already held; the upgrade and register dates
                // are written even when empty.
                String expiryDate = DateFormatUtil.getDisplayMemberDate(getActivity(), member.getExpDate()).toUpperCase();
                if(!TextUtils.isEmpty(expiryDate))
                    expiryDateTextView.setText(expiryDate);
                registerDateTextView.setText(DateFormatUtil.getDisplayMemberDate(getActivity(), member.getRegDate()).toUpperCase());

                registerDateTextView.setVisibility(View.VISIBLE);
                registerDateTitleTextView.setVisibility(View.VISIBLE);
                upgradeDateTextView.setVisibility(View.VISIBLE);
                upgradeDateTitleTextView.setVisibility(View.VISIBLE);
                expiryDateTextView.setVisibility(View.VISIBLE);
                expiryDateTitleTextView.setVisibility(View.VISIBLE);

                // The button shows only when hasRenewal is the string "1" and the plan is not
                // VVIP-A; for example, a VIP member with hasRenewal "0" sees no button.
                if("1".equals(member.getHasRenewal()) && !"VVIP-A".equals(member.getPlanType())) {
                    upgradeButton.setVisibility(View.VISIBLE);
                }
                else{
                    upgradeButton.setVisibility(View.GONE);
                }
            }

            // Titles are upper-cased from their current text on every resume, which gives the same
            // result however often it repeats.
            registerDateTitleTextView.setText(registerDateTitleTextView.getText().toString().toUpperCase());
            upgradeDateTitleTextView.setText(upgradeDateTitleTextView.getText().toString().toUpperCase());
            expiryDateTitleTextView.setText(expiryDateTitleTextView.getText().toString().toUpperCase());




            // The barcode is sized from the image view's current width and height, and it replaces
            // the image only when the generator returns a bitmap.
            Bitmap bitmap = ImageUtil.generateEncryptedBarcode(member.getMemberID(), memberIdBarcodeImageView.getWidth(), memberIdBarcodeImageView.getHeight());
            if(bitmap != null) {
                memberIdBarcodeImageView.setImageBitmap(bitmap);
            }



        }



    }
}
