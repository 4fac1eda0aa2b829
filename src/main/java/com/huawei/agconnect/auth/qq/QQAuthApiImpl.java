/*
 * Signs a user in through the Tencent QQ SDK and turns the result into an AGConnect auth
 * credential. One shared instance acts as the auth API, the activity lifecycle handler and the
 * SDK's UI listener. The listener stored by login is therefore the one the SDK callbacks reach.
 * login resolves the QQ app id from configuration and starts the SDK login. The SDK result arrives
 * through onActivityResult, which hands it back to the SDK; the SDK then calls onComplete, onError
 * or onCancel on this object.
 */
package com.huawei.agconnect.auth.qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.api.AGConnectApi;
import com.huawei.agconnect.api.component.ActivityLifecycle;
import com.huawei.agconnect.auth.AGCAuthException;
import com.huawei.agconnect.auth.AGConnectAuthCredential;
import com.huawei.agconnect.auth.QQAuthProvider;
import com.huawei.agconnect.auth.api.AuthApi;
import com.huawei.agconnect.auth.api.AuthLoginListener;
import com.huawei.agconnect.common.api.Logger;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ login implementation based on the Tencent SDK.
 *
 */

public class QQAuthApiImpl implements ActivityLifecycle, AuthApi, IUiListener {
    private static final String TAG = "a";

    private Tencent tencent;

    /**
     * Single shared instance; tencent and loginListener live on it, so a second login replaces the
     * listener of an earlier, unfinished one.
     */
    private static final QQAuthApiImpl INSTANCE = new QQAuthApiImpl();

    /**
     * Set by login and cleared by logout; every callback checks it for null, so results that
     * arrive after logout are dropped.
     */
    private AuthLoginListener loginListener;

    /**
     * Returns the shared QQAuthApiImpl instance.
     */
    public static QQAuthApiImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void attachBaseContext(Context context) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onConfigurationChanged(Configuration config) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public int providerId() {
        return 6;
    }

    /**
     * Login Authentication.
     * @param activity Activity on which the login is executed.
     * @param instance Instance of AGConnect.
     * @param listener Callback listener.
     */
    @Override
    public void login(Activity activity, AGConnectInstance instance, AuthLoginListener listener) {
        loginListener = listener;
        String appId = resolveAppId(instance);
        // A null or empty app id ends the attempt with failure code 107 before any SDK call is
        // made.
        if (TextUtils.isEmpty(appId)) {
            loginListener.loginFailure(new AGCAuthException("get qq para error", 107));
            return;
        }

        tencent = Tencent.createInstance(appId, activity.getApplicationContext());
        if (null != tencent) {
            // Requests the "all" scope with this object as listener; the outcome only comes back
            // once onActivityResult forwards the activity result.
            tencent.login(activity, "all", this);
        } else {
            Logger.e(TAG, "Tencent createInstance fail");
        }
    }

    @Override
    public void logout() {
        if (null != tencent) {
            // Uses the default AGConnect instance's context, not the activity passed to login.
            tencent.logout(AGConnectInstance.getInstance().getContext());
        }

        loginListener = null;
    }

    /**
     * Passes the activity result on to the Tencent SDK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.i(TAG, "Tencent onActivityResult");
        // The SDK parses the result and calls back into onComplete, onError or onCancel on this
        // same object.
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
    }

    @Override
    public void onCancel() {
        Logger.i(TAG, "QQ onCancel");
        if (null != loginListener) {
            loginListener.loginFailure(new AGCAuthException("cancel", 109));
        }
    }

    @Override
    public void onComplete(Object response) {
        Logger.i(TAG, "QQ onComplete");
        JSONObject uiResponse = (JSONObject) response;
        // optString gives an empty string for a missing key, so a response without a token or
        // openid still builds a credential.
        AGConnectAuthCredential credential = QQAuthProvider.credentialWithToken(uiResponse.optString("access_token"),
                uiResponse.optString("openid"));
        if (null != loginListener) {
            loginListener.loginSuccess(credential);
        }
    }

    @Override
    public void onError(UiError uiError) {
        Logger.e(TAG, "QQ onError : " + uiError.toString());
        if (null != loginListener) {
            // The UiError text becomes the exception message, with failure code 108.
            loginListener.loginFailure(new AGCAuthException(uiError.toString(), 108));
        }
    }

    @Override
    public void onWarning(int i) {
        Logger.i(TAG, "QQ onWarning, i = " + i);
    }

    private String resolveAppId(AGConnectInstance instance) {
        String appId = null;
        // The route name comes from the given instance's route policy, while the configuration is
        // read from the global AGConnectApi options.
        String routeName = instance.getOptions().getRoutePolicy().getRouteName();
        if (!TextUtils.isEmpty(routeName)) {
            // For a route name R the key is /channel/authModes/QQ/R/thirdAppId.
            String appIdConfig = "/channel/authModes/QQ/" + routeName + "/thirdAppId";
            appId = AGConnectApi.getInstance().getOptions().getString(appIdConfig);
        }

        // Falls back only on null; an empty route-specific id is returned as is and then rejected
        // by login.
        if (appId == null) {
            appId = AGConnectApi.getInstance().getOptions().getString("/qq/appId");
        }

        return appId;
    }
}
