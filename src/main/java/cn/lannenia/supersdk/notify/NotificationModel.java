/*
 * Unicast body: the constructor stores the master secret and writes appkey and type, and
 * setDeviceToken adds the single target token at the top level.
 */
package cn.lannenia.supersdk.notify;

// 单播: 发给一台设备
public class NotificationModel extends AndroidNotification {
    public NotificationModel(String appKey, String appMasterSecret) throws Exception {
        this.appMasterSecret = appMasterSecret;
        setPredefinedKeyValue("appkey", appKey);
        setPredefinedKeyValue("type", "unicast");
    }

    public void setDeviceToken(String token) throws Exception {
        setPredefinedKeyValue("device_tokens", token);
    }
}
