/*
 * Holds the result of a point-info call as four slots: error, fatal and invalid reuse
 * CitiPWPResponseItem.Response, while success holds a PointInfoResponse whose Data carries the
 * point balance, redeem limits, currency code and conversion rate. Nothing here checks that only
 * one slot is set, so a reader has to test each for null.
 */
package com.gd.pegasus.api.responseitem;

public class CitiPWPPointInfoItem {
    private CitiPWPResponseItem.Response error;
    private CitiPWPResponseItem.Response fatal;
    private CitiPWPResponseItem.Response invalid;
    private PointInfoResponse success;

    public CitiPWPResponseItem.Response getError() {
        return error;
    }

    public CitiPWPResponseItem.Response getFatal() {
        return fatal;
    }

    public CitiPWPResponseItem.Response getInvalid() {
        return invalid;
    }

    public PointInfoResponse getSuccess() {
        return success;
    }

    public void setError(CitiPWPResponseItem.Response error) {
        this.error = error;
    }

    public void setFatal(CitiPWPResponseItem.Response fatal) {
        this.fatal = fatal;
    }

    public void setInvalid(CitiPWPResponseItem.Response invalid) {
        this.invalid = invalid;
    }

    public void setSuccess(PointInfoResponse success) {
        this.success = success;
    }

    /**
     * Non-static inner class, so creating a Data directly needs an enclosing CitiPWPPointInfoItem
     * instance.
     */
    public class Data {
        /**
         * The balance and both redeem limits are held as long but set through int parameters, so a
         * value above Integer.MAX_VALUE (2147483647) cannot be passed in through these setters.
         */
        private long availablePointBalance;
        private String currencyCode;
        private long maximumPointsToRedeem;
        private long minimumPointsToRedeem;
        /**
         * Stored as a double with no rounding; any conversion from points to currency that uses it
         * happens outside this class.
         */
        private double programConversionRate;

        public long getAvailablePointBalance() {
            return availablePointBalance;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public long getMaximumPointsToRedeem() {
            return maximumPointsToRedeem;
        }

        public long getMinimumPointsToRedeem() {
            return minimumPointsToRedeem;
        }

        public double getProgramConversionRate() {
            return programConversionRate;
        }

        public void setAvailablePointBalance(int availablePointBalance) {
            this.availablePointBalance = availablePointBalance;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public void setMaximumPointsToRedeem(int maximumPointsToRedeem) {
            this.maximumPointsToRedeem = maximumPointsToRedeem;
        }

        public void setMinimumPointsToRedeem(int minimumPointsToRedeem) {
            this.minimumPointsToRedeem = minimumPointsToRedeem;
        }

        public void setProgramConversionRate(double programConversionRate) {
            this.programConversionRate = programConversionRate;
        }
    }

    /**
     * Success body holding a code, message text and the Data block; it is also a non-static inner
     * class, so it needs an enclosing instance to be created directly.
     */
    public class PointInfoResponse {

        private String code;
        private Data data;
        private String message;

        public String getCode() {
            return code;
        }

        public Data getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

}
