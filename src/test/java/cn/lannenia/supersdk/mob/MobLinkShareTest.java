/*
 * Opens the Unity activity with a deep link as its intent data and reads the scene fields
 * MobLinkShare exposes afterwards. A share2bind link fills the uid, invite code and platform from
 * its query parameters, while any other path leaves IsRestoreScene false.
 */
package cn.lannenia.supersdk.mob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import cn.lannenia.supersdk.CustomUnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MobLinkShareTest {
    private MobLinkShare openWith(String link) {
        // setup runs the activity's creation, when MobLink reads the link and passes the scene to
        // the restore listener.
        Robolectric.buildActivity(CustomUnityPlayerActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        return MobLinkShare.getInstance();
    }

    @Test
    public void share2bindLinkRestoresInvite() {
        MobLinkShare share = openWith("lannenia://link/share2bind?parent_id=42&invite_code=AB12&platform=android");

        assertTrue(share.IsRestoreScene);
        assertEquals("42", share.Uid);
        assertEquals("AB12", share.InviteCode);
        assertEquals("android", share.Platform);
    }

    @Test
    public void otherPathRestoresNothing() {
        assertFalse(openWith("lannenia://link/shop?parent_id=42").IsRestoreScene);
    }
}
