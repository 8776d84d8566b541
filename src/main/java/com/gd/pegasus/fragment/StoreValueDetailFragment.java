/*
 * Shows a member's stored-value account: its status, its balance and a transaction history
 * filtered by date. afterViews sets a default range of one month ending today in GMT+8, installs
 * two date pickers and two navigation buttons, and requests the account status; onResume requests
 * it again and refreshes the member name. The status response decides which view groups are
 * visible, and for any status other than "L" or "I" it calls loadTransactionHistory, which also
 * reruns whenever a picker accepts a new date. startDate and endDate are shared by both pickers
 * and the history request, and the pickers never accept a start after the end.
 */
package com.gd.pegasus.fragment;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.gd.pegasus.App;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsPegasusFragment;
import com.gd.pegasus.adapter.StoreValueTransactionHistoryAdapter;
import com.gd.pegasus.api.responseitem.StoreValueGetAccountStatusResponse;
import com.gd.pegasus.api.responseitem.StoreValueTransactionHistoryResponseBody;
import com.gd.pegasus.api.storevalue.StoreValueCheckAccountStatusAPI;
import com.gd.pegasus.api.storevalue.StoreValueTransactionHistoryAPI;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.fragmentactivity.MainActivity;
import com.gd.pegasus.fragmentactivity.StoreValueActivateActivity_;
import com.gd.pegasus.fragmentactivity.StoreValueTopUpActivity_;
import com.gd.pegasus.util.DialogUtil;
import com.gd.pegasus.volley.MyErrorListener;
import com.gd.pegasus.volley.MyResponseListener;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

/**
 * The annotation names the layout that is inflated for this fragment; the widget fields below stay
 * null until that view exists and are cleared again when it is destroyed.
 */
@EFragment(R.layout.fragment_store_value_balance_history)
public class StoreValueDetailFragment extends AbsPegasusFragment {

    /**
     * Created on the first successful history response and reused afterwards, so later ranges only
     * swap its data.
     */
    private StoreValueTransactionHistoryAdapter transactionHistoryAdapter;
    /**
     * Inclusive range sent to the history request; kept as LocalDate so its toString gives the ISO
     * yyyy-MM-dd form used in the request.
     */
    private LocalDate startDate;
    private LocalDate endDate;

