/*
 * Lists the app's picture folder on external storage and adds one ImageView per file to the
 * pictures layout, newest first. saved() is also what Share_Image uses to choose the file it
 * sends, so its order decides what gets shared.
 */
package com.ssm.happyholidpmaker;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

/**
 * Shows the pictures saved in the app's folder, newest first.
 */
public class Preview extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preview);
		LinearLayout pictures = (LinearLayout) findViewById(R.id.pictures);
		File[] files = saved();
		// An empty or missing folder only reveals the no-pictures message, and the loop below then
		// adds nothing.
		if (files.length == 0) {
			findViewById(R.id.no_pictures).setVisibility(View.VISIBLE);
		}
		for (File file : files) {
			ImageView image = new ImageView(this);
			// Lets each view's height follow its picture's aspect ratio.
			image.setAdjustViewBounds(true);
			image.setImageURI(Uri.fromFile(file));
			pictures.addView(image);
		}
	}

	/**
	 * The saved pictures, newest first: their names hold the time they were saved.
	 */
	static File[] saved() {
		File[] files = new File(Environment.getExternalStorageDirectory(),
				AdClass.folder_name).listFiles();
		// listFiles gives null when the folder does not exist or is not a directory, so callers
		// always get an array.
		if (files == null) {
			return new File[0];
		}
		// File compares by path, so reverse order puts later names first, e.g.
		// picture20260101T000000.jpg before picture20250101T000000.jpg; this matches newest first
		// only while every name keeps the same prefix and timestamp layout.
		Arrays.sort(files, Collections.reverseOrder());
		return files;
	}
}
