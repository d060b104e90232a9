/*
 * Turns typed text into a bitmap for the editor. On Done, an empty string only shows a toast. Any
 * other text is drawn in yellow at size 60 into a bitmap just big enough to hold it, added to the
 * end of the static bmps list, and the screen closes with result code 1, so the caller can take
 * the last entry.
 */
package com.ssm.happyholidpmaker.Text_View;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ssm.happyholidpmaker.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Text screen: the typed text is drawn into a bitmap, clear around the letters, appended to bmps,
 * and the screen closes with result code 1.
 */
public class TextView_Tabs_Activity extends Activity {
	/**
	 * The editor and the tests share this list through the static field. Entries pile up across
	 * uses until something removes them, and the last one is always the newest.
	 */
	public static List<Bitmap> bmps = new ArrayList<Bitmap>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.text_view);
		final EditText text = (EditText) findViewById(R.id.text);
		findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String str = text.getText().toString();
				if (str.isEmpty()) {
					Toast.makeText(TextView_Tabs_Activity.this, "Please enter text",
							Toast.LENGTH_SHORT).show();
					return;
				}
				Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				paint.setTextSize(60);
				paint.setColor(Color.YELLOW);
				Paint.FontMetrics fm = paint.getFontMetrics();
				// Width is the measured advance and height the span from the font's top to its
				// bottom, both rounded up so no glyph edge is cut. ARGB_8888 starts fully
				// transparent, so the area around the letters stays clear.
				Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(paint.measureText(str)),
						(int) Math.ceil(fm.bottom - fm.top), Bitmap.Config.ARGB_8888);
				// FontMetrics.top is negative, so a baseline at -top puts the tallest possible
				// glyph against the bitmap's top edge.
				new Canvas(bitmap).drawText(str, 0, -fm.top, paint);
				bmps.add(bitmap);
				setResult(1);
				finish();
			}
		});
	}
}
