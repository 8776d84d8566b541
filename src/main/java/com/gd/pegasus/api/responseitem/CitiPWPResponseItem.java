/*
 * Four-slot result for calls whose success body is a boolean: error, fatal, invalid and success
 * each hold a Response of code, message and boolean data. The other point items reuse this
 * Response for their error slots.
 */
package com.gd.pegasus.api.responseitem;

public class CitiPWPResponseItem {
    private Response error;
    private Response fatal;
    private Response invalid;
    private Response success;

    public Response getError() {
        return error;
    }

    public Response getFatal() {
        return fatal;
    }

    public Response getInvalid() {
        return invalid;
    }

    public Response getSuccess() {
        return success;
    }

    public void setError(Response error) {
        this.error = error;
    }

    public void setFatal(Response fatal) {
        this.fatal = fatal;
    }

    public void setInvalid(Response invalid) {
        this.invalid = invalid;
    }

    public void setSuccess(Response success) {
        this.success = success;
    }

    /**
     * Non-static inner class, so it needs an enclosing CitiPWPResponseItem to be created directly.
     */
    public class Response {

        private String code;
        /**
         * A primitive boolean, so a value that was never set reads back as false from isData.
         */
        private boolean data;
        private String message;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public boolean isData() {
            return data;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setData(boolean data) {
            this.data = data;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

}
