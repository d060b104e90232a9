/*
 * Builds a profile picture from a gallery photo, a frame image and text images, then saves the
 * result as a JPEG. The user picks a photo into a movable view, chooses a frame from Select_Dp
 * whose opacity the seek bar sets, and adds text bitmaps from TextView_Tabs_Activity as movable
 * views. onActivityResult routes each returned screen by result code. The text views in myview are
 * kept in step with the static TextView_Tabs_Activity.bmps list so undo can pop both. Saving
 * captures the whole FrameLayout, writes it to the shared folder and moves on to Share_Image.
 */
package com.ssm.happyholidpmaker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ssm.happyholidpmaker.Text_View.Constant;
import com.ssm.happyholidpmaker.Text_View.TextView_Tabs_Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DpCreationActivity extends Activity {
	int val = 0, value = 0;
	/**
	 * Static copy of the last captured picture, reachable from other classes after this activity
	 * finishes.
	 */
	public static Bitmap bitmaps;
	RelativeLayout.LayoutParams vp;
	ImageView DpImageView, userImageView, addPhtoId;
	private static final int PICK_FROM_GALLERY = 2;
	Bitmap bmap;
	TextView back_button;
	Uri selectedImage;
	/**
	 * Text views in the order they were added, one per bitmap in TextView_Tabs_Activity.bmps; the
	 * last entry is the one undo removes.
	 */
	List<ImageView> myview = new ArrayList<ImageView>();
	/**
	 * imag_val turns 1 once a gallery photo is loaded; the frame and save buttons refuse to work
	 * until then.
	 */
	int imag_val, n;
	SeekBar opacityBar;
	RelativeLayout text_layout, save_button, text_button, dp_button,textundo_button;
	int isCheckedValue = 1;
	FrameLayout framelayoutId;
	int alpha;
	SharedPreferences pref;
	Dialog dialog;
	AdClass ad = new AdClass();
	int flageffect = 0;
	boolean isfirest = true;

	@Override
	protected void onCreate(Bundle saveInstanceState) {
		super.onCreate(saveInstanceState);
		setContentView(R.layout.activity_dp_cration);

		text_layout = (RelativeLayout) findViewById(R.id.rreas);
		text_layout.removeAllViews();

		opacityBar = (SeekBar) findViewById(R.id.seekBar1);
		addPhtoId = (ImageView) findViewById(R.id.gallery_image_select_id);
		userImageView = (ImageView) findViewById(R.id.gallery_image_id);
		DpImageView = (ImageView) findViewById(R.id.dp_creation_image_id);
		save_button = (RelativeLayout) findViewById(R.id.save_button_id);
		back_button = (TextView) findViewById(R.id.back_button_id);
		text_button = (RelativeLayout) findViewById(R.id.dp_maker_text_id);
		dp_button = (RelativeLayout) findViewById(R.id.dp_maker_id);
		textundo_button = (RelativeLayout) findViewById(R.id.dp_maker_textundo_id);
		framelayoutId = (FrameLayout) findViewById(R.id.framelayout_id);

		// This local hides the alpha field. ImageView.setAlpha(int) takes 0 to 255, so the bar's
		// maximum in the layout sets how far the frame can fade.
		int alpha = opacityBar.getProgress();
		opacityBar.setOnSeekBarChangeListener(barOpacityOnSeekBarChangeListener);
		DpImageView.setAlpha(alpha);

		addPhtoId.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				operation();
				// startActivityForResult returns at once, so val is already 1 when the picked
				// image comes back and galleryImage checks it.
				val = 1;
			}
		});
		userImageView.setOnTouchListener(new MultiTouchListener());
		back_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(getApplicationContext(), Page1.class).addFlags(
								Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(
								Intent.FLAG_ACTIVITY_SINGLE_TOP));
				finish();
			}
		});
		dp_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (imag_val == 1) {
					opacityBar.setVisibility(View.VISIBLE);
					Intent i = new Intent(getApplicationContext(),
							Select_Dp.class);
					// onActivityResult handles this screen's reply by result code 3, reading an
					// image_position extra.
					startActivityForResult(i, 3);
				} else {
					Toast.makeText(DpCreationActivity.this,
							"Please select image first", Toast.LENGTH_SHORT)
							.show();

				}

			}
		});

		text_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(getApplicationContext(),
						TextView_Tabs_Activity.class);
				// Request code 2 equals PICK_FROM_GALLERY, so replies are told apart by result
				// code: only the gallery's RESULT_OK reaches the photo branch, and result code 1
				// adds a text image.
				startActivityForResult(i, 2);
			}
		});
		textundo_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				removeImage();
			}
		});
		save_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// save catches its own exceptions, so the ad and the move to Share_Image happen
				// even when writing failed.
				if (imag_val == 1) {
					save();
					ad.randomAdmobAds(DpCreationActivity.this);
					startActivity(new Intent(getApplicationContext(),
							Share_Image.class).addFlags(
							Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(
							Intent.FLAG_ACTIVITY_SINGLE_TOP));
					finish();
				} else {

					Toast.makeText(DpCreationActivity.this,
							"Please select image first", Toast.LENGTH_SHORT)
							.show();

				}
			}

		});
	}

	public void operation() {
		Intent pickIntent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(pickIntent, PICK_FROM_GALLERY);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			data.getExtras();
		} catch (Exception e) {
		}

		// Only RESULT_OK from the gallery picker is treated as a picked photo.
		if (requestCode == PICK_FROM_GALLERY && resultCode == RESULT_OK && data != null) {
			try {
				galleryImage(resultCode, data);
				if (val == 1) {
					imag_val = 1;
					addPhtoId.setVisibility(View.INVISIBLE);
					customDailog();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Result code 1 means a text bitmap was appended; the newest one, at the end of bmps, is
		// placed centred in the text area.
		if (resultCode == 1) {
			if (TextView_Tabs_Activity.bmps.size() > 0) {
				int index = TextView_Tabs_Activity.bmps.size() - 1;

				RelativeLayout.LayoutParams vp = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT
			
				);
				vp.addRule(RelativeLayout.CENTER_IN_PARENT);
				ImageView image = new ImageView(this);
				image.setLayoutParams(vp);
				image.setMaxHeight(50);
				image.setMaxWidth(50);
				image.setImageBitmap(TextView_Tabs_Activity.bmps.get(index));
				text_layout.addView(image);
				// Added in the same order as bmps so removeImage can drop the matching entries
				// from both lists.
				myview.add(image);
				image.setOnTouchListener(new MultiTouchListener());
			}
		}
		if (resultCode == 3) {
			Bundle bundle = data.getExtras();
			// image_position indexes Constant.dp_images; an index past its end throws
			// ArrayIndexOutOfBoundsException.
			int position = bundle.getInt("image_position");
			DpImageView.setImageResource(Constant.dp_images[position]);
		}
	}

	// Remove the last added text image

	public void removeImage() {
		if (myview.size() > 0) {
			// The view is hidden with GONE and dropped from myview but stays a child of
			// text_layout; the matching last bitmap is popped so both lists keep the same length.
			myview.get(myview.size() - 1).setVisibility(View.GONE);
			myview.remove(myview.size() - 1);
			TextView_Tabs_Activity.bmps
					.remove((TextView_Tabs_Activity.bmps.size() - 1));

		} else if (myview.size() == 1) {

		}
	}

	
	void save() {
		try {
			// The drawing cache renders the frame layout as it is on screen, with photo, frame and
			// text together; createBitmap copies it so the cache can be turned off right after.
			framelayoutId.setDrawingCacheEnabled(true);
			framelayoutId.buildDrawingCache(true);
			bitmaps = Bitmap.createBitmap(framelayoutId.getDrawingCache());
			framelayoutId.setDrawingCacheEnabled(false);
			saveImageToExternalStorage(bitmaps);
			Toast.makeText(getApplicationContext(),
					"Image Saved in " + AdClass.folder_name + " folder",
					Toast.LENGTH_LONG).show();
			isCheckedValue = 2;
		} catch (Exception e) {
			// Reached also when saveImageToExternalStorage rethrows, so a failed write shows this
			// message instead of the saved one.
			Toast.makeText(getApplicationContext(),
					"Some Thing Went Worng Please Restart The Application",
					Toast.LENGTH_SHORT).show();

		}
	}

	public void galleryImage(int resultCode, Intent intent)
			throws IOException {
		selectedImage = intent.getData();
		String str = getRealPathFromURI(selectedImage);
		BitmapFactory.Options options = new BitmapFactory.Options();
		// inSampleSize 2 keeps every second pixel in each direction, so a 4000x3000 photo decodes
		// as 2000x1500, a quarter of the memory.
		options.inSampleSize = 2;
		bmap = BitmapFactory.decodeFile(str, options);
		if (val == 1) {
			userImageView.setImageBitmap(bmap);

		} else {
			addPhtoId.setVisibility(View.VISIBLE);
		}

	}

	public String getRealPathFromURI(Uri uri) {
		Cursor cursor = getContentResolver().query(uri, null, null,
				null, null);
		// Without a cursor, the path part of the URI itself is used as the file path.
		if (cursor == null) {
			return uri.getPath();
		}
		cursor.moveToFirst();
		// DATA is the MediaStore column holding the file path; a missing column makes
		// getColumnIndex return -1.
		try {
			return cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
		} finally {
			cursor.close();
		}
	}

	void saveImageToExternalStorage(Bitmap b) {

		Calendar cal = Calendar.getInstance();
		// Names have one-second resolution: two saves in the same second get one name, and the
		// delete below makes the later picture replace the earlier.
		SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd'T'HHmmss");
		String timeStamp = sf.format(new Date());
		String fullPath = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/" + AdClass.folder_name+"/";

		try {
			File dir = new File(fullPath);
			if (!dir.exists()) {
				dir.mkdirs();
			}

			File file = new File(fullPath, "picture" + timeStamp + ".jpg");

			// If file is available then first delete it
			if (file.exists()) {
				file.delete();
			}

			file.createNewFile();
			OutputStream fOut = new FileOutputStream(file);

			// Quality 100 is the highest JPEG setting.
			b.compress(Bitmap.CompressFormat.JPEG, 100, fOut);

			fOut.flush();
			fOut.close();
		} catch (Exception e) {
			// Handed on, so save() reports the failure instead of success.
			Log.e("saveToExternalStorage()", e.getMessage());
			throw new RuntimeException(e);
		}
	}

	/**
	 * Shown once after a photo is picked; setCancelable(false) means back and outside taps do not
	 * close it, only the close button does.
	 */
	public void customDailog() {

		dialog = new Dialog(this, android.R.style.Theme_NoTitleBar_Fullscreen);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// A transparent window background, so only the dialog layout shows.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialogbox_image);

		dialog.findViewById(R.id.close_dialog).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});

		dialog.setCancelable(false);
		dialog.show();

	}

	// seek bar opacity
	SeekBar.OnSeekBarChangeListener barOpacityOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
		@Override
		@SuppressLint("NewApi")
		public void onProgressChanged(SeekBar seekBar,
				int progress, boolean fromUser) {
			// Reads the bar itself rather than the progress argument; both give the same value
			// here.
			int alpha = opacityBar.getProgress();
			DpImageView.setAlpha(alpha);

		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}
	};
	private AlphaAnimation buttonClickeffect;

	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes this activity; Page1 is then brought forward with clear-top
		// and single-top so an existing instance is reused.
		super.onBackPressed();
		startActivity(new Intent(getApplicationContext(), Page1.class).addFlags(
				Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(
				Intent.FLAG_ACTIVITY_SINGLE_TOP));
		finish();
	}


}
