package com.ssm.happyholidpmaker.Text_View;

import com.ssm.happyholidpmaker.R;

/**
 * The frames the user can lay over the photo, by drawable resource ID.
 */
public class Constant {
	/**
	 * Select_Dp sends back an index into this array, so the order is part of its contract.
	 */
	public static int[] dp_images = { R.drawable.frame1, R.drawable.frame2,
			R.drawable.frame3 };
}
