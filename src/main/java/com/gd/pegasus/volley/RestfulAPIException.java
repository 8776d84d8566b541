/*
 * Models a server error body with two optional Error objects. getCode, getMessage and toString
 * read only exception, falling back to empty strings or the default toString when exception is
 * null.
 */
package com.gd.pegasus.volley;

public class RestfulAPIException {
	
	private Error error;
	private Error exception;
	
	public String getCode() {
		return exception != null ? exception.getCode() : "";
	}
	public Error getError() {
		return error;
	}
	public Error getException() {
		return exception;
	}
	public String getMessage() {
		return exception != null ? exception.getMessage() : "";
	}
	public void setError(Error error) {
		this.error = error;
	}
	public void setException(Error exception) {
		this.exception = exception;
	}
	@Override
	public String toString() {
		return exception != null ? exception.toString() : super.toString();
	}
}
