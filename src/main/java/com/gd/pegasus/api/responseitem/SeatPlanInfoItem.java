/*
 * Wraps a single SeatPlanMovie, read and replaced through one property.
 */
package com.gd.pegasus.api.responseitem;

public class SeatPlanInfoItem {
	private SeatPlanMovie movie;
	
	public SeatPlanMovie getMovie() {
		return movie;
	}
	
	public void setMovie(SeatPlanMovie movie) {
		this.movie = movie;
	}
	
}
