/*
 * Holds the result of a point-redemption call in the same four-slot shape as the point-info item:
 * error, fatal and invalid use CitiPWPResponseItem.Response, while success holds a
 * PointRedemptionResponse with a code, a message and a Data block of remaining balance and order
 * id.
 */
package com.gd.pegasus.api.responseitem;

public class CitiPWPPointRedemptionItem {
    private CitiPWPResponseItem.Response error;
    private CitiPWPResponseItem.Response fatal;
    private CitiPWPResponseItem.Response invalid;
    private PointRedemptionResponse success;

    public CitiPWPResponseItem.Response getError() {
        return error;
    }

    public CitiPWPResponseItem.Response getFatal() {
        return fatal;
    }

    public CitiPWPResponseItem.Response getInvalid() {
        return invalid;
    }

    public PointRedemptionResponse getSuccess() {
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

    public void setSuccess(PointRedemptionResponse success) {
        this.success = success;
    }

    /**
     * Package-private, unlike the public response class, so code outside this package cannot name
     * the Data type that getData returns.
     */
    class Data {
        /**
         * The balance here is an int, while the point-info Data holds its balance as a long.
         */
        private int availablePointBalance;
        private String orderId;

        public int getAvailablePointBalance() {
            return availablePointBalance;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setAvailablePointBalance(int availablePointBalance) {
            this.availablePointBalance = availablePointBalance;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    /**
     * Non-static inner class, so building one directly needs an enclosing
     * CitiPWPPointRedemptionItem.
     */
    public class PointRedemptionResponse {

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
