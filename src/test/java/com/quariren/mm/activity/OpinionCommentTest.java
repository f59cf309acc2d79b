/*
 * Drives a full comment round trip from the type-5 board to OpinionComment and back. The test
 * signs in, expands the newest post and taps the row after that post's existing comments, which
 * starts OpinionComment with the post id. It then submits a comment and checks it in the screen's
 * list and in the stored postComments records. Finally it returns to the board and re-expands the
 * post to find the new row. The count of matching comments taken first fixes both the add row's
 * position and the index the new record must take.
 */
package com.quariren.mm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quariren.mm.R;
import com.quariren.mm.Screens;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.entity.Information;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.Req;

/** OpinionComment reached from a post on an ExpertOpinion board. */
@RunWith(RobolectricTestRunner.class)
public class OpinionCommentTest {

    @Test
    public void commentAppearsUnderThePost() {
        Screens.signIn("u1010");
        ExpertOpinion board = ExpertOpinionTest.board(5); // server type 5, newest post first
        Map<String, Object> post = ExpertOpinionTest.posts(5).get(0);
        // A comment belongs to the post when its subjectid equals the post id, both passed through
        // Req.str so the two are compared as strings.
        List<Map<String, Object>> comments = Req.filter(Screens.store("postComments"),
                c -> Req.str(c.get("subjectid")).equals(Req.str(post.get("id"))));
        int before = comments.size();
        View group = ExpertOpinionTest.row(board, 0);
        group.findViewById(R.id.opinion_item_comment).performClick(); // expand
        // When expanded, the post is row 0 and its comments follow at rows 1 to before. So 1 +
        // before is the row just past the last comment: with 3 existing comments, that is row 4.
        ExpertOpinionTest.row(board, 1 + before).findViewById(R.id.apprise_list_item_lay_1).performClick(); // 补充评论
        Intent next = shadowOf(board).getNextStartedActivity();
        assertEquals(Req.str(post.get("id")), next.getStringExtra("id"));

        OpinionComment screen = Screens.launch(OpinionComment.class, next);
        ListView list = (ListView) screen.findViewById(R.id.apprise_list);
        ((EditText) screen.findViewById(R.id.apprise_etext)).setText("同感，注意仓位");
        screen.findViewById(R.id.apprise_submit).performClick();
        // Submitting finishes off the click path, so the test polls for the expected toast before
        // reading the list.
        assertTrue(Screens.waitFor(() -> "提交评论成功！".equals(ShadowToast.getTextOfLatestToast())));
        Screens.settle(0);
        // After the submit the list must hold exactly one row, carrying the signed-in name from
        // Information.username and the typed text.
        assertEquals(1, list.getCount());
        assertEquals(Information.username, ((TextView) list.getChildAt(0).findViewById(R.id.apprise_item_name)).getText().toString());
        assertEquals("同感，注意仓位", ((TextView) list.getChildAt(0).findViewById(R.id.apprise_item_content)).getText().toString());
        comments = Req.filter(Screens.store("postComments"),
                c -> Req.str(c.get("subjectid")).equals(Req.str(post.get("id"))));
        // The new record lands after the earlier ones, at index before, and stores the signed-in
        // id u1010 under qq.
        assertEquals(before + 1, comments.size());
        assertEquals("u1010", comments.get(before).get("qq"));
        assertTrue(StockApplication.chat_Comment.values().stream().flatMap(List::stream)
                .noneMatch(c -> "同感，注意仓位".equals(c.getContent()))); // the home list's cache untouched

        screen.findViewById(R.id.topbar_btn_back).performClick();
        group = ExpertOpinionTest.row(board, 0);
        // Collapsing and expanding again makes the board rebuild the post's rows. Row 1 + before,
        // where the add row stood, must now show the new comment.
        group.findViewById(R.id.opinion_item_comment).performClick(); // collapse
        ExpertOpinionTest.row(board, 0).findViewById(R.id.opinion_item_comment).performClick(); // expand again
        View added = ExpertOpinionTest.row(board, 1 + before);
        assertEquals("同感，注意仓位", ((TextView) added.findViewById(R.id.apprise_item_content)).getText().toString());
    }
}
