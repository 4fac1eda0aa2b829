// Stand-in for Huawei AGConnect Auth (not served here): accounts and the signed-in user are kept on the device.
package com.huawei.agconnect.auth;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.api.AGConnectApi;
import com.huawei.agconnect.auth.api.AuthApi;
import com.huawei.agconnect.auth.api.AuthLoginListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Each account is a preference named by its account ("+86-13800000000", or provider:openid for a
 * third-party user) holding its uid and, for phone accounts, a hash of the password. The signed-in
 * user is kept under "current", so it survives a restart. Results are delivered through Task
 * listeners on the main thread.
 */
public class AGConnectAuth {
    static final int PHONE_PROVIDER = 11;
    static final int QQ_PROVIDER = 6;

    private static final String TAG = "AGConnectAuth";
    private static final String PREFERENCES = "agconnect_auth";
    private static final String CURRENT_USER = "current";

    private static final int VERIFY_CODE_EMPTY = 203818049;
    private static final int VERIFY_CODE_WRONG = 203818129;
    private static final int USER_EXISTS = 203818130;
    private static final int PASSWORD_IS_ACCOUNT = 203818064;
    private static final int PASSWORD_TOO_WEAK = 203818065;
    private static final int WRONG_ACCOUNT_OR_PASSWORD = 203818032;
    private static final int PROVIDER_UNAVAILABLE = -1;

    private static final SecureRandom RANDOM = new SecureRandom();
    /** Codes sent and not yet used, by account. */
    private static final Map<String, String> VERIFY_CODES = new ConcurrentHashMap<>();
    private static AGConnectAuth sInstance;

    private final AGConnectInstance agConnectInstance;
    private final SharedPreferences preferences;
    private AGConnectUser currentUser;

    private AGConnectAuth(AGConnectInstance agConnectInstance) {
        this.agConnectInstance = agConnectInstance;
        preferences = agConnectInstance.getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        currentUser = AGConnectUser.fromJson(preferences.getString(CURRENT_USER, null));
    }

    /** A new AGConnectInstance (a new initialize) reads the signed-in user again. */
    public static synchronized AGConnectAuth getInstance() {
        AGConnectInstance agConnectInstance = AGConnectInstance.getInstance();
        if (sInstance == null || sInstance.agConnectInstance != agConnectInstance) {
            sInstance = new AGConnectAuth(agConnectInstance);
        }
        return sInstance;
    }

    static String phoneAccount(String countryCode, String phoneNumber) {
        return countryCode + "-" + phoneNumber;
    }

