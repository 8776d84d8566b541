package com.gd.pegasus.api;

import android.content.Context;

import com.gd.pegasus.CreditCardInfo;
import com.gd.pegasus.DeviceInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Base of the Pegasus API calls. The keys that identify a device or a Facebook user to the backend
 * are the hex SHA-256 digests of their ids.
 */
public abstract class AbsPegasusApi<T> extends WSRequestController<T> implements CreditCardInfo {

    public AbsPegasusApi(Context context) {
        super(context);
    }

    public String getEncryptKey() {
        return digest(DeviceInfo.getInstance().getDeviceId());
    }

    public String getFacebookEncryptKey(String facebookId) {
        return digest(facebookId);
    }

    private static String digest(String value) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(String.valueOf(value).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
