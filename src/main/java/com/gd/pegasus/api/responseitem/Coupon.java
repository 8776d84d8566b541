/*
 * Serializable holder for one coupon: id, name, unit point value and quantity, each kept as a
 * String with a plain getter and setter.
 */
package com.gd.pegasus.api.responseitem;

import java.io.Serializable;

public class Coupon implements Serializable {

    private String couponID;
    private String couponName;
    /**
     * Unit point and quantity are Strings, so a total such as 50 points times 3 has to be parsed
     * by the caller before it can be computed.
     */
    private String couponUnitPoint;
    private String quantity;

    public String getCouponID() {
        return couponID;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponUnitPoint() {
        return couponUnitPoint;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setCouponID(String couponID) {
        this.couponID = couponID;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponUnitPoint(String couponUnitPoint) {
        this.couponUnitPoint = couponUnitPoint;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

}
