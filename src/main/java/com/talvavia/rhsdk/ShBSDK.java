/*
 * Exposes the game-facing ITalvaviaSdk entry point as one shared instance that forwards each call
 * unchanged to the RealShBSDK singleton. The one exception is getLoginResult, which returns copy()
 * of the login result. The instance is built lazily by the nested holder on the first getInstance
 * call. At that point it fetches RealShBSDK's own singleton, so both layers drive one underlying
 * implementation. No state is kept here besides that reference.
 */
package com.talvavia.rhsdk;

import android.app.Activity;
import android.content.Intent;

import com.talvavia.rhsdk.entity.LoginResult;
import com.talvavia.rhsdk.entity.PayParams;
import com.talvavia.rhsdk.entity.RoleData;
import com.talvavia.rhsdk.real.RealShBSDK;

import java.util.Map;

/**
 * ITalvaviaSdk静态代理
 */

public class ShBSDK implements ITalvaviaSdk {
    /**
     * Resolved once when this singleton is built, so every call from here reaches the same object
     * that RealShBSDK.getInstance hands to internal callers.
     */
    private ITalvaviaSdk impl = RealShBSDK.getInstance();

    /**
     * Private so the holder's instance is the only one.
     */
    private ShBSDK() {}

    /**
     * Holder idiom: the JVM initializes this class only when getInstance first reads instance, and
     * class initialization is thread-safe, so creation is lazy and happens once without locking.
     */
    private static class SingletonHolder{
        public static ShBSDK instance = new ShBSDK();
    }

    public static ITalvaviaSdk getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public LoginResult getLoginResult(){
        // Returns what copy() gives rather than the reference impl returns; a null from impl makes
        // this throw NullPointerException.
        return impl.getLoginResult().copy();
    }

    @Override
    public void initSdk(Activity activity, ShunbSdkListener.InitListener listener) {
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
    /**
     * Lifecycle hooks like this one only forward, so they reach the implementation only if the
     * host Activity calls each of them itself.
     */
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
        impl.useSdkExit(use);
    }
}
