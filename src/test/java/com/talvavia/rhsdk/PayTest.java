/*
 * Checks what pay hands to the channel and to analytics. Role data set earlier through setRoleInfo
 * is expected in MiBuyInfo's extra bundle as strings. TalkingData and Tracking are expected to
 * record the request and the success of the charge.
 */
package com.talvavia.rhsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.reyun.tracking.sdk.Tracking;
import com.talvavia.rhsdk.entity.BaseResult;
import com.talvavia.rhsdk.entity.PayParams;
import com.talvavia.rhsdk.entity.RoleData;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAVirtualCurrency;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PayTest extends SdkTestBase {
	private BaseResult<?> pay(int code, double amount) {
		mi.payCode = code;
		sdk.pay(activity, new PayParams().setAmount(amount).setCpOrderId("order-" + code).setYe("88").setIapId("gems"), results::add);
		// Null when the SDK reported nothing, as for an amount it refuses before calling the
		// channel. results is not cleared, so a later call can return an earlier result.
		return results.isEmpty() ? null : last();
	}

	@Test
	public void paidOrderCarriesTheRole() {
		sdk.setRoleInfo(activity, new RoleData().setRoleId("r1").setRoleName("剑客").setRoleLevel(12.0).setVip(3)
				.setZoneName("一区").setGender(RoleData.Gender.FEMALE));
		// The level given as 12.0 is expected as the int 12.
		assertEquals(12, TDGAAccount.current.level);
		assertEquals("一区", TDGAAccount.current.gameServer);
		assertEquals(TDGAAccount.Gender.FEMALE, TDGAAccount.current.gender);

		assertTrue(pay(0, 6).isSeccuss());
		Bundle extras = mi.buyInfo.getExtraInfo();
		assertEquals("12", extras.getString("lv"));
		assertEquals("3", extras.getString("vip"));
		assertEquals("88", extras.getString("balance"));
		assertEquals("剑客", extras.getString("roleName"));
		assertTrue(TDGAVirtualCurrency.charges.containsAll(Arrays.asList("request order-0 6.0", "success order-0")));
		assertTrue(Tracking.payments.contains("order-0 6.0"));
	}

	@Test
	public void payFailures() {
		mi.buyInfo = null;
		// 0.5 is refused with a toast and never reaches miUniPay, so buyInfo stays null.
		assertNull(pay(0, 0.5));
		assertNull(mi.buyInfo);
		assertEquals("金额必须大于 0 的整数", ShadowToast.getTextOfLatestToast());
		assertEquals(BaseResult.Status.FAIL, pay(-18003, 6).getStatus());
		// No role is set in this test, and both lv and balance are expected as "0" even though ye
		// is "88".
		assertEquals("0", mi.buyInfo.getExtraInfo().getString("lv"));
		assertEquals("0", mi.buyInfo.getExtraInfo().getString("balance"));
		assertEquals(BaseResult.Status.CANCEL, pay(-18004, 6).getStatus());
	}
}
