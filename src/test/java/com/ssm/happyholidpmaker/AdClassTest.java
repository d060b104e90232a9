/*
 * Robolectric checks of AdClass. Every ad kind passed to activityToActivityWith must start the
 * target screen, with clear-top flags only for GoBack and finishing the caller only for Finish; an
 * unknown kind starts nothing. The preference helpers must round-trip a value, and the banner
 * helpers must fill the strip returned by layout_strip.
 */
package com.ssm.happyholidpmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.revmob.ads.banner.RevMobBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdClassTest {
	AdClass ads = new AdClass();

	/**
	 * Each check gets a fresh, fully set-up Page1, so started intents and finishing state do not
	 * carry over from one kind to the next.
	 */
	static Activity activity() {
		return Robolectric.buildActivity(Page1.class).setup().get();
	}

	@Test
	public void activityToActivityWith() {
		for (String kind : new String[] { "AdMob", "RevMob", "Startapp", "NoAd", "Finish", "GoBack" }) {
			Activity current = activity();
			ads.activityToActivityWith(kind, current, Preview.class);
			// opened takes the intent this kind started and checks its class and exact flags.
			ExitTest.opened(current, Preview.class, kind.equals("GoBack") ? ExitTest.TOP : 0);
			assertEquals(kind, kind.equals("Finish"), current.isFinishing());
		}
		// The AdMob interstitial finds no ad, and its fallback runs.
		shadowOf(Looper.getMainLooper()).idle();

		Activity current = activity();
		// Kinds match case-sensitively: lowercase admob starts nothing.
		ads.activityToActivityWith("admob", current, Preview.class);
		assertNull(shadowOf(current).getNextStartedActivity());
	}

	@Test
	public void preferencesAndBanners() {
		Activity activity = activity();
		ads.sharedPrefepenceAcepting(activity, 7, "key");
		assertEquals(7, ads.sharedPrefepenceReturning(activity, "key"));
		// A key that was never written reads back as 0.
		assertEquals(0, ads.sharedPrefepenceReturning(activity, "never"));

		LinearLayout strip = ads.layout_strip(activity);
		ads.AdMobBanner(activity);
		ads.AdMobBanner1(activity);
		ads.RevMobBanner(activity);
		// Three banner calls leave three children; only indexes 1 and 2 have their types checked.
		assertEquals(3, strip.getChildCount());
		assertTrue(strip.getChildAt(1) instanceof AdView);
		assertTrue(strip.getChildAt(2) instanceof RevMobBanner);
		// A second layout_strip call gives back an empty strip.
		assertEquals(0, ads.layout_strip(activity).getChildCount());
	}
}
