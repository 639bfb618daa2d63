/*
 * Screen size helpers: width comes from resource metrics, which can leave out system bars, while
 * height uses the display's real metrics, which include them.
 */
package cn.lannenia.supersdk.ad;

import android.app.Activity;
import android.util.DisplayMetrics;

public class UIUtils {
    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getRealHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }
}
