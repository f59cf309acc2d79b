/*
 * Opens MainActivity2's chat tab through main_top_lay_2 as the registered user "u2101", with
 * StockApplication.getSixUser on. Each test waits for the sixth child of hello_mygroupview to
 * become visible, which shows that all six recommended users are loaded. The tests exercise
 * ticking, greeting, paging and the hi button. Screens.online brings up push services for
 * receivers, and @After clears the message table with Screens.noMessages. The praise test builds
 * MyExpandableListAdapter directly over two store posts, with no activity.
 */
package com.quariren.mm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.quariren.mm.R;
import com.quariren.mm.Screens;
import com.quariren.mm.adapter.MyExpandableListAdapter;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.bean.Auther;
import com.quariren.mm.bean.Message;
import com.quariren.mm.entity.Information;
import com.quariren.mm.entity.Opinion;
import com.quariren.mm.widget.MyGroupView;
import com.quariren.mm.widget.MyGroupViewChildren;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.weldedex.tcp.service.OnlineService;

/** The chat tab of MainActivity2: the six recommended users, their ticks and the greeting. */
@RunWith(RobolectricTestRunner.class)
public class ChatTabTest {

    @Before
    public void signIn() {
        // Sets the static sign-in fields before every test, since each test launches a new
        // MainActivity2 that reads them.
        Information.isregistered = true;
        Information.userId = "u2101";
        Information.username = "小测";
        StockApplication.getSixUser = true;
    }

    @After
    public void noMessagesLeft() {
        Screens.noMessages();
    }

