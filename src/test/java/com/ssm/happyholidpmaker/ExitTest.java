/*
 * Tests the launcher screen, Exit, under Robolectric and holds helpers the other tests share.
 * launch starts whatever activity the manifest marks as launcher; opened and next check and follow
 * the screen an activity started; jpeg writes a solid green picture; folder names the app's
 * picture folder; online fakes the network state. The tests cover the online and offline layouts,
 * the rate prompt shown on launch until it is answered with Yes, the buttons leading to Page1,
 * Preview and exit, and the stored onetime value that makes launch start Page1 by itself.
 */
package com.ssm.happyholidpmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
	/**
	 * Clear-top together with single-top; opened compares flags exactly, so any extra flag fails
	 * the check.
	 */
	static final int TOP = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;

	/** Starts the manifest's launcher activity, as Android does. */
	static Activity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Resolving through the package manager exercises the manifest's launcher entry instead of
		// naming Exit directly.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class), launch).setup().get();
	}

	/** The activity that from started last, checked against the screen and flags it should be. */
	static Intent opened(Activity from, Class<?> screen, int flags) {
		// getNextStartedActivity removes the intent it returns, so each call checks a different
		// start; if nothing was started, the getComponent call below fails.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// The whole flag set is compared, so 0 means no flags at all.
		assertEquals(flags, intent.getFlags());
		return intent;
	}

	/**
	 * Builds and sets up the screen from the checked intent, as the system would after the start.
	 */
	static <T extends Activity> T next(Activity from, Class<T> screen, int flags) {
		return Robolectric.buildActivity(screen, opened(from, screen, flags)).setup().get();
	}

	static File jpeg(File file, int width) throws Exception {
		file.getParentFile().mkdirs();
		// Height is half the width, so 200 gives 200x100; a solid green fill lets tests find the
		// picture in a saved image by colour.
		Bitmap bitmap = Bitmap.createBitmap(width, width / 2, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.GREEN);
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(file));
		return file;
	}

	static File folder() {
		// The same external-storage path that Preview.saved lists, so tests can seed it or inspect
		// it.
		return new File(Environment.getExternalStorageDirectory(), AdClass.folder_name);
	}

	static void online(boolean connected) {
		// Sets the active network the connectivity service reports: a Wi-Fi entry marked
		// available, whose state alone decides whether it counts as connected.
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null,
				ConnectivityManager.TYPE_WIFI, 0, true,
				connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
	}

	@Test
	public void start() throws Exception {
		// Set before launch so the screen sees the state while it is built.
		online(false);
		Activity offline = launch();
		assertEquals(Exit.class, offline.getClass());
		assertEquals(View.VISIBLE, offline.findViewById(R.id.without_internet).getVisibility());
		assertEquals(View.INVISIBLE, offline.findViewById(R.id.with_internet).getVisibility());
		// Offline, the app-wall strip is GONE; online it holds one child, and the revmob container
		// holds one banner.
		assertEquals(View.GONE, offline.findViewById(R.id.recyclerView_layout).getVisibility());

		online(true);
		Activity online = launch();
		assertEquals(View.VISIBLE, online.findViewById(R.id.with_internet).getVisibility());
		assertEquals(View.INVISIBLE, online.findViewById(R.id.without_internet).getVisibility());
		assertEquals(1, ((ViewGroup) online.findViewById(R.id.recyclerView_layout)).getChildCount());
		assertEquals(1, ((ViewGroup) online.findViewById(R.id.revmob)).getChildCount());
	}

	@Test
	public void ratePrompt() throws Exception {
		launch();
		// The first launch shows a rate prompt, and No dismisses it.
		Dialog first = ShadowDialog.getLatestDialog();
		assertTrue(first.isShowing());
		first.findViewById(R.id.no).performClick();
		assertFalse(first.isShowing());

		Activity exit = launch();
		Dialog second = ShadowDialog.getLatestDialog();
		// A new dialog on the second launch shows that No did not turn the prompt off.
		assertNotSame(first, second);
		second.findViewById(R.id.yes).performClick();
		assertFalse(second.isShowing());
		// Yes must open the app's store page with ACTION_VIEW.
		Intent store = shadowOf(exit).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.ssm.happyholidpmaker",
				store.getDataString());

		launch();
		// After Yes, a further launch shows no new dialog, so the latest one is still the second.
		assertSame(second, ShadowDialog.getLatestDialog());
	}

	@Test
	public void controls() throws Exception {
		Activity exit = launch();
		// Both rateme and rateme1 open Page1 with clear-top flags.
		exit.findViewById(R.id.rateme).performClick();
		opened(exit, Page1.class, TOP);
		exit.findViewById(R.id.rateme1).performClick();
		opened(exit, Page1.class, TOP);
		// System back does not close this screen; only the exit buttons finish it.
		exit.onBackPressed();
		assertFalse(exit.isFinishing());
		exit.findViewById(R.id.exit).performClick();
		assertTrue(exit.isFinishing());
		Activity other = launch();
		other.findViewById(R.id.exit1).performClick();
		assertTrue(other.isFinishing());

		// Storing 1 under onetime makes the next launch start Page1 by itself, with no flags.
		new AdClass().sharedPrefepenceAcepting(exit, 1, "onetime");
		opened(launch(), Page1.class, 0);
	}

	@Test
	public void myPictures() throws Exception {
		Activity exit = launch();
		exit.findViewById(R.id.preview1).performClick();
		// The preview1 button opens Preview with no flags, and with an empty folder its
		// no-pictures message is visible.
		Preview none = next(exit, Preview.class, 0);
		assertEquals(View.VISIBLE, none.findViewById(R.id.no_pictures).getVisibility());

		// Reverse name order puts the 2026 picture before the 2025 one; their widths, 20 and 10,
		// tell them apart.
		jpeg(new File(folder(), "picture20250101T000000.jpg"), 10);
		jpeg(new File(folder(), "picture20260101T000000.jpg"), 20);
		exit.findViewById(R.id.preview).performClick();
		Preview two = next(exit, Preview.class, 0);
		ViewGroup pictures = (ViewGroup) two.findViewById(R.id.pictures);
		assertEquals(View.GONE, two.findViewById(R.id.no_pictures).getVisibility());
		// Three children: the layout's own first child plus one ImageView per file, so the files
		// start at index 1, newest first.
		assertEquals(3, pictures.getChildCount());
		assertEquals(20, ((ImageView) pictures.getChildAt(1)).getDrawable().getIntrinsicWidth());
		assertEquals(10, ((ImageView) pictures.getChildAt(2)).getDrawable().getIntrinsicWidth());
	}
}
