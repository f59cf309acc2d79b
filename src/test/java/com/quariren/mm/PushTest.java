/*
 * Exercises the OnlineService push client against the backend. The cases are a service started
 * with RESET after login, the alarm tick that wakes it, and a pushed chat message that is stored,
 * notified and broadcast. They also cover an online-user announcement shown on two screens and a
 * send to a user nobody has online. Each service taken online is taken offline at the end. The
 * chat table is emptied after each test, because every test in the JVM shares it.
 */
package com.quariren.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;

import com.quariren.mm.activity.MainActivity2;
import com.quariren.mm.activity.SearchActivity;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.bean.Message;
import com.quariren.mm.im.ImCommon;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.weldedex.im.v1.client.appserver.Pusher;
import org.weldedex.tcp.service.OnlineService;
import org.weldedex.tcp.util.Util;

/** The push service: started at login, kept going by its alarm, and what a push brings (a chat message, a user online). */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * One application instance serves system services, shadows and shared preferences for every
     * test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void noMessagesLeft() {
        Screens.noMessages();
    }

    @Test
    public void afterLoginTheServiceRunsAndAMessageArrives() throws Exception {
        // Also emptied before the test, so messages left by an earlier test class do not count.
        Screens.noMessages();
        Screens.loggedIn("u1009", "吴敏", true);
        Intent reset = new Intent(app, OnlineService.class).putExtra("CMD", "RESET"); // as LoginThirdth2 starts it
        // Flags 0 and start id 1. The tick below uses start id 2.
        ServiceController<OnlineService> service = Robolectric.buildService(OnlineService.class, reset).create()
                .startCommand(0, 1);

        // Sending the scheduled alarm's PendingIntent runs its receiver, which asks to start the
        // service.
        shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation.send(); // the tick alarm
        Screens.settle(300);
        Intent tick = shadowOf(app).getNextStartedService(); // TickAlarmReceiver wakes the service
        assertEquals("TICK", tick.getStringExtra("CMD"));
        // Robolectric only records started services, so the tick intent is delivered to the
        // running service by hand.
        service.withIntent(tick).startCommand(0, 2);
        // The counter is kept as a string that defaults to "0". At least one heartbeat must have
        // been sent after the tick.
        assertTrue(Integer.parseInt(app.getSharedPreferences("1061901", 0).getString("sentPkgs", "0")) >= 1); // heartbeats

        Screens.say("u1006", "张伟", "u1009", "晚上好");
        // The message is checked in the order the service handles it: broadcast first, then
        // storage and the notification.
        assertTrue(Screens.waitFor(() -> chatBroadcast() != null)); // stored, notified, then broadcast
        assertEquals("晚上好", ((Message) chatBroadcast().getSerializableExtra("msg")).getMessage());
        // arrived returns only received rows. The receiver uid is upper-case, because say
        // upper-cases both uids.
        Message got = Screens.arrived("u1006").get(0);
        assertEquals("U1009", got.getReceiveUid());
        assertEquals(ImCommon.NOT_READ, got.getStatus());
        Notification note = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0x20);
        // The notification text joins the sender's name and the message with a colon.
        assertEquals("张伟:晚上好", shadowOf(note).getContentText().toString());

        StockApplication.getSixUser = false; // a later visit to the chat tab shows the unread count
        MainActivity2 main = Screens.launch(MainActivity2.class, null);
        main.findViewById(R.id.main_top_lay_2).performClick();
        Screens.settle(300);
        assertEquals("1", Screens.text(main, R.id.chat_private_letter));
        // Without this, the service's client could still receive pushes meant for later tests.
        Screens.offline(service.get());
    }

    /**
     * Returns the first chat broadcast sent so far, or null, which the waitFor loop polls.
     */
    private Intent chatBroadcast() {
        return shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "android.intent.action.CHAT_MESSAGE".equals(i.getAction())).findFirst().orElse(null);
    }

    @Test
    public void userOnlinePanelSaysHiOrSkips() throws Exception {
        Screens.loggedIn("u2107", "上线客", false);
        // Each online service is created while its uid is set in Information.userId, and the
        // previous uid is restored afterwards.
        OnlineService mine = Screens.online("u2107");
        OnlineService zhou = Screens.online("u1008");
        MainActivity2 main = Screens.launch(MainActivity2.class, null);
        SearchActivity search = Screens.launch(SearchActivity.class, null);

        // the app server announces u1008 to this user, through the push server
        String body = new JSONObject().put("uid", "u1008").put("username", "周杰").put("message", "周杰上线了")
                .put("avatar", "/stock/images/u1008.png").toString();
        // A separate client of the push server, standing for the app server.
        Pusher server = new Pusher("push.example", 9999, 5000);
        // The device is addressed by Util.md5Byte of the upper-cased uid. The payload is a JSON
        // array of typed entries whose body is itself a JSON string.
        assertTrue(server.push0x20Message(Util.md5Byte("U2107"),
                new JSONArray().put(new JSONObject().put("type", 1).put("body", body)).toString().getBytes(StandardCharsets.UTF_8)));
        server.close();
        // Both open screens must show the hint panel before its texts are read.
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.search_lay_hint).isShown()
                && search.findViewById(R.id.search_lay_hint).isShown()));
        assertEquals("周杰", Screens.text(main, R.id.search_text_name));
        assertEquals("周杰上线了", Screens.text(search, R.id.search_text_msg));

        // Saying hi sends a chat message from this user. The other online service stores it in the
        // same JVM-wide database, so arrived can see it.
        main.findViewById(R.id.search_btn_sayhi).performClick();
        assertTrue(Screens.waitFor(() -> Screens.arrived("u2107").size() == 1));
        assertEquals("U1008", Screens.arrived("u2107").get(0).getReceiveUid());
        search.findViewById(R.id.search_btn_skip).performClick();
        // Skip must hide the panel completely (GONE), not just make it invisible.
        assertTrue(Screens.waitFor(() -> search.findViewById(R.id.search_lay_hint).getVisibility() == View.GONE));
        Screens.offline(mine);
        Screens.offline(zhou);
    }

    @Test
    public void pushToAUserNotOnlineIsNotDelivered() throws Exception {
        // No service is online as u2999, so the push cannot be delivered.
        Screens.say("u2108", "无人应", "u2999", "有人吗");
        // The failure text reaches the test as the TEXT extra of a started service intent.
        assertEquals("发送失败！格式有误", shadowOf(app).getNextStartedService().getStringExtra("TEXT"));
        assertEquals(0, StockApplication.dbHelper.getMessageDao().queryForEq("sendUid", "U2108").size()); // not kept
    }
}
