/*
 * Helpers shared by the test classes. They launch screens with the stubs.StandIns backend running,
 * poll the main looper while background threads wait for backend answers, and sign in. They also
 * read list and text views and drive OnlineService push clients and the chat message table. Many
 * of them touch global state: the static Information fields, system properties, the backend data
 * map and the shared message database. waitFor and settle advance the looper clock and sleep the
 * real thread in alternating 50 ms steps, so delayed messages and work on other threads both make
 * progress.
 */
package com.quariren.mm;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quariren.mm.activity.LoginThirdth2;
import com.quariren.mm.entity.Information;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.weldedex.tcp.service.OnlineService;
import org.weldedex.tcp.service.SendMessage;

/** Shared test helpers: launch a screen with the stand-ins up, and idle the main looper while background work ends. */
public final class Screens {

    private Screens() {
    }

    /** Starts the stand-ins, then the screen the way Android starts it (intent may carry extras, or be null). */
    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        standIns();
        // Only the given intent's extras are copied onto a fresh component intent, so follow can
        // relaunch a recorded intent as the named class.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (intent != null) {
            i.putExtras(intent);
        }
        // setup() runs create, start, resume and visible in order.
        T activity = Robolectric.buildActivity(screen, i).setup().get();
        // Runs the messages that setup posted.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Wraps the checked exception, so callers need no throws clause.
     */
    private static void standIns() {
        try {
            stubs.StandIns.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Idles the main looper until done holds (threads hitting the stand-ins have answered); false after 5 s.
     * The looper's clock moves on with the time waited, so animations and delayed messages run as on a device.
     */
    public static boolean waitFor(BooleanSupplier done) {
        // Up to 100 rounds. Each round moves the looper clock 50 ms, giving 5 s of looper time,
        // and also sleeps 50 ms of real time for other threads.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            // The condition is checked right after idling, so a condition met by messages just run
            // returns without another sleep.
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and reports false, as on a timeout.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Idles the main looper for about ms milliseconds, for work whose end the screen does not show. */
    public static void settle(long ms) {
        // Steps of 50 ms: ms 200 gives four steps, ms 120 gives three, that is 150 ms.
        for (long t = 0; t < ms; t += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        // A final idle runs whatever is due now, without moving the clock.
        ShadowLooper.idleMainLooper();
    }

    /** Another device's push service, online as userId (its first heartbeat is sent at once). */
    public static OnlineService online(String userId) {
        standIns();
        // OnlineService takes its user from Information.userId while it is created. The finally
        // block restores the old value even if creation throws.
        String me = Information.userId;
        Information.userId = userId;
        try {
            OnlineService service = Robolectric.buildService(OnlineService.class).create().get();
            // Gives the new service time to send its first heartbeat.
            settle(300);
            return service;
        } finally {
            Information.userId = me;
        }
    }

    /** Signs in through account tile 1 (LoginThirdth2, QQ through the sign-in stand-in) as a user the backend knows. */
    public static void signIn(String qq) {
        // While this property is set, the first tap authorises as qq. It is cleared before the
        // second tap, which logs in.
        System.setProperty("stubs.weibo.QZone", qq + "," + qq);
        // Drops any earlier authorisation, so the first tap authorises again.
        cn.sharesdk.framework.AbstractWeibo.getWeibo(RuntimeEnvironment.getApplication(), "QZone").removeAccount();
        // Reset so that a true value afterwards can only come from this login.
        Information.isregistered = false;
        LoginThirdth2 login = launch(LoginThirdth2.class, null);
        login.findViewById(R.id.loginthirdth_lay_qq).performClick(); // authorises
        settle(100);
        System.clearProperty("stubs.weibo.QZone");
        login.findViewById(R.id.loginthirdth_lay_qq).performClick(); // logs in
        // Fails if the login screen does not finish within waitFor's limit, or finishes without
        // registering.
        if (!waitFor(login::isFinishing) || !Information.isregistered) {
            throw new IllegalStateException("sign-in as " + qq + " refused");
        }
    }

    /** The state a finished login (task LoginUser) leaves: logged in and registered as qq, 高手 for a master. */
    public static void loggedIn(String qq, String name, boolean master) {
        // Sets the state directly, without calling the backend.
        Information.isLogined = true;
        Information.isregistered = true;
        Information.userId = qq;
        Information.username = name;
        Information.userrole = master ? "高手" : "用户";
    }

    /** The text view id shows in each data row of a list (header and footer rows left out), as the list draws it. */
    public static List<String> texts(ListView list, int id) {
        ListAdapter adapter = list.getAdapter();
        // Unwrapping skips header and footer rows, so position 0 is the first data row.
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        List<String> out = new ArrayList<>();
        // A list with no adapter gives an empty result.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Each row is built fresh with no convertView, so rows off screen are included too.
            out.add(((TextView) adapter.getView(i, null, list).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** Whether the numbers shown (a trailing % allowed) never rise from one row to the next. */
    public static boolean descending(List<String> numbers) {
        // ["12%", "8%", "8%"] gives true, because equal neighbours pass. ["5", "7"] gives false.
        // Empty and one-item lists give true, and a non-number throws NumberFormatException.
        for (int i = 1; i < numbers.size(); i++) {
            if (Double.parseDouble(numbers.get(i).replace("%", "")) > Double.parseDouble(numbers.get(i - 1).replace("%", ""))) {
                return false;
            }
        }
        return true;
    }

    /** Taps row position of a list (header rows count, as in onItemClick), as the list draws it. */
    public static void tapRow(ListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        // The adapter is not unwrapped here, so header rows count toward position.
        list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
    }

    /** The screen from last started, checked to be screen, then opened from that Intent as Android would. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // followed only once.
        Intent next = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        // No started screen, or a screen of another class, fails with the intent that was actually
        // seen.
        if (next == null || !screen.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + " to start, got " + next);
        }
        return launch(screen, next);
    }

    /** Clicks top tab index (0..4) of MainActivity2 and lets its panel slide in; tile must then show. */
    public static void tab(Activity main, int index, int tile) {
        // Tab 3, for example, clicks the id main_top_lay_1 + 9.
        main.findViewById(R.id.main_top_lay_1 + index * 3).performClick(); // the tab ids are three apart
        // Lets the panel finish sliding in before its tiles are checked.
        settle(300);
        if (!main.findViewById(tile).isShown()) {
            throw new AssertionError("tab " + index + " does not show its tiles");
        }
    }

    /** The text a TextView of screen shows. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A copy of one table of the stand-in store as it now stands. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> store(String table) {
        Map<String, Object> data = stubs.StandIns.data();
        synchronized (data) {
            // The list is copied under the lock, so later backend changes do not reach the caller.
            // The row maps inside are not copied.
            return new ArrayList<>((List<Map<String, Object>>) data.get(table));
        }
    }

    /** Pulls a pull-to-refresh list (MsgListView) down from its top and lets go (in steps, as a finger moves). */
    public static void pullDown(ListView list) {
        // All events share down time t, and their event times advance 10 ms per step.
        long t = android.os.SystemClock.uptimeMillis();
        // Presses near the top of the list, at y 5.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 5, 0));
        for (int i = 1; i <= 10; i++) { // a clickable row takes the press: the list takes over after a few steps
            // Each move goes 60 px further down, ending at y 605.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10, 5 + i * 60, 0));
        }
        // The finger lifts where the last move ended.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10, 605, 0));
    }

    /** Takes a push service's client offline, so no later test's push reaches it. */
    public static void offline(OnlineService service) {
        try {
            // Reaches the private client field by reflection. Any failure is wrapped as
            // IllegalStateException.
            Field client = OnlineService.class.getDeclaredField("myUdpClient");
            client.setAccessible(true);
            ((OnlineService.MyUdpClient) client.get(service)).stop();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Another device's user sends text to toUid as the app's chat screen does (a SendMessage run), and waits for the answer. */
    public static void say(String fromUid, String fromName, String toUid, String text) {
        standIns();
        com.quariren.mm.bean.Message message = new com.quariren.mm.bean.Message();
        // isSend 1 marks the message as outgoing. arrived reads rows with isSend 0.
        message.setIsSend(1);
        message.setTime(System.currentTimeMillis());
        // Uids are upper-cased, matching the upper-case uids that arrived and the tests compare
        // against.
        message.setSendUid(fromUid.toUpperCase());
        message.setSendName(fromName);
        message.setReceiveUid(toUid.toUpperCase());
        message.setMessage(text);
        // run() executes on the calling thread, so say returns only after the send and its answer.
        new SendMessage(RuntimeEnvironment.getApplication(), message).run();
    }

    /** The chat messages from sendUid that reached a device (stored by its push service as received). */
    public static List<com.quariren.mm.bean.Message> arrived(String sendUid) {
        try {
            // Selects the rows from sendUid that a push service stored as received.
            return com.quariren.mm.app.StockApplication.dbHelper.getMessageDao().queryBuilder().where()
                    .eq("sendUid", sendUid.toUpperCase()).and().eq("isSend", 0).query();
        } catch (java.sql.SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Empties the chat message table: a device with no messages yet (every test in this JVM shares the table). */
    public static void noMessages() {
        try {
            // Deletes every row, not only this test's rows.
            com.quariren.mm.app.StockApplication.dbHelper.getMessageDao().deleteBuilder().delete();
        } catch (java.sql.SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
