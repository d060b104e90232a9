// Stand-in for Google's AdMob banner sizes.
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize(), SMART_BANNER = new AdSize();
}
