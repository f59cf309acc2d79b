/*
 * Tests InvestorInfoActivity in two modes chosen by the boolean "type" extra: true shows the
 * signed-in user's own profile, and false shows the user named by "uid". @Before sets the static
 * Information fields of a signed-in user, and user() finds a record in the "users" store. For
 * another user, the tests check the view count rising by one, "say hello" opening ChatActivity,
 * and that a failed fetch leaves "say hello" doing nothing. avatar() runs AvatarDownloaderTask's
 * two steps directly on the test thread and returns the bitmap width, which tells a fetched avatar
 * from the default.
 */
package com.quariren.mm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.quariren.mm.R;
import com.quariren.mm.Screens;
import com.quariren.mm.api.AvatarDownloaderTask;
import com.quariren.mm.entity.Information;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** InvestorInfoActivity: my own profile, and another user's profile with its view count and "say hello". */
@RunWith(RobolectricTestRunner.class)
public class InvestorInfoTest {

    @Before
    public void signIn() {
        // The signed-in state is set straight into the static fields, with no login screen
        // involved.
        Information.isregistered = true;
        Information.userId = "u1011";
        Information.username = "冯雪";
    }

    private static Map<String, Object> user(String qq) {
        for (Map<String, Object> u : Screens.store("users")) {
            if (qq.equals(u.get("qq"))) {
                return u;
            }
        }
        // The missing qq becomes the error message, so a bad lookup names the id it failed on.
        throw new AssertionError(qq);
    }

    @Test
    public void myOwnProfile() {
        Intent near = new Intent().putExtra("type", true); // as MainActivity2's "near" opens it
        InvestorInfoActivity me = Screens.launch(InvestorInfoActivity.class, near);
        // The title is awaited because the profile fills in asynchronously.
        assertTrue(Screens.waitFor(() -> Screens.text(me, R.id.topbar_title).equals("个人信息")));
        Map<String, Object> u = user("u1011");
        assertEquals("冯雪", Screens.text(me, R.id.investor_name));
        assertEquals("稳健", Screens.text(me, R.id.investor_style));
        assertEquals("股民", Screens.text(me, R.id.investor_userType));
        assertEquals("低级", Screens.text(me, R.id.investor_level));
        assertEquals(u.get("remark"), Screens.text(me, R.id.investor_signature));
        assertEquals(u.get("telephone"), Screens.text(me, R.id.investor_phone));
        // Counts may be stored as numbers, so they are turned into strings before being compared
        // with the shown text.
        assertEquals(String.valueOf(u.get("view")), Screens.text(me, R.id.investor_saw));
        assertEquals(String.valueOf(u.get("interested")), Screens.text(me, R.id.investor_atten));
        // Own profile hides "say hello".
        assertEquals(View.GONE, me.findViewById(R.id.say_hello).getVisibility());
    }

    @Test
    public void anotherUsersProfileCountsTheViewAndSaysHello() {
        // Read before the launch so the expected count is views + 1.
        long views = ((Number) user("u1004").get("view")).longValue();
        Intent row = new Intent().putExtra("uid", "u1004").putExtra("type", false); // as a search row opens it
        InvestorInfoActivity other = Screens.launch(InvestorInfoActivity.class, row);
        assertTrue(Screens.waitFor(() -> Screens.text(other, R.id.topbar_title).equals("陈静")));
        assertEquals("陈静", Screens.text(other, R.id.investor_name));
        assertEquals("高级", Screens.text(other, R.id.investor_level));
        assertEquals("高手", Screens.text(other, R.id.investor_userType));
        // The attention control is hidden on another user's profile.
        assertEquals(View.GONE, other.findViewById(R.id.investor_attention).getVisibility());
        // The view count is awaited because it is written back after the profile loads.
        assertTrue(Screens.waitFor(() -> ((Number) user("u1004").get("view")).longValue() == views + 1));

        other.findViewById(R.id.say_hello).performClick();
        Intent chat = shadowOf(other).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent carries the ids in upper case: "u1011" becomes "U1011", and "u1004"
        // becomes "U1004".
        assertEquals("U1011", chat.getStringExtra("sendUid"));
        assertEquals("U1004", chat.getStringExtra("receiveUid"));
        assertEquals("陈静", chat.getStringExtra("name"));
        // Opening the chat also finishes the profile.
        assertTrue(other.isFinishing());
    }

    @Test
    public void sayHelloToAProfileThatFailedToLoadDoesNothing() {
        Intent row = new Intent().putExtra("uid", "u9999").putExtra("type", false); // no such user
        InvestorInfoActivity other = Screens.launch(InvestorInfoActivity.class, row);
        // Any toast is taken as the sign that the fetch for the unknown uid failed.
        assertTrue(Screens.waitFor(() -> ShadowToast.shownToastCount() > 0)); // the fetch failed
        other.findViewById(R.id.say_hello).performClick();
        assertNull(shadowOf(other).getNextStartedActivity());
        // Nothing is started and the screen stays open.
        assertFalse(other.isFinishing());
    }

    /** An avatar as AvatarDownloaderTask loads and shows it; its width (the stand-in's avatars are 96 wide, the default 16). */
    private static int avatar(String uid, String path) {
        // With a uid the task is built with the two-argument constructor; without one it uses the
        // single-argument constructor.
        AvatarDownloaderTask task = uid == null ? new AvatarDownloaderTask(new ImageView(RuntimeEnvironment.getApplication()))
                : new AvatarDownloaderTask(new ImageView(RuntimeEnvironment.getApplication()), uid);
        // Calling doInBackground and then onPostExecute directly skips the executor, so the result
        // is ready on return; a null bitmap would throw at getWidth.
        android.graphics.Bitmap shown = task.doInBackground(path);
        task.onPostExecute(shown);
        return shown.getWidth();
    }

    @Test
    public void anAvatarIsFetchedAgainAfterAFailedDownload() {
        stubs.StandIns.start();
        // A failed fetch for a uid gives the 16-wide default.
        assertEquals(16, avatar("u1004", "/stock/images/gone.png")); // no such image: the default
        // The next call for the same uid still fetches the real 96-wide avatar, so the earlier
        // failure is not reused.
        assertEquals(96, avatar("u1004", (String) user("u1004").get("photo")));
    }

    @Test
    public void avatarsLoadedWithoutAUidAreNotSharedBetweenUsers() {
        stubs.StandIns.start();
        assertEquals(96, avatar(null, (String) user("u1004").get("photo")));
        // Without a uid, the avatar fetched just before is not handed back for a different path
        // that fails.
        assertEquals(16, avatar(null, "/stock/images/gone.png")); // another user's, which fails
    }
}
