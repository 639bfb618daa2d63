/*
 * Loads and shows a full-screen splash ad through the AnyThink SDK's ATSplashAd on the activity
 * returned by CustomUnityPlayerActivity.GetActivity(). LoadSplash queues the creation of a
 * full-size FrameLayout on the UI thread and builds the ad with a listener that forwards events to
 * an optional ISplashAdInteractionCallback. It then starts loading. IsSplashLoad polls readiness,
 * and ShowSplash displays the ad in that container. The container is detached when loading times
 * out, when no ad is returned, or when the ad is dismissed. splashAd and mSplashContainer are
 * shared by all calls and replaced on each load.
 */
package cn.lannenia.supersdk.ad;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.lannenia.supersdk.CustomUnityPlayerActivity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashExListener;
import com.anythink.splashad.api.IATSplashEyeAd;

import java.util.HashMap;
import java.util.Map;

public class ToponSplash {
    /**
     * Created lazily and only once. It is volatile so the double-checked lock in Instance() hands
     * other threads a fully built object.
     */
    private volatile static ToponSplash _instance;

    /**
     * Counts calls to InitTryLoadSplash. Only the call that brings it to 2 starts a load.
     */
    private int _initTryLoadTimes = 0;

    public static ToponSplash Instance() {
        if (_instance == null) {
            synchronized (ToponSplash.class) {
                if (_instance == null) {
                    _instance = new ToponSplash();
                }
            }
        }
        return _instance;
    }

    // 开屏
    private FrameLayout mSplashContainer;
    /**
     * Holds the ad from the most recent request. Each LoadSplash replaces it, so IsSplashLoad and
     * ShowSplash always act on the latest request.
     */
    private ATSplashAd splashAd;

    public void InitTryLoadSplash() {
        _initTryLoadTimes++;
        // The first call does nothing, the second loads, and every later call does nothing again.
        // No callback is passed, so events from this load are not forwarded anywhere.
        if (_initTryLoadTimes == 2) {
            LoadSplash("b620f1a4939d73", "", null);
        }
    }

    public void LoadSplash(final String placementId, String afMediaSource, final ISplashAdInteractionCallback splashCallback) {
        // The container is built on the UI thread because it adds a view to the hierarchy. The
        // field is assigned whenever that runnable runs, while the ad request below starts on the
        // calling thread.
        CustomUnityPlayerActivity.GetActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mSplashContainer = getFrameLayout();
            }
        });
        ATSplashExListener splashExListener = new ATSplashExListener() {
            @Override
            public void onAdLoaded(boolean isTimeOut) {
                // The callback may be null, since InitTryLoadSplash passes none, so every forward
                // is guarded.
                if (splashCallback != null) {
                    splashCallback.onAdLoaded(isTimeOut);
                }
            }

            @Override
            public void onAdLoadTimeout() {
                // A timeout only removes the container; the callback is not told.
                removeSplashContainer();
            }

            @Override
            public void onNoAdError(AdError adError) {
                removeSplashContainer();

                if (splashCallback != null) {
                    // The SDK error code and full error text are passed through as strings,
                    // together with the placement id.
                    splashCallback.onNoAdError(placementId, adError.getCode(), adError.getFullErrorInfo());
                }
            }

            @Override
            public void onAdShow(ATAdInfo entity) {
                if (splashCallback != null) {
                    // The revenue data passed to the callback is the toString() text of the SDK's
                    // ad info.
                    splashCallback.onAdShow(placementId, entity.toString());
                }
            }

            @Override
            public void onAdClick(ATAdInfo entity) {
                if (splashCallback != null) {
                    splashCallback.onAdClick(placementId, entity.toString());
                }
            }

            @Override
            public void onAdDismiss(ATAdInfo entity, IATSplashEyeAd iatSplashEyeAd) {
                // Removal is only queued on the UI thread here, so the callback may run before the
                // view is actually detached.
                removeSplashContainer();
                if (splashCallback != null) {
                    splashCallback.onAdDismiss(placementId, entity.toString());
                }
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            }
        };

        // The fourth argument is a fixed configuration string that is handed to the SDK unchanged.
        splashAd = new ATSplashAd(
                CustomUnityPlayerActivity.GetActivity(),
                placementId,
                splashExListener,
                "{\"unit_id\":1503493," +
                        "\"nw_firm_id\":46," +
                        "\"adapter_class\":\"com.anythink.network.mobrain.MobrainATSplashAdapter\"," +
                        "\"content\":\"{\\\"slot_id\\\":\\\"887704582\\\",\\\"slot_info\\\":\\\"{\\\\\\\"common\\\\\\\":{\\\\\\\"btn_type\\\\\\\":\\\\\\\"0\\\\\\\",\\\\\\\"zoomoutad_sw\\\\\\\":\\\\\\\"\\\\\\\",\\\\\\\"dl_type\\\\\\\":\\\\\\\"0\\\\\\\"}}\\\",\\\"app_id\\\":\\\"YOUR_APP_ID\\\"}\"" +
                        "}");

        // 配置扩展参数
        Map<String, Object> map = new HashMap<>();
        // 开屏广告容器的宽度
        map.put("key_width", UIUtils.getScreenWidth(CustomUnityPlayerActivity.GetActivity()));

        // 开屏广告容器的高度
        map.put("key_height", UIUtils.getRealHeight(CustomUnityPlayerActivity.GetActivity()));
        // The width and height extras size the ad to the screen. They are set before loadAd() so
        // the request carries them.
        splashAd.setLocalExtra(map);

        // 开始开屏广告的拉取请求
        splashAd.loadAd();
    }

    /**
     * Returns 1 when a loaded ad is ready, and 0 when nothing has been loaded yet or the ad is not
     * ready.
     */
    public int IsSplashLoad() {
        boolean isReady = false;
        if (splashAd != null) {
            isReady = splashAd.isAdReady();
        }

        if (isReady) {
            return 1;
        } else {
            return 0;
        }
    }

    public void ShowSplash() {
        CustomUnityPlayerActivity.GetActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If no ad is ready this does nothing, so a call made before loading finishes is
                // silently ignored.
                if (splashAd != null && splashAd.isAdReady()) {
                    splashAd.show(CustomUnityPlayerActivity.GetActivity(), mSplashContainer);
                }
            }
        });
    }

    /**
     * Returns null when there is no activity; otherwise the centered, match-parent frame is added
     * to the content view and returned.
     */
    private FrameLayout getFrameLayout() {
        Activity activity = CustomUnityPlayerActivity.GetActivity();
        if (activity == null) {
            return null;
        }
        FrameLayout frameLayout = new FrameLayout(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        frameLayout.setLayoutParams(params);
        getRootLayout().addView(frameLayout);
        return frameLayout;
    }

    private ViewGroup getRootLayout() {
        Activity activity = CustomUnityPlayerActivity.GetActivity();
        if (activity == null) {
            return null;
        }
        // android.R.id.content is the frame holding the activity's layout, so the container
        // overlays all of the activity's content.
        return activity.findViewById(android.R.id.content);
    }

    private void removeSplashContainer() {
        CustomUnityPlayerActivity.GetActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Children are cleared before the container is detached. The field itself is not
                // cleared.
                if (mSplashContainer != null) {
                    mSplashContainer.removeAllViews();
                    removeViewFromRootView(mSplashContainer);
                }
            }
        });
    }

    private void removeViewFromRootView(View view) {
        ViewGroup rootLayout = getRootLayout();
        // With no activity or no view there is nothing to remove.
        if (rootLayout == null || view == null) {
            return;
        }
        rootLayout.removeView(view);
    }
}
