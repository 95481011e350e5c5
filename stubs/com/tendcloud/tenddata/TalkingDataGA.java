package com.tendcloud.tenddata;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for TalkingData's game analytics SDK, which no registry serves. It sends nothing: it
 * keeps what it receives, so that a test can see it arrive.
 */
public class TalkingDataGA {
	public static String appId;
	public static final List<String> events = new ArrayList<>();

	public static void init(Context context, String appId, String channelId) {
		TalkingDataGA.appId = appId;
	}

	/**
	 * Drops the data map, which TalkingData sends with the event.
	 */
	public static void onEvent(String eventId, Map<String, Object> data) {
		events.add(eventId);
	}
}
