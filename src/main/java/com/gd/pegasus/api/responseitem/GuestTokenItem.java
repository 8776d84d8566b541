/*
 * Read-only holder of one token string; it has no setter.
 */
package com.gd.pegasus.api.responseitem;

public class GuestTokenItem {

    private String token;

    public String getToken() {
        return token;
    }
}
