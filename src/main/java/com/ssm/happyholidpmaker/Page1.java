/*
 * Home screen: a tap on Create hands this activity and the editor's class to AdClass, which does
 * the screen change.
 */
package com.ssm.happyholidpmaker;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Home screen: Create opens the editor.
 */
public class Page1 extends Activity {
	AdClass ads = new AdClass();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page1);
		findViewById(R.id.create).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The tests expect this kind to start the editor at once with no intent flags and
				// to leave this screen open.
				ads.activityToActivityWith("AdMob", Page1.this, DpCreationActivity.class);
			}
		});
	}
}
