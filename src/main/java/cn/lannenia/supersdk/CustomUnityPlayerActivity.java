/*
 * Unity player activity that keeps its newest created instance in a static field, readable through
 * GetActivity, and asks ToponSplash to try loading a splash again on each create.
 */
package cn.lannenia.supersdk;

import android.app.Activity;
import android.os.Bundle;

import cn.lannenia.supersdk.ad.ToponSplash;

import com.unity3d.player.UnityPlayerActivity;

public class CustomUnityPlayerActivity extends UnityPlayerActivity {
    private static Activity _activity;

    public static Activity GetActivity() {
        return _activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _activity = this;

        ToponSplash.Instance().InitTryLoadSplash();
    }
}
