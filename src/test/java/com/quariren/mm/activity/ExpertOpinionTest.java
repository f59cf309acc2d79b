/*
 * Drives the ExpertOpinion screen under Robolectric and checks it against the records that
 * Screens.store returns for "posts", "postComments" and "users". The helpers launch a board with
 * its intent extras, let queued main-looper work run, and read rows of the expandable list by flat
 * position. posts() sorts the stored posts newest first, so its first entry can be matched with
 * the list's first group. The tests cover board titles and group counts, expanding a post to its
 * comments, praising, posting with a coin reward, the link to ExpertMyOpinion, the signed-out
 * refusal, and praising a post that was deleted after the list loaded.
 */
package com.quariren.mm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.quariren.mm.R;
import com.quariren.mm.Screens;
import com.quariren.mm.bean.Comment;
import com.quariren.mm.entity.Information;
import com.quariren.mm.util.DataExchange2;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.Req;

/** ExpertOpinion: the six boards, a post's comments, praise, posting and the reward, "我的观点". */
@RunWith(RobolectricTestRunner.class)
public class ExpertOpinionTest {

    /** The server type each board (extra type 1..6) lists. */
    private static final int[] SERVER_TYPE = {4, 1, 2, 3, 5, 6};

    /**
     * Extras come as alternating key/value pairs, so an odd-length array throws
     * ArrayIndexOutOfBoundsException at extras[i + 1]. Integer values become int extras and every
     * other value is cast to String, so any other type throws ClassCastException. For example,
     * board(6, "opinionType", 1, "userId", "u1015") adds an int opinionType and a String userId
     * beside type 6.
     */
    static ExpertOpinion board(int type, Object... extras) {
        Intent intent = new Intent().putExtra("type", type);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            else intent.putExtra((String) extras[i], (String) extras[i + 1]);
        }
        ExpertOpinion screen = Screens.launch(ExpertOpinion.class, intent);
        // Settling right after launch lets the posted load work run, so callers find the list
        // already filled.
        Screens.settle(0);
        return screen;
    }

    static ExpandableListView list(ExpertOpinion screen) {
        return (ExpandableListView) screen.findViewById(R.id.opinion_list);
    }

    /** The row now on screen at a flat list position. */
    static View row(ExpertOpinion screen, int flat) {
        Screens.settle(0);
        // getChildAt only indexes rows that are laid out, so the flat position is shifted by the
        // first visible position. A row scrolled off screen gives null. Settling first makes the
        // layout reflect the last click.
        return list(screen).getChildAt(flat - list(screen).getFirstVisiblePosition());
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The stored posts of a server type, newest first. */
    static List<Map<String, Object>> posts(long type) {
        // Req.lng turns the stored type into a long so it can be compared with the argument
        // whatever numeric type the record holds.
        List<Map<String, Object>> rows = Req.filter(Screens.store("posts"), p -> Req.lng(p.get("type")) == type);
        // Reversing the ascending createtime comparator puts the largest timestamp first, which is
        // the order the board is expected to show.
        rows.sort(Comparator.comparingLong((Map<String, Object> p) -> Req.lng(p.get("createtime"))).reversed());
        return rows;
    }

    @Test
    public void eachBoardListsItsPosts() {
        String[] titles = {"笑股", "直播间", "说股", "听股", "哭一哭", "有奖反馈"};
        // Board extras run from 1 to 6, and SERVER_TYPE is indexed by type - 1. So board 1 lists
        // server type 4, and board 2 lists server type 1.
        for (int type = 1; type <= 6; type++) {
            ExpertOpinion screen = board(type);
            List<Map<String, Object>> stored = posts(SERVER_TYPE[type - 1]);
            assertEquals(titles[type - 1], ((TextView) screen.findViewById(R.id.topbar_title)).getText().toString());
            assertEquals(stored.size(), list(screen).getExpandableListAdapter().getGroupCount());
            // Only the first group's content is compared, so every server type needs at least one
            // stored post, otherwise get(0) throws.
            assertEquals(stored.get(0).get("content"), text(row(screen, 0), R.id.opinion_item_content));
        }
    }

    @Test
    public void postExpandsToItsCommentsAndPraiseCountsUp() {
        ExpertOpinion screen = board(2); // server type 1: post 1 of u1001 first
        Map<String, Object> post = posts(1).get(0);
        // The count is read before the click so the expected value afterwards is praised + 1.
        long praised = Req.lng(post.get("attentioncount"));
        View group = row(screen, 0);
        ((Button) group.findViewById(R.id.opinion_item_comment)).performClick();
        List<Map<String, Object>> comments = Req.filter(Screens.store("postComments"),
                c -> Req.str(c.get("subjectid")).equals(Req.str(post.get("id"))));
        assertTrue(list(screen).isGroupExpanded(0));
        // The adapter reports one child more than the stored comments of this post. The first
        // stored comment shows at flat position 1, directly under group 0.
        assertEquals(comments.size() + 1, list(screen).getExpandableListAdapter().getChildrenCount(0));
        assertEquals(comments.get(0).get("content"), text(row(screen, 1), R.id.apprise_item_content));
        assertEquals(comments.get(0).get("content"),
                ((Comment) list(screen).getExpandableListAdapter().getChild(0, 0)).getContent());

        // The group row is fetched again after the expansion rather than reusing the earlier view,
        // because the list may have rebuilt its children.
        Button praise = (Button) row(screen, 0).findViewById(R.id.opinion_item_praise);
        praise.performClick();
        assertEquals("点赞成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("赞：" + (praised + 1), praise.getText().toString());
        // This reads the map taken from the store before the click, so it only passes if the
        // praise is written into that same stored record.
        assertEquals(praised + 1, (long) Req.lng(post.get("attentioncount")));
        // Building the group view directly with a null convertView makes the adapter draw it from
        // its own data, so the new count must live in that data and not only on the clicked
        // button.
        View redrawn = list(screen).getExpandableListAdapter().getGroupView(0, true, null, list(screen));
        assertEquals("赞：" + (praised + 1), text(redrawn, R.id.opinion_item_praise));
    }

    @Test
    public void loggedInUserPostsAndIsRewarded() {
        Screens.signIn("u1015");
        // The balance is read before posting so the reward can be checked as a difference of 5.
        double coins = Req.dbl(Req.find(Screens.store("users"), "qq", "u1015").get("point"));
        // Board 6 lists server type 6, which is why the new post is then looked up with posts(6).
        ExpertOpinion screen = board(6, "opinionType", 1, "userId", "u1015");
        ((EditText) screen.findViewById(R.id.expertopinion_etext)).setText("建议加上港股行情");
        screen.findViewById(R.id.expertopinion_btn).performClick();
        assertEquals("添加观点成功！并获得5个股神币！", ShadowToast.getTextOfLatestToast());
        // The new post is the newest of its type, so it appears at flat position 0.
        assertEquals("建议加上港股行情", text(row(screen, 0), R.id.opinion_item_content));
        assertEquals("u1015", posts(6).get(0).get("qq"));
        assertEquals(coins + 5, Req.dbl(Req.find(Screens.store("users"), "qq", "u1015").get("point")), 0.001);

        // The top-bar button starts ExpertMyOpinion, carrying the signed-in qq as "userqq".
        screen.findViewById(R.id.topbar_btn).performClick();
        Intent mine = shadowOf(screen).getNextStartedActivity();
        assertEquals(ExpertMyOpinion.class.getName(), mine.getComponent().getClassName());
        assertEquals("u1015", mine.getStringExtra("userqq"));
    }

    @Test
    public void notLoggedInCannotPost() {
        // Information.isLogined is a static flag, so it must be cleared before the screen launches
        // and reads it.
        Information.isLogined = false;
        ExpertOpinion screen = board(5);
        int before = posts(5).size();
        ((EditText) screen.findViewById(R.id.expertopinion_etext)).setText("匿名发言");
        screen.findViewById(R.id.expertopinion_btn).performClick();
        assertEquals("您还未登录，请先登录！", ShadowToast.getTextOfLatestToast());
        // An unchanged count shows that the refused post never reached the store.
        assertEquals(before, posts(5).size());
    }

    @Test
    public void praisingAPostAlreadyGoneCountsNothing() {
        stubs.StandIns.start();
        // The post is created through DataExchange2 before the board launches, so it is the newest
        // of server type 5 and lands at flat position 0.
        assertTrue(DataExchange2.getInstance().submitExpertOpinion("林峰", "u1015", "将被删的帖子", 5));
        ExpertOpinion screen = board(5); // server type 5, newest first
        assertEquals("将被删的帖子", text(row(screen, 0), R.id.opinion_item_content));
        String id = Req.str(Req.find(Screens.store("posts"), "content", "将被删的帖子").get("id"));
        // It is deleted after the list loaded, so the row still shows the post while the store no
        // longer holds it.
        assertTrue(DataExchange2.getInstance().deleteExpertOpinion(id)); // deleted on another device
        Button praise = (Button) row(screen, 0).findViewById(R.id.opinion_item_praise);
        String before = praise.getText().toString();
        praise.performClick();
        // Unchanged button text means no count was added for the missing post.
        assertEquals(before, praise.getText().toString());
    }
}
