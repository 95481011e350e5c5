package com.talvavia.loginserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the SDK's login server, a sign-in service, run on this machine at the address of
 * the manifest's TALVAVIA_SDK_LOGIN_URL. It refuses a request without the channel's uid or session
 * (ext), and otherwise answers the account: a registered one as registered, a new one under its
 * nick name, neither attested nor adult.
 */
public class LoginServer {
	private final Map<String, JSONObject> accounts = new HashMap<>();
	private HttpServer server;

	public void register(String uid, String userName, boolean attestation, boolean adult) throws Exception {
		accounts.put(uid, account(userName, attestation, adult));
	}

	private static JSONObject account(String userName, boolean attestation, boolean adult) throws Exception {
		return new JSONObject().put("userName", userName)
				.put("ext", new JSONObject().put("attestation", attestation).put("adult", adult).toString());
	}

	public void start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/login", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				byte[] body;
				try {
					body = answer(new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)))
							.toString().getBytes(StandardCharsets.UTF_8);
				} catch (Exception e) {
					body = new byte[0];
				}
				exchange.sendResponseHeaders(body.length == 0 ? 400 : 200, body.length == 0 ? -1 : body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			}
		});
		server.start();
	}

	private JSONObject answer(JSONObject request) throws Exception {
		String uid = request.optString("uid");
		if (uid.isEmpty() || request.optString("ext").isEmpty()) {
			return new JSONObject().put("code", 1).put("msg", "uid and session are required");
		}
		JSONObject account = accounts.get(uid);
		if (account == null) {
			account = account(request.optString("nickName"), false, false);
		}
		return new JSONObject().put("code", 0).put("uid", uid)
				.put("userName", account.getString("userName")).put("ext", account.getString("ext"));
	}

	public void stop() {
		server.stop(0);
	}
}
