/*
 * Wraps three ad SDKs and a few app helpers behind one object that each screen creates for itself.
 * A screen first gets a horizontal strip from layout_strip and adds it to its own layout. The
 * banner methods then add ad views into that same strip, so they need layout_strip to have run. An
 * AdMob interstitial shows as soon as it loads, and a failed load falls back to a random StartApp
 * or RevMob full-screen ad. activityToActivityWith ties navigation to an ad choice, and two
 * helpers store and read int values in the private "MyPref" preferences file.
 */
package com.ssm.happyholidpmaker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.revmob.RevMob;
import com.revmob.ads.banner.RevMobBanner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.Random;

public class AdClass {
	RevMobBanner banner;
	RevMob revmob;
	private StartAppAd startAppAd;
	
	String AD_UNIT_ID = "YOUR_ADMOB_BANNER_UNIT_ID";
	String AD_UNIT_ID1 = "YOUR_ADMOB_BANNER_UNIT_ID_1";
	String AD_UNIT_ID_full_page = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
	String AD_UNIT_ID_full_page1 = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID_1";
	InterstitialAd interstitial, interstitial1;
	AdView adView, adView1;
	LinearLayout layout;
	public  static final String developer_ID = "YOUR_STARTAPP_DEVELOPER_ID";
	public static final String app_ID = "YOUR_STARTAPP_APP_ID";
	/**
	 * Folder under the external storage root where created pictures are saved; the DP screen also
	 * names it in its save message.
	 */
	public static final String folder_name = "Holi_DPMaker";
	Context c;

	public LinearLayout layout_strip(Context c1) {
		c=c1;
		Log.d("TASG", "entered layout code");
		// Kept in the field so the banner methods can add to it later; calling them before this
		// leaves layout null.
		layout = new LinearLayout(c);
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(params);
        layout.setOrientation(LinearLayout.HORIZONTAL);
		return layout;
	}
	
	public  void AdMobBanner(Context c){
		adView = new AdView(c);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AD_UNIT_ID);
		layout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
	}
	public  void AdMobBanner1(Context c){
		adView1 = new AdView(c);
		adView1.setAdSize(AdSize.BANNER);
		adView1.setAdUnitId(AD_UNIT_ID1);
		layout.addView(adView1);
		AdRequest adRequest1 = new AdRequest.Builder().build();
		adView1.loadAd(adRequest1);
	}
	
	public void AdMobInterstitial(final Context c, final Activity activity) {
		interstitial = new InterstitialAd(c);
		// Insert the Ad Unit ID
		interstitial.setAdUnitId(AD_UNIT_ID_full_page);

		AdRequest adRequest = new AdRequest.Builder().build();

		// Load ads into Interstitial Ads
		interstitial.loadAd(adRequest);

		// The listener shows the ad the moment loading finishes, over whatever screen is in front
		// then, and a load failure hands off to randomAds for a full-screen ad from another
		// network.
		interstitial.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				interstitial.show();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				randomAds(activity);
				
			}
		});
	}

	/**
	 * Same flow as AdMobInterstitial but with the second unit ID and its own field, so both can be
	 * loading at once.
	 */
	public void AdMobInterstitial1(final Context c, final Activity activity) {
		interstitial1 = new InterstitialAd(c);
		// Insert the Ad Unit ID
		interstitial1.setAdUnitId(AD_UNIT_ID_full_page1);

		AdRequest adRequest = new AdRequest.Builder().build();

		// Load ads into Interstitial Ads
		interstitial1.loadAd(adRequest);

		interstitial1.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				interstitial1.show();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
					randomAds(activity);
				
			}
		});
	}
	
	
	// StartApp ad code

	public void StartAppAds(Activity activity) {
		StartAppSDK.init(activity, developer_ID, app_ID, false);
		StartAppAd.disableSplash();
	}

	public void StartAppFullPage(Activity activity) {
		startAppAd = new StartAppAd(activity);
		startAppAd.showAd(); // show the ad
		startAppAd.loadAd();
	}

	public void StartAppOnBack(Activity activity) {
	}
	
	
	

	// RevMob AD Code

	public void RevMobBanner(Activity activity) {
		// Starts a RevMob session on each call and adds its banner to the strip, so layout_strip
		// must have run first.
		revmob = RevMob.start(activity);
		banner = revmob.createBanner(activity);
		layout.addView(banner);
	}

	public void RevMobFullPageAd(Activity activity) {
		revmob = RevMob.start(activity);
		revmob.showFullscreen(activity);
	}

	// Rate Me

	public void rateMe(Activity activity) {
		// Builds the store listing address from this app's package name; with no app to handle
		// ACTION_VIEW, startActivity throws ActivityNotFoundException.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
				.parse("https://play.google.com/store/apps/details?id="
						+ activity.getApplicationContext().getPackageName())));

	}
	
	
	
	public void  activityToActivityWith(String kind_Of_Advertisement, Activity current_class_name, Class next_class_name){
		// Every known kind starts the next activity before any ad call, so the ad comes up over
		// the new screen; an unknown string matches no case and nothing happens.
		switch (kind_Of_Advertisement) {
		case "AdMob":
			current_class_name.startActivity(new Intent(current_class_name, next_class_name));
			randomAdmobAds(current_class_name);
			break;
		case "RevMob":
			current_class_name.startActivity(new Intent(current_class_name, next_class_name));
			RevMobFullPageAd(current_class_name);
			break;
		case "Startapp":
			current_class_name.startActivity(new Intent(current_class_name, next_class_name));
			StartAppFullPage(current_class_name);
			break;
		case "NoAd":
			current_class_name.startActivity(new Intent(current_class_name, next_class_name));
			break;
		case "Finish":
			current_class_name.startActivity(new Intent(current_class_name, next_class_name));
			current_class_name.finish();
			break;
		case "GoBack":
			// CLEAR_TOP with SINGLE_TOP brings an existing instance of the target forward and
			// drops the activities above it instead of stacking a new copy.
			current_class_name.startActivity(new Intent(current_class_name, next_class_name).addFlags(
									Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(
									Intent.FLAG_ACTIVITY_SINGLE_TOP));
			break;
		
		}
	}
	public void randomAdmobAds(Activity activity){
		Random r = new Random();
		// nextInt(2) returns 0 or 1 with equal chance, so each AdMob unit is tried about half the
		// time.
		switch (r.nextInt(2)) {
		case 0:
			AdMobInterstitial(activity, activity);
			break;
		case 1:
			AdMobInterstitial1(activity, activity);
			break;
		}
	}
	public void randomAds(Activity activity){
		Random r = new Random();
		switch (r.nextInt(2)) {
		case 0:
			StartAppAds(activity);
			StartAppFullPage(activity);
			break;
		case 1:
			RevMobFullPageAd(activity);
			break;
		}
	}
	public void sharedPrefepenceAcepting(Activity activity,int value,String key) {
		SharedPreferences pref = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt(key, value);
		// commit writes synchronously, so a read right after sees the value.
		editor.commit(); // commit changes
	}
	public int sharedPrefepenceReturning(Activity activity,String key) {
		SharedPreferences pref = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
	    // Returns 0 for a key never written, so a stored 0 cannot be told apart from an absent
	    // value.
	    return pref.getInt(key, 0);
	}
	
	
	

}
