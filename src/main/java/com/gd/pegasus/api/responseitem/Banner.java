/*
 * Plain serializable holder for one banner record, where each field is a String with its own
 * getter and setter and no method reads or changes any other field.
 */
package com.gd.pegasus.api.responseitem;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so the JVM computes one from the
 * class shape; adding, removing or renaming a field changes it, and copies serialized before the
 * change can then no longer be read back.
 */
public class Banner implements Serializable {

    /**
     * Image source, text, URL and image title each come as an eng/chi pair, and nothing here picks
     * between the two, so whoever reads a banner must choose which one of each pair to show.
     */
    private String bannerType;
    private String bannerBgColorCode;
    private String engImageSrc;
    private String chiImageSrc;
    private String engText;
    private String chiText;
    private String engURL;
    private String chiURL;
    private String bannerName;
    private String engImageTitle;
    private String chiImageTitle;
    /**
     * displayTime is kept as the raw String; nothing here parses or validates it, so any format
     * check falls to the code that reads it.
     */
    private String displayTime;
    private String id;

    public String getBannerBgColorCode() {
        return bannerBgColorCode;
    }

    public String getBannerName() {
        return bannerName;
    }

    public String getBannerType() {
        return bannerType;
    }

    public String getChiImageSrc() {
        return chiImageSrc;
    }

    public String getChiImageTitle() {
        return chiImageTitle;
    }

    public String getChiText() {
        return chiText;
    }

    public String getChiURL() {
        return chiURL;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public String getEngImageSrc() {
        return engImageSrc;
    }

    public String getEngImageTitle() {
        return engImageTitle;
    }

    public String getEngText() {
        return engText;
    }

    public String getEngURL() {
        return engURL;
    }

    public String getId() {
        return id;
    }

    public void setBannerBgColorCode(String bannerBgColorCode) {
        this.bannerBgColorCode = bannerBgColorCode;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    public void setChiImageSrc(String chiImageSrc) {
        this.chiImageSrc = chiImageSrc;
    }

    public void setChiImageTitle(String chiImageTitle) {
        this.chiImageTitle = chiImageTitle;
    }

    public void setChiText(String chiText) {
        this.chiText = chiText;
    }

    public void setChiURL(String chiURL) {
        this.chiURL = chiURL;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    public void setEngImageSrc(String engImageSrc) {
        this.engImageSrc = engImageSrc;
    }

    public void setEngImageTitle(String engImageTitle) {
        this.engImageTitle = engImageTitle;
    }

    public void setEngText(String engText) {
        this.engText = engText;
    }

    public void setEngURL(String engURL) {
        this.engURL = engURL;
    }

    public void setId(String id) {
        this.id = id;
    }

}
