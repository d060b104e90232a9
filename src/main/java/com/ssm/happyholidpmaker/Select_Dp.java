/*
 * Frame picker: fills a grid from Constant.dp_images through Image_dp_adapter. A tap returns the
 * cell's position as the image_position extra under result code 3, which the editor reads to
 * choose its frame.
 */
package com.ssm.happyholidpmaker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ssm.happyholidpmaker.Text_View.Constant;

/**
 * Grid of the frames; the tapped one's position goes back with result code 3.
 */
public class Select_Dp extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_dp);
		GridView grid = (GridView) findViewById(R.id.dp_grid);
		grid.setAdapter(new Image_dp_adapter(this, Constant.dp_images));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes Constant.dp_images, the same array the adapter was given,
				// so the receiver can map it back to a drawable.
				setResult(3, new Intent().putExtra("image_position", position));
				finish();
			}
		});
	}
}
