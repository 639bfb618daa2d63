/*
 * Starts the app's SDKs once per process: MobLinkShare's InitMob, then ToponSplash's
 * InitTryLoadSplash, then UMeng push registration, whose success callback stores the device token
 * for other code to read.
 */
package cn.lannenia.supersdk;

import android.app.Application;

import cn.lannenia.supersdk.ad.ToponSplash;
import cn.lannenia.supersdk.mob.MobLinkShare;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

public class CustomApplication extends Application {
    /**
     * Stays empty until registration succeeds; onFailure leaves it empty.
     */
    public static String UMPushToken = "";

    @Override
    public void onCreate() {
        super.onCreate();

        MobLinkShare.getInstance().InitMob(this);

        ToponSplash.Instance().InitTryLoadSplash();

        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                UMPushToken = deviceToken;
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
            }
        });
    }
}
