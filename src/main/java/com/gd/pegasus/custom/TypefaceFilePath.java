package com.gd.pegasus.custom;

/**
 * Asset paths of the app font, as read by Typefaces.get. The files live under src/main/assets.
 */
public class TypefaceFilePath {

	private static final String APP_FONT = "fonts/app_regular.ttf";

	private static final String APP_FONT_BOLD = "fonts/app_bold.ttf";

	public static String getAppFontTypeFace() {
		return APP_FONT;
	}

	/**
	 * @param bold
	 *            true gives the bold cut of the app font, false the regular one.
	 */
	public static String getAppFontTypeFace(boolean bold) {
		return bold ? APP_FONT_BOLD : APP_FONT;
	}
}
