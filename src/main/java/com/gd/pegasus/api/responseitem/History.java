/*
 * Serializable history record of a type string, a date string and a HistoryData payload; the
 * string constants are values for comparing against these fields, and the class itself never uses
 * them.
 */
package com.gd.pegasus.api.responseitem;

import java.io.Serializable;

public class History implements Serializable {
    /**
     * The constants differ in case: NO_RECORD is upper case and the others are lower case, so an
     * equals comparison against a field must use the exact case.
     */
    public static final String MEMBERSHIP = "membership";
    public static final String ACTIVITIES = "activities";
    public static final String TICKETING = "ticketing";
    public static final String NO_RECORD = "NO_RECORD";
    public static final String TODAY = "today";

    private HistoryData historyData;
    private String historyDate;
    private String historyType;

    public HistoryData getHistoryData() {
        return historyData;
    }

    public String getHistoryDate() {
        return historyDate;
    }

    public String getHistoryType() {
        return historyType;
    }

    public void setHistoryData(HistoryData historyData) {
        this.historyData = historyData;
    }

    public void setHistoryDate(String historyDate) {
        this.historyDate = historyDate;
    }

    public void setHistoryType(String historyType) {
        this.historyType = historyType;
    }

}
