/*
 * Adapts the Xiaomi game-center SDK to the BaseT3Sdk contract. initSdk polls the application's
 * init result every 3 seconds and then, if the manifest flag asks for it, gates the init callback
 * behind two consent dialogs whose answers persist in SharedPreferences. Login chains the Xiaomi
 * login to the server login before reporting. Pay builds a Xiaomi order from the pay params plus
 * the role stored by setRoleInfo. Exit, and a refusal in either dialog, end in exitGame.
 */
package com.talvavia.sdk.xiaomi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.talvavia.rhsdk.ShunBSDKApplication;
import com.talvavia.rhsdk.ShunbSdkListener;
import com.talvavia.rhsdk.entity.ExitResult;
import com.talvavia.rhsdk.entity.InitResult;
import com.talvavia.rhsdk.entity.LoginResult;
import com.talvavia.rhsdk.entity.LogoutResult;
import com.talvavia.rhsdk.entity.PayResult;
import com.talvavia.rhsdk.entity.RoleData;
import com.talvavia.rhsdk.real.BaseT3Sdk;
import com.talvavia.rhsdk.real.business.entity.params.LoginParams;
import com.talvavia.rhsdk.real.business.entity.result.LoginResult0;
import com.talvavia.rhsdk.real.http.HttpCallback;
import com.talvavia.rhsdk.real.ui.dialog.ProtocolDialog;
import com.talvavia.rhsdk.real.ui.dialog.UserProtocolDialog;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.Map;

import org.json.JSONObject;

public class XiaomiSdk2 extends BaseT3Sdk {
    private ShunBSDKApplication app;
    private RoleData roleInfo;
    private Handler handler;
    private ProtocolDialog protocolDialog;
    private UserProtocolDialog userProtocolDialog;
    private SharedPreferences sp;
    /**
     * Set once the user accepts the first ProtocolDialog.
     */
    private final String KEY_USER_AGREED = "isUserAgreed";
    /**
     * Set once the user accepts the UserProtocolDialog. Both keys must be true before init can be
     * reported without showing a dialog.
     */
    private final String KEY_USER_AGREED2 = "isUserAgreed2";
    /**
     * When false, consent is skipped and init is reported as soon as the application's init result
     * is final.
     */
    private boolean showProtocolFlag;

