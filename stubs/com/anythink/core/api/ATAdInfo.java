// Stand-in for the TopOn (AnyThink) ad SDK.
package com.anythink.core.api;

import org.json.JSONException;
import org.json.JSONObject;

public class ATAdInfo {
    private final String placementId;
    private final String adSourceConfig;

    public ATAdInfo(String placementId, String adSourceConfig) {
        this.placementId = placementId;
        this.adSourceConfig = adSourceConfig;
    }

    @Override
    public String toString() {
        try {
            int networkFirmId = new JSONObject(adSourceConfig).optInt("nw_firm_id");
            // Only these two keys; TopOn's ATAdInfo string holds many more fields.
            return new JSONObject().put("placement_id", placementId).put("network_firm_id", networkFirmId).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
