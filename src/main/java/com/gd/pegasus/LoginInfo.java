/*
 * Plain holder for the saved login, which App stores as JSON and reads back through Gson; Gson
 * fills the three private fields by name, and any field left unset stays null.
 */
package com.gd.pegasus;

/**
 * The saved login: an email and password, or a Facebook id.
 */
public class LoginInfo {

    private String email;
    private String password;
    private String facebookId;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }
}
