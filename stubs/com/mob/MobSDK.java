// Stand-in for the Mob SDK: no server; MobLink reads the link of each activity created.
package com.mob;

import android.app.Application;
import android.content.Context;

import com.mob.moblink.MobLink;

public class MobSDK {
    public static void init(Context context, String appKey, String appSecret) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new MobLink());
    }
}
