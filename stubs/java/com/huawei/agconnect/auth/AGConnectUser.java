// Stand-in for Huawei AGConnect Auth (not served here): a signed-in user.
package com.huawei.agconnect.auth;

import org.json.JSONException;
import org.json.JSONObject;

/** Accounts on the device have no display name, photo or e-mail; the phone is null for QQ users. */
public class AGConnectUser {
    private final String uid;
    private final String phone;

    AGConnectUser(String uid, String phone) {
        this.uid = uid;
        this.phone = phone;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return null;
    }

    /** Written "countryCode-number", e.g. "+86-13800000000". */
    public String getPhone() {
        return phone;
    }

    public String getPhotoUrl() {
        return null;
    }

    public String getEmail() {
        return null;
    }

    String toJson() {
        try {
            return new JSONObject().put("uid", uid).putOpt("phone", phone).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static AGConnectUser fromJson(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject user = new JSONObject(json);
            return new AGConnectUser(user.getString("uid"), user.has("phone") ? user.getString("phone") : null);
        } catch (JSONException e) {
            return null;
        }
    }
}
