/*
 * Runs the exit screen. On creation it initializes StartApp and shows a rate prompt until the user
 * accepts it. It opens Page1 at once when the "onetime" value in the MyPref file is 1. It then
 * shows either an app wall with an AdMob banner or an offline view, depending on connectivity.
 * Each view has its own buttons that go to Page1 or Preview, or close the screen, and the back key
 * is ignored.
 */
package com.ssm.happyholidpmaker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import mmsdk.mobmatrix.festivalappwall.ExitAppWall.FestivalExitAppWall;
import mmsdk.mobmatrix.festivalappwall.rest.AppStatus;

public class Exit extends Activity {
	Dialog dialog;
	SharedPreferences pref;
	AdClass ads = new AdClass();
	boolean isfirest = true;
	FestivalExitAppWall festivalExitAppWall = new FestivalExitAppWall();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ads.StartAppAds(Exit.this);
		setContentView(R.layout.exit);
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		// RATEME lives in the default preferences, not in the MyPref file used by AdClass; a
		// missing key reads true, so the prompt shows until Yes stores false.
		isfirest = pref.getBoolean("RATEME", true);
		if (isfirest) {
			customDailog();
		}
		// A missing key reads 0 here, so Page1 opens only once the value 1 has been stored.
		if(new AdClass().sharedPrefepenceReturning(Exit.this, "onetime")==1){
			startActivity(new Intent(getApplicationContext(), Page1.class));
		}
		if (AppStatus.getInstance(this).isOnline()) {
			findViewById(R.id.with_internet).setVisibility(View.VISIBLE);
			findViewById(R.id.without_internet).setVisibility(View.INVISIBLE);
			// Rcycle view
			festivalExitAppWall.ExitAppWall(this);

			// App wall layout
			LinearLayout layout_ad=(LinearLayout) findViewById(R.id.recyclerView_layout);
			LinearLayout strip_ad=festivalExitAppWall.layout_recycle(this);
			layout_ad.addView(strip_ad);

			// AdMob Ad Code
			LinearLayout layout = (LinearLayout) findViewById(R.id.revmob);
			// layout_strip must run before AdMobBanner, which adds its view to the strip created
			// here.
			LinearLayout strip = ads.layout_strip(this);
			layout.addView(strip);
			ads.AdMobBanner(this);
			// AdMob Ad Code Finish

		} else {
			findViewById(R.id.recyclerView_layout).setVisibility(View.GONE);
			findViewById(R.id.with_internet).setVisibility(View.INVISIBLE);
			findViewById(R.id.without_internet).setVisibility(View.VISIBLE);
		}
		findViewById(R.id.rateme).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens Page1, reusing an existing instance and clearing the activities above it;
				// no rating is started from this button.
				startActivity(new Intent(getApplicationContext(), Page1.class).addFlags(
											Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(
											Intent.FLAG_ACTIVITY_SINGLE_TOP));

			}
		});

		findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Exit.this.finish();

			}
		});
		findViewById(R.id.preview).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The RevMob full-screen ad is requested and Preview started right away; the
				// preview1 button opens Preview without an ad.
				ads.RevMobFullPageAd(Exit.this);
				startActivity(new Intent(getApplicationContext(), Preview.class));
			}

		});

		findViewById(R.id.rateme1).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), Page1.class).addFlags(
											Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(
											Intent.FLAG_ACTIVITY_SINGLE_TOP));
			}
		});

		findViewById(R.id.preview1).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(getApplicationContext(), Preview.class));
			}

		});
		findViewById(R.id.exit1).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Exit.this.finish();
			}
		});

	}

	/**
	 * Left empty so the back key does nothing; the screen closes only through the exit buttons.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	protected void onDestroy() {
		// The rate prompt can still be up; its window goes with this screen.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		super.onDestroy();
	}

	public void customDailog() {

		dialog = new Dialog(this, android.R.style.Theme_NoTitleBar_Fullscreen);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialogbox);

		dialog.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opening the store page and storing RATEME false keeps the prompt from returning
				// on later visits; No only dismisses, so the prompt shows again next time.
				ads.rateMe(Exit.this);
				SharedPreferences.Editor editor = pref.edit();
				editor.putBoolean("RATEME", false); 
				editor.commit();
				dialog.dismiss();
			}
		});
		dialog.setCancelable(false);
		dialog.show();
	}

}
