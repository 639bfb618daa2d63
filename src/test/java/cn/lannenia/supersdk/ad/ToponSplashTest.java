/*
 * Drives ToponSplash's load, show and click path against a launched activity and records each
 * callback the splash code forwards. A dynamic proxy implements ISplashAdInteractionCallback by
 * logging each method name with its arguments, so the tests compare call order and argument text
 * as plain strings. Each test compares the content view's child count before and after to see
 * whether a container was left behind.
 */
package cn.lannenia.supersdk.ad;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import cn.lannenia.supersdk.CustomUnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToponSplashTest {
    private final List<String> events = new ArrayList<>();
    private final ISplashAdInteractionCallback callback = (ISplashAdInteractionCallback) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[]{ISplashAdInteractionCallback.class},
            (proxy, method, args) -> {
                // Arrays.toString gives the arguments as text, for example onAdLoaded[false].
                events.add(method.getName() + Arrays.toString(args));
                return null;
            });
    private ViewGroup content;

    @Before
    public void launch() {
        content = Robolectric.buildActivity(CustomUnityPlayerActivity.class).setup().get().findViewById(android.R.id.content);
    }

    @Test
    public void loadShowAndClickDismisses() {
        int before = content.getChildCount();
        ToponSplash.Instance().LoadSplash("p1", "", callback);
        assertEquals(1, ToponSplash.Instance().IsSplashLoad());

        ToponSplash.Instance().ShowSplash();
        ((ViewGroup) content.getChildAt(before)).getChildAt(0).performClick();

        // The trailing bracket closes the argument list; 46 is the nw_firm_id that ATAdInfo reads
        // from the ad source config.
        String info = "p1, {\"placement_id\":\"p1\",\"network_firm_id\":46}]";
        assertEquals(Arrays.asList("onAdLoaded[false]", "onAdShow[" + info, "onAdClick[" + info, "onAdDismiss[" + info), events);
        // Dismissal must remove the container again.
        assertEquals(before, content.getChildCount());
        assertEquals(0, ToponSplash.Instance().IsSplashLoad());
    }

    @Test
    public void emptyPlacementGivesNoAdAndNoContainer() {
        int before = content.getChildCount();
        ToponSplash.Instance().LoadSplash("", "", callback);

        // Arguments are the placement id, the error code and AdError's full info, which joins code
        // and description as "3001: placement id is empty".
        assertEquals("[onNoAdError[, 3001, 3001: placement id is empty]]", events.toString());
        assertEquals(0, ToponSplash.Instance().IsSplashLoad());
        assertEquals(before, content.getChildCount());
    }
}
