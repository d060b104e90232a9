package com.ssm.happyholidpmaker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Grid adapter that shows one image card per drawable resource ID in images.
 */
public class Image_dp_adapter extends BaseAdapter {
	Context context = null;
	int[] images = null;

	public Image_dp_adapter() {
	}

	public Image_dp_adapter(Context context, int[] list) {
		this.context = context;
		images = list;
	}

	@Override
	public int getCount() {
		// The no-argument constructor leaves images null, so this throws unless the other
		// constructor was used.
		return images.length;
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
		View view = LayoutInflater.from(context).inflate(R.layout.dp_image_card,parent, false);
		ImageView dp_image = (ImageView) view.findViewById(R.id.dp_image_id);
		dp_image.setImageResource(images[position]);
				
		return view;

	}
	
}
