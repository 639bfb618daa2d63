/*
 * Callback interface through which splash ad events reach the caller. Each event except load
 * carries the placement id used to load the ad.
 */
package cn.lannenia.supersdk.ad;

public interface ISplashAdInteractionCallback {

    void onAdClick(String id, String revenueData);

    void onAdShow(String id, String revenueData);

    void onAdDismiss(String id, String revenueData);

    void onAdLoaded(boolean isTimeOut);

    void onNoAdError(String id, String errCode, String errMsg);

}
