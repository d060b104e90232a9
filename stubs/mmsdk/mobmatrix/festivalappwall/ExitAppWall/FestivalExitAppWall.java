// Stand-in for the festival app wall service: the wall's strip is an empty LinearLayout.
package mmsdk.mobmatrix.festivalappwall.ExitAppWall;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

public class FestivalExitAppWall {
	public void ExitAppWall(Activity activity) {
	}

	public LinearLayout layout_recycle(Context context) {
		return new LinearLayout(context);
	}
}