    public XiaomiSdk2(Context context) {
        super(context);
        showProtocolFlag = false;
        // Polling runnables run on the looper of the thread that constructed this object.
        handler = new Handler(Looper.myLooper());
    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onRestart(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public void onNewIntent(Intent newIntent) {
    }

    @Override
    public void initSdk(final Activity activity, ShunbSdkListener.InitListener initListener) {
        super.initSdk(activity, initListener);
        // Requires the host Application to be a ShunBSDKApplication, whose init result the polling
        // loop reads.
        app = (ShunBSDKApplication) activity.getApplication();
        // This private file holds only the two consent flags, so they survive restarts and the
        // dialogs appear until both are accepted.
        sp = activity.getSharedPreferences("sp_channelSdk_xiaomi", Context.MODE_PRIVATE);
        // Set before polling starts, because reportInitAfterConsent reads it once the init result is
        // final.
        showProtocolFlag = ConfigUtil.showProtocol(activity);
        initXiaomiSDK(activity);
    }

    @Override
    public void showLogin(final Activity activity) {
        MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                printInfo(accountInfo == null ? "accountInfo is null" : accountInfo.getUid() + " " + accountInfo.getNikename());

                switch (code) {
                    // Code 0 is success, and accountInfo is dereferenced without a null check
                    // here.
                    case 0:
                        // 获取用户的登陆后的 UID（小米通行证）和 Session
                        final String uid = String.valueOf(accountInfo.getUid());
                        final String ext = accountInfo.getSessionId();
                        final String userName = "";
                        final String nickName = accountInfo.getNikename();
                        final String avatar = "";
                        final String pf = "";

                        LoginParams loginParams = new LoginParams();
                        loginParams.setUid(uid).
                                setExt(ext).
                                setUserName(userName).
                                setPf(pf).
                                setNickName(nickName).
                                setAvatar(avatar);

                        // The Xiaomi uid and session ID are exchanged for a server login, and the
                        // game is only told the outcome once the server answers.
                        mServerApi.login(loginParams, new HttpCallback<LoginResult0>() {
                            @Override
                            public void callback(LoginResult0 obj) {
                                // Analytics and the ext parsing run only on success, but
                                // onLoginCallback receives the server result either way.
                                if (obj.isSeccuss()) {
                                    mTalkingDataGameAnalyticsSdk.setAccount(
                                            obj.getUid(),
                                            1,
                                            1,
                                            "无名",
                                            obj.getUserName(),
                                            0,
                                            2
                                    );
                                    mTrackingioSdk.loginSuccess(obj.getUid());
                                    try {
                                        // Missing keys default to false. An ext that is not valid
                                        // JSON is logged and leaves both flags as they were.
                                        JSONObject json = new JSONObject(obj.getExt());
                                        getLoginResult().setAttestation(json.optBoolean("attestation", false));
                                        getLoginResult().setAdult(json.optBoolean("adult", false));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                onLoginCallback(obj);
                            }
                        });
                        break;
                    case -12:
                        // -12 is treated as a user cancel.
                        onLoginCallback(new LoginResult().setCancel().setErrorMsg(getLoginCancelMsg()));
                        break;
                    case -18006:
                        // For -18006 only a message is shown and no login callback fires, so the
                        // caller gets no result for this attempt.
                        String msg = "登录操作正在进行中";
                        printInfo(msg);
                        showMsg(msg);
                        break;
                    default:
                        // The raw code is appended, so code -102 yields the fail message followed
                        // by " -102".
                        onLoginCallback(new LoginResult().setFail().setErrorMsg(getLoginFailMsg() + " " + code));
                        break;
                }
            }
        });
    }

    @Override
    public void showLogout(final Activity activity) {
        MiCommplatform.getInstance().miChangeAccountLogin(activity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                // Success is reported whatever code and account the account switch returns.
                onLogoutCallback(new LogoutResult().setSeccuss().setErrorMsg(getLoginSuccessMsg()));
            }
        });
    }

    @Override
    public void onCustEvent(Activity activity, int event) {
        super.onCustEvent(activity, event);
    }

    @Override
    public void onEvent(Activity activity, String event, Map<String, Object> data) {
        mTalkingDataGameAnalyticsSdk.onEvent(event, data);
        mTrackingioSdk.onEvent(event, data);
    }

    @Override
    public void showExit(final Activity activity) {
        MiCommplatform.getInstance().miAppExit(activity, new OnExitListner() {
            @Override
            public void onExit(int code) {
                printInfo("miAppExit code==" + code);
                // Only 10001 leads to exitGame. Any other code is just logged and no exit callback
                // is sent.
                if (code == 10001) {
                    exitGame();
                }
            }
        });
    }

    @Override
    public void pay(final Activity activity, JSONObject payParams, ShunbSdkListener.PayListener payListener) {
        super.pay(activity, payParams, payListener);
        // A null payParams returns silently after super.pay, with no pay callback.
        if (payParams == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric amount and truncates decimals, so an amount
        // of 0.5 becomes 0 and is rejected below.
        final int amount = payParams.optInt("amount");
        final String orderId = payParams.optString("cpOrderId");
        if (amount < 1) {
            showMsg("金额必须大于 0 的整数");
            return;
        }

        MiBuyInfo miBuyInfo = new MiBuyInfo();
        miBuyInfo.setCpOrderId(orderId);// 订单号唯一
        miBuyInfo.setCpUserInfo(payParams.optString("attach"));
        miBuyInfo.setAmount(amount);// 支付金额（只能为整数）
        Bundle extraInfo = new Bundle();
        // Without a stored role, every extra field uses a placeholder, and the balance is "0" even
        // if "ye" is present in payParams.
        extraInfo.putString("balance", roleInfo == null ? "0" : payParams.optString("ye", "0"));
        // The int cast keeps the string free of any decimal part.
        extraInfo.putString("vip", roleInfo == null ? "0" : (int) roleInfo.getVip() + "");
        extraInfo.putString("lv", roleInfo == null ? "0" : (int) roleInfo.getRoleLevel() + "");
        extraInfo.putString("partyName",
                roleInfo == null ? "无帮派" : roleInfo.getPartyName());
        extraInfo.putString("roleName", roleInfo == null ? "无名" : roleInfo.getRoleName());
        extraInfo.putString("roleId", roleInfo == null ? "0" : roleInfo.getRoleId() + "");
        extraInfo.putString("serverName", roleInfo == null ? "无" : roleInfo.getZoneName());
        miBuyInfo.setExtraInfo(extraInfo); // 设置扩展信息字段(可选)

        // The charge request is logged before the Xiaomi payment starts, so that onChargeSuccess
        // can match it by orderId.
        mTalkingDataGameAnalyticsSdk.onChargeRequest(orderId, payParams.optString("iapId"), amount, "CNY", payParams.optInt("virtualCurrencyAmount"), "小米");
        MiCommplatform.getInstance().miUniPay(activity, miBuyInfo, new OnPayProcessListener() {

            @Override
            public void finishPayProcess(int code) {
                printInfo(code + " ");
                PayResult result;
                // 0 is success, -18004 is cancel and -18006 means a payment is already in
                // progress, which sends no callback. Any other code is reported as a failure.
                switch (code) {
                    case 0:
                        // 购买成功
                        mTalkingDataGameAnalyticsSdk.onChargeSuccess(orderId);
                        mTrackingioSdk.payment(orderId, "小米", "CNY", amount);
                        result = new PayResult();
                        result.setSeccuss();
                        result.setErrorMsg(getPaySuccessMsg());
                        onPayCallback(result);
                        break;
                    case -18004:
                        result = new PayResult();
                        result.setCancel();
                        result.setErrorMsg(getPayCancelMsg());
                        onPayCallback(result);
                        break;
                    case -18006:
                        String msg = "操作正在进行中";
                        printInfo(msg);
                        showMsg(msg);
                        break;
                    default:
                        result = new PayResult();
                        result.setFail();
                        result.setErrorMsg(getPayFailMsg());
                        onPayCallback(result);
                        break;
                }
            }
        });
    }

    @Override
    public void setRoleInfo(Activity activity, RoleData roleInfo) {
        // Stored even when null, so a null role makes later payments fall back to the placeholder
        // extras.
        this.roleInfo = roleInfo;
        if (roleInfo != null) {
            // Pairs the role with the uid and user name from the current login result.
            mTalkingDataGameAnalyticsSdk.setAccount(
                    getLoginResult().getUid(),
                    1,
                    roleInfo.getRoleLevel(),
                    roleInfo.getZoneName(),
                    getLoginResult().getUserName(),
                    roleInfo.getAge(),
                    roleInfo.getGender().getValue()
            );
        }
    }

    private void initXiaomiSDK(final Activity activity) {
        // The runnable reschedules itself every 3 seconds until the status is FAIL or SECCUSS.
        // There is no retry limit.
        handler.post(new Runnable() {
            @Override
            public void run() {
                printInfo("查询初始化状态");
                if (app == null) {
                    handler.postDelayed(this, 3000L);
                } else if ((app.getInitResult().getStatus() == InitResult.Status.FAIL) || (app.getInitResult().getStatus() == InitResult.Status.SECCUSS)) {
                    // A fresh InitResult copies the final status and message before it is passed
                    // on.
                    InitResult initResult = new InitResult();
                    if (app.getInitResult().getStatus() == InitResult.Status.SECCUSS) {
                        initResult.setSeccuss();
                    } else {
                        initResult.setFail();
                    }
                    initResult.setErrorMsg(app.getInitResult().getErrorMsg());
                    reportInitAfterConsent(activity, initResult);
                } else {
                    handler.postDelayed(this, 3000L);
                }
            }
        });
    }

    private void exitGame() {
        // Trackingio is shut down first, and the exit callback then fires unconditionally.
        if (mTrackingioSdk != null) {
            mTrackingioSdk.exitSdk();
        }
        onExitCallback(new ExitResult().setSeccuss().setErrorMsg(getExitGameSuccessMsg()));
    }

    private void reportInitAfterConsent(final Activity activity, final InitResult initResult) {
        // There are three outcomes: both flags stored means report now, only the first flag means
        // show the second dialog, and no flag means start with the first dialog.
        if (showProtocolFlag) {
            if (sp.getBoolean(KEY_USER_AGREED, false)) {
                if (sp.getBoolean(KEY_USER_AGREED2, false)) {
                    MiCommplatform.getInstance().onUserAgreed(activity);
                    onSdkInitCallBack(initResult);
                } else {
                    showUserProtocolDialog(activity, initResult);
                }
            } else {
                // An existing dialog is reused, so repeated calls show one dialog instead of
                // stacking new ones.
                if (protocolDialog == null) {
                    protocolDialog = new ProtocolDialog(activity);
                    protocolDialog.setBtnOkClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Clearing the reference lets a later call build a fresh dialog.
                            protocolDialog = null;
                            // commit writes synchronously, so the flag is on disk before the
                            // second dialog appears.
                            sp.edit().putBoolean(KEY_USER_AGREED, true).commit();
                            showUserProtocolDialog(activity, initResult);
                        }
                    }).setBtnCancelClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            protocolDialog = null;
                            // Refusal clears both dialog references and exits without reporting
                            // init.
                            userProtocolDialog = null;
                            exitGame();
                        }
                    });
                }
                protocolDialog.show();
            }
        } else {
            MiCommplatform.getInstance().onUserAgreed(activity);
            onSdkInitCallBack(initResult);
        }
    }

    private void showUserProtocolDialog(final Activity activity, final InitResult initResult) {
        // Reused like protocolDialog, so this path never stacks a second copy.
        if (userProtocolDialog == null) {
            userProtocolDialog = new UserProtocolDialog(activity);
            userProtocolDialog.setBtnOkClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    userProtocolDialog = null;
                    protocolDialog = null;
                    // The second flag is saved before onUserAgreed and the init callback. Together
                    // with the first flag, it makes later launches report init with no dialogs.
                    sp.edit().putBoolean(KEY_USER_AGREED2, true).commit();
                    MiCommplatform.getInstance().onUserAgreed(activity);
                    onSdkInitCallBack(initResult);
                }
            }).setBtnCancelClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    userProtocolDialog = null;
                    protocolDialog = null;
                    exitGame();
                }
            });
        }
        userProtocolDialog.show();
    }
}
