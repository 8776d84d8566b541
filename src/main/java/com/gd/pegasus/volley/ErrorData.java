/*
 * Carries an error code, a message and an optional payload of type T. The constructor sets only
 * code and message, so data stays null until setData is called.
 */
package com.gd.pegasus.volley;

public class ErrorData<T> {
	
	private String code;
	private String message;
	private T data;
	
	public ErrorData(String code, String message) {
		this.code = code;
		this.message = message;
	}

	public final String getCode() {
		return code;
	}

	public T getData() {
		return this.data;
	}

	public final String getMessage() {
		return message;
	}

	public final void setCode(String code) {
		this.code = code;
	}

	public final void setData(T data) {
		this.data = data;
	}

	public final void setMessage(String message) {
		this.message = message;
	}

	@Override
	public String toString() {
		// The code and the message go on separate lines.
		return "Error : Code " + code + "\nMessage " + message;
	}
}
