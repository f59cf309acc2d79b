/*
 * Puts the chat screens of two users in one JVM, each started by chat() with sendUid, receiveUid
 * and name extras, and lets them message each other through their push services. send() sets
 * Information.username before typing and clicking, because the sender's name is taken from that
 * static field. Rows are read through the wrapped adapter of a header list. Delivery is confirmed
 * by draining started-service intents for the success report and then querying the message table.
 * Screens.noMessages empties the table before and after.
 */
package com.quariren.mm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quariren.mm.R;
import com.quariren.mm.Screens;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.bean.Message;
import com.quariren.mm.entity.Information;
import com.quariren.mm.im.ImCommon;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.weldedex.tcp.service.OnlineService;

/**
 * ChatActivity: two users, each with the app's own chat screen and push service, message each other through the
 * push server. (Both devices share this JVM's one message table, so each one's copy of a message is in it.)
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private static ChatActivity chat(String sendUid, String receiveUid, String name) {
        Intent extras = new Intent().putExtra("sendUid", sendUid).putExtra("receiveUid", receiveUid).putExtra("name", name);
        return Screens.launch(ChatActivity.class, extras);
    }

    private static void send(ChatActivity screen, String senderName, String text) {
        Information.username = senderName; // the name ChatActivity signs with, on that user's device
        ((TextView) screen.findViewById(R.id.edit_user_comment)).setText(text);
        screen.findViewById(R.id.btn_chat_send).performClick();
    }

    private static ListAdapter rows(ChatActivity screen) {
        // The ListView's adapter is a HeaderViewListAdapter. Using the wrapped adapter keeps
        // positions and getItem aligned with the messages, without the header rows.
        return ((HeaderViewListAdapter) ((ListView) screen.findViewById(R.id.mListView)).getAdapter()).getWrappedAdapter();
    }

    /** The row of a message that arrived from the other user (the other device's own copy is in the table too). */
    private static int received(ChatActivity screen, String text) {
        for (int i = 0; i < rows(screen).getCount(); i++) {
            Message m = (Message) rows(screen).getItem(i);
            // The shared table also holds the sender's own copy of the text, so only a RECEIVED
            // row counts as arrival on this screen.
            if (m.getIsSend() == ImCommon.RECEIVED && text.equals(m.getMessage())) {
                return i;
            }
        }
        throw new AssertionError("no received row " + text);
    }

    /** SendMessage reports to the push service; "sent" is reported when the push server delivered it. */
    private static boolean delivered(String text) {
        // Each call takes the next started-service intent off the queue. Reports that do not match
        // are thrown away, and false is returned once the queue is empty, so waitFor can call this
        // again later.
        for (Intent report; (report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if ("自定义信息发送成功".equals(report.getStringExtra("TEXT"))) {
                // The success report alone is not enough: the text must also be stored with
                // sendUid "U2104".
                return stored("U2104", text);
            }
        }
        return false;
    }

    private static boolean stored(String sendUid, String text) {
        try {
            // countOf runs a count query on the message DAO. The checked exception is rethrown
            // unchecked so the method can be used inside waitFor lambdas.
            return StockApplication.dbHelper.getMessageDao().queryBuilder().where().eq("sendUid", sendUid).and()
                    .eq("message", text).countOf() > 0;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Message last(ChatActivity screen) {
        // Reads the newest row, the last position. On an empty list the index is -1 and getItem
        // throws.
        return (Message) rows(screen).getItem(rows(screen).getCount() - 1);
    }

    @After
    public void noMessagesLeft() {
        Screens.noMessages();
    }

    @Test
    public void twoUsersMessageEachOther() {
        Screens.noMessages();
        Information.userId = "u2104";
        OnlineService mine = Screens.online("u2104");
        OnlineService hers = Screens.online("u1016");
        ChatActivity herScreen = chat("U1016", "U2104", "小聊");
        send(herScreen, "罗兰", "你好");
        // Her message reaching this device shows up as one unread message from "U1016".
        assertTrue(Screens.waitFor(() -> ImCommon.getMsgNumUid("U1016") == 1)); // arrived, unread

        ChatActivity myScreen = chat("U2104", "U1016", "罗兰");
        assertEquals("罗兰", ((TextView) myScreen.findViewById(R.id.topbar_title)).getText().toString());
        int hello = received(myScreen, "你好");
        assertEquals(R.id.item_chat_received_message, rows(myScreen).getView(hello, null, null).getId());
        // Opening the chat with U1016 is expected to mark that message read, bringing the unread
        // count to 0.
        assertEquals(0, ImCommon.getMsgNumUid("U1016")); // read now

        send(myScreen, "小聊", "在吗");
        // Sending empties the input field and adds the message to this screen's list at once.
        assertEquals("", ((TextView) myScreen.findViewById(R.id.edit_user_comment)).getText().toString());
        assertEquals("在吗", last(myScreen).getMessage());
        assertTrue(Screens.waitFor(() -> "在吗".equals(last(herScreen).getMessage()))); // pushed to her screen
        assertEquals("小聊", last(herScreen).getSendName());
        assertTrue(Screens.waitFor(() -> delivered("在吗")));

        send(herScreen, "罗兰", "在");
        assertTrue(Screens.waitFor(() -> "在".equals(last(myScreen).getMessage())));
        assertEquals(ImCommon.RECEIVED, last(myScreen).getIsSend());
        Screens.offline(mine);
        Screens.offline(hers);
    }

    @Test
    public void emptyTextIsNotSent() {
        Information.userId = "u2106";
        ChatActivity screen = chat("U2106", "U1016", "罗兰");
        int before = rows(screen).getCount();
        // A text of spaces only is expected to be treated as empty: no row is added and no service
        // start is recorded.
        send(screen, "空空", "   ");
        Screens.settle(300);
        assertEquals(before, rows(screen).getCount());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()); // SendMessage never ran
    }
}
