/*
 * Sends a push notification to this device's own token through the push service's HTTP send API.
 * Each send overload fills a NotificationModel with the ticker, title, text and fixed settings,
 * then runs sendImpl on a new background thread. sendImpl stamps the message, signs the request
 * with an MD5 hex digest, and posts it. When ret is not SUCCESS, it logs the response on the main
 * thread. Exceptions are printed and not rethrown.
 */
package cn.lannenia.supersdk.notify;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.lannenia.supersdk.CustomApplication;

import com.umeng.message.util.HttpRequest;

import java.security.MessageDigest;

import org.json.JSONObject;

public class UPushNotification {
    public static void send(final String ticker, final String title, final String text, final String startTime, final String expireTime) {
        try {
            final NotificationModel msg = new NotificationModel("YOUR_UMENG_APP_KEY", "YOUR_UMENG_MASTER_SECRET");
            // The target is the token stored in CustomApplication.UMPushToken, so the message
            // comes back to this device.
            msg.setDeviceToken(CustomApplication.UMPushToken);
            msg.setTicker(ticker);
            msg.setTitle(title);
            msg.setText(text);
            // Start and expire times are passed through as given; the shorter overload leaves them
            // unset.
            msg.setStartTime(startTime);
            msg.setExpireTime(expireTime);
            msg.setPlaySound(true);
            msg.goAppAfterOpen();
            msg.setDisplayType(AndroidNotification.DisplayType.NOTIFICATION);
            msg.setProductionMode();
            Runnable sendTask = new Runnable() {
                @Override
                public void run() {
                    try {
                        sendImpl(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

            // The HTTP call runs on a new thread because Android forbids blocking network I/O on
            // the main thread.
            new Thread(sendTask).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void send(final String ticker, final String title, final String text) {
        try {
            final NotificationModel msg = new NotificationModel("YOUR_UMENG_APP_KEY", "YOUR_UMENG_MASTER_SECRET");
            msg.setDeviceToken(CustomApplication.UMPushToken);
            msg.setTicker(ticker);
            msg.setTitle(title);
            msg.setText(text);
            msg.setPlaySound(true);
            msg.goAppAfterOpen();
            msg.setDisplayType(AndroidNotification.DisplayType.NOTIFICATION);
            msg.setProductionMode();
            Runnable sendTask = new Runnable() {
                @Override
                public void run() {
                    try {
                        sendImpl(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

            new Thread(sendTask).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void sendImpl(BaseNotification msg) throws Exception {
        // The timestamp is in Unix seconds; for example, 1700000000123 ms becomes "1700000000".
        msg.setPredefinedKeyValue("timestamp", Integer.toString((int) (System.currentTimeMillis() / 1000)));
        final String postBody = msg.getPostBody();
        String url = "http://msg.umeng.com/api/send";
        // The signature is the hex MD5 of "POST" + url + body + master secret, and it is appended
        // as the sign query parameter.
        String postUrl = url
                + "?sign="
                + md5("POST" + url + postBody + msg.getAppMasterSecret());

        Log.e("unity_with_android", "url is " + postUrl + "   , body is " + postBody);

        final String response = HttpRequest.post(postUrl).acceptJson().send(postBody).body("UTF-8");

        Runnable resultTask;
        // getString throws if ret is missing, and that exception reaches the catch in the sending
        // thread.
        if (new JSONObject(response).getString("ret").equalsIgnoreCase("SUCCESS")) {
            resultTask = new Runnable() {
                @Override
                public void run() {
                }
            };
        } else {
            resultTask = new Runnable() {
                @Override
                public void run() {
                    Log.e("unity_with_android", response);
                }
            };
        }

        // Result handling is posted to the main looper; on success the posted task does nothing.
        new Handler(Looper.getMainLooper()).post(resultTask);
    }

    private static String md5(String string) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            // Returns an empty string if the MD5 digest is not available.
            return "";
        }
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Pads bytes below 0x10 to two digits: 0x0A gives toHexString "a", so a leading "0"
            // makes "0a". The mask b & 0xFF turns a negative byte such as -1 into 255, which
            // becomes "ff".
            if ((b & 0xFF) < 0x10)
                hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }

        return hex.toString();
    }
}
