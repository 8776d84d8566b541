package com.gd.pegasus.volley;

/**
 * The error and exception parts of a backend error body: a code and a message.
 */
public class Error extends ErrorData<Object> {

	public Error(String code, String message) {
		super(code, message);
	}
}
