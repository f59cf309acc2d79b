/*
 * Creates posts through DataExchange2.submitExpertOpinion and opens ExpertMyOpinion for their
 * author via the "userqq" extra. The tests switch to edit mode with topbar_btn, select rows one by
 * one or all at once, press delete, and check the toast, the author's post count in the store
 * (stored) and the list's count. The second test deletes the post elsewhere first, so the screen's
 * delete is expected to fail.
 */
package com.quariren.mm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quariren.mm.R;
import com.quariren.mm.Screens;
import com.quariren.mm.util.DataExchange2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.Req;

/** ExpertMyOpinion: a user's own posts, selected one by one or all, and deleted. */
@RunWith(RobolectricTestRunner.class)
public class ExpertMyOpinionTest {

    private static int stored(String qq) {
        // Counts the store's posts whose "qq" equals the author, so deletions are checked in the
        // data and not only in the list.
        return Req.filter(Screens.store("posts"), p -> qq.equals(p.get("qq"))).size();
    }

    private static View row(ListView list, int position) {
        // settle(0) lets pending layout run after a data change. ListView children are only the
        // laid-out rows, so the child index is the position minus the first visible position.
        Screens.settle(0);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    @Test
    public void selectedPostsDeleted() {
        stubs.StandIns.start();
        for (String text : new String[] {"第一条观点", "第二条观点", "第三条观点"}) {
            assertTrue(DataExchange2.getInstance().submitExpertOpinion("罗兰", "u1016", text, 3));
        }
        ExpertMyOpinion screen = Screens.launch(ExpertMyOpinion.class, new Intent().putExtra("userqq", "u1016"));
        ListView list = (ListView) screen.findViewById(R.id.myopinion_list);
        assertEquals(3, list.getCount());
        // The newest post comes first: of the three submitted, "第三条观点" is row 0.
        assertEquals("第三条观点", ((TextView) row(list, 0).findViewById(R.id.myopinion_item_content)).getText().toString());

        screen.findViewById(R.id.topbar_btn).performClick(); // 编辑
        Screens.settle(0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.myopinion_layout).getVisibility());
        list.performItemClick(row(list, 0), 0, 0);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.myopinion_item_checked).getVisibility());
        screen.findViewById(R.id.myopinion_btn_delete).performClick();
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        // One of three posts is selected and deleted, leaving 2 in the store and 2 rows. The old
        // row 1, "第二条观点", becomes row 0.
        assertEquals(2, stored("u1016"));
        assertEquals(2, list.getCount());
        assertEquals("第二条观点", ((TextView) row(list, 0).findViewById(R.id.myopinion_item_content)).getText().toString());

        // Selecting all marks every row, including row 1. Deleting then leaves no posts in the
        // store and an empty list.
        screen.findViewById(R.id.myopinion_btn_all).performClick();
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.myopinion_item_checked).getVisibility());
        screen.findViewById(R.id.myopinion_btn_delete).performClick();
        assertEquals(0, stored("u1016"));
        assertEquals(0, list.getCount());
    }

    @Test
    public void deletingAPostAlreadyGoneSaysItFailed() {
        stubs.StandIns.start();
        assertTrue(DataExchange2.getInstance().submitExpertOpinion("林峰", "u1015", "将被删的观点", 3));
        ExpertMyOpinion screen = Screens.launch(ExpertMyOpinion.class, new Intent().putExtra("userqq", "u1015"));
        ListView list = (ListView) screen.findViewById(R.id.myopinion_list);
        String id = Req.find(Screens.store("posts"), "content", "将被删的观点").get("id").toString();
        // The screen has already loaded this post, so it is still listed after the direct delete,
        // and selecting it and pressing delete reaches a post that is gone.
        assertTrue(DataExchange2.getInstance().deleteExpertOpinion(id)); // deleted on another device
        screen.findViewById(R.id.topbar_btn).performClick();
        Screens.settle(0);
        list.performItemClick(row(list, 0), 0, 0);
        screen.findViewById(R.id.myopinion_btn_delete).performClick();
        assertEquals("删除失败！", ShadowToast.getTextOfLatestToast());
    }
}
