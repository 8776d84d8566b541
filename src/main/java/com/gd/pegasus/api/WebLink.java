/*
 * Builds the URLs of pages and images shown in web views. Most methods concatenate
 * Config.getEndPoint(false), a language segment chosen by App.isEnglish() and a fixed page path.
 * Each method is evaluated on every call, so a language change shows up in the next URL returned.
 * getSeatPlan and getShareMovie return templates whose brace tokens are left for the caller to
 * fill, and getSeatPlan has no endpoint at all.
 */
package com.gd.pegasus.api;

import com.gd.pegasus.App;
import com.gd.pegasus.Config;

/**
 * List of webview links
 */
public class WebLink {

    public static String getFaq() {
        // With English selected, the result is the endpoint followed directly by
        // "en/site/faq?wv=1". No slash is inserted, so any separator has to be in the endpoint
        // string.
        return Config.getEndPoint(false) + (App.isEnglish() ? "en" : "tc") + "/site/faq?wv=1";
    }

    public static String getTnc() {
        return Config.getEndPoint(false) + (App.isEnglish() ? "en" : "tc") + "/site/tnc?wv=1";
    }

    public static String getPrivacyPolicy() {
        return Config.getEndPoint(false) + (App.isEnglish() ? "en" : "tc") + "/site/privacypolicy?wv=1";
    }

    public static String getCinemaInfo() {
        return Config.getEndPoint(false) + (App.isEnglish() ? "en" : "tc") + "/site/cinemainfo?wv=1";
    }

    public static String getSeatPlan() {
        // A relative path with three placeholders and no endpoint prefix, unlike every other
        // method here.
        return "webview/seatPlan.php?showid={showID}" + "&memberid={memberID}" + "&lang={lang}";
    }

    public static String get4DX() {
        // Image names use "chi" for the non-English case, not the "tc" used in page paths.
        return Config.getEndPoint(false) + "webview/images/4DX_message_" + (App.isEnglish() ? "en" : "chi") + ".png";
    }

    public static String getVipUpSell2x() {
        return Config.getEndPoint(false) + "webview/images/vipUpsell_2x_" + (App.isEnglish() ? "en" : "chi") + ".png";
    }

    public static String getDiamondSuiteDesc() {
        return Config.getEndPoint(false) + (App.isEnglish() ? "en" : "tc") + "/ticketing/diamondtnc?wv=1";
    }

    public static String getCinemaInfo(String id) {
        // The id is appended unencoded, and a null id becomes the text "null".
        return Config.getEndPoint(false) + (App.isEnglish() ? "en" : "tc") + "/site/cinemainfo/" + id + "?wv=1";
    }

    public static String getNewsAndEvents() {
        return Config.getEndPoint(false) + (App.isEnglish() ? "en" : "tc") + "/site/news?wv=1";
    }

    public static String getOffer() {
        return Config.getEndPoint(false) + (App.isEnglish() ? "en" : "tc") + "/site/offer?wv=1";
    }

    public static String getCouponDetails() {
        return Config.getEndPoint(false) + (App.isEnglish() ? "en" : "tc") + "/site/couponDetails?wv=1";
    }

    public static String getEnquiryForm() {
        return Config.getEndPoint(false) + (App.isEnglish() ? "en" : "tc") + "/site/housebooking?wv=1";
    }

    public static String getShareMovie() {
        // Returns the {id} token unreplaced, and lacks the "?wv=1" suffix that the page links
        // carry.
        return Config.getEndPoint(false) + (App.isEnglish() ? "en" : "tc") + "/movie/details/{id}";
    }
}
