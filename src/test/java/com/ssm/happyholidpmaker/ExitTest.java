package com.ssm.happyholidpmaker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
	/** Starts the manifest's launcher activity, as Android does. */
	static Activity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class), launch).setup().get();
	}

	static void online(boolean connected) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
				NetworkInfo.State.CONNECTED) : null);
	}

	@Test
	public void start() throws Exception {
		online(false);
		Activity offline = launch();
		assertEquals(Exit.class, offline.getClass());
		assertEquals(View.VISIBLE, offline.findViewById(R.id.without_internet).getVisibility());
		assertEquals(View.INVISIBLE, offline.findViewById(R.id.with_internet).getVisibility());
		assertEquals(View.GONE, offline.findViewById(R.id.recyclerView_layout).getVisibility());

		online(true);
		Activity online = launch();
		assertEquals(View.VISIBLE, online.findViewById(R.id.with_internet).getVisibility());
		assertEquals(View.INVISIBLE, online.findViewById(R.id.without_internet).getVisibility());
		assertEquals(1, ((ViewGroup) online.findViewById(R.id.recyclerView_layout)).getChildCount());
		assertEquals(1, ((ViewGroup) online.findViewById(R.id.revmob)).getChildCount());
	}
}
