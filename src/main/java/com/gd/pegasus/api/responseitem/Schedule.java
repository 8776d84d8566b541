/*
 * Holds one screening's listing data, from cinema and house names to show date, price and seat
 * counts, all as text read and written through plain accessors. The only derived value is the
 * full-house check, which parses the available seat count on every call and caches nothing, so a
 * later setAvailableSeatNo changes its answer. ScheduleWithVersion wraps an instance of this
 * class.
 */
package com.gd.pegasus.api.responseitem;

import java.io.Serializable;

public class Schedule implements Serializable{
	/**
	 * Seat counts are stored as text; only availableSeatNo is ever parsed here, and totalSeatNo is
	 * returned as given.
	 */
	private String availableSeatNo;
	private String cinemaID;
	private String cinemaName;
	private String cinemaSeq;
	private String freeSeating;
	private String houseDesc;
	private String houseDescShort;
	private String houseName;
	private String houseStatus;
	private String movieName;
	private String price;
	private String showDate;
	private String showID;
	private String totalSeatNo;
	
	public String getAvailableSeatNo() {
		return availableSeatNo;
	}
	public String getCinemaID() {
		return cinemaID;
	}
	public String getCinemaName() {
		return cinemaName;
	}
	public String getCinemaSeq() {
		return cinemaSeq;
	}
	public String getFreeSeating() {
		return freeSeating;
	}
	public String getHouseDesc() {
		return houseDesc;
	}
	public String getHouseDescShort() {
		return houseDescShort;
	}
	public String getHouseName() {
		return houseName;
	}
	public String getHouseStatus() {
		return houseStatus;
	}
	/**
	 * True only when availableSeatNo is non-empty and parses to zero: "0" gives true, "12" gives
	 * false, and "" gives false without any parsing. The setter must have run first, since a null
	 * value fails on isEmpty, and text that Integer.parseInt rejects, such as " 0" or "n/a",
	 * throws NumberFormatException.
	 */
	public boolean getIsFullHouse() {
		return !availableSeatNo.isEmpty() && (Integer.parseInt(availableSeatNo) == 0);
	}
	public String getMovieName() {
		return movieName;
	}
	public String getPrice() {
		return price;
	}
	public String getShowDate() {
		return showDate;
	}
	public String getShowID() {
		return showID;
	}
	public String getTotalSeatNo() {
		return totalSeatNo;
	}
	
	public void setAvailableSeatNo(String availableSeatNo) {
		this.availableSeatNo = availableSeatNo;
	}
	public void setCinemaID(String cinemaID) {
		this.cinemaID = cinemaID;
	}
	public void setCinemaName(String cinemaName) {
		this.cinemaName = cinemaName;
	}
	public void setCinemaSeq(String cinemaSeq) {
		this.cinemaSeq = cinemaSeq;
	}
	public void setFreeSeating(String freeSeating) {
		this.freeSeating = freeSeating;
	}
	public void setHouseDesc(String houseDesc) {
		this.houseDesc = houseDesc;
	}
	public void setHouseDescShort(String houseDescShort) {
		this.houseDescShort = houseDescShort;
	}
	public void setHouseName(String houseName) {
		this.houseName = houseName;
	}
	public void setHouseStatus(String houseStatus) {
		this.houseStatus = houseStatus;
	}
	public void setMovieName(String movieName) {
		this.movieName = movieName;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setShowDate(String showDate) {
		this.showDate = showDate;
	}
	public void setShowID(String showID) {
		this.showID = showID;
	}
	public void setTotalSeatNo(String totalSeatNo) {
		this.totalSeatNo = totalSeatNo;
	}
	
}
