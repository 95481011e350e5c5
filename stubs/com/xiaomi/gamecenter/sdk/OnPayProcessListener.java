package com.xiaomi.gamecenter.sdk;

/** Part of the stand-in for Xiaomi's game-center SDK (see MiCommplatform). */
public interface OnPayProcessListener {
	void finishPayProcess(int code);
}
