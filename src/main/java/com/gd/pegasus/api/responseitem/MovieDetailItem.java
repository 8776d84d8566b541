/*
 * Bundles a Movie, its MovieScheduleItem and a list of version Movies into one value. Each starts
 * null, and the setters store the given references without copying, so callers must check for
 * null.
 */
package com.gd.pegasus.api.responseitem;

import java.util.List;

public class MovieDetailItem {

	private Movie movie = null;
	private MovieScheduleItem movieScheduleItem = null;
	private List<Movie> movieVersionList = null;

	public Movie getMovie() {
		return movie;
	}

	public MovieScheduleItem getMovieScheduleItem() {
		return movieScheduleItem;
	}

	public List<Movie> getMovieVersionList() {
		return movieVersionList;
	}

	public void setMovie(Movie theMovie) {
		movie = theMovie;
	}

	public void setMovieScheduleItem(MovieScheduleItem aMovieScheduleItem) {
		movieScheduleItem = aMovieScheduleItem;
	}

	public void setMovieVersionList(List<Movie> aMovieVersionList) {
		movieVersionList = aMovieVersionList;
	}
}
