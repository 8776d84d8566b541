/*
 * Robolectric tests that drive the stored-value wallet screens from the main screen: checking the
 * balance and history, locking the account, activating it with an SMS code, editing the account,
 * and topping up by card. Each test stores a login with saveLogin and launches into MainActivity_.
 * It then opens the wallet through openWallet and polls with waitFor or waitForMessage, because
 * answers from RestfulManager arrive asynchronously. Results are checked on screen and in shared
 * app state: App.getPref() holds the wallet status ("I", "A" or "L" in these tests) and the
 * balance, and App.getMemberInfo() holds the mobile number. The @After hook empties the request
 * queue so that no test inherits another test's traffic.
 */
package com.gd.pegasus.jobs;

import static com.gd.pegasus.jobs.AccountTest.clickOption;
import static com.gd.pegasus.jobs.AccountTest.content;
import static com.gd.pegasus.jobs.AccountTest.latestMessage;
import static com.gd.pegasus.jobs.AccountTest.saveLogin;
import static com.gd.pegasus.jobs.AccountTest.waitForMessage;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gd.pegasus.App;
import com.gd.pegasus.AppTestCase;
import com.gd.pegasus.R;
import com.gd.pegasus.fragmentactivity.MainActivity_;
import com.gd.pegasus.fragmentactivity.PaymentWebViewActivity_;
import com.gd.pegasus.fragmentactivity.StoreValueActivateActivity_;
import com.gd.pegasus.fragmentactivity.StoreValueEditActivity_;
import com.gd.pegasus.fragmentactivity.StoreValueTopUpActivity_;
import com.gd.pegasus.volley.RestfulManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WalletTest extends AppTestCase {

    /**
     * Runs after every test. The predicate accepts every request, so nothing queued survives into
     * the next test.
     */
    @After
    public void cancelRequests() {
        // Answers still on their way would reach the next test's screens.
        RestfulManager.getInstance().getRequestQueue().cancelAll(request -> true);
    }

    /**
     * Taps the wallet item of the main menu and returns the fragment that content() then reports.
     * Tests call this again after a status change, such as locking or activation, and read the
     * returned fragment's view rather than an earlier one.
     */
    private static Fragment openWallet(MainActivity_ main) {
        main.findViewById(R.id.digitalWalletMenuItem).performClick();
        return content(main);
    }

    /**
     * Sets the text directly instead of simulating keystrokes. The id must resolve to a TextView
     * or a subclass such as EditText, otherwise the cast throws ClassCastException.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the OTP button, confirms the number, and reads the code the SMS brought. */
    private static String requestOtp(Activity form, int button, String mobile) {
        form.findViewById(button).performClick();
        // The confirmation message is the OTP prompt string with the mobile number appended, so a
        // prompt for another number never matches.
        waitForMessage(form.getString(R.string.store_value_mobile_otp) + mobile);
        // Pressing the positive button of the confirm dialog is what makes the app ask for the
        // code to be sent.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls until backend has recorded a code for this number, then returns that code for the
        // caller to type.
        waitFor(() -> backend.lastOtp(mobile) != null);
        return backend.lastOtp(mobile);
    }

    @Test
    public void balanceHistoryAndLockedWallet() throws Exception {
        saveLogin("vip.member@example.com", "Passw0rd!");
        MainActivity_ main = next(launch(), MainActivity_.class);
        AccountTest.buyWalletTicket("10005", "A1");
        View wallet = openWallet(main).getView();
        TextView balance = wallet.findViewById(R.id.fragment_store_value_balance);
        // Both the label and the stored preference must reach "205". The label is polled first
        // because the balance only shows once the wallet request answers.
        waitFor(() -> "205".equals(balance.getText().toString()));
        assertEquals("205", App.getPref().storeValueBalance().get());
        RecyclerView history = wallet.findViewById(R.id.fragment_store_value_transaction_history_recycler);
        // The adapter stays null until the history has loaded, so it is checked before the row
        // count.
        waitFor(() -> history.getAdapter() != null && history.getAdapter().getItemCount() == 2);
        // Today's ticket was paid in the app, the wallet opened at the box office.
        assertEquals(main.getString(R.string.store_value_mobile_phone_type), channel(history, 0));
        assertEquals(main.getString(R.string.store_value_box_office_type), channel(history, 1));

        // A range ending a month ago leaves out today's ticket.
        wallet.findViewById(R.id.fragment_store_value_transaction_history_end_date).performClick();
        // Tapping the end date opens a DatePickerDialog, which is picked up as the latest dialog
        // shown.
        DatePickerDialog end = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The start date label is read as day-month-year split on "-". So index 2 gives the year,
        // index 1 the month, and index 0 the day. The month is lowered by one because DatePicker
        // months count from zero. The end date is thereby set equal to the start date.
        String[] start = ((TextView) wallet.findViewById(R.id.fragment_store_value_transaction_history_start_date)).getText().toString().split("-");
        end.updateDate(Integer.parseInt(start[2]), Integer.parseInt(start[1]) - 1, Integer.parseInt(start[0]));
        end.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the picker is confirmed, the history reloads for the new range and must come back
        // empty.
        waitFor(() -> history.getAdapter().getItemCount() == 0);

        // Three PIN checks with "000000" are sent straight to the API. The test then expects the
        // reopened wallet to show the deactivated message and the stored status to be "L".
        for (int i = 0; i < 3; i++) AccountTest.post("api/storevalue/account/verifyPin", "{\"pin\":\"000000\"}");
        View locked = openWallet(main).getView();
        waitFor(() -> locked.findViewById(R.id.fragment_store_value_account_deactivated_message).getVisibility() == View.VISIBLE);
        assertEquals("L", App.getPref().storeValueStatus().get());
    }

    /** The channel a row of the wallet history shows, once scrolled into view. */
    private static String channel(RecyclerView history, int row) {
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so the row
        // is scrolled to and then polled for.
        history.scrollToPosition(row);
        waitFor(() -> {
            // Each poll advances the main looper by 100 ms, so the layout pass that follows the
            // scroll gets a chance to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return history.findViewHolderForAdapterPosition(row) != null;
        });
        return ((TextView) history.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.view_holder_store_value_transaction_channel)).getText().toString();
    }

    @Test
    public void activateTheWalletWithAnSmsCode() {
        // This member's wallet starts out inactive, which is why the activate button is expected
        // to appear.
        saveLogin("free.member@example.com", "Passw0rd!");
        MainActivity_ main = next(launch(), MainActivity_.class);
        View wallet = openWallet(main).getView();
        View activate = wallet.findViewById(R.id.fragment_store_value_account_status_activate_button);
        // isShown is true only when the button and all its ancestors are visible, which happens
        // once the wallet status has loaded.
        waitFor(() -> activate.isShown());
        activate.performClick();
        StoreValueActivateActivity_ form = next(main, StoreValueActivateActivity_.class);

        type(form, R.id.fragment_store_value_activate_last_five_ic, "Z6789");
        type(form, R.id.fragment_store_value_activate_mobile, "98887777");
        type(form, R.id.fragment_store_value_activate_pin, "246810");
        type(form, R.id.fragment_store_value_activate_confirm_pin, "246810");
        ((CheckBox) form.findViewById(R.id.fragment_store_value_terms_and_condition_checkbox)).setChecked(true);
        String otp = requestOtp(form, R.id.fragment_store_value_otp_button, "98887777");

        // Chooses a code that can never equal the real one ("111111" if the real code is "000000",
        // otherwise "000000"). This makes the first attempt always fail with the invalid-OTP
        // message.
        type(form, R.id.fragment_store_value_otp_value, otp.equals("000000") ? "111111" : "000000");
        form.findViewById(R.id.fragment_store_value_activate_button).performClick();
        waitForMessage(form.getString(R.string.store_value_invalid_otp));

        // The real code is then accepted on the same form, so a failed attempt does not use up the
        // code that was sent.
        type(form, R.id.fragment_store_value_otp_value, otp);
        form.findViewById(R.id.fragment_store_value_activate_button).performClick();
        waitForMessage(form.getString(R.string.store_value_ccwallet_activated));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Pressing OK on the success dialog closes the form. The member's stored mobile must then
        // be the number used to activate.
        waitFor(form::isFinishing);
        assertEquals("98887777", App.getMemberInfo().getMobile());

        // Reopening the wallet shows the top-up button only for an active account, and the status
        // becomes "A".
        View activated = openWallet(main).getView();
        waitFor(() -> activated.findViewById(R.id.fragment_store_value_top_up_button).isShown());
        assertEquals("A", App.getPref().storeValueStatus().get());
    }

    @Test
    public void editTheWalletAccount() {
        saveLogin("free.member@example.com", "Passw0rd!");
        MainActivity_ main = next(launch(), MainActivity_.class);
        openWallet(main);
        // Waits until the wallet load has stored status "I" before choosing the edit option, so
        // the edit screen opens on a known status.
        waitFor(() -> "I".equals(App.getPref().storeValueStatus().get()));
        clickOption(main, R.id.btnEditStoreValueProfile);
        StoreValueEditActivity_ inactive = next(main, StoreValueEditActivity_.class);
        // For an inactive wallet, the edit screen shows the not-active notice and hides the edit
        // flow.
        assertEquals(View.VISIBLE, inactive.findViewById(R.id.fragment_store_value_edit_not_active_yet).getVisibility());
        assertEquals(View.GONE, inactive.findViewById(R.id.fragment_store_value_flow).getVisibility());

        // The second half logs in as a member with an active wallet. It relaunches into a new
        // MainActivity_, and main is reassigned to it.
        saveLogin("vip.member@example.com", "Passw0rd!");
        main = next(launch(), MainActivity_.class);
        openWallet(main);
        waitFor(() -> "A".equals(App.getPref().storeValueStatus().get()));
        clickOption(main, R.id.btnEditStoreValueProfile);
        StoreValueEditActivity_ form = next(main, StoreValueEditActivity_.class);
        // The last five characters of the ID come prefilled from the account and are not typed.
        assertEquals("A1234", ((TextView) form.findViewById(R.id.fragment_store_value_edit_last_five_ic)).getText().toString());
        type(form, R.id.fragment_store_value_edit_mobile, "97776666");
        type(form, R.id.fragment_store_value_edit_pin, "135790");
        type(form, R.id.fragment_store_value_edit_confirm_pin, "135790");
        // requestOtp runs after the mobile and PIN fields are filled. It returns the code sent to
        // the new number, and that code goes straight into the OTP field.
        type(form, R.id.fragment_store_value_edit_otp_value, requestOtp(form, R.id.fragment_store_value_edit_otp_button, "97776666"));
        form.findViewById(R.id.fragment_store_value_edit_button).performClick();
        waitForMessage(form.getString(R.string.store_value_profile_updated));
        assertEquals("97776666", App.getMemberInfo().getMobile());
    }

    @Test
    public void topUpByCard() throws Exception {
        saveLogin("vip.member@example.com", "Passw0rd!");
        MainActivity_ main = next(launch(), MainActivity_.class);
        View wallet = openWallet(main).getView();
        View topUpButton = wallet.findViewById(R.id.fragment_store_value_top_up_button);
        waitFor(topUpButton::isShown);
        topUpButton.performClick();
        StoreValueTopUpActivity_ topUp = next(main, StoreValueTopUpActivity_.class);

        topUp.findViewById(R.id.fragment_store_value_top_up_next_button).performClick();
        // Pressing Next with no price chosen must show the no-selection message. It is read at
        // once with latestMessage, without waiting.
        assertEquals(topUp.getString(R.string.store_value_no_select_pricing), latestMessage());
        RecyclerView prices = AccountTest.list(content(topUp), R.id.fragment_store_value_top_up_recycler);
        // The third visible price row is chosen, and the total label must then read the formatted
        // "500".
        prices.getChildAt(2).performClick();
        assertEquals(topUp.getString(R.string.text_total_price, "500"), ((TextView) topUp.findViewById(R.id.fragment_store_value_top_up_total_price)).getText().toString());
        topUp.findViewById(R.id.fragment_store_value_top_up_visa_button).performClick();
        topUp.findViewById(R.id.fragment_store_value_top_up_next_button).performClick();

        View confirm = content(topUp).getView();
        // The confirm screen shows the balance expected after the top-up, "820". The same figure
        // appears again in the success message and on the wallet afterwards.
        assertEquals("820", ((TextView) confirm.findViewById(R.id.fragment_store_value_confirm_payment_new_balance)).getText().toString());
        confirm.findViewById(R.id.fragment_store_value_payment_confirm_button).performClick();
        PaymentWebViewActivity_ pay = next(topUp, PaymentWebViewActivity_.class);
        // payByCard returns the amount the card page charged, which is the chosen price with two
        // decimals.
        assertEquals("500.00", AccountTest.payByCard(pay));
        waitForMessage(pay.getString(R.string.msg_store_value_top_up_success, "520", "820"));

        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // OK on the success dialog leads back to a MainActivity_. The wallet opened there must
        // show the new balance of "820".
        MainActivity_ back = next(pay, MainActivity_.class);
        TextView balance = openWallet(back).getView().findViewById(R.id.fragment_store_value_balance);
        waitFor(() -> "820".equals(balance.getText().toString()));
    }
}
