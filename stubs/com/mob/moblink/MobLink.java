// Stand-in for the Mob SDK's MobLink: a scene from the link (intent data) that opens an activity.
package com.mob.moblink;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class MobLink implements Application.ActivityLifecycleCallbacks {
    private static RestoreSceneListener listener;

    public static void setRestoreSceneListener(RestoreSceneListener restoreSceneListener) {
        listener = restoreSceneListener;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Uri link = activity.getIntent().getData();
        if (listener == null || link == null) {
            return;
        }
        Scene scene = new Scene();
        scene.path = link.getPath() == null ? "" : link.getPath().replaceFirst("^/", "");
        for (String name : link.getQueryParameterNames()) {
            scene.params.put(name, link.getQueryParameter(name));
        }
        if (scene.path.isEmpty()) {
            listener.notFoundScene(scene);
            return;
        }
        Class<? extends Activity> target = listener.willRestoreScene(scene);
        if (target != activity.getClass()) {
            activity.startActivity(new Intent(activity, target));
        }
        listener.completeRestore(scene);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
