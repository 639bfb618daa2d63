/*
 * Keeps referral data taken from an incoming MobLink scene so other code can read it later.
 * InitMob starts MobSDK and registers a scene listener. When a scene with path share2bind arrives,
 * the listener copies parent id, invite code and platform into the public fields and sets
 * IsRestoreScene.
 */
package cn.lannenia.supersdk.mob;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.lannenia.supersdk.CustomUnityPlayerActivity;

import com.mob.MobSDK;
import com.mob.moblink.MobLink;
import com.mob.moblink.RestoreSceneListener;
import com.mob.moblink.Scene;

import java.util.HashMap;

public class MobLinkShare {
    private static final String _mobAppKey = "YOUR_MOB_APP_KEY";
    private static final String _mobAppSecret = "YOUR_MOB_APP_SECRET";

    /**
     * Becomes true once scene data has been stored, and InitMob resets it to false.
     */
    public boolean IsRestoreScene = false;

    public String Uid = "";
    public String InviteCode = "";
    public String Platform = "";

    private MobLinkShare() {
    }

    /**
     * The nested holder class makes the instance get created on the first call, and class-loading
     * rules make that thread safe.
     */
    public final static MobLinkShare getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void InitMob(Context context) {
        MobSDK.init(context, _mobAppKey, _mobAppSecret);

        MobLink.setRestoreSceneListener(new SceneListener());

        IsRestoreScene = false;
    }

    public void SetUidAndInviteCode(String uid, String invite, String platform) {
        IsRestoreScene = true;
        Uid = uid;
        InviteCode = invite;
        Platform = platform;
    }

    private static class SingletonHolder {
        private static final MobLinkShare INSTANCE = new MobLinkShare();
    }

    class SceneListener implements RestoreSceneListener {
        /**
         * Stores the scene data first, then returns the activity class that MobLink should open
         * for the restored scene.
         */
        public Class<? extends Activity> willRestoreScene(Scene scene) {
            DealWithSceneData(scene.path, scene.params);
            return CustomUnityPlayerActivity.class;
        }

        private void DealWithSceneData(String path, HashMap<String, Object> params) {
            Log.e("unity_with_android", "path: " + path);
            // Only the share2bind path is handled; other paths are only logged. A missing key
            // leaves its field empty. Values are cast to String, so a value of another type throws
            // ClassCastException.
            if (path.equals("share2bind")) {
                String parentId = "";
                String inviteCode = "";
                String platform = "";

                if (params.containsKey("parent_id")) {
                    parentId = (String) params.get("parent_id");
                }

                if (params.containsKey("invite_code")) {
                    inviteCode = (String) params.get("invite_code");
                }

                if (params.containsKey("platform")) {
                    platform = (String) params.get("platform");
                }

                SetUidAndInviteCode(parentId, inviteCode, platform);
            }
        }

        public void notFoundScene(Scene scene) {
        }

        public void completeRestore(Scene scene) {
        }
    }
}
