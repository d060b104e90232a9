// Stand-in for the StartApp full-page ad: it shows and loads nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
	public StartAppAd(Context context) {
	}

	public static void disableSplash() {
	}

	public boolean showAd() {
		return false;
	}

	public void loadAd() {
	}
}
