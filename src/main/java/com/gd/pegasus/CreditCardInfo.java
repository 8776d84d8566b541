package com.gd.pegasus;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the card fields of a payment and packs them into the pData field that the backend reads.
 */
public interface CreditCardInfo {

    default JSONObject getCreditCardData(String cardNumber, String expiryDate, String cardHolderName, String promoCode, String cvcNumber) {
        JSONObject data = new JSONObject();
        try {
            data.put("cardNo", cardNumber);
            data.put("expiryDate", expiryDate);
            data.put("holderName", cardHolderName);
            data.put("promoCode", promoCode);
            data.put("cvc", cvcNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    default String getEncryptPData(String data) {
        return Base64.encodeToString(data.getBytes(), Base64.NO_WRAP);
    }
}