    public synchronized AGConnectUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        setCurrentUser(null);
        for (AuthApi authApi : AGConnectApi.getInstance().getApis(AuthApi.class)) {
            authApi.logout();
        }
    }

    /** Makes a six-digit code for the number and logs it in place of an SMS. */
    public Task<VerifyCodeResult> requestVerifyCode(String countryCode, String phoneNumber,
            VerifyCodeSettings settings) {
        String account = phoneAccount(countryCode, phoneNumber);
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        // A new request replaces the account's pending code at once. The settings argument is
        // ignored, so the send interval that AGConnect Auth enforces between code requests does
        // not apply here.
        VERIFY_CODES.put(account, code);
        Log.i(TAG, "Verification code for " + account + ": " + code);
        return complete(new VerifyCodeResult(), null);
    }

    /** Registers the phone account and signs it in. */
    public Task<SignInResult> createUser(PhoneUser user) {
        String account = phoneAccount(user.countryCode, user.phoneNumber);
        try {
            if (TextUtils.isEmpty(user.verifyCode)) {
                throw new AGCAuthException("The verification code is empty.", VERIFY_CODE_EMPTY);
            }
            if (!user.verifyCode.equals(VERIFY_CODES.get(account))) {
                throw new AGCAuthException("The verification code is wrong.", VERIFY_CODE_WRONG);
            }
            if (preferences.contains(account)) {
                throw new AGCAuthException("The phone number is already registered.", USER_EXISTS);
            }
            if (user.password != null) {
                checkPassword(user.phoneNumber, user.password);
            }
            VERIFY_CODES.remove(account);
            AGConnectUser created = new AGConnectUser(newUid(), account);
            saveAccount(account, created.getUid(), user.password == null ? null : hash(account, user.password));
            setCurrentUser(created);
            return complete(new SignInResult(created), null);
        } catch (AGCAuthException e) {
            return complete(null, e);
        }
    }

    public Task<SignInResult> signIn(AGConnectAuthCredential credential) {
        try {
            return complete(new SignInResult(signInWith(credential)), null);
        } catch (AGCAuthException e) {
            return complete(null, e);
        }
    }

    /**
     * Signs in through the registered AuthApi component with this provider id (QQ is 6). No
     * component offers the HUAWEI ID provider (1), so that sign-in fails as unavailable.
     */
    public Task<SignInResult> signIn(Activity activity, int provider) {
        final TaskCompletionSource<SignInResult> source = new TaskCompletionSource<>();
        for (AuthApi authApi : AGConnectApi.getInstance().getApis(AuthApi.class)) {
            if (authApi.providerId() == provider) {
                authApi.login(activity, AGConnectInstance.getInstance(), new AuthLoginListener() {
                    @Override
                    public void loginSuccess(AGConnectAuthCredential credential) {
                        try {
                            source.setResult(new SignInResult(signInWith(credential)));
                        } catch (AGCAuthException e) {
                            source.setException(e);
                        }
                    }

                    @Override
                    public void loginFailure(AGCAuthException exception) {
                        source.setException(exception);
                    }
                });
                return source.getTask();
            }
        }
        source.setException(new AGCAuthException("Sign-in provider " + provider + " is not available.",
                PROVIDER_UNAVAILABLE));
        return source.getTask();
    }

    private AGConnectUser signInWith(AGConnectAuthCredential credential) throws AGCAuthException {
        AGConnectUser user;
        if (credential.provider == PHONE_PROVIDER) {
            JSONObject saved = savedAccount(credential.account);
            if (saved == null || credential.secret == null
                    || !hash(credential.account, credential.secret).equals(saved.optString("password"))) {
                throw new AGCAuthException("The phone number or password is wrong.", WRONG_ACCOUNT_OR_PASSWORD);
            }
            user = new AGConnectUser(saved.optString("uid"), credential.account);
        } else {
            // A third-party user is registered on the first sign-in.
            String account = credential.provider + ":" + credential.account;
            JSONObject saved = savedAccount(account);
            String uid = saved != null ? saved.optString("uid") : newUid();
            if (saved == null) {
                saveAccount(account, uid, null);
            }
            user = new AGConnectUser(uid, null);
        }
        setCurrentUser(user);
        return user;
    }

    /** At least 8 characters of at least two kinds (lower case, upper case, digits, others), not the number. */
    private static void checkPassword(String phoneNumber, String password) throws AGCAuthException {
        if (password.equals(phoneNumber)) {
            throw new AGCAuthException("The password is the phone number.", PASSWORD_IS_ACCOUNT);
        }
        int kinds = 0;
        for (String kind : new String[]{".*[a-z].*", ".*[A-Z].*", ".*[0-9].*", ".*[^a-zA-Z0-9].*"}) {
            if (password.matches(kind)) {
                kinds++;
            }
        }
        if (password.length() < 8 || kinds < 2) {
            throw new AGCAuthException("The password is too weak.", PASSWORD_TOO_WEAK);
        }
    }

    private synchronized void setCurrentUser(AGConnectUser user) {
        currentUser = user;
        preferences.edit().putString(CURRENT_USER, user == null ? null : user.toJson()).commit();
    }

    private JSONObject savedAccount(String account) {
        String saved = preferences.getString(account, null);
        try {
            return saved == null ? null : new JSONObject(saved);
        } catch (JSONException e) {
            return null;
        }
    }

    private void saveAccount(String account, String uid, String passwordHash) {
        try {
            preferences.edit().putString(account, new JSONObject().put("uid", uid)
                    .putOpt("password", passwordHash).toString()).commit();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An 18-digit number, as AGConnect uids are. */
    private static String newUid() {
        StringBuilder uid = new StringBuilder().append(1 + RANDOM.nextInt(9));
        while (uid.length() < 18) {
            uid.append(RANDOM.nextInt(10));
        }
        return uid.toString();
    }

    private static String hash(String account, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((account + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> Task<T> complete(T result, Exception exception) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        if (exception != null) {
            source.setException(exception);
        } else {
            source.setResult(result);
        }
        return source.getTask();
    }
}
