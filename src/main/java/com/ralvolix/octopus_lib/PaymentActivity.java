/*
 * Runs one payment hand-off and reports the outcome to the caller that started this activity. On a
 * normal launch it reads the payment fields from intent extras and validates them. It then posts
 * them through AsyncHandler.executePayment and parses the "&"/"=" reply. The reply's payRef,
 * token, target package, minimum version and decoded URI are saved in the PayDetails singleton,
 * and an installed Octopus app is opened by URI with the token appended. With the pay_retry extra
 * it skips the server and rebuilds the launch from PayDetails. The caller receives RESULT_OK with
 * payRef after the launched app returns, or PayInit.PAYMENT_FAIL with pay_errMsg; returning from a
 * store page starts the payment again.
 */
package com.ralvolix.octopus_lib;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("NewApi")
public class PaymentActivity extends Activity {
	/**
	 * Request codes checked in onActivityResult; ERROR_APP_NOT_FOUND is instead a dialog type
	 * passed to displayAlertDialog.
	 */
	private static final int PAYMENT_REQUEST = 1;
	private static final int REDIRECT_TO_MARKET = 2;
	private static final int ERROR_APP_NOT_FOUND = 100;
	/**
	 * An amount may have at most this many digits after its first '.', checked with
	 * getDoubleDigitLength before any request is sent.
	 */
	private static final int MAX_DECIMALDIGIT = 2;
	/**
	 * Kept from the launch intent so startPayment can resend the same request after the user
	 * returns from a store page.
	 */
	private String merchantId, currCode, amount, orderRef, remark, timeoutValue;
	private String minVersion;
	/**
	 * Package of the app to launch, taken from the server reply or from PayDetails on retry, and
	 * used both for the version check and the store link.
	 */
	public String packageName;
	private boolean production;
	private ProgressDialog progdialog;
	private String uriString;
	String taskResult = null;
	AlertDialog dialog = null;
	/**
	 * Echoed back as pay_genTokenFlag in every failure result; when the launch intent already
	 * carries true, onCreate fails at once.
	 */
	boolean tokenFlag;
	/**
	 * Filled from the server reply, or from PayDetails on retry; token is appended to the launch
	 * URI and payRef is returned on success.
	 */
	String token = "";
	String payRef = "";

