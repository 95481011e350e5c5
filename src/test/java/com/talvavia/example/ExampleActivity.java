/*
 * Chains every SDK step through the callbacks, so each starts only after the one before has
 * answered. The init callback opens the login, and a login sets the role and pays. The pay result
 * sends an event and logs out, the logout opens the exit, and the exit finishes the activity.
 */
package com.talvavia.example;

import android.app.Activity;
import android.os.Bundle;

import com.talvavia.rhsdk.ITalvaviaSdk;
import com.talvavia.rhsdk.ShBSDK;
import com.talvavia.rhsdk.entity.PayParams;
import com.talvavia.rhsdk.entity.RoleData;

import java.util.HashMap;

/**
 * A game's part, and no more: it starts the SDK, then logs in, sets its role, pays, sends an
 * event, switches account and exits, printing each result that the SDK gives it.
 */
public class ExampleActivity extends Activity {
	private final ITalvaviaSdk sdk = ShBSDK.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sdk.onCreate(this);
		sdk.setLoginListener(login -> {
			print("login", login);
			sdk.setRoleInfo(this, new RoleData().setRoleId("1").setRoleName("剑客").setRoleLevel(12).setZoneName("一区"));
			sdk.pay(this, new PayParams().setAmount(6).setCpOrderId("order-1").setIapId("gems"), pay -> {
				print("pay", pay);
				sdk.onEvent(this, "first_pay", new HashMap<String, Object>());
				sdk.showLogout(this);
			});
		});
		sdk.setLogoutListener(logout -> {
			print("logout", logout);
			sdk.showExit(this);
		});
		sdk.setExitListener(exit -> {
			print("exit", exit);
			finish();
		});
		// initSdk is called last, so the login, logout and exit listeners are all in place before
		// its callback starts the chain.
		sdk.initSdk(this, init -> {
			print("init", init);
			sdk.showLogin(this);
		});
	}

	private static void print(String job, Object result) {
		System.out.println("[example] " + job + ": " + result);
	}
}
