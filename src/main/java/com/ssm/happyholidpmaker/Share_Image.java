/*
 * Displays the bitmap DpCreationActivity left in its static bitmaps field. On Share it sends a
 * chooser wrapping an image/jpeg ACTION_SEND intent for the first file Preview.saved() returns,
 * the newest by name.
 */
package com.ssm.happyholidpmaker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

/**
 * Shows the picture just saved and shares the newest saved picture.
 */
public class Share_Image extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_image);
		((ImageView) findViewById(R.id.share_image)).setImageBitmap(DpCreationActivity.bitmaps);
		findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				File[] files = Preview.saved();
				// With no saved files the tap does nothing.
				if (files.length > 0) {
					Intent share = new Intent(Intent.ACTION_SEND).setType("image/jpeg")
							.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(files[0]));
					startActivity(Intent.createChooser(share, "Share Image"));
				}
			}
		});
	}
}
