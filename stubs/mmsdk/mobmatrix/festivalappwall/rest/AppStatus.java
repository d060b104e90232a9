// Stand-in for the app wall's network check: asks ConnectivityManager whether a network is
// connected.
package mmsdk.mobmatrix.festivalappwall.rest;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppStatus {
	Context context;

	AppStatus(Context context) {
		this.context = context;
	}

	public static AppStatus getInstance(Context context) {
		return new AppStatus(context);
	}

	public boolean isOnline() {
		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
