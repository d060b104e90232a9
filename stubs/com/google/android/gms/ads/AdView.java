// Stand-in for Google's AdMob banner view: a plain View. The ad service is not rebuilt here.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	/**
	 * Ignored here; the real AdView needs a size and unit ID before loadAd.
	 */
	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	// No ad is served, and a banner without a listener has no one to tell.
	public void loadAd(AdRequest adRequest) {
	}
}