    /**
     * Bounds for both pickers: startCalendar becomes the earliest selectable moment once
     * afterViews shifts it, while endCalendar keeps the instant this fragment object was built and
     * so caps the pickers at that moment.
     */
    private Calendar startCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
    private Calendar endCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));

    @ViewById(R.id.fragment_store_value_account_status_activated_group)
    Group accountActivatedGroup;
    @ViewById(R.id.fragment_store_value_account_status_activate_group)
    Group accountActivateGroup;
    @ViewById(R.id.fragment_store_value_member_name)
    ThemeTextView memberNameText;
    @ViewById(R.id.fragment_store_value_top_up_button)
    ThemeTextView topUpButton;
    @ViewById(R.id.fragment_store_value_account_status_activate_button)
    ThemeButton accountActivateButton;
    @ViewById(R.id.fragment_store_value_balance)
    ThemeTextView balanceText;
    @ViewById(R.id.fragment_store_value_transaction_history_start_date)
    ThemeTextView startDateText;
    @ViewById(R.id.fragment_store_value_transaction_history_end_date)
    ThemeTextView endDateText;
    @ViewById(R.id.fragment_store_value_transaction_history_no_records)
    ThemeTextView noRecordsText;
    @ViewById(R.id.fragment_store_value_transaction_history_recycler)
    RecyclerView transactionHistoryRecycler;
    @ViewById(R.id.fragment_store_value_account_deactivated_message)
    ThemeTextView accountDeactivatedMessage;

    @AfterViews
    protected void afterViews() {
        ((MainActivity) getActivity()).updateOptionsMenu("store_value");
        // Requested here and again in onResume, so the status, balance and visible groups are
        // refreshed each time the screen returns to the foreground.
        loadAccountStatus();
        // Today is computed in the fixed GMT+8 offset, the same zone as both calendars, so the
        // default range and the picker bounds agree on the current day.
        LocalDate today = LocalDate.now(ZoneId.of("GMT+8"));
        LocalDate oneMonthAgo = today.minusMonths(1);
        displayDate(startDateText, oneMonthAgo);
        displayDate(endDateText, today);
        startDate = oneMonthAgo;
        endDate = today;
        // Calendar.add rolls January back to December of the previous year and, like
        // minusMonths, clamps the day to the last valid day of the month.
        startCalendar.add(Calendar.MONTH, -1);
        // Truncating to midnight lets the whole first day be selected; without it, the earliest
        // day would begin at the current time of day and the picker could treat that day as out of
        // range.
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        startCalendar.set(Calendar.MILLISECOND, 0);
        startDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int year = startDate.getYear();
                // DatePickerDialog counts months from 0 and LocalDate from 1, so a LocalDate month
                // of 12 opens the picker at 11.
                int month = startDate.getMonthValue() - 1;
                int day = startDate.getDayOfMonth();
                DatePickerDialog spinnerDatePickerDialog = new DatePickerDialog(requireContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // The picker's 0-based month is converted back, so an 11 from the dialog
                        // becomes month 12.
                        LocalDate date = LocalDate.of(year, month + 1, day);
                        // Equal start and end dates are accepted, giving a one-day range; only a
                        // start strictly after endDate is rejected, and then the previous
                        // startDate and list are kept.
                        if (date.compareTo(endDate) > 0) {
                            DialogUtil.showMessageDialog(requireContext(), getString(R.string.store_value_transaction_history_start_date_exceed_end_date), getString(R.string.text_ok));
                        } else {
                            startDate = date;
                            displayDate(startDateText, startDate);
                            loadTransactionHistory();
                        }
                    }
                }, year, month, day);
                // Both pickers share the same bounds, so neither date can fall before the shifted
                // start moment or after endCalendar's instant.
                spinnerDatePickerDialog.getDatePicker().setMinDate(startCalendar.getTimeInMillis());
                spinnerDatePickerDialog.getDatePicker().setMaxDate(endCalendar.getTimeInMillis());
                // Passing the dialog itself as the listener keeps its default handling, where the
                // positive button delivers the chosen date to onDateSet, while showing localized
                // button labels.
                spinnerDatePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(R.string.text_cancel), spinnerDatePickerDialog);
                spinnerDatePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, getString(R.string.text_confirm), spinnerDatePickerDialog);
                spinnerDatePickerDialog.show();
            }
        });
        endDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int year = endDate.getYear();
                int month = endDate.getMonthValue() - 1;
                int day = endDate.getDayOfMonth();
                DatePickerDialog spinnerDatePickerDialog = new DatePickerDialog(requireContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        LocalDate date = LocalDate.of(year, month + 1, day);
                        // Mirror of the start check: an end date earlier than startDate is refused
                        // with a message, and equal dates pass.
                        if (date.compareTo(startDate) < 0) {
                            DialogUtil.showMessageDialog(requireContext(), getString(R.string.store_value_transaction_history_end_date_exceed_start_date), getString(R.string.text_ok));
                        } else {
                            endDate = date;
                            displayDate(endDateText, endDate);
                            loadTransactionHistory();
                        }
                    }
                }, year, month, day);
                spinnerDatePickerDialog.getDatePicker().setMinDate(startCalendar.getTimeInMillis());
                spinnerDatePickerDialog.getDatePicker().setMaxDate(endCalendar.getTimeInMillis());
                spinnerDatePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(R.string.text_cancel), spinnerDatePickerDialog);
                spinnerDatePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, getString(R.string.text_confirm), spinnerDatePickerDialog);
                spinnerDatePickerDialog.show();
            }
        });
        // Both buttons open other screens; when the user comes back, onResume reloads the account
        // status.
        topUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StoreValueTopUpActivity_.intent(requireContext()).start();
            }
        });
        accountActivateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StoreValueActivateActivity_.intent(requireContext()).start();
            }
        });
    }

    private void displayDate(TextView textView, LocalDate localDate) {
        // Formatted as day-month-year with no zero padding, so a single-digit day or month is
        // shown as one digit; Locale.UK keeps the digits ASCII whatever the device locale.
        textView.setText(String.format(Locale.UK, "%d-%d-%d", localDate.getDayOfMonth(), localDate.getMonthValue(), localDate.getYear()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Falls back to an empty name when no member info is held, rather than calling geteName on
        // null.
        memberNameText.setText(App.getMemberInfo() != null ? App.getMemberInfo().geteName() : "");
        loadAccountStatus();
    }

    private void loadAccountStatus() {
        // The loading dialog is dismissed on every callback path that runs while the fragment is
        // still added.
        showLoadingDialog();
        StoreValueCheckAccountStatusAPI api = new StoreValueCheckAccountStatusAPI(requireContext());
        api.load(new MyResponseListener<StoreValueGetAccountStatusResponse>() {
            @Override
            public void duplicatedResponse(StoreValueGetAccountStatusResponse response, int duplicateCount) {
                // Responses can arrive after the fragment has left its activity; returning early
                // avoids requireContext and view access that would fail then.
                if (!isAdded()) return;
                dismissLoadingDialog();
            }

            @Override
            public void firstResponse(StoreValueGetAccountStatusResponse response) {
                if (!isAdded()) return;
                dismissLoadingDialog();
                // A response with any other code, or with no data, changes nothing on screen
                // beyond dismissing the loading dialog.
                if (response.getCode() == 200 && response.getData() != null) {
                    // "L" hides both groups and the history and shows the deactivated message; "I"
                    // shows only the activation group; any other status shows the activated group
                    // and the history and loads the history for the current range.
                    switch (response.getData().getStatus()) {
                        case "L":
                            accountActivatedGroup.setVisibility(View.GONE);
                            accountActivateGroup.setVisibility(View.GONE);
                            transactionHistoryRecycler.setVisibility(View.GONE);
                            accountDeactivatedMessage.setVisibility(View.VISIBLE);
                            break;
                        case "I":
                            accountActivateGroup.setVisibility(View.VISIBLE);
                            accountActivatedGroup.setVisibility(View.GONE);
                            transactionHistoryRecycler.setVisibility(View.GONE);
                            accountDeactivatedMessage.setVisibility(View.GONE);
                            break;
                        default:
                            accountActivateGroup.setVisibility(View.GONE);
                            accountActivatedGroup.setVisibility(View.VISIBLE);
                            transactionHistoryRecycler.setVisibility(View.VISIBLE);
                            accountDeactivatedMessage.setVisibility(View.GONE);
                            loadTransactionHistory();
                            break;
                    }
                    // The balance is set for every status, including the hidden "L" and "I"
                    // layouts, and is saved together with the status in the app preferences.
                    balanceText.setText(response.getData().getAvailableStoreValue());
                    App.getPref().storeValueBalance().put(response.getData().getAvailableStoreValue());
                    App.getPref().storeValueStatus().put(response.getData().getStatus());
                    dismissLoadingDialog();
                }
            }
        }, new MyErrorListener(requireContext()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                if (!isAdded()) return;
                dismissLoadingDialog();
            }
        }, "checkAccountStatusAPI");
    }

    private void loadTransactionHistory() {
        showLoadingDialog();
        // LocalDate.toString yields ISO-8601, so the request receives yyyy-MM-dd strings
        // regardless of the display format used in displayDate.
        String fromDate = startDate.toString();
        String toDate = endDate.toString();
        StoreValueTransactionHistoryAPI api = new StoreValueTransactionHistoryAPI(requireContext());
        api.load(fromDate, toDate, "50", "store_value_transaction_history_api", new MyResponseListener<StoreValueTransactionHistoryResponseBody>() {
            @Override
            public void duplicatedResponse(StoreValueTransactionHistoryResponseBody response, int duplicateCount) {
                if (!isAdded()) return;
                dismissLoadingDialog();
            }

            @Override
            public void firstResponse(StoreValueTransactionHistoryResponseBody response) {
                if (!isAdded()) return;
                dismissLoadingDialog();
                // For a code other than 200, the previous list and visibility are left as they
                // were.
                if (response.getCode() == 200) {
                    if (response.getData() != null) {
                        // The layout manager and adapter are attached only once; later calls just
                        // pass the new list to updateData.
                        if (transactionHistoryAdapter == null) {
                            transactionHistoryAdapter = new StoreValueTransactionHistoryAdapter(response.getData().getHistorys());
                            transactionHistoryRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
                            transactionHistoryRecycler.setAdapter(transactionHistoryAdapter);
                        } else {
                            transactionHistoryAdapter.updateData(response.getData().getHistorys());
                        }
                        transactionHistoryRecycler.setVisibility(View.VISIBLE);
                        noRecordsText.setVisibility(View.GONE);
                    } else {
                        transactionHistoryRecycler.setVisibility(View.GONE);
                        noRecordsText.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, new MyErrorListener(requireContext()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The parent error listener runs first, before the isAdded check, so it still runs
                // even if the fragment has already been removed.
                super.onErrorResponse(error);
                if (!isAdded()) return;
                dismissLoadingDialog();
            }
        });
    }

}
