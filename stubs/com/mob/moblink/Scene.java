// Stand-in for the Mob SDK's MobLink.
package com.mob.moblink;

import java.util.HashMap;

public class Scene {
    public String path;
    public HashMap<String, Object> params = new HashMap<>();
}
