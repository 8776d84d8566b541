/*
 * Shared app state set up once at process start: onCreate builds the preferences and initialises
 * Config, DeviceInfo and RestfulManager, and the static methods below read pref, so none may be
 * called before onCreate has run. The member is cached in memory after its first read, while the
 * saved login is parsed anew on each call.
 */
package com.gd.pegasus;

import android.app.Application;
import android.text.TextUtils;

import com.gd.pegasus.api.responseitem.Member;
import com.gd.pegasus.util.Pref_;
import com.gd.pegasus.volley.RestfulManager;
import com.google.gson.Gson;

/**
 * The Application: builds the preferences, the request queue and the device info, and keeps the
 * logged-in member and the saved login, both stored as JSON in the preferences.
 */
public class App extends Application {

    public static Pref_ pref;

    /**
     * In-memory copy of the stored member; null means either not read yet or no member.
     */
    private static Member memberInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        pref = new Pref_(this);
        memberInfo = null;
        Config.init(this);
        DeviceInfo.init(this);
        RestfulManager.init(this);
    }

    public static Pref_ getPref() {
        return pref;
    }

    public static Member getMemberInfo() {
        // An empty stored string means no member, so null is returned and the check runs again on
        // the next call.
        if (memberInfo == null && !TextUtils.isEmpty(pref.memberInfo().get())) {
            memberInfo = new Gson().fromJson(pref.memberInfo().get(), Member.class);
        }
        return memberInfo;
    }

    public static void setMemberInfo(Member member) {
        memberInfo = member;
        // Null is saved as an empty string, which getMemberInfo then reads as no member.
        pref.edit().memberInfo().put(member == null ? "" : new Gson().toJson(member)).apply();
    }

    public static LoginInfo getLoginInfo() {
        String json = pref.loginInfo().get();
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, LoginInfo.class);
    }

    public static void setLoginInfo(LoginInfo loginInfo) {
        pref.edit().loginInfo().put(loginInfo == null ? "" : new Gson().toJson(loginInfo)).apply();
    }

    /**
     * "guest" without a member, otherwise "member".
     */
    public static String getUserIdentity() {
        return getMemberInfo() == null ? "guest" : "member";
    }

    public static boolean isEnglish() {
        return "eng".equals(pref.language().get());
    }

    public static boolean isChinese() {
        return "chi".equals(pref.language().get());
    }

    public static void logout() {
        setMemberInfo(null);
        setLoginInfo(null);
        pref.edit().accessToken().put("").apply();
    }
}