    @Test
    public void firstVisitGreetsTheTickedUsers() {
        // Both recommended users are brought online so a greeting can reach either of them, which
        // is what lets the later count prove that the unticked one got nothing.
        OnlineService first = Screens.online("u1013");
        OnlineService second = Screens.online("u1014");
        MainActivity2 main = Screens.launch(MainActivity2.class, null);
        main.findViewById(R.id.main_top_lay_2).performClick();
        MyGroupView six = main.findViewById(R.id.hello_mygroupview);
        assertTrue(Screens.waitFor(() -> six.getChildAt(5).getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_recsix).getVisibility());
        // the six most followed users, u1013 (40) first
        assertEquals("许晴", ((TextView) six.getChildAt(0).findViewById(R.id.mygroupview_name)).getText().toString());
        assertEquals("高飞", ((MyGroupViewChildren) six.getChildAt(1)).getInvestor().getUsername());

        main.findViewById(R.id.setChecked2).performClick(); // untick u1014
        main.findViewById(R.id.hello_btn_bottom).performClick();

        // Exactly one message is expected, addressed to "U1013", the ticked user's qq in upper
        // case.
        assertTrue(Screens.waitFor(() -> Screens.arrived("u2101").size() == 1));
        Message got = Screens.arrived("u2101").get(0);
        assertEquals("U1013", got.getReceiveUid());
        assertEquals("Hi~交个朋友吧", got.getMessage());
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_lay_chat).getVisibility());
        // settle(500) gives a second greeting time to arrive. A count still at 1 afterwards shows
        // that u1014 was skipped.
        Screens.settle(500);
        assertEquals(1, Screens.arrived("u2101").size()); // nothing reached the unticked u1014
        Screens.offline(first);
        Screens.offline(second);
    }

    @Test
    public void unregisteredUserIsRefused() {
        Information.isregistered = false;
        MainActivity2 main = Screens.launch(MainActivity2.class, null);
        main.findViewById(R.id.main_top_lay_2).performClick();
        Screens.settle(100);
        // An unregistered user is expected to get the has_no_registe toast, and the recommendation
        // panel main_recsix stays GONE.
        assertEquals(main.getString(R.string.has_no_registe), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.findViewById(R.id.main_recsix).getVisibility());
    }

    @Test
    public void lastTickStays() {
        MainActivity2 main = Screens.launch(MainActivity2.class, null);
        main.findViewById(R.id.main_top_lay_2).performClick();
        MyGroupView six = main.findViewById(R.id.hello_mygroupview);
        assertTrue(Screens.waitFor(() -> six.getChildAt(5).getVisibility() == View.VISIBLE));
        // Clicking all six in order unticks the first five. The sixth click is refused with the
        // toast, so child 5 stays ticked while child 4 is unticked.
        for (int i = 0; i < 6; i++) {
            six.getChildAt(i).performClick();
        }
        assertEquals("至少选择一个", ShadowToast.getTextOfLatestToast());
        assertTrue(((MyGroupViewChildren) six.getChildAt(5)).getChceked());
        assertEquals(false, ((MyGroupViewChildren) six.getChildAt(4)).getChceked());
    }

    @Test
    public void pagerBringsAnotherUserAndHiOpensTheChat() {
        MainActivity2 main = Screens.launch(MainActivity2.class, null);
        main.findViewById(R.id.main_top_lay_2).performClick();
        MyGroupView six = main.findViewById(R.id.hello_mygroupview);
        assertTrue(Screens.waitFor(() -> six.getChildAt(5).getVisibility() == View.VISIBLE));
        // Leaving the tab and opening it again shows main_lay_chat instead of the six-user panel,
        // so the test waits for a name and a shown chat layout.
        main.findViewById(R.id.main_top_lay_3).performClick(); // away, and back: the chat panel this time
        Screens.settle(300);
        main.findViewById(R.id.main_top_lay_2).performClick();
        TextView name = main.findViewById(R.id.main_chat_name);
        assertTrue(Screens.waitFor(() -> name.length() > 0 && main.findViewById(R.id.main_lay_chat).isShown()));
        String before = name.getText().toString();

        ViewPager pager = main.findViewById(R.id.main_chat_recpager);
        swipeLeft(pager);
        // The swipe counts as done once the shown name changes. The user's level, type and style
        // are then checked against that user's store row.
        assertTrue(Screens.waitFor(() -> !name.getText().toString().equals(before)));
        Map<String, Object> user = user(name.getText().toString());
        assertEquals(level(user), ((TextView) main.findViewById(R.id.main_chat_level)).getText().toString());
        assertEquals("高手", ((TextView) main.findViewById(R.id.main_chat_type)).getText().toString());
        assertEquals(style(user), ((TextView) main.findViewById(R.id.main_chat_style)).getText().toString());
        int page = pager.getCurrentItem();
        // The avatar is looked up with the pager's current page number as its view id.
        assertNotNull(((ImageView) main.findViewById(page)).getDrawable()); // the avatar, on the page shown

        String shown = name.getText().toString();
        main.findViewById(R.id.main_lay_chat_5).performClick(); // next
        // The next button moves the pager one page forward at once. Only the name text changes
        // later.
        assertEquals(page + 1, pager.getCurrentItem());
        assertTrue(Screens.waitFor(() -> !name.getText().toString().equals(shown)));
        user = user(name.getText().toString());

        main.findViewById(R.id.main_lay_chat_4).performClick(); // hi
        // The hi button starts ChatActivity with both uids in upper case: "u2101" is sent as
        // "U2101", and the receiver is the shown user's qq upper-cased.
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("U2101", chat.getStringExtra("sendUid"));
        assertEquals(((String) user.get("qq")).toUpperCase(), chat.getStringExtra("receiveUid"));
        assertEquals(user.get("userName"), chat.getStringExtra("name"));
    }

    @Test
    public void praiseCountsOnTheTappedOpinion() {
        stubs.StandIns.start();
        ExpandableListView groups = new ExpandableListView(RuntimeEnvironment.getApplication());
        ArrayList<HashMap<String, Object>> opinions = new ArrayList<>();
        List<Map<String, Object>> posts = Screens.store("posts").subList(0, 2);
        // The tapped first post should show its "attentioncount" plus 1, and the second post its
        // unchanged count, both as strings.
        String counted = String.valueOf(((Number) posts.get(0).get("attentioncount")).longValue() + 1);
        String other = String.valueOf(posts.get(1).get("attentioncount"));
        for (Map<String, Object> post : posts) {
            Auther auther = new Auther();
            auther.setStrName((String) post.get("qq"));
            Opinion opinion = new Opinion();
            opinion.setAuther(auther);
            opinion.setId(String.valueOf(post.get("id")));
            opinion.setTime("");
            opinion.setContent((String) post.get("content"));
            opinion.setConment("0");
            opinion.setPraise(String.valueOf(post.get("attentioncount")));
            // Each group is a HashMap that holds the Opinion under "data", the shape handed to
            // MyExpandableListAdapter.
            opinions.add(new HashMap<>(Map.of("data", opinion)));
        }
        MyExpandableListAdapter adapter = new MyExpandableListAdapter(RuntimeEnvironment.getApplication(), opinions, groups);
        View first = adapter.getGroupView(0, false, null, groups);
        // The second group is bound after the first, so a praise update landing on the most
        // recently bound view would show up on the second row. The assertion on it rules that out.
        View second = adapter.getGroupView(1, false, null, groups); // bound after the first
        first.findViewById(R.id.opinion_item_lay_4).performClick();
        assertTrue(Screens.waitFor(() -> "点赞成功！".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(counted, praise(first));
        assertEquals(other, praise(second));
        // Binding group 0 again with no convertView must still show the raised count, so the count
        // has to live in the data and not only in the old view.
        assertEquals(counted, praise(adapter.getGroupView(0, true, null, groups))); // drawn again
    }

    private static String praise(View group) {
        return ((TextView) group.findViewById(R.id.opinion_item_praise)).getText().toString();
    }

    private static Map<String, Object> user(String name) {
        for (Map<String, Object> u : Screens.store("users")) {
            if (name.equals(u.get("userName"))) {
                return u;
            }
        }
        // Fails the test with the name when no store user has that "userName".
        throw new AssertionError(name);
    }

    private static String level(Map<String, Object> user) {
        long capacity = ((Number) user.get("capacity")).longValue();
        // capacity below 1500 gives 低级, 1500 to 2999 gives 中级, and 3000 or more gives 高级. For
        // example, 2000 gives 中级.
        return capacity < 1500 ? "低级" : capacity < 3000 ? "中级" : "高级";
    }

    private static String style(Map<String, Object> user) {
        // "style" 1, 2 and 3 pick 保守, 稳健 and 激进. Any other value throws
        // ArrayIndexOutOfBoundsException.
        return new String[] {"保守", "稳健", "激进"}[((Number) user.get("style")).intValue() - 1];
    }

    private static void swipeLeft(View view) {
        // All events share the down time t. DOWN is 10 px from the right edge, five MOVEs each
        // step a sixth of the width further left at 20 ms intervals, and UP lands at x = 10 at t +
        // 120. With a width of 600, x runs 590, 490, 390, 290, 190, 90, then 10.
        long t = SystemClock.uptimeMillis();
        int y = view.getHeight() / 2;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.getWidth() - 10, y, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE,
                    view.getWidth() - 10 - i * view.getWidth() / 6, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 10, y, 0));
    }
}
