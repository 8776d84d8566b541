package com.gd.pegasus.api.responseitem;

/**
 * update is "true" for a forced upgrade; url is where the new version is.
 */
public class ForceUpgradeItem {

    private String update;
    private String url;

    public String getUpdate() {
        return update;
    }

    public String getUrl() {
        return url;
    }
}
