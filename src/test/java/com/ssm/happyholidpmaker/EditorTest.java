/*
 * Drives the picture editor end to end under Robolectric. Each test reaches DpCreationActivity the
 * way a user does, from the launcher screen through Page1. It then fakes a gallery result for the
 * photo, opens the frame and text screens and feeds their results back, and checks frames, text
 * layers, undo, touch gestures, saving, sharing and going back. A screen started for a result is
 * built from the exact intent the editor sent, and its reply goes back with receiveResult against
 * that same intent, kept in asked.
 */
package com.ssm.happyholidpmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.ssm.happyholidpmaker.Text_View.Constant;
import com.ssm.happyholidpmaker.Text_View.TextView_Tabs_Activity;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
	Page1 page1;
	DpCreationActivity editor;
	/**
	 * The last intent the editor started for a result; receiveResult needs this same intent to
	 * route a reply back.
	 */
	Intent asked;
	/**
	 * The same list object as the static field, so bitmaps added by the text screen show up here.
	 */
	List<Bitmap> bmps = TextView_Tabs_Activity.bmps;

	/** Exit's Start, then Page1's Create. */
	@Before
	public void openEditor() throws Exception {
		// Static state lives on between tests in one JVM, so leftover text bitmaps would throw off
		// the counts.
		bmps.clear();
		Activity exit = ExitTest.launch();
		// rateme1 is one of the launcher screen's buttons that open Page1 with clear-top flags.
		exit.findViewById(R.id.rateme1).performClick();
		page1 = ExitTest.next(exit, Page1.class, ExitTest.TOP);
		page1.findViewById(R.id.create).performClick();
		editor = ExitTest.next(page1, DpCreationActivity.class, 0);
	}

	/** The screen the editor asked a result of. */
	<T extends Activity> T screen(Class<T> screen) {
		// Takes the started-for-result intent off the queue, so each call sees a new request.
		asked = shadowOf(editor).getNextStartedActivityForResult().intent;
		assertEquals(screen.getName(), asked.getComponent().getClassName());
		// Building the screen from the editor's own intent keeps any extras it passes along.
		return Robolectric.buildActivity(screen, asked).setup().get();
	}

	void pick(File photo) {
		// The add-photo button is expected to start an ACTION_PICK request for a result.
		editor.findViewById(R.id.gallery_image_select_id).performClick();
		asked = shadowOf(editor).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, asked.getAction());
		// A null photo stands for backing out of the gallery: RESULT_CANCELED with no data.
		// Otherwise RESULT_OK carries the file's URI as the data.
		shadowOf(editor).receiveResult(asked, photo == null ? Activity.RESULT_CANCELED
				: Activity.RESULT_OK, photo == null ? null : new Intent().setData(Uri.fromFile(photo)));
	}

	File photo() throws Exception {
		// A 200x100 green JPEG in the app cache; after a pick, pickPhoto expects its drawable to
		// report width 100, half the file's width.
		return ExitTest.jpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.jpg"), 200);
	}

	Share_Image save() throws Exception {
		pick(photo());
		// Drains the main-looper queue, so work posted since the editor opened has run before Save
		// is pressed.
		shadowOf(Looper.getMainLooper()).idle();
		editor.findViewById(R.id.save_button_id).performClick();
		// Save must open Share_Image with clear-top flags.
		return ExitTest.next(editor, Share_Image.class, ExitTest.TOP);
	}

	@Test
	public void createOpensEditor() {
		// The interstitial that Create asks for finds no ad; its fallback opens no screen.
		shadowOf(Looper.getMainLooper()).idle();
		// The editor's start was already taken off the queue by openEditor, so any further start
		// would show up here.
		assertNull(shadowOf(page1).getNextStartedActivity());
		assertFalse(page1.isFinishing());
	}

	@Test
	public void pickPhoto() throws Exception {
		// Neither the frame button nor Save may act before a photo is chosen.
		for (int id : new int[] { R.id.dp_maker_id, R.id.save_button_id }) {
			// Reset so the assertion sees this click's toast, not one left by the previous pass.
			ShadowToast.reset();
			editor.findViewById(id).performClick();
			assertEquals("Please select image first", ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(editor).getNextStartedActivity());
		}
		ImageView photo = (ImageView) editor.findViewById(R.id.gallery_image_id);
		View add = editor.findViewById(R.id.gallery_image_select_id);
		// Kept so the test can prove that a cancelled pick shows no new dialog.
		Dialog before = ShadowDialog.getLatestDialog();
		pick(null);
		assertNull(photo.getDrawable());
		assertEquals(View.VISIBLE, add.getVisibility());
		assertSame(before, ShadowDialog.getLatestDialog());

		pick(photo());
		// Half of the 200-pixel width photo() writes.
		assertEquals(100, photo.getDrawable().getIntrinsicWidth());
		// The add-photo button must become INVISIBLE, not GONE, once a photo is in place.
		assertEquals(View.INVISIBLE, add.getVisibility());
		// A successful pick shows a hint dialog, and its close button dismisses it.
		Dialog hint = ShadowDialog.getLatestDialog();
		assertTrue(hint.isShowing());
		hint.findViewById(R.id.close_dialog).performClick();
		assertFalse(hint.isShowing());
	}

	@Test
	public void frames() throws Exception {
		pick(photo());
		SeekBar bar = (SeekBar) editor.findViewById(R.id.seekBar1);
		ImageView frame = (ImageView) editor.findViewById(R.id.dp_creation_image_id);
		// The opacity bar stays hidden until the frame button is pressed.
		assertEquals(View.INVISIBLE, bar.getVisibility());
		editor.findViewById(R.id.dp_maker_id).performClick();
		assertEquals(View.VISIBLE, bar.getVisibility());
		Select_Dp select = screen(Select_Dp.class);
		GridView grid = (GridView) select.findViewById(R.id.dp_grid);
		// One grid cell per frame drawable, all of them laid out.
		assertEquals(Constant.dp_images.length, grid.getChildCount());
		// Position 2 picks the third frame, Constant.dp_images[2].
		grid.performItemClick(grid.getChildAt(2), 2, 0);
		assertTrue(select.isFinishing());
		assertEquals(3, shadowOf(select).getResultCode());
		// Hands the picker's result intent, with its image_position extra, back to the editor.
		shadowOf(editor).receiveResult(asked, 3, shadowOf(select).getResultIntent());
		// sameAs compares pixels, so the frame must show exactly the chosen drawable.
		assertTrue(((BitmapDrawable) frame.getDrawable()).getBitmap().sameAs(BitmapFactory
				.decodeResource(editor.getResources(), Constant.dp_images[2])));

		// The frame starts fully opaque at 255, and a bar progress of 100 must become an alpha of
		// exactly 100.
		assertEquals(255, frame.getImageAlpha());
		bar.setProgress(100);
		assertEquals(100, frame.getImageAlpha());
	}

	/**
	 * Opens the text screen from the editor, types the text and taps Done. A non-empty entry has
	 * its code-1 result handed back to the editor.
	 */
	void text(String text) {
		editor.findViewById(R.id.dp_maker_text_id).performClick();
		TextView_Tabs_Activity screen = screen(TextView_Tabs_Activity.class);
		((EditText) screen.findViewById(R.id.text)).setText(text);
		screen.findViewById(R.id.done).performClick();
		// Done closes the screen only for non-empty text; an empty string leaves it open and
		// nothing is returned.
		assertEquals(!text.isEmpty(), screen.isFinishing());
		if (!text.isEmpty()) {
			assertEquals(1, shadowOf(screen).getResultCode());
			shadowOf(editor).receiveResult(asked, 1, shadowOf(screen).getResultIntent());
		}
	}

	@Test
	public void textAndUndo() {
		text("");
		assertEquals("Please enter text", ShadowToast.getTextOfLatestToast());
		// The rejected empty entry must add no bitmap.
		assertTrue(bmps.isEmpty());

		text("Holi");
		text("Happy");
		assertEquals(2, bmps.size());
		Bitmap last = bmps.get(1);
		// The corner pixel is 0, fully transparent, yet the bitmap differs from a blank one of the
		// same size, so only the letters are painted.
		assertEquals(0, last.getPixel(0, 0));
		assertFalse(last.sameAs(Bitmap.createBitmap(last.getWidth(), last.getHeight(), last.getConfig())));
		RelativeLayout layer = (RelativeLayout) editor.findViewById(R.id.rreas);
		// Each returned text bitmap becomes one ImageView in the rreas layout, in the order
		// entered, with the newest at the end.
		assertEquals(2, layer.getChildCount());
		assertSame(last, ((BitmapDrawable) ((ImageView) layer.getChildAt(1)).getDrawable()).getBitmap());

		// Undo hides the newest visible text view with GONE and removes the newest bitmap from the
		// shared list.
		editor.findViewById(R.id.dp_maker_textundo_id).performClick();
		assertEquals(View.GONE, layer.getChildAt(1).getVisibility());
		assertEquals(View.VISIBLE, layer.getChildAt(0).getVisibility());
		assertEquals(1, bmps.size());
		editor.findViewById(R.id.dp_maker_textundo_id).performClick();
		// This third press finds nothing left to undo and must not throw.
		editor.findViewById(R.id.dp_maker_textundo_id).performClick();
		assertEquals(View.GONE, layer.getChildAt(0).getVisibility());
		assertTrue(bmps.isEmpty());
	}

	/**
	 * Builds a MotionEvent with one pointer per x,y pair and ids counting up from firstId; its raw
	 * position starts at the given coordinates.
	 */
	static MotionEvent touch(int action, int firstId, float... xy) {
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = firstId + i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// The trailing arguments are metaState and buttonState 0, x and y precision 1, and
		// deviceId, edgeFlags, source and flags 0.
		return MotionEvent.obtain(0, 0, action, n, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void moveAndPinch() {
		// Through the picture's layout, which hands the photo the events in its own coordinates.
		View frame = editor.findViewById(R.id.framelayout_id);
		View photo = editor.findViewById(R.id.gallery_image_id);
		// A press at (10,10) and a move to (30,50) must shift the photo by the raw difference:
		// 30-10=20 and 50-10=40.
		frame.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 10, 10));
		frame.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 30, 50));
		assertEquals(20, photo.getTranslationX(), 0.01);
		assertEquals(40, photo.getTranslationY(), 0.01);

		// Puts pointer index 1 into the action, as Android does for a second finger going down.
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		// The pinch starts with the fingers 10 apart, at (30,50) and (40,50), at scale 1; the move
		// to (50,50) makes them 20 apart, so the scale is 1*20/10=2.
		frame.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | second, 0, 30, 50, 40, 50));
		frame.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 30, 50, 50, 50));
		// The repeated move shows the scale holds steady. MultiTouchListener multiplies the finger
		// distance in the view's own coordinates by the current scale, 2, so the on-screen spacing
		// of 20 gives scale 2 again.
		frame.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 30, 50, 50, 50));
		assertEquals(2, photo.getScaleX(), 0.01);
		assertEquals(2, photo.getScaleY(), 0.01);
		// Lifting the first finger leaves the second one, elsewhere, without a jump.
		frame.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP, 0, 30, 50, 50, 50));
		// Only pointer id 1 remains, at raw x 50 where the last recorded position was the first
		// finger's 30, yet the translation must stay 20.
		frame.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 1, 50, 50));
		assertEquals(20, photo.getTranslationX(), 0.01);
	}

	@Test
	public void saveWritesJpeg() throws Exception {
		// A file where the folder goes: nothing can be written, and the user is told so.
		File folder = ExitTest.folder();
		// A plain file at the folder's path makes it impossible to create the folder or any file
		// inside it.
		folder.getParentFile().mkdirs();
		assertTrue(folder.createNewFile());
		// save() still expects Share_Image to start with clear-top flags, so the editor moves on
		// even when the write fails.
		save();
		assertEquals("Some Thing Went Worng Please Restart The Application",
				ShadowToast.getTextOfLatestToast());
		// Removed so the second run can create the real folder.
		assertTrue(folder.delete());

		// A fresh editor, since the first save already moved the old one on.
		openEditor();
		save();
		File[] saved = ExitTest.folder().listFiles();
		assertEquals(1, saved.length);
		// The name is picture, eight date digits, T, six time digits and .jpg, the layout
		// Preview's newest-first sort relies on.
		assertTrue(saved[0].getName(), saved[0].getName().matches("picture\\d{8}T\\d{6}\\.jpg"));
		Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
		View frame = editor.findViewById(R.id.framelayout_id);
		// The JPEG has the framed layout's exact size, so the save renders that view rather than
		// copying the photo file.
		assertEquals(frame.getWidth(), jpeg.getWidth());
		assertEquals(frame.getHeight(), jpeg.getHeight());
		// The green of the picked photo must survive JPEG compression at the centre, with a green
		// channel above 200.
		assertTrue(Color.green(jpeg.getPixel(jpeg.getWidth() / 2, jpeg.getHeight() / 2)) > 200);
		assertEquals("Image Saved in Holi_DPMaker folder", ShadowToast.getTextOfLatestToast());
		// After a successful save the editor must be finishing.
		assertTrue(editor.isFinishing());
	}

	@Test
	public void shareSendsNewestPicture() throws Exception {
		// A timestamp name that sorts before any new save, so sending it would mean the order was
		// wrong.
		File older = ExitTest.jpeg(new File(ExitTest.folder(), "picture20000101T000000.jpg"), 10);
		Share_Image share = save();
		// Share_Image shows the very bitmap object the editor stored, not one read back from disk.
		assertSame(DpCreationActivity.bitmaps, ((BitmapDrawable) ((ImageView) share
				.findViewById(R.id.share_image)).getDrawable()).getBitmap());
		share.findViewById(R.id.share).performClick();
		Intent chooser = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		// The stream is a file URI, so its path gives back the file.
		File sent = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertEquals(ExitTest.folder(), sent.getParentFile());
		// The shared file must be the new save, not the older picture.
		assertFalse(sent.equals(older));
	}

	@Test
	public void backReturnsToPage1() throws Exception {
		editor.findViewById(R.id.back_button_id).performClick();
		assertTrue(editor.isFinishing());
		// The back button must finish the editor and reopen Page1 with clear-top flags.
		ExitTest.opened(editor, Page1.class, ExitTest.TOP);

		openEditor();
		// The system back must do the same as the back button.
		editor.onBackPressed();
		assertTrue(editor.isFinishing());
		ExitTest.opened(editor, Page1.class, ExitTest.TOP);
	}
}
