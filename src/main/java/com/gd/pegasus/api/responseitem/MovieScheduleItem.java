/*
 * Holds a photo, a story and a Schedule array. The setter clones the array and getSchedule returns
 * a new list, empty when none was set, so the stored array is never handed to callers and the list
 * is never null.
 */
package com.gd.pegasus.api.responseitem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public class MovieScheduleItem implements Serializable {

	private String photo;
	private Schedule[] schedule;
	private String story;

	public String getPhoto() {
		return photo;
	}

	public ArrayList<Schedule> getSchedule() {
		ArrayList<Schedule> results = new ArrayList<Schedule>();
		if (schedule != null) {
			results.addAll(Arrays.asList(schedule));
		}
		return results;
	}

	public String getStory() {
		return story;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setSchedule(Schedule[] schedule) {
		this.schedule = (schedule != null) ? schedule.clone() : null;
	}

	public void setStory(String story) {
		this.story = story;
	}
}
