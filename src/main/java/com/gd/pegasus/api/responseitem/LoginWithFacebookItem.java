/*
 * Result of a Facebook login: the login token and the Member record, with plain getters and
 * setters and no validation.
 */
package com.gd.pegasus.api.responseitem;

public class LoginWithFacebookItem {

    private String loginToken;
    private Member member;

    public String getLoginToken() {
        return loginToken;
    }

    public Member getMember() {
        return member;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public void setMember(Member member) {
        this.member = member;
    }

}
