/*
 * Builds a push request body as one mutable JSON object: each setter routes its key into a nested
 * policy object or onto the root, subclasses add more routes, and getPostBody serialises the state
 * at that moment. The master secret is held for the sender and is not written into the body here.
 */
package cn.lannenia.supersdk.notify;

import org.json.JSONObject;

// 友盟推送 REST API 的消息体
public abstract class BaseNotification {
    /**
     * put replaces an earlier value, so calling a setter twice keeps the last value.
     */
    protected final JSONObject rootJson = new JSONObject();

    protected String appMasterSecret;

    // 预定义的键放在 API 的层级里, 其余在顶层
    public void setPredefinedKeyValue(String key, Object value) throws Exception {
        if (key.matches("start_time|expire_time")) {
            child(rootJson, "policy").put(key, value);
        } else {
            rootJson.put(key, value);
        }
    }

    /**
     * Gives the existing nested object or creates an empty one first; getJSONObject throws if the
     * key already holds a non-object value.
     */
    protected static JSONObject child(JSONObject parent, String key) throws Exception {
        if (!parent.has(key)) {
            parent.put(key, new JSONObject());
        }
        return parent.getJSONObject(key);
    }

    public void setStartTime(String startTime) throws Exception {
        setPredefinedKeyValue("start_time", startTime);
    }

    public void setExpireTime(String expireTime) throws Exception {
        setPredefinedKeyValue("expire_time", expireTime);
    }

    public void setProductionMode() throws Exception {
        // Sent as the string "true", like the other flags.
        setPredefinedKeyValue("production_mode", "true");
    }

    public String getPostBody() {
        return rootJson.toString();
    }

    public String getAppMasterSecret() {
        return appMasterSecret;
    }
}
