/*
 * Describes one ticket promotion as text fields, among them buy and free quantities, member type,
 * pid and a group of pt-prefixed values, with plain accessors. Its one piece of logic classifies
 * the promotion by searching the category text for the octopus marker; every other field is
 * returned exactly as set.
 */
package com.gd.pegasus.api.responseitem;

import android.text.TextUtils;

import java.io.Serializable;

public class TicketPromotion implements Serializable {

	/**
	 * Marker text searched for inside ptCategory by isOctopusPromotion.
	 */
	public static final String OCTOPUS_PROMOTION = "octopus";

	private String b1g1AllowList;
	private String buyQuantity;
	private String ccPrefix;
	private String freeQuantity;
	private String memberType;
	private String pid;
	private String ptCategory;
	private String ptDesc;
	private String ptImage;
	private String ptName;
	private String ptTnc;
	private String ptType;
	
	public String getB1g1AllowList() {
		return b1g1AllowList;
	}
	public String getBuyQuantity() {
		return buyQuantity;
	}
	public String getCcPrefix() {
		return ccPrefix;
	}
	public String getFreeQuantity() {
		return freeQuantity;
	}
	public String getMemberType() {
		return memberType;
	}
	public String getPid() {
		return pid;
	}
	public String getPtCategory() {
		return ptCategory;
	}
	public String getPtDesc() {
		return ptDesc;
	}
	public String getPtImage() {
		return ptImage;
	}
	public String getPtName() {
		return ptName;
	}
	public String getPtTnc() {
		return ptTnc;
	}
	public String getPtType() {
		return ptType;
	}

	/**
	 * TextUtils.isEmpty screens out null and "" first, then a case-sensitive substring test
	 * decides: "octopus" or "card_octopus_2" gives true, while "Octopus" gives false. Quantities
	 * such as buyQuantity stay strings and play no part in this check.
	 */
	public boolean isOctopusPromotion() {
		return !TextUtils.isEmpty(getPtCategory()) && getPtCategory().contains(TicketPromotion.OCTOPUS_PROMOTION);
	}

	public void setB1g1AllowList(String b1g1AllowList) {
		this.b1g1AllowList = b1g1AllowList;
	}
	public void setBuyQuantity(String buyQuantity) {
		this.buyQuantity = buyQuantity;
	}
	public void setCcPrefix(String ccPrefix) {
		this.ccPrefix = ccPrefix;
	}
	public void setFreeQuantity(String freeQuantity) {
		this.freeQuantity = freeQuantity;
	}
	public void setMemberType(String memberType) {
		this.memberType = memberType;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public void setPtCategory(String ptCategory) {
		this.ptCategory = ptCategory;
	}
	public void setPtDesc(String ptDesc) {
		this.ptDesc = ptDesc;
	}
	public void setPtImage(String ptImage) {
		this.ptImage = ptImage;
	}
	public void setPtName(String ptName) {
		this.ptName = ptName;
	}
	public void setPtTnc(String ptTnc) {
		this.ptTnc = ptTnc;
	}
	public void setPtType(String ptType) {
		this.ptType = ptType;
	}
	
}
