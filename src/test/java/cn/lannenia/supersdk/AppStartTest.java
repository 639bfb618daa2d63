/*
 * Launches the Unity activity under Robolectric and checks the start-up side effects: the static
 * activity reference, a stored push token and the splash state ToponSplash reports.
 */
package cn.lannenia.supersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import cn.lannenia.supersdk.ad.ToponSplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launchStartsPushAndStartUpSplash() {
        Activity activity = Robolectric.buildActivity(CustomUnityPlayerActivity.class).setup().get();

        assertSame(activity, CustomUnityPlayerActivity.GetActivity());
        // Holds because register calls onSuccess before it returns, during Application.onCreate,
        // which runs before the activity is built.
        assertFalse(CustomApplication.UMPushToken.isEmpty());
        assertEquals(1, ToponSplash.Instance().IsSplashLoad());
    }
}
