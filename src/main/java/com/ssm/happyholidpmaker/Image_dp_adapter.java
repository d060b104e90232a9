package com.ssm.happyholidpmaker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Grid adapter that shows one image card per drawable resource ID in s2.
 */
public class Image_dp_adapter extends BaseAdapter {
	Context c2 = null;
	int[] s2 = null;

	public Image_dp_adapter() {
	}

	public Image_dp_adapter(Context context, int[] list) {
		c2 = context;
		s2 = list;
	}

	@Override
	public int getCount() {
		// The no-argument constructor leaves s2 null, so this throws unless the other constructor
		// was used.
		return s2.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0L;
	}

	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		// A new view is inflated on every call; convertView is never reused.
		View view = LayoutInflater.from(c2).inflate(R.layout.dp_image_card,parent, false);
		ImageView color_image_item = (ImageView) view.findViewById(R.id.dp_image_id);
		color_image_item.setImageResource(s2[position]);
				
		return view;

	}
	
}
