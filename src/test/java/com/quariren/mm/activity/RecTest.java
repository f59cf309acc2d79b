/*
 * Checks RecActivity's greeting flow and that MyGroupView copes with being built in code. The
 * greeting test brings two recommended users online and waits until all six child views show. It
 * unticks one user, sends, and expects exactly one message addressed to the other. The @After hook
 * clears messages between tests.
 */
package com.quariren.mm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quariren.mm.R;
import com.quariren.mm.Screens;
import com.quariren.mm.entity.Information;
import com.quariren.mm.widget.MyGroupView;
import com.quariren.mm.widget.MyGroupViewChildren;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.weldedex.tcp.service.OnlineService;

/** RecActivity: six recommended users, ticks, one greeting to the ticked ones. */
@RunWith(RobolectricTestRunner.class)
public class RecTest {

    @After
    public void noMessagesLeft() {
        Screens.noMessages();
    }

    @Test
    public void greetsTheTickedUsers() {
        Information.userId = "u2103";
        Information.username = "推荐客";
        OnlineService third = Screens.online("u1015");
        OnlineService fourth = Screens.online("u1010");
        RecActivity rec = Screens.launch(RecActivity.class, null);
        MyGroupView six = rec.findViewById(R.id.hello_mygroupview);
        // Child 5 turning visible means all six users are placed, and child 2 must hold u1015.
        assertTrue(Screens.waitFor(() -> six.getChildAt(5).getVisibility() == View.VISIBLE));
        assertEquals("u1015", ((MyGroupViewChildren) six.getChildAt(2)).getInvestor().getUid());

        rec.findViewById(R.id.setChecked4).performClick(); // untick u1010
        rec.findViewById(R.id.hello_btn_bottom).performClick();
        assertEquals("给Ta们打个招呼", ShadowToast.getTextOfLatestToast());
        // Messages are looked up by the sender u2103. The single one must be addressed to U1015 in
        // upper case.
        assertTrue(Screens.waitFor(() -> Screens.arrived("u2103").size() == 1));
        assertEquals("U1015", Screens.arrived("u2103").get(0).getReceiveUid());
        // After another 500 ms there is still one message, so the unticked u1010 got nothing and
        // the greeting was not repeated.
        Screens.settle(500);
        assertEquals(1, Screens.arrived("u2103").size());
        Screens.offline(third);
        Screens.offline(fourth);
    }

    @Test
    public void groupMadeInCodeLaysOutAndTicks() {
        // Built from a context alone with no children, the group must measure, lay out at 720 by
        // 720 and tick all without throwing. Nothing else is asserted.
        MyGroupView group = new MyGroupView(RuntimeEnvironment.getApplication());
        int size = View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY);
        group.measure(size, size);
        group.layout(0, 0, 720, 720); // no children yet
        group.setAlltrue();
    }
}
