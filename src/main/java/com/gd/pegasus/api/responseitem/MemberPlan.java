/*
 * Holds one plan record as nine strings, reached either through the public fields or through the
 * matching getters and setters, which read and write the same fields with no conversion or checks.
 */
package com.gd.pegasus.api.responseitem;

public class MemberPlan {

	/**
	 * The fields are public, so code that assigns them directly bypasses the setters; both routes
	 * share the same storage, and any field never set stays null.
	 */
	public String cdate;
	public String charge;
	public String description;
	public String discountid;
	public String lastmod;
	public String name;
	public String pid;
	public String pricelvl;
	public String status;
	
	public String getCdate() {
		return cdate;
	}
	
	public String getCharge() {
		return charge;
	}
	
	public String getDescription() {
		return description;
	}
	
	public String getDiscountid() {
		return discountid;
	}
	
	public String getLastmod() {
		return lastmod;
	}
	
	public String getName() {
		return name;
	}
	
	public String getPid() {
		return pid;
	}
	
	public String getPricelvl() {
		return pricelvl;
	}
	
	public String getStatus() {
		return status;
	}
	
	public void setCdate(String cdate) {
		this.cdate = cdate;
	}
	public void setCharge(String charge) {
		this.charge = charge;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setDiscountid(String discountid) {
		this.discountid = discountid;
	}
	public void setLastmod(String lastmod) {
		this.lastmod = lastmod;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public void setPricelvl(String pricelvl) {
		this.pricelvl = pricelvl;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	
}
