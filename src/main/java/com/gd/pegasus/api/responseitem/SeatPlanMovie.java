/*
 * Describes the movie and house behind a seat plan: cinema and house identity, movie name,
 * language, subtitle and schedule, grid size, seat quantities and seating-mode flags. Every field
 * is text with a plain getter and setter, so numbers and flags reach callers unparsed and
 * unchecked. It implements Serializable and holds only strings, so an instance can be serialized
 * whole; SeatPlanInfoItem is the container that exposes one.
 */
package com.gd.pegasus.api.responseitem;

import java.io.Serializable;

public class SeatPlanMovie implements Serializable {
	/**
	 * The time limit and duration are stored as received; no unit or format is applied here, so
	 * callers do their own parsing.
	 */
	private String bookingTimeLimit;
	private String category;
	private String cinemaID;
	private String cinemaName;
	private String duration;
	/**
	 * The three free-seating flags are set independently; no setter keeps them consistent with one
	 * another or with the grid size.
	 */
	private String freeChoiceSeating;
	private String freeSeating;
	private String houseDesc;
	private String houseID;
	private String houseName;
	private String is3D;
	private String isAtmos;
	private String isdbox;
	/**
	 * Grid bounds arrive as text; a caller sizing a seat grid must parse them and handle null when
	 * the setters were never called.
	 */
	private String maxCol;
	private String maxRow;
	private String movieLang;
	private String movieName;
	private String movieSchedule;
	private String news;
	/**
	 * Both quantities are strings rather than counts, so a value such as "4" must be converted
	 * before any arithmetic.
	 */
	private String normalQty;
	private String photo;
	private String sameRowFreeSeating;
	private String subtitle;
	private String wheelchairQty;
	
	public String getBookingTimeLimit() {
		return bookingTimeLimit;
	}
	public String getCategory() {
		return category;
	}
	public String getCinemaID() {
		return cinemaID;
	}
	public String getCinemaName() {
		return cinemaName;
	}
	public String getDuration() {
		return duration;
	}
	public String getFreeChoiceSeating() {
		return freeChoiceSeating;
	}
	public String getFreeSeating() {
		return freeSeating;
	}
	public String getHouseDesc() {
		return houseDesc;
	}
	public String getHouseID() {
		return houseID;
	}
	public String getHouseName() {
		return houseName;
	}
	public String getIs3D() {
		return is3D;
	}
	public String getIsAtmos() {
		return isAtmos;
	}
	/**
	 * The field and accessor keep the lower-case spelling isdbox, while ScheduleWithVersion uses
	 * IsDbox, so mapping code must use each class's own name.
	 */
	public String getIsdbox() {
		return isdbox;
	}
	public String getMaxCol() {
		return maxCol;
	}
	public String getMaxRow() {
		return maxRow;
	}
	public String getMovieLang() {
		return movieLang;
	}
	public String getMovieName() {
		return movieName;
	}
	public String getMovieSchedule() {
		return movieSchedule;
	}
	public String getNews() {
		return news;
	}
	public String getNormalQty() {
		return normalQty;
	}
	public String getPhoto() {
		return photo;
	}
	public String getSameRowFreeSeating() {
		return sameRowFreeSeating;
	}
	public String getSubtitle() {
		return subtitle;
	}
	public String getWheelchairQty() {
		return wheelchairQty;
	}
	
	public void setBookingTimeLimit(String bookingTimeLimit) {
		this.bookingTimeLimit = bookingTimeLimit;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public void setCinemaID(String cinemaID) {
		this.cinemaID = cinemaID;
	}
	public void setCinemaName(String cinemaName) {
		this.cinemaName = cinemaName;
	}
	public void setDuration(String duration) {
		this.duration = duration;
	}
	public void setFreeChoiceSeating(String freeChoiceSeating) {
		this.freeChoiceSeating = freeChoiceSeating;
	}
	public void setFreeSeating(String freeSeating) {
		this.freeSeating = freeSeating;
	}
	public void setHouseDesc(String houseDesc) {
		this.houseDesc = houseDesc;
	}
	public void setHouseID(String houseID) {
		this.houseID = houseID;
	}
	public void setHouseName(String houseName) {
		this.houseName = houseName;
	}
	/**
	 * The parameter's lower-case d lets is3D be assigned without this., since the two names differ
	 * and nothing is shadowed.
	 */
	public void setIs3D(String is3d) {
		is3D = is3d;
	}
	public void setIsAtmos(String isAtmos) {
		this.isAtmos = isAtmos;
	}
	public void setIsdbox(String isdbox) {
		this.isdbox = isdbox;
	}
	public void setMaxCol(String maxCol) {
		this.maxCol = maxCol;
	}
	public void setMaxRow(String maxRow) {
		this.maxRow = maxRow;
	}
	public void setMovieLang(String movieLang) {
		this.movieLang = movieLang;
	}
	public void setMovieName(String movieName) {
		this.movieName = movieName;
	}
	public void setMovieSchedule(String movieSchedule) {
		this.movieSchedule = movieSchedule;
	}
	public void setNews(String news) {
		this.news = news;
	}
	public void setNormalQty(String normalQty) {
		this.normalQty = normalQty;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public void setSameRowFreeSeating(String sameRowFreeSeating) {
		this.sameRowFreeSeating = sameRowFreeSeating;
	}
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	public void setWheelchairQty(String wheelchairQty) {
		this.wheelchairQty = wheelchairQty;
	}
	
}
