/*
 * Serializable data holder for one cinema entry in a list: address, phone, eng/chi name and title
 * pairs, map and photo URLs, group number and sequence, each a String with a plain getter and
 * setter and no logic between fields.
 */
package com.gd.pegasus.api.responseitem;

import java.io.Serializable;

/**
 * Serializable without an explicit serialVersionUID, so changing the set of fields changes the
 * computed one.
 */
public class CinemaListItem implements Serializable {

    private String address;
    private String groupNo;
    private String phone;
    private String chiName;
    private String cinemaID;
    private String chiTitle;
    private String engName;
    private String engTitle;
    /**
     * Both URLs are stored exactly as set; nothing here checks that they are well formed or
     * non-null.
     */
    private String locationMapURL;
    private String photoURL;
    /**
     * seq is a String, so ordering by it compares text rather than numbers: "10" sorts before "9"
     * unless a caller parses it first.
     */
    private String seq;

    public String getAddress() {
        return address;
    }

    public String getChiName() {
        return chiName;
    }

    public String getChiTitle() {
        return chiTitle;
    }

    public String getCinemaID() {
        return cinemaID;
    }

    public String getEngName() {
        return engName;
    }

    public String getEngTitle() {
        return engTitle;
    }

    public String getGroupNo() {
        return groupNo;
    }

    public String getLocationMapURL() {
        return locationMapURL;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public String getSeq() {
        return seq;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChiName(String chiName) {
        this.chiName = chiName;
    }

    public void setChiTitle(String chiTitle) {
        this.chiTitle = chiTitle;
    }

    public void setCinemaID(String cinemaID) {
        this.cinemaID = cinemaID;
    }

    public void setEngName(String engName) {
        this.engName = engName;
    }

    public void setEngTitle(String engTitle) {
        this.engTitle = engTitle;
    }

    public void setGroupNo(String groupNo) {
        this.groupNo = groupNo;
    }

    public void setLocationMapURL(String locationMapURL) {
        this.locationMapURL = locationMapURL;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

}
