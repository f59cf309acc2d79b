/*
 * Checks the inbox built from instant messages. Two users go online and four messages are sent,
 * then the test waits until the per-sender unread counts reach 2 and 1. It reads the inbox rows
 * through the adapter wrapped by the list's header adapter and taps one to check the chat intent.
 * Logins use lower-case ids while counts and intent extras use upper case. The @After hook clears
 * messages so no test sees another's.
 */
package com.quariren.mm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quariren.mm.R;
import com.quariren.mm.Screens;
import com.quariren.mm.entity.Information;
import com.quariren.mm.im.ImCommon;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.weldedex.tcp.service.OnlineService;

/** PrivateActivity: one row per user who wrote to me, with the unread count; a row opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class PrivateTest {

    /**
     * Reads a TextView inside a row as a plain string.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @After
    public void noMessagesLeft() {
        Screens.noMessages();
    }

    @Test
    public void oneRowPerConversationWithItsUnreadCount() {
        Screens.noMessages();
        Information.userId = "u2105"; // the login id is lower-case, the stored ids upper-case
        OnlineService mine = Screens.online("u2105");
        OnlineService xie = Screens.online("u1017");
        Screens.say("u2105", "私信客", "u1017", "嗨"); // my own greeting comes first: no row for me
        Screens.say("u1017", "谢宁", "u2105", "你好");
        Screens.say("u1017", "谢宁", "u2105", "在吗");
        Screens.say("u1012", "何军", "u2105", "hello");
        assertTrue(Screens.waitFor(() -> ImCommon.getMsgNumUid("U1017") == 2 && ImCommon.getMsgNumUid("U1012") == 1));

        PrivateActivity inbox = Screens.launch(PrivateActivity.class, null);
        ListView list = inbox.findViewById(R.id.private_list);
        // The list adds header or footer views, so rows are read from the wrapped adapter, where
        // position 0 is the first conversation.
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // Two rows only: u1017 with two messages and u1012 with one. My own greeting to u1017 adds
        // no third row.
        assertEquals(2, rows.getCount());
        View xieRow = rows.getView(0, null, list);
        assertEquals("谢宁", text(xieRow, R.id.private_name));
        assertEquals("2", text(xieRow, R.id.private_num));
        View heRow = rows.getView(1, xieRow, list); // a recycled row shows its own conversation
        assertEquals("何军", text(heRow, R.id.private_name));
        assertEquals("1", text(heRow, R.id.private_num));

        rows.getView(0, null, list).performClick();
        Intent chat = shadowOf(inbox).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // sendUid is my own id and receiveUid the other user's, both upper-case.
        assertEquals("U2105", chat.getStringExtra("sendUid"));
        assertEquals("U1017", chat.getStringExtra("receiveUid"));
        assertEquals("谢宁", chat.getStringExtra("name"));
        // Both services are taken offline so no connection outlives the test.
        Screens.offline(mine);
        Screens.offline(xie);
    }
}
