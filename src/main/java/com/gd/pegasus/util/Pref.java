/*
 * Declares the stored string settings for AndroidAnnotations' @SharedPref, which Pref_ implements.
 * Defaults are empty, except storeValueBalance "0" and storeValueStatus "I".
 */
package com.gd.pegasus.util;

import org.androidannotations.annotations.sharedpreferences.DefaultString;
import org.androidannotations.annotations.sharedpreferences.SharedPref;

@SharedPref
public interface Pref {

    @DefaultString("")
    public String loginInfo();

    @DefaultString("")
    public String memberInfo();

    @DefaultString("")
    public String UILanguage();

    @DefaultString("")
    public String language();

    @DefaultString("")
    public String accessToken();

    @DefaultString("0")
    public String storeValueBalance();

    @DefaultString("I")
    public String storeValueStatus();
}
