/*
 * Builds, shows and styles AlertDialogs with one or two buttons. Every builder method creates the
 * dialog, calls show() and then, except showMessageDialogAndGet, passes it to brandAlertDialog.
 * That styling step colours and uppercases the title, applies the app font, sets button
 * backgrounds, tints the title divider and clears the window background. The overloads differ in
 * title, listener, cancelability and whether the dialog is returned.
 */
package com.gd.pegasus.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.TypefaceFilePath;

public class DialogUtil {

	/**
	 * Must run after show(): the title and divider are found in the shown window's view tree, and
	 * getButton returns null before the dialog is shown. Any NullPointerException ends the styling
	 * at that step.
	 */
	public static void brandAlertDialog(AlertDialog dialog) {
		try {
			Resources resources = dialog.getContext().getResources();
			int color = dialog.getContext().getResources().getColor(R.color.schedule_color);
			// The title view is found by its resource name in the android package. If no such id
			// exists, getIdentifier returns 0, findViewById returns null, and the next call throws
			// the NullPointerException caught at the end.
			int alertTitleId = resources.getIdentifier("alertTitle", "id", "android");
			TextView alertTitle = (TextView) dialog.getWindow().getDecorView().findViewById(alertTitleId);
			alertTitle.setTextColor(color); // change title text color
			alertTitle.setText(alertTitle.getText().toString().toUpperCase());
			// Has its own catch, so a missing font does not stop the button and divider styling
			// that follows.
			try{
				Typeface tf = Typefaces.get(dialog.getContext(), TypefaceFilePath.getAppFontTypeFace(true));
				if (tf != null) alertTitle.setTypeface(tf);
			}catch(NullPointerException e){
				e.printStackTrace();
			}

			Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
			positiveButton.setBackgroundResource(R.drawable.listview_clickable_bg);

			Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
			negativeButton.setBackgroundResource(R.drawable.listview_clickable_bg);


			int dividerId = resources.getIdentifier("titleDivider", "id", "android");
			View divider = dialog.getWindow().getDecorView().findViewById(dividerId);
			divider.setBackgroundColor(color);

			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		} catch (NullPointerException exc) {
			exc.printStackTrace();
		}

	}

	/**
	 * Returns the shown, branded dialog so the caller can keep or dismiss it. The button has no
	 * listener, so pressing it just closes the dialog.
	 */
	public static AlertDialog showMessageDialog(Context context,
										 String title,
										 String message,
										 String buttonText) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);

		dialog.setTitle(title);

		dialog.setMessage(message);
		dialog.setPositiveButton(buttonText, null);
		dialog.setCancelable(true);

		AlertDialog alertDialog = dialog.create();

		alertDialog.show();
		brandAlertDialog(alertDialog);
		return alertDialog;
	}


	/**
	 * Shows an untitled dialog and returns it without branding.
	 */
	public static AlertDialog showMessageDialogAndGet(Context context,
											   String message,
											   String buttonText) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);

		dialog.setMessage(message);
		dialog.setPositiveButton(buttonText, null);
		dialog.setCancelable(true);

		AlertDialog alertDialog = dialog.create();

		alertDialog.show();
		return alertDialog;
	}

	/**
	 * Cancelable by default; delegates to showDialog.
	 */
	public static void showMessageDialog(Context context,
			String title,
			String message,
			String buttonText,
			DialogInterface.OnClickListener buttonClick) {
		showDialog(context, title, message, buttonText, buttonClick, true);
	}


	public static void showMessageDialog(Context context, String message, String buttonText) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setMessage(message);
		dialog.setPositiveButton(buttonText, null);
		dialog.setCancelable(true);

		AlertDialog alertDialog = dialog.create();
		alertDialog.show();
		brandAlertDialog(alertDialog);
	}


	public static void showMessageDialog(Context context,
	String title,
	String message,
	String buttonText,
	DialogInterface.OnClickListener buttonClick,
	boolean isCancelable) {
		showDialog(context, title, message, buttonText, buttonClick, isCancelable);
	}

	/**
	 * Shared body: building, showing and then branding, in that order, because branding needs the
	 * shown views.
	 */
	private static void showDialog(Context context,
								   String title,
								   String message,
								   String buttonText,
								   DialogInterface.OnClickListener buttonClick,
								   boolean isCancelable) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);

		dialog.setTitle(title);

		dialog.setMessage(message);
		dialog.setPositiveButton(buttonText, buttonClick);
		dialog.setCancelable(isCancelable);

		AlertDialog alertDialog = dialog.create();
		alertDialog.show();
		brandAlertDialog(alertDialog);
	}

	/**
	 * Not cancelable, so back or an outside touch does not close it; the user must press one of
	 * the two buttons.
	 */
	public static void showOptionalDialog(Context context,
										  String title,
										  String message,
										  String positiveButtonText,
										  DialogInterface.OnClickListener positiveButtonClick,
										  String negativeButtonText,
										  DialogInterface.OnClickListener negativeButtonClick) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);

		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setPositiveButton(positiveButtonText, positiveButtonClick);
		dialog.setNegativeButton(negativeButtonText, negativeButtonClick);
		dialog.setCancelable(false);

		AlertDialog alertDialog = dialog.create();
		alertDialog.show();
		brandAlertDialog(alertDialog);
	}
}
