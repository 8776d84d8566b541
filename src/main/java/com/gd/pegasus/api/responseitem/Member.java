/*
 * Holds one member's profile as plain strings plus a short renewal value, filled through the
 * setters and read back through the getters. Nothing is parsed or validated: dates, points, store
 * values and flags stay as the exact text given, so any conversion is the caller's job. Two
 * getters work out their result instead of returning a field. getMobileWithoutCountryCode trims a
 * leading 852 from mobile, and geteName falls back to email when no English name is set.
 */
package com.gd.pegasus.api.responseitem;

import android.text.TextUtils;

public class Member {

	public static final String VIP = "VIP";
	public static final String ELITE = "Elite";
	public static final String VVIP_A = "VVIP-A";
	public static final String GUEST = "guest";
	public static final String FREE = "FREE";
	
    /**
     * Every String field is null until its setter runs.
     */
    private String area;
    private String dob;
    private String email;
    private String emailValidated;
    private String expDate;
    private String fbid;
    private String gender;
    private String hasPassword;
    private String hasRenewal;
    private String hkid;
    private String isFree;
    private String maillist;
    private String memberID;
    private String mobile;
    /**
     * Kept as a short rather than a String, so an unset value reads back as 0 instead of null.
     */
    private short needRenew;
    private String photo;
    private String planType;
    private String points;
    private String regDate;
    private String selfRegistration;
    private String status;
    private String storeValue;
    private String title;
    private String upgradeDate;
    private String username;
    private String cName;
    private String eName;
    private String onHoldStoreValue;
    private String availableStoreValue;

	public String getArea() {
	    return area;
	}

	public String getAvailableStoreValue() {
        return availableStoreValue;
    }

    public String getDob() {
	    return dob;
	}
	
	public String getEmail() {
	    return email;
	}
	
	public String getEmailValidated() {
	    return emailValidated;
	}
	
	public String getExpDate() {
	    return expDate;
	}
	
	public String getFbid() {
	    return fbid;
	}
	
	public String getGender() {
	    return gender;
	}
	
	public String getHasPassword() {
	    return hasPassword;
	}
	
	public String getHasRenewal() {
	    return hasRenewal;
	}
	
	public String getHkid() {
	    return hkid;
	}
	
	public String getIsFree() {
	    return isFree;
	}
	
	public String getMaillist() {
	    return maillist;
	}
	
	public String getMemberID() {
	    return memberID;
	}
	
	public String getMobile() {
	    return mobile;
	}

	/**
	 * Returns an empty string, never null, when mobile is null or empty, so callers can show or
	 * compare the result directly.
	 */
	public String getMobileWithoutCountryCode() {
	    if (mobile == null || mobile.isEmpty()) return "";
	    else {
	        // The test is purely textual: any value that begins with the characters 852 loses
	        // them. For example, 85212345678 becomes 12345678, while 12345678 comes back
	        // unchanged.
	        if (mobile.startsWith("852")) {
	            return mobile.substring(3);
            }
            return mobile;
        }
    }
	
	public short getNeedRenew() {
	    return needRenew;
	}

	public String getOnHoldStoreValue() {
        return onHoldStoreValue;
    }

    public String getPhoto() {
	    return photo;
	}
	
	public String getPlanType() {
	    return planType;
	}
	
	public String getPoints() {
	    return points;
	}
	
	public String getRegDate() {
	    return regDate;
	}
	
	public String getSelfRegistration() {
	    return selfRegistration;
	}
	
	public String getStatus() {
	    return status;
	}
	
	public String getStoreValue() {
        return storeValue;
    }
	
	public String getTitle() {
	    return title;
	}
	
	public String getUpgradeDate() {
	    return upgradeDate;
	}
	
	public String getUsername() {
	    return username;
	}
	
	public String getcName() {
		return cName;
	}
	
	/**
	 * TextUtils.isEmpty is true for both null and a zero-length eName, so either case returns
	 * email instead; the result is still null when email is null too.
	 */
	public String geteName() {
	    return TextUtils.isEmpty(eName) ? email : eName;
	}

	public void setArea(String area) {
	    this.area = area;
	}
	
	public void setDob(String dob) {
	    this.dob = dob;
	}
	
	public void setEmail(String email) {
	    this.email = email;
	}
	
	public void setEmailValidated(String emailValidated) {
	    this.emailValidated = emailValidated;
	}
	
	public void setExpDate(String expDate) {
	    this.expDate = expDate;
	}
	
	public void setFbid(String fbid) {
	    this.fbid = fbid;
	}
	
	public void setGender(String gender) {
	    this.gender = gender;
	}
	
	public void setHasPassword(String hasPassword) {
	    this.hasPassword = hasPassword;
	}
	
	public void setHasRenewal(String hasRenewal) {
	    this.hasRenewal = hasRenewal;
	}
	
	public void setHkid(String hkid) {
	    this.hkid = hkid;
	}
	
	public void setIsFree(String isFree) {
	    this.isFree = isFree;
	}
	
	public void setMaillist(String maillist) {
	    this.maillist = maillist;
	}
	
	public void setMemberID(String memberID) {
	    this.memberID = memberID;
	}
	
	/**
	 * Stores the raw text with any leading prefix. Only getMobileWithoutCountryCode strips it;
	 * getMobile returns it as stored.
	 */
	public void setMobile(String mobile) {
	    this.mobile = mobile;
	}
	
	public void setNeedRenew(short needRenew) {
	    this.needRenew = needRenew;
	}
	
	public void setPhoto(String photo) {
	    this.photo = photo;
	}
	
	public void setPlanType(String planType) {
	    this.planType = planType;
	}
	
	public void setPoints(String points) {
	    this.points = points;
	}
	
	public void setRegDate(String regDate) {
	    this.regDate = regDate;
	}
	
	public void setSelfRegistration(String selfRegistration) {
	    this.selfRegistration = selfRegistration;
	}
	
	public void setStatus(String status) {
	    this.status = status;
	}

	public void setTitle(String title) {
	    this.title = title;
	}
	
	public void setUpgradeDate(String upgradeDate) {
	    this.upgradeDate = upgradeDate;
	}
	
	public void setUsername(String username) {
	    this.username = username;
	}
	
	public void setcName(String cName) {
		this.cName = cName;
	}
	
	/**
	 * Stores the value as given; an empty string is not rejected, but it makes geteName report
	 * email instead.
	 */
	public void seteName(String eName) {
	    this.eName = eName;
	}

}
