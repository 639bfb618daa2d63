// Stand-in for the TopOn (AnyThink) ad service, which no registry serves: a placement id loads at once,
// the ad is one solid shape with the word AD, and a click on it dismisses it.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATSplashAd {
    private final String placementId;
    private final ATSplashExListener listener;
    private final ATAdInfo adInfo;
    private int width;
    private int height;
    private boolean ready;

    /**
     * context is ignored here; TopOn's ATSplashAd uses it to build the ad.
     */
    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, String defaultAdSourceConfig) {
        this.placementId = placementId;
        this.listener = listener;
        this.adInfo = new ATAdInfo(placementId, defaultAdSourceConfig);
    }

    public void setLocalExtra(Map<String, Object> map) {
        width = (Integer) map.get("key_width");
        height = (Integer) map.get("key_height");
    }

    public void loadAd() {
        if (placementId.isEmpty()) {
            listener.onNoAdError(new AdError("3001", "placement id is empty"));
            return;
        }
        ready = true;
        listener.onAdLoaded(false);
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity, ViewGroup container) {
        TextView adView = new TextView(activity);
        adView.setText("AD");
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(Color.BLUE);
        adView.setGravity(Gravity.CENTER);
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ready = false;
                listener.onAdClick(adInfo);
                listener.onAdDismiss(adInfo, null);
            }
        });
        container.addView(adView, new ViewGroup.LayoutParams(width, height));
        listener.onAdShow(adInfo);
    }
}
