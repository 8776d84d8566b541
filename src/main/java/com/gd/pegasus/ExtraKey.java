/*
 * Holds a shared string key, so every user of it reads the same name.
 */
package com.gd.pegasus;

public class ExtraKey {

    public static final String IS_GOTO_HISTORY_PAGE = "isGotoHistoryPage";
}
