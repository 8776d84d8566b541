/*
 * Wraps an array of History records, copying the array on set and handing out a fresh ArrayList on
 * get.
 */
package com.gd.pegasus.api.responseitem;

import java.util.ArrayList;
import java.util.Arrays;

public class HistoryItem {

    private History[] historys;

    /**
     * Returns an empty list, not null, when no array was set.
     */
    public ArrayList<History> getHistorys() {
        ArrayList<History> arraylist = new ArrayList<>();
        if (historys != null) {
            arraylist.addAll(Arrays.asList(historys));
        }
        return arraylist;
    }

    public void setHistorys(History[] historys) {
        this.historys = historys != null ? historys.clone() : null;
    }

}
