/*
 * Client of the SDK's login server: login starts a new thread per call, which posts the channel
 * account as JSON, turns the reply into a LoginResult0 and posts that to the main thread, so
 * callbacks may touch the UI. No error escapes: every failure becomes a FAIL result with a
 * message.
 */
package com.talvavia.rhsdk.real.business;

import android.os.Handler;
import android.os.Looper;

import com.talvavia.rhsdk.real.business.entity.params.LoginParams;
import com.talvavia.rhsdk.real.business.entity.result.LoginResult0;
import com.talvavia.rhsdk.real.http.HttpCallback;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.json.JSONObject;

/**
 * The SDK's login server. Requests run on a worker thread; the answer comes back on the main one.
 */
public class ServerApi {
	private final String loginUrl;
	/**
	 * Bound to the main Looper, so callbacks run on the UI thread whichever thread called login.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public ServerApi(String loginUrl) {
		this.loginUrl = loginUrl;
	}

	public void login(final LoginParams params, final HttpCallback<LoginResult0> callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Runs off the main thread, because network I/O on Android's main thread throws
				// NetworkOnMainThreadException.
				final LoginResult0 result = requestLogin(params);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						callback.callback(result);
					}
				});
			}
		}).start();
	}

	/**
	 * Answers {"code":0,"uid","userName","ext"} become a success; a refusal, an HTTP error or no
	 * answer at all a failure with its reason.
	 */
	private LoginResult0 requestLogin(LoginParams params) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(loginUrl).openConnection();
			// Connecting and reading are each capped at 5 seconds, so a dead server ends in a
			// failure result, not a hung thread.
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			try (OutputStream out = conn.getOutputStream()) {
				// Enabling output and writing a body makes HttpURLConnection send a POST.
				out.write(params.toJSONObject().toString().getBytes(StandardCharsets.UTF_8));
			}
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return new LoginResult0().setFail().setErrorMsg("登录服务器错误 HTTP " + conn.getResponseCode());
			}
			JSONObject answer;
			try (InputStream in = conn.getInputStream()) {
				// The \A delimiter makes the Scanner read the whole body as one token; an empty
				// body throws there and is caught below as a failure.
				answer = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			}
			// A reply without code reads as -1, so only an explicit 0 counts as success; e.g.
			// {"code":3,"msg":"x"} gives FAIL with the message x.
			if (answer.optInt("code", -1) != 0) {
				return new LoginResult0().setFail().setErrorMsg(answer.optString("msg"));
			}
			return new LoginResult0().setSeccuss().setErrorMsg("登录成功")
					.setAccount(answer.optString("uid"), answer.optString("userName"), answer.optString("ext"));
		} catch (Exception e) {
			// Catches everything, bad JSON and timeouts included, so each login call gets exactly
			// one callback.
			return new LoginResult0().setFail().setErrorMsg("无法连接登录服务器 " + e);
		}
	}
}