	/**
	 * Dismisses the progress dialog first so only the error dialog is showing. Any type other than
	 * ERROR_APP_NOT_FOUND gets the "outdated" message; launchComponent passes 2. OK opens
	 * storeName's store page with REDIRECT_TO_MARKET, so coming back reruns startPayment. Cancel
	 * finishes the activity with a failure result.
	 */
	private void displayAlertDialog(int type, String storeName) {
		ProgressDialog progdialog = this.progdialog;
		if (progdialog != null && progdialog.isShowing())
			progdialog.dismiss();
		final String packageName = storeName;
		final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		// Setting Dialog Title
		alertDialog.setTitle("Error Launching Octopus App");
		if (type == ERROR_APP_NOT_FOUND) {
			alertDialog
					.setMessage("Octopus App not found or this device does not support NFC. Please ensure both is available on the device and try again.");
		} else {
			alertDialog
					.setMessage("Octopus App Version is outdated. Update app?");
		}
		// Setting OK Button
		alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						// The market: scheme needs an installed store app; when no activity
						// handles it, the same page is opened through the web URL.
						try {
							startActivityForResult(
									new Intent(
											Intent.ACTION_VIEW,
											Uri.parse("market://details?id="
													+ packageName)),
									REDIRECT_TO_MARKET);
						} catch (ActivityNotFoundException anfe) {

							startActivityForResult(
									new Intent(
											Intent.ACTION_VIEW,
											Uri.parse("http://play.google.com/store/apps/details?id="
													+ packageName)),
									REDIRECT_TO_MARKET);
						}
					}
				});
		// Setting Cancel Button
		alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						displayError("Octopus App not installed");
						alertDialog.dismiss();
					}
				});
		// show it
		dialog = alertDialog;
		alertDialog.show();
	}

	/**
	 * Ends the activity with PayInit.PAYMENT_FAIL; the caller gets the message in pay_errMsg and
	 * the current tokenFlag in pay_genTokenFlag.
	 */
	private void displayError(String str) {
		Intent i = new Intent();
		i.putExtra("pay_genTokenFlag", tokenFlag);
		i.putExtra("pay_errMsg", str);
		setResult(PayInit.PAYMENT_FAIL, i);
		finish();
	}

	/**
	 * Counts the characters after the first '.', e.g. "12.345" gives 6 - 2 - 1 = 3, which onCreate
	 * rejects; "12" and "12." both give 0.
	 */
	private static int getDoubleDigitLength(String payAmount) {
		int idx = payAmount.indexOf('.');
		if (idx == -1)
			return 0;
		return payAmount.length() - idx - 1;
	}

	/**
	 * Returns the installed versionCode of storeName, or -1 when the package is not installed, so
	 * a missing app fails any minimum version of 0 or more.
	 */
	private int getVersion(String storeName) {
		int version = -1;
		PackageManager packageManager = getPackageManager();
		try {
			PackageInfo info = packageManager.getPackageInfo(storeName,
					PackageManager.GET_META_DATA);
			version = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(this.getClass().getSimpleName(), "Name not found", e);
		}
		return version;
	}

	/**
	 * The argument is only the scheme prefix; the token is appended here. minVersion must parse as
	 * an int. Because this runs inside startApplication's try, a parse failure makes that method
	 * return false. An outdated app clears the stored payRef and token and shows the update
	 * dialog.
	 */
	private void launchComponent(String str) {
		int version = getVersion(packageName);
		if (version >= Integer.parseInt(minVersion)) {

			String urlString = str + token;

			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
			startActivityForResult(intent, PAYMENT_REQUEST);
		} else {
			PayDetails.getInstance().setPayRef(null);
			PayDetails.getInstance().setToken(null);
			displayAlertDialog(2, packageName);
		}
	}

	/**
	 * Turns "a=1&b=2" into {a=1, b=2}. A piece that does not split into exactly two parts is
	 * dropped, such as "flag" or "x=1=2", so a value containing '=' is lost. A later duplicate key
	 * replaces an earlier one. Values are not URL-decoded here.
	 */
	private static HashMap<String, String> split(String query) {
		HashMap<String, String> query_pairs = new HashMap<String, String>();
		String[] pairs = query.split("&");
		for (int i = 0; i < pairs.length; i++) {
			String[] tokens = pairs[i].split("=");
			for (int j = 0; j < tokens.length; j++) {
				if (tokens.length == 2) {
					query_pairs.put(tokens[0], tokens[1]);
				}
			}
		}
		return query_pairs;
	}

	private boolean startApplication(String str, String mpackageName) {
		try {

			// This intent is only used to query launcher activities; it is never started.
			Intent i = new Intent(Intent.ACTION_MAIN);
			i.addCategory(Intent.CATEGORY_LAUNCHER);
			i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			List<PackageInfo> packages = getPackageManager().getInstalledPackages(
					0);
			List<String> octopusApps = new ArrayList<>();
			for (int n = 0; n < packages.size(); n++) {
				PackageInfo packageInfo = packages.get(n);

				if (packageInfo.packageName.contains("com.octopuscards")) {
					octopusApps.add(packageInfo.packageName);

				}
			}

			// A null adapter after both lookups means the device has no NFC, which decides the
			// scheme below.
			NfcManager manager = (NfcManager) getSystemService(Context.NFC_SERVICE);
			NfcAdapter adapter = manager.getDefaultAdapter();
			if (adapter == null) {
				// for version lower than ICS(4.0)
				adapter = NfcAdapter.getDefaultAdapter(this);
			}
			if(octopusApps.size()==2) {
				if(adapter!=null) {
					for (ResolveInfo ri : getPackageManager().queryIntentActivities(i, 0)) {
						if (ri.activityInfo.packageName.equalsIgnoreCase(mpackageName)) {
							launchComponent("octopus://payment?token=");
							return true;
						}
					}
				}else{
					for (ResolveInfo ri : getPackageManager().queryIntentActivities(i, 0)) {
						if (ri.activityInfo.packageName.equalsIgnoreCase(mpackageName)) {
							launchComponent("octopus1://payment?token=");
							return true;
						}
					}
				}
			}
			if(octopusApps.size()==1){
				if(octopusApps.get(0).equals("com.octopuscards.nfc_reader")){
					// With only the reader app installed, a device without NFC cannot pay, so the
					// caller shows the not-found dialog.
					if (adapter == null) return false;
						for (ResolveInfo ri : getPackageManager().queryIntentActivities(i, 0)) {
							if (ri.activityInfo.packageName.equalsIgnoreCase(mpackageName)) {
								launchComponent("octopus://payment?token=");
								return true;
							}
						}
					}
					else{
					for (ResolveInfo ri : getPackageManager().queryIntentActivities(i, 0)) {

						if (ri.activityInfo.packageName.equalsIgnoreCase(mpackageName)) {
							launchComponent("octopus1://payment?token=");
							return true;
						}
					}
				}
			}

		} catch (Exception e) {
			return false;
		}
		return false;
	}

	/**
	 * Shows a progress dialog that cannot be cancelled or dismissed by touch, then sends the
	 * request. The reply is handled in onResponse. Only resultCode "0" counts as success; any
	 * other code, or a null reply, clears PayDetails' payRef and token and fails the activity.
	 */
	private void startPayment(String mMerchantId, String mCurrCode,
			String mAmount, String mOrderRef, String mRemark,
			String mTimeoutValue, boolean mProduction) {
		progdialog.setMessage("Loading");
		progdialog.setCanceledOnTouchOutside(false);
		progdialog.setCancelable(false);
		progdialog.show();
		new AsyncHandler() {
			@Override
			public void onResponse(String result) {

				if (result != null) {
					HashMap<String, String> map = split(result);
					String errMsg = null, resultCode = null;

					resultCode = map.get("resultCode");

					if (resultCode != null && resultCode.equals("0")) {
						payRef = map.get("payRef");

						token = map.get("token");
						uriString = map.get("uriString");

						// UTF-8 is always available on the platform, so the catch is not expected
						// to run and decodedString gets the decoded uriString.
						String decodedString= null;
						try {
							 decodedString = URLDecoder.decode(uriString, "UTF-8");
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}

						minVersion = map.get("minVersion");
						packageName = map.get("packageName");

						PayDetails.getInstance().setPayRef(payRef);
						PayDetails.getInstance().setToken(token);

						PayDetails.getInstance().setmPackageVersion(minVersion);
						PayDetails.getInstance().setmPackageName(packageName);
						PayDetails.getInstance().setUriString(decodedString);

						// A false result covers both a missing app and an unsupported device, so
						// both get the same not-found dialog.
						if (!startApplication(decodedString, packageName)) {
							displayAlertDialog(ERROR_APP_NOT_FOUND, packageName);
						}
					} else {

						PayDetails.getInstance().setPayRef(null);
						PayDetails.getInstance().setToken(null);
						// Falls back to a generic message when the server sends no errMsg.
						if ((errMsg = map.get("errMsg")) == null)
							errMsg = "Payment Error";
						displayError(errMsg);
					}

				} else {

					// A null reply means the request failed or returned an empty body.
					PayDetails.getInstance().setPayRef(null);
					PayDetails.getInstance().setToken(null);
					displayError("Payment Error");
				}
			}
		}.executePayment(mMerchantId, mCurrCode, mAmount, mOrderRef, mRemark,
				mTimeoutValue, mProduction);
	}

	/**
	 * For PAYMENT_REQUEST, the launched app's resultCode and data are not examined. The caller
	 * always gets RESULT_OK with payRef and pay_genTokenFlag true. If that flag is passed back on
	 * a new non-retry launch, onCreate refuses it. For REDIRECT_TO_MARKET, the saved fields are
	 * sent again as a new payment.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == PAYMENT_REQUEST) {
			Intent intent = new Intent();
			intent.putExtra("pay_payRef", payRef);
			intent.putExtra("pay_genTokenFlag", true);
			setResult(RESULT_OK, intent);
			finish();

		} else if (requestCode == REDIRECT_TO_MARKET)
			startPayment(merchantId, currCode, amount, orderRef, remark,
					timeoutValue, production);
	}

	/**
	 * Builds the progress dialog with the light device theme on API 14 and above, then either
	 * retries a launch or starts a new payment.
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			progdialog = new ProgressDialog(this,
					ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
		else
			progdialog = new ProgressDialog(this);

		boolean retry = getIntent().getBooleanExtra("pay_retry", false);

		// A retry reuses the reply saved in PayDetails by an earlier startPayment and makes no new
		// server request.
		if (retry) {
			String urlString = uriString + token;

			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
			packageName = PayDetails.getInstance().getmPackageName();
			minVersion = PayDetails.getInstance().getmPackageVersion();
			payRef = PayDetails.getInstance().getPayRef();
			token = PayDetails.getInstance().getToken();
			// The launch URI is the stored decoded uriString followed by the stored token.
			urlString = PayDetails.getInstance().getUriString()+
					PayDetails.getInstance().getToken();
			if (!startApplication(Uri.parse(urlString).toString(), packageName)) {
				displayAlertDialog(ERROR_APP_NOT_FOUND, packageName);
			}
		} else {
			Intent intent = getIntent();
			merchantId = intent.getStringExtra("pay_merchantId");
			currCode = intent.getStringExtra("pay_currCode");
			amount = intent.getStringExtra("pay_amount");
			orderRef = intent.getStringExtra("pay_orderRef");
			remark = intent.getStringExtra("pay_remark");
			production = intent.getBooleanExtra("pay_production", false);
			timeoutValue = intent.getStringExtra("pay_timeoutValue");
			tokenFlag = intent.getBooleanExtra("pay_genTokenFlag", false);

			// Refuses a request whose caller says a token was already generated, before any
			// network call.
			if (tokenFlag) {
				displayError("Token Already Generated");
				return;
			}

			// For example "10.5" (1 digit) passes, while "10.555" (3 digits) fails here.
			if (getDoubleDigitLength(amount) > MAX_DECIMALDIGIT) {
				displayError("Invalid Amount Format");
				return;
			}
			startPayment(merchantId, currCode, amount, orderRef, remark,
					timeoutValue, production);
		}
	}

	/**
	 * Dismisses any dialog still showing so it does not outlive the activity's window.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
		if (progdialog != null && progdialog.isShowing())
			progdialog.dismiss();
	}

}
