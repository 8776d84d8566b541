/*
 * Turns a Facebook Graph JSON object into a profile with id, email, name, raw birthday and a large
 * square picture URL built from the id. The static path method builds the same URL for a bare id.
 * The birthday is stored as read and only reformatted when fetched.
 */
package com.gd.pegasus.custom.facebook;

import android.text.TextUtils;

import com.gd.pegasus.util.DateFormatUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public class FacebookProfile {
	public static final String FB_EMAIL = "email";
	public static final String FB_ID = "id";
	/**
	 * Both the constructor and the static path method replace {fb_id} with the id, so id 123
	 * yields .../123/picture?type=large&height=240&width=240.
	 */
	public static final String FB_PROFILE_IMAGE_PATH = "https://graph.facebook.com/{fb_id}/picture?type=large&height=240&width=240";
	public static final String FB_NAME = "name";
	public static final String FB_DOB = "birthday";

	private String birthday;
	private String email;
	private String id;
	private String name;
	private String profilePicture;

	public FacebookProfile(JSONObject json) {
		// A missing key other than email throws at that step, so fields read before it keep their
		// values and later ones stay null; an id-less object leaves everything null.
		try {
			setId((String) json.get(FB_ID));
			setProfilePicture(FB_PROFILE_IMAGE_PATH.replace("{fb_id}", id));
			// opt gives null for an absent email instead of throwing, so name and birthday are
			// still read.
			setEmail((String) json.opt(FB_EMAIL));
			setName((String) json.get(FB_NAME));
			setBirthday((String) json.get(FB_DOB));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public static String generateProfilePicturePath(String fbId) {
		return FB_PROFILE_IMAGE_PATH.replace("{fb_id}", fbId);
	}

	public String getBirthday() {
		String birthday = "";
		// A null or empty stored birthday yields an empty string rather than null.
		if (!TextUtils.isEmpty(this.birthday)) {
			// Input such as 07/04/1990 comes back as 1990-07-04.
			Date date = DateFormatUtil.convertStringToDate(this.birthday, "MM/dd/yyyy");
			birthday = DateFormatUtil.covertDateToStr(date,
					"yyyy-MM-dd");
		}
		return birthday;
	}

	public String getEmail() {
		return email;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getProfilePicture() {
		return profilePicture;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setProfilePicture(String profilePicture) {
		this.profilePicture = profilePicture;
	}

}
