package com.xiaomi.gamecenter.sdk;

import java.util.List;

/** Part of the stand-in for Xiaomi's game-center SDK (see MiCommplatform). */
public interface OnInitProcessListener {
	void finishInitProcess(List<String> files, int pid);

	void onMiSplashEnd();
}
