/*
 * Initializes the Xiaomi game SDK when the application process starts and records the outcome in
 * an InitResult readable through getInitResult. attachBaseContext installs MultiDex first, then
 * onCreate reads the app id and key and passes them to MiCommplatform.Init. Success is recorded in
 * the init callback, and an exception thrown during setup marks the result failed.
 */
package com.talvavia.rhsdk;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.talvavia.rhsdk.entity.InitResult;
import com.talvavia.rhsdk.utils.LogHelper;
import com.talvavia.sdk.xiaomi.ConfigUtil;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

/**
 * sdk 的一些初始化操作（初始化小米sdk）。
 */

public class ShunBSDKApplication extends Application {
    /**
     * Stays UNINIT until the callback or the catch block updates it.
     */
    private InitResult mInitResult = new InitResult().setStatus(InitResult.Status.UNINIT);

    @Override
    public void onCreate() {
        super.onCreate();
        initXiaomiSdk();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so MultiDex is installed before initXiaomiSdk
        // uses the SDK classes.
        MultiDex.install(this);
    }
    @Override
    public void onTerminate() { // 程序终止的时候执行
        super.onTerminate();
    }

    private void printInfo(String msg) {
        LogHelper.e(getClass().getSimpleName(), msg);
    }

    private void initXiaomiSdk() {
        try {
            String appId = ConfigUtil.readAppId(this);
            String appKey = ConfigUtil.readAppKey(this);
            printInfo(appId + " ");
            MiAppInfo appInfo = new MiAppInfo();
            appInfo.setAppId(appId);
            appInfo.setAppKey(appKey);
            MiCommplatform.Init(this, appInfo, new OnInitProcessListener() {
                @Override
                public void finishInitProcess(List<String> files, int pid) {
                    String msg = "小米sdk初始化成功";
                    printInfo(msg);
                    // The only path to success, and it may run after onCreate has returned.
                    mInitResult.setSeccuss().setErrorMsg(msg);
                }
                @Override
                public void onMiSplashEnd() {
                    printInfo("onMiSplashEnd");
                }
            });
        } catch (Exception e) {
            // Catches only exceptions thrown synchronously while reading config or calling Init.
            e.printStackTrace();
            String msg = "小米sdk初始化失败 " + e;
            printInfo(msg);
            mInitResult.setFail().setErrorMsg(msg);
        }
    }

    /**
     * Returns the live field, so callers see later updates from the callback.
     */
    public InitResult getInitResult() {
        return mInitResult;
    }
}
