/*
 * Sends notifications through UPushNotification to a local PushServer that the JVM's HTTP proxy
 * settings point at, then waits for the send to arrive. One test checks that the posted JSON
 * carries this device's token, the payload body with its display type and the policy times; the
 * other uses a different master secret, so the sign check fails and the FAIL reply must reach the
 * log.
 */
package cn.lannenia.supersdk.notify;

import static org.junit.Assert.assertTrue;

import cn.lannenia.supersdk.CustomApplication;
import cn.lannenia.supersdk.CustomUnityPlayerActivity;

import com.umeng.server.PushServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UPushNotificationTest {
    private PushServer server;

    @Before
    public void launch() {
        // Launching the activity first runs CustomApplication's registration, which sets
        // UMPushToken.
        Robolectric.buildActivity(CustomUnityPlayerActivity.class).setup();
    }

    @After
    public void stop() {
        // Runs after each test, so each test must assign server first.
        server.stop();
    }

    @Test
    public void sendPostsSignedNotificationForThisDevice() throws Exception {
        server = new PushServer("YOUR_UMENG_MASTER_SECRET");
        UPushNotification.send("tick", "Title", "Text", "2026-12-17 08:00:00", "2026-12-18 08:00:00");
        // Polls up to 100 times at 100 ms, about 10 seconds, because the body arrives later, not
        // when send returns.
        for (int i = 0; i < 100 && server.bodies.isEmpty(); i++) {
            Thread.sleep(100);
        }

        // A rejected sign or key would leave bodies empty, and get(0) would throw.
        String body = server.bodies.get(0);
        assertTrue(body.contains("\"device_tokens\":\"" + CustomApplication.UMPushToken + "\""));
        assertTrue(body.contains("\"payload\":{\"body\":{\"ticker\":\"tick\",\"title\":\"Title\",\"text\":\"Text\","
                + "\"play_sound\":\"true\",\"after_open\":\"go_app\"},\"display_type\":\"notification\"}"));
        assertTrue(body.contains("\"policy\":{\"start_time\":\"2026-12-17 08:00:00\",\"expire_time\":\"2026-12-18 08:00:00\"}"));
    }

    @Test
    public void refusedSendIsLogged() throws Exception {
        server = new PushServer("another secret");
        // Three-argument form, without start and expire times.
        UPushNotification.send("tick", "Title", "Text");
        boolean logged = false;
        for (int i = 0; i < 100 && !logged; i++) {
            Thread.sleep(100);
            // Runs tasks posted to the main looper so that a log write posted there can happen.
            ShadowLooper.idleMainLooper();
            logged = ShadowLog.getLogsForTag("unity_with_android").stream().anyMatch(item -> item.msg.startsWith("{\"ret\":\"FAIL\""));
        }
        assertTrue(logged);
    }
}
