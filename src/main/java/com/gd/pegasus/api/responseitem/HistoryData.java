/*
 * Serializable payload for one history entry, with text fields such as amount, points, seat, show
 * date, cinema and movie names. Almost every field is a String passed through a plain getter and
 * setter. The exceptions are the coupon array, which is copied on set and returned as a fresh
 * ArrayList, and the movie name, which is chosen on each read from the eng or chi field according
 * to the app's language preference.
 */
package com.gd.pegasus.api.responseitem;

import com.gd.pegasus.App;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Serializable without an explicit serialVersionUID, and coupons is an ECoupon array, so
 * serializing an entry that has coupons needs ECoupon to be Serializable as well.
 */
public class HistoryData implements Serializable {
    private String amount;
    private String category;
    private String chi_desc;
    private String cinemaID;
    private String cinemaName;
    /**
     * The array itself is never handed out, but both the clone in the setter and the list copy in
     * getCoupons are shallow, so the ECoupon objects inside are shared with callers.
     */
    private ECoupon[] coupons;
    /**
     * createDate, date, printDate and showDate are kept as raw strings; nothing here parses them
     * or checks that they agree.
     */
    private String createDate;
    private String date;
    private String duration;
    private String eng_desc;
    private String entranceQR;
    private String freeSeating;
    private String handledBy;
    private String historyType;
    private String house;
    private String houseDesc;
    /**
     * is3D, is_atmos and is_dbox are Strings, not booleans, so callers compare text; the mixed
     * naming carries over into their getter names.
     */
    private String is3D;
    private String is_atmos;
    private String is_dbox;
    private String logID;
    private String memberID;
    private String movieChiName;
    private String movieEngName;
    private String movieLang;
    private String photo;
    private String points;
    private String printDate;
    private String ptName;
    private String redeemType;
    private String remark;
    private String seat;
    private String showDate;
    /**
     * ticketCount, amount and points are text, so a caller summing them must parse each one, and
     * an empty or null value fails that parse.
     */
    private String ticketCount;
    private String transactionID;
    private String ttCode;
    private String type;

    /**
     * Private, so the raw names are read only through getMovieName, while their setters stay
     * public.
     */
    private String getMovieChiName() {
        return movieChiName;
    }

    private String getMovieEngName() {
        return movieEngName;
    }

    public String getAmount() {
        return amount;
    }

    public String getCategory() {
        return category;
    }

    public String getChi_desc() {
        return chi_desc;
    }

    public String getCinemaID() {
        return cinemaID;
    }

    public String getCinemaName() {
        return cinemaName;
    }

    /**
     * Builds a new ArrayList on each call: with coupons null it returns an empty list rather than
     * null, and with two coupons it returns a two-element list that can be changed without
     * touching the stored array.
     */
    public ArrayList<ECoupon> getCoupons() {
        ArrayList<ECoupon> arraylist = new ArrayList<>();
        if (coupons != null)
            arraylist.addAll(Arrays.asList(coupons));
        return arraylist;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDate() {
        return date;
    }

    public String getDuration() {
        return duration;
    }

    public String getEng_desc() {
        return eng_desc;
    }

    public String getEntranceQR() {
        return entranceQR;
    }

    public String getFreeSeating() {
        return freeSeating;
    }

    public String getHandledBy() {
        return handledBy;
    }

    public String getHistoryType() {
        return historyType;
    }

    public String getHouse() {
        return house;
    }

    public String getHouseDesc() {
        return houseDesc;
    }

    public String getIs3D() {
        return is3D;
    }

    public String getIs_atmos() {
        return is_atmos;
    }

    public String getIs_dbox() {
        return is_dbox;
    }

    public String getLogID() {
        return logID;
    }

    public String getMemberID() {
        return memberID;
    }

    public String getMovieLang() {
        return movieLang;
    }

    /**
     * Reads the language preference on every call, so the result follows a language switch without
     * any field being reset. Only the exact string "chi" picks the chi name; any other value,
     * including a different case, falls back to the eng name. It throws if language().get()
     * returns null, since equals is called on that value.
     */
    public String getMovieName() {
        if (App.getPref().language().get().equals("chi"))
            return getMovieChiName();
        else
            return getMovieEngName();
    }

    public String getPhoto() {
        return photo;
    }

    public String getPoints() {
        return points;
    }

    public String getPrintDate() {
        return printDate;
    }

    public String getPtName() {
        return ptName;
    }

    public String getRedeemType() {
        return redeemType;
    }

    public String getRemark() {
        return remark;
    }

    public String getSeat() {
        return seat;
    }

    public String getShowDate() {
        return showDate;
    }

    public String getTicketCount() {
        return ticketCount;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public String getTtCode() {
        return ttCode;
    }

    public String getType() {
        return type;
    }


    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setChi_desc(String chi_desc) {
        this.chi_desc = chi_desc;
    }

    public void setCinemaID(String cinemaID) {
        this.cinemaID = cinemaID;
    }

    public void setCinemaName(String cinemaName) {
        this.cinemaName = cinemaName;
    }

    /**
     * Stores a shallow copy so later changes to the caller's array do not reach this object; null
     * stays null, and getCoupons turns that into an empty list.
     */
    public void setCoupons(ECoupon[] coupons) {
        this.coupons = coupons != null ? coupons.clone() : null;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEng_desc(String eng_desc) {
        this.eng_desc = eng_desc;
    }

    public void setEntranceQR(String entranceQR) {
        this.entranceQR = entranceQR;
    }

    public void setFreeSeating(String freeSeating) {
        this.freeSeating = freeSeating;
    }

    public void setHandledBy(String handledBy) {
        this.handledBy = handledBy;
    }

    public void setHistoryType(String historyType) {
        this.historyType = historyType;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public void setHouseDesc(String houseDesc) {
        this.houseDesc = houseDesc;
    }

    public void setIs3D(String is3D) {
        this.is3D = is3D;
    }

    public void setIs_atmos(String is_atmos) {
        this.is_atmos = is_atmos;
    }

    public void setIs_dbox(String is_dbox) {
        this.is_dbox = is_dbox;
    }

    public void setLogID(String logID) {
        this.logID = logID;
    }

    public void setMemberID(String memberID) {
        this.memberID = memberID;
    }

    public void setMovieChiName(String movieChiName) {
        this.movieChiName = movieChiName;
    }

    public void setMovieEngName(String movieEngName) {
        this.movieEngName = movieEngName;
    }

    public void setMovieLang(String movieLang) {
        this.movieLang = movieLang;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setPrintDate(String printDate) {
        this.printDate = printDate;
    }

    public void setPtName(String ptName) {
        this.ptName = ptName;
    }

    public void setRedeemType(String redeemType) {
        this.redeemType = redeemType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }

    public void setTicketCount(String ticketCount) {
        this.ticketCount = ticketCount;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public void setTtCode(String ttCode) {
        this.ttCode = ttCode;
    }

    public void setType(String type) {
        this.type = type;
    }

}
