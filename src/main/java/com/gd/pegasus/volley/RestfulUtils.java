package com.gd.pegasus.volley;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.nio.charset.StandardCharsets;

public class RestfulUtils {

	/**
	 * Null when the data is missing or is not JSON of that class.
	 */
	public static <T> T parseJson(byte[] data, Class<T> clazz) {
		if (data == null) {
			return null;
		}
		try {
			return new Gson().fromJson(new String(data, StandardCharsets.UTF_8), clazz);
		} catch (JsonSyntaxException e) {
			return null;
		}
	}
}
