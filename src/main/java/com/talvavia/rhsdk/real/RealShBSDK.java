/*
 * Provides the internal RealSdkApi as one process-wide instance that forwards each method
 * unchanged, with no state of its own, to a single RealSdkImpl created with it. Besides the
 * game-facing calls that ShBSDK passes through, it exposes internal hooks. These are setters for
 * init, login, logout and exit results, getters for listeners and SDK config, permission-result
 * delivery, a result listener and resetListeners. Because ShBSDK takes its delegate from
 * getInstance here, the public facade and internal callers reach the same RealSdkImpl.
 */
package com.talvavia.rhsdk.real;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talvavia.rhsdk.ShunbSdkListener;
import com.talvavia.rhsdk.entity.ExitResult;
import com.talvavia.rhsdk.entity.InitResult;
import com.talvavia.rhsdk.entity.LoginResult;
import com.talvavia.rhsdk.entity.LogoutResult;
import com.talvavia.rhsdk.entity.PayParams;
import com.talvavia.rhsdk.entity.RoleData;
import com.talvavia.rhsdk.real.entity.CRPermission;

import java.util.Map;

/**
 * RealSdkApi 静态代理
 */

public class RealShBSDK implements RealSdkApi {
    /**
     * Created once with this singleton; swapping the implementation for every getInstance caller
     * means changing this initializer.
     */
    private RealSdkApi impl = new RealSdkImpl();

    private RealShBSDK() {}

    /**
     * Holder idiom: JVM class initialization makes creation lazy, on the first getInstance call,
     * and one-time without explicit locking.
     */
    private static class SingletonHolder{
        public static RealSdkApi instance = new RealShBSDK();
    }

    /**
     * ShBSDK stores this return value in an ITalvaviaSdk field, so RealSdkApi must be a subtype of
     * it and one object serves both the facade and internal callers.
     */
    public static RealSdkApi getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public SDKConfig getSdkConfig() {
        return impl.getSdkConfig();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, CRPermission[] permissions) {
        // Passes the request code and CRPermission array on as given, with no null or empty check
        // here.
        impl.onRequestPermissionsResult(requestCode, permissions);
    }

    @Override
    public void setExitResult(ExitResult exitResult) {
        // The set*Result methods store nothing in this class; each hands its result straight to
        // impl, so later getters read whatever impl kept.
        impl.setExitResult(exitResult);
    }

    @Override
    public void setInitResult(InitResult initResult) {
        impl.setInitResult(initResult);
    }

    @Override
    public void setLoginResult(LoginResult loginResult) {
        impl.setLoginResult(loginResult);
    }

    @Override
    public void setLogoutResult(LogoutResult logoutResult) {
        impl.setLogoutResult(logoutResult);
    }

    @Override
    public void setRequestPermissionListener(RequestPermissionListener requestPermissionListener) {
        impl.setRequestPermissionListener(requestPermissionListener);
    }

    @Override
    public InitResult getInitResult() {
        return impl.getInitResult();
    }

    @Override
    public ShunbSdkListener.LogoutListener getLogoutListener() {
        return impl.getLogoutListener();
    }

    @Override
    public ShunbSdkListener.ExitListener getExitListener() {
        return impl.getExitListener();
    }

    @Override
    public void resetListeners() {
        // Forwarded as is; what happens to listeners registered through the set*Listener methods
        // is decided by impl.
        impl.resetListeners();
    }

    @Override
    public LoginResult getLoginResult() {
        // Returns impl's object directly; only ShBSDK's version of this getter adds copy().
        return impl.getLoginResult();
    }

    @Override
    public String getMainActivity(Context context) {
        // Takes a Context rather than an Activity, so callers need no running Activity.
        return impl.getMainActivity(context);
    }

    @Override
    public ResultListener getResultListener() {
        return impl.getResultListener();
    }

    @Override
    public void initSdk(Activity activity, ShunbSdkListener.InitListener listener) {
        // ShBSDK's initSdk arrives here through its impl field before reaching RealSdkImpl.
        impl.initSdk(activity, listener);
    }
    @Override
    public boolean isLogin() {
        return impl.isLogin();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        impl.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onCreate(Activity activity) {
        impl.onCreate(activity);
    }
    @Override
    public void onCustEvent(Activity activity, int eventCode) {
        impl.onCustEvent(activity, eventCode);
    }
    @Override
    public void onDestroy(Activity activity) {
        impl.onDestroy(activity);
    }
    @Override
    public void onEvent(Activity activity, String eventName, Map<String, Object> attributes) {
        impl.onEvent(activity, eventName, attributes);
    }
    @Override
    public void onNewIntent(Intent intent) {
        impl.onNewIntent(intent);
    }
    @Override
    public void onPause(Activity activity) {
        impl.onPause(activity);
    }
    @Override
    public void onRestart(Activity activity) {
        impl.onRestart(activity);
    }
    @Override
    public void onResume(Activity activity) {
        impl.onResume(activity);
    }
    @Override
    public void onStart(Activity activity) {
        impl.onStart(activity);
    }
    @Override
    public void onStop(Activity activity) {
        impl.onStop(activity);
    }
    @Override
    public void pay(Activity activity, PayParams params, ShunbSdkListener.PayListener listener) {
        impl.pay(activity, params, listener);
    }
    @Override
    public void setExitListener(ShunbSdkListener.ExitListener listener) {
        impl.setExitListener(listener);
    }
    @Override
    public void setLoginListener(ShunbSdkListener.LoginListener listener) {
        impl.setLoginListener(listener);
    }
    @Override
    public void setLogoutListener(ShunbSdkListener.LogoutListener listener) {
        impl.setLogoutListener(listener);
    }
    @Override
    public void setResultListener(ResultListener resultListener) {
        // Pairs with getResultListener; the listener is held by impl, not by this class.
        impl.setResultListener(resultListener);
    }

    @Override
    public void setRoleInfo(Activity activity, RoleData roleInfo) {
        impl.setRoleInfo(activity, roleInfo);
    }
    @Override
    public void showExit(Activity activity) {
        impl.showExit(activity);
    }
    @Override
    public void showLogin(Activity activity) {
        impl.showLogin(activity);
    }
    @Override
    public void showLogout(Activity activity) {
        impl.showLogout(activity);
    }
    @Override
    public void useSdkExit(boolean use) {
        // Like every method here, it adds no checks and returns once impl's method does.
        impl.useSdkExit(use);
    }
}
