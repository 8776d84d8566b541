/*
 * Pairs a Schedule with text attributes named for a movie version: a 3D flag, Atmos and Dbox
 * flags, language, movie ID and group identifiers. The Schedule is supplied at construction and
 * can be swapped later, while the other fields read as null until their setters run. The flags
 * stay strings and nothing here interprets them; unlike Schedule, this class does not implement
 * Serializable.
 */
package com.gd.pegasus.api.responseitem;

public class ScheduleWithVersion {
	private String is3DFlag;
	private String isAtmos;
	private String isDbox;
	private String movieGroupSeq;
	private String movieID;
	private String movieLang;
	private String movieVersionGroupID;
	private Schedule schedule;
	
	/**
	 * Keeps the given reference rather than a copy, so edits made through the Schedule's own
	 * setters show through getSchedule.
	 */
	public ScheduleWithVersion(Schedule schedule) {
		this.schedule = schedule;
	}
	
	public String getIs3DFlag() {
		return is3DFlag;
	}
	public String getIsAtmos() {
		return isAtmos;
	}
	public String getIsDbox() {
		return isDbox;
	}
	public String getMovieGroupSeq() {
		return movieGroupSeq;
	}
	public String getMovieID() {
		return movieID;
	}
	public String getMovieLang() {
		return movieLang;
	}
	public String getMovieVersionGroupID() {
		return movieVersionGroupID;
	}
	public Schedule getSchedule() {
		return schedule;
	}
	
	public void setIs3DFlag(String is3DFlag) {
		this.is3DFlag = is3DFlag;
	}
	public void setIsAtmos(String isAtmos) {
		this.isAtmos = isAtmos;
	}
	public void setIsDbox(String isDbox) {
		this.isDbox = isDbox;
	}
	public void setMovieGroupSeq(String movieGroupSeq) {
		this.movieGroupSeq = movieGroupSeq;
	}
	public void setMovieID(String movieID) {
		this.movieID = movieID;
	}
	public void setMovieLang(String movieLang) {
		this.movieLang = movieLang;
	}
	public void setMovieVersionGroupID(String movieVersionGroupID) {
		this.movieVersionGroupID = movieVersionGroupID;
	}
	public void setSchedule(Schedule schedule) {
		this.schedule = schedule;
	}
	
}
