/*
 * Wraps one private SharedPreferences file in one typed String field per setting, with the keys
 * and defaults declared in Pref. Reads go through a field's get(). Writes go through edit(), whose
 * PrefEditor_ chains field puts before the helper's apply() stores them.
 */
package com.gd.pegasus.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefField;

public final class Pref_
    extends SharedPreferencesHelper
{


    public Pref_(Context context) {
        // Mode 0 is Context.MODE_PRIVATE. The file name depends on the runtime class of the given
        // Context, so values are shared only among instances built from the same Context class.
        super(context.getSharedPreferences(getPrefFileBaseName(context)+"_Pref", 0));
    }

    /**
     * Strips the package prefix from the Context's class name: package "a.b" with class
     * "a.b.ui.Main" gives "ui.Main". A class outside the package keeps its full name. The dot
     * check keeps "a.bc.X" from being cut as if it were in "a.b".
     */
    private static String getPrefFileBaseName(final Context context) {
        String className = context.getClass().getName();
        String packageName = context.getPackageName();
        int packageNameLength = packageName.length();
        if (className.startsWith(packageName)&&className.length() > packageNameLength) {
            if (className.charAt(packageNameLength) == ('.')) {
                return className.substring((packageNameLength + 1));
            }
        }
        return className;
    }

    public StringPrefField UILanguage() {
        return stringField("UILanguage", "");
    }

    public StringPrefField accessToken() {
        return stringField("accessToken", "");
    }

    public StringPrefField language() {
        return stringField("language", "");
    }

    public StringPrefField loginInfo() {
        return stringField("loginInfo", "");
    }

    public StringPrefField memberInfo() {
        return stringField("memberInfo", "");
    }

    public StringPrefField storeValueBalance() {
        return stringField("storeValueBalance", "0");
    }

    public StringPrefField storeValueStatus() {
        return stringField("storeValueStatus", "I");
    }

    /**
     * Each call returns a new editor over the same preferences file.
     */
    public PrefEditor_ edit() {
        return new PrefEditor_(getSharedPreferences());
    }

    public static final class PrefEditor_
        extends EditorHelper<PrefEditor_>
    {


        PrefEditor_(SharedPreferences sharedPreferences) {
            super(sharedPreferences);
        }

        public StringPrefEditorField<PrefEditor_> UILanguage() {
            return stringField("UILanguage");
        }

        public StringPrefEditorField<PrefEditor_> accessToken() {
            return stringField("accessToken");
        }

        public StringPrefEditorField<PrefEditor_> language() {
            return stringField("language");
        }

        public StringPrefEditorField<PrefEditor_> loginInfo() {
            return stringField("loginInfo");
        }

        public StringPrefEditorField<PrefEditor_> memberInfo() {
            return stringField("memberInfo");
        }

        public StringPrefEditorField<PrefEditor_> storeValueBalance() {
            return stringField("storeValueBalance");
        }

        public StringPrefEditorField<PrefEditor_> storeValueStatus() {
            return stringField("storeValueStatus");
        }

    }

}
