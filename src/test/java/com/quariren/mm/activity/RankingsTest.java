/*
 * Exercises the rankings tab of MainActivity2 against the stored recommends records. The @Before
 * hook signs in, opens the tab and waits for the first list. Tests compare the shown stock codes
 * with picks(), which rebuilds the expected order from those records. Lists are switched by
 * clicking sub-menu views. Week and month rankings are checked as a set and by descending rise.
 * Other tests cover the load-more footer, pull to refresh, row and username taps, the camera
 * intent, the daily like, Buy and a comma decimal locale.
 */
package com.quariren.mm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quariren.mm.R;
import com.quariren.mm.Screens;
import com.quariren.mm.entity.StockInfo;
import com.quariren.mm.util.GetTime;
import com.umeng.socialize.controller.UMSocialService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rankings tab of MainActivity2: its lists, their paging and refresh, likes and share, and Buy. */
@RunWith(RobolectricTestRunner.class)
public class RankingsTest {

    private MainActivity2 main;
    private ListView list;

    @Before
    public void openRankings() {
        Screens.loggedIn("u1011", "冯雪", false);
        main = Screens.launch(MainActivity2.class, null);
        main.findViewById(R.id.main_top_lay_1).performClick();
        list = main.findViewById(R.id.main_list);
        assertTrue(Screens.waitFor(() -> !codes().isEmpty()));
    }

    /**
     * Stock codes of the rows now shown. Comparing them with picks() is how the tests tell that a
     * list finished loading.
     */
    private List<String> codes() {
        return Screens.texts(list, R.id.listitem_stockcode);
    }

    /**
     * Clicks a sub-menu and waits until the shown codes equal the newest 20 picks of that
     * category. The test fails if they never match.
     */
    private void show(int subMenu, long category) {
        main.findViewById(subMenu).performClick();
        assertTrue(Screens.waitFor(() -> codes().equals(picks(category, 0, 20))));
    }

    /** Codes of the stand-in's recommendations (type 2) of a category chosen since a time, newest first, the first n. */
    private static List<String> picks(long category, long since, int n) {
        List<Map<String, Object>> recs = Screens.store("recommends");
        // Keeps type 2 records of the category whose selecttime is at or after since, so since 0
        // keeps all. Values are read as Number, so Integer and Long both work.
        recs.removeIf(r -> ((Number) r.get("type")).longValue() != 2 || ((Number) r.get("category")).longValue() != category
                || ((Number) r.get("selecttime")).longValue() < since);
        recs.sort(Comparator.comparingLong((Map<String, Object> r) -> ((Number) r.get("selecttime")).longValue()).reversed());
        List<String> out = new ArrayList<>();
        // subList is capped at the list size: asking for 40 when 25 match yields 25.
        for (Map<String, Object> r : recs.subList(0, Math.min(n, recs.size()))) {
            out.add((String) r.get("stockcode"));
        }
        return out;
    }

    /**
     * True when the rise texts of the shown rows descend, the order ranking lists keep.
     */
    private boolean risesDescend() {
        return Screens.descending(Screens.texts(list, R.id.listitem_recup));
    }

    @Test
    public void shortLineListPagesAndRefreshes() {
        assertEquals(picks(1, 0, 20), codes()); // one page, loaded once
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
        // The footer is the last adapter position, and its bt_load button asks for the next page.
        // The list must then hold the newest 40 picks.
        adapter.getView(adapter.getCount() - 1, null, list).findViewById(R.id.bt_load).performClick();
        assertTrue(Screens.waitFor(() -> codes().equals(picks(1, 0, 40))));
        Screens.pullDown(list);
        assertTrue(Screens.waitFor(() -> codes().equals(picks(1, 0, 20))));
        // Clicking the short-line list again must not add a second load-more footer.
        main.findViewById(R.id.main_lay_list_1).performClick();
        assertEquals(1, list.getFooterViewsCount()); // the load-more row, once
    }

    @Test
    public void midValueAndChosenLists() {
        show(R.id.main_lay_list_2, 2);
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_lay_data_buy).getVisibility());
        show(R.id.main_lay_list_3, 3);
        show(R.id.main_lay_list_4, 2); // the chosen list: mid-line picks, newest first
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_lay_data_bottom_2).getVisibility());
        // Rise sort reorders the mid-line list. An order unlike the time order, with descending
        // rises, shows the sort took effect. Time sort must then restore the picks order.
        main.findViewById(R.id.main_list_recupsort).performClick();
        assertTrue(Screens.waitFor(() -> !codes().equals(picks(2, 0, 20)) && risesDescend()));
        main.findViewById(R.id.main_list_timesort).performClick();
        assertTrue(Screens.waitFor(() -> codes().equals(picks(2, 0, 20))));
    }

    @Test
    public void weekListRanksTheWeeksPicksByRise() {
        // getWeek serves as the lower bound on selecttime. The ranking orders by rise, so both
        // lists are sorted by code and compared as sets.
        List<String> week = picks(1, GetTime.getWeek(), 20);
        main.findViewById(R.id.main_list_week).performClick();
        assertTrue(Screens.waitFor(() -> codes().size() == week.size()));
        List<String> shown = codes();
        Collections.sort(shown);
        Collections.sort(week);
        assertEquals(week, shown);
        assertTrue(risesDescend());
    }

    @Test
    public void rankingAfterMoreStartsAtPageOneAndTheCurrentListComesBack() {
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
        adapter.getView(adapter.getCount() - 1, null, list).findViewById(R.id.bt_load).performClick();
        // After load more the short-line list holds 40 rows. The week ranking shown next must hold
        // only its own count, and going back must restore all 40.
        assertTrue(Screens.waitFor(() -> codes().equals(picks(1, 0, 40))));
        int week = picks(1, GetTime.getWeek(), 20).size();
        main.findViewById(R.id.main_list_week).performClick();
        // week > 0 keeps the test from passing on an empty ranking, where size 0 would match at
        // once.
        assertTrue(week > 0 && Screens.waitFor(() -> codes().size() == week));
        main.findViewById(R.id.main_lay_list_1).performClick();
        assertTrue(Screens.waitFor(() -> codes().equals(picks(1, 0, 40))));
    }

    @Test
    public void rowOfAListShownAfterARankingOpensThatListsStock() {
        show(R.id.main_lay_list_2, 2);
        int month = picks(2, GetTime.getMonth(), 20).size();
        main.findViewById(R.id.main_list_month).performClick();
        // The month ranking of mid-line picks is shown first. After switching to the short-line
        // list, a row tap must resolve against that list.
        assertTrue(Screens.waitFor(() -> codes().size() == month && risesDescend()));
        String ranked = codes().get(0);
        main.findViewById(R.id.main_lay_list_1).performClick();
        assertTrue(Screens.waitFor(() -> codes().equals(picks(1, 0, 20))));
        // The two first codes differ, so the intent below can tell which list the tap used.
        assertNotEquals(ranked, codes().get(0));
        Screens.tapRow(list, 1);
        assertTrue(Screens.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        Intent quote = shadowOf(main).getNextStartedActivity();
        // The stock travels as a serialized StockInfo keyed by its class name. The tap at position
        // 1 must open the first shown code.
        assertEquals(codes().get(0), ((StockInfo) quote.getSerializableExtra(StockInfo.class.getName())).getStockcode());
    }

    @Test
    public void rankingRowUserOpensThatUser() {
        int week = picks(1, GetTime.getWeek(), 20).size();
        main.findViewById(R.id.main_list_week).performClick();
        assertTrue(Screens.waitFor(() -> codes().size() == week));
        String name = Screens.texts(list, R.id.listitem_username).get(0);
        // Clicking the username at position 1 must start an activity with a qq. The stored users
        // map that qq back to the first shown name.
        list.getAdapter().getView(1, null, list).findViewById(R.id.listitem_username).performClick();
        String qq = shadowOf(main).getNextStartedActivity().getStringExtra("qq");
        assertEquals(name, Screens.store("users").stream().filter(u -> u.get("qq").equals(qq)).findFirst().get().get("userName"));
    }

    @Test
    public void photoGoesIntoAFolderThatExists() {
        main.findViewById(R.id.main_lay_data_btn_pai).performClick();
        // The camera button starts an activity for result. The parent folder of the EXTRA_OUTPUT
        // path must already exist.
        Uri out = shadowOf(main).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertTrue(new File(out.getPath()).getParentFile().isDirectory());
    }

    @Test
    public void likeIsCreditedOnceADay() {
        show(R.id.main_lay_list_2, 2);
        TextView remain = main.findViewById(R.id.main_lay_share_text_remainnum);
        long goal = (Long) ((Map<?, ?>) stubs.StandIns.data().get("settings")).get("likeGoal");
        // The shown remaining count is likeGoal minus the stored likes whose columns is 1. For
        // example, a goal of 10 with 3 such likes shows 9, and one share lowers it to 8.
        String before = String.valueOf(goal - Screens.store("likes").stream().filter(l -> Long.valueOf(1).equals(l.get("columns"))).count());
        assertTrue(Screens.waitFor(() -> remain.getText().toString().equals(before)));

        main.findViewById(R.id.main_lay_share).performClick();
        // The last opened share service must be bound to main and carry content starting with the
        // expected text.
        UMSocialService share = UMSocialService.lastOpened;
        assertNotNull(share);
        assertEquals(main, share.activity);
        assertTrue(share.shareContent.startsWith("我在使用股票证券期货模拟之神"));
        assertTrue(Screens.waitFor(() -> remain.getText().toString().equals(String.valueOf(Long.parseLong(before) - 1))));
        assertTrue(Screens.store("likes").stream().anyMatch(l -> "u1011".equals(l.get("qq"))));

        // A second share on the same day must end at the expected toast, the like already
        // credited.
        main.findViewById(R.id.main_lay_share).performClick();
        assertTrue(Screens.waitFor(() -> "您今天已经赞过，请明天再来！".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void rowUserOpensTheExpertWhoseButtonsActOnHim() {
        String name = Screens.texts(list, R.id.listitem_username).get(0);
        // The expert is the qq on the newest type 2, category 1 record for the top pick's code.
        String qq = (String) Screens.store("recommends").stream().filter(r -> picks(1, 0, 1).get(0).equals(r.get("stockcode"))
                && Long.valueOf(2).equals(r.get("type")) && Long.valueOf(1).equals(r.get("category")))
                .max(Comparator.comparingLong(r -> (Long) r.get("selecttime"))).get().get("qq");
        list.getAdapter().getView(1, null, list).findViewById(R.id.listitem_username).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ExpertDetail.class.getName(), opened.getComponent().getClassName());
        ExpertDetail detail = Screens.launch(ExpertDetail.class, opened);
        assertEquals(name, ((TextView) detail.findViewById(R.id.expertdetail_username_text)).getText().toString());
        // Each detail button must pass that qq under its own extra key: expertqq, qq and userqq.
        detail.findViewById(R.id.topbar_btn).performClick();
        assertEquals(qq, shadowOf(detail).getNextStartedActivity().getStringExtra("expertqq"));
        detail.findViewById(R.id.expertdetail_s_stock).performClick();
        Intent history = shadowOf(detail).getNextStartedActivity();
        assertEquals(ExpertStockHistory.class.getName(), history.getComponent().getClassName());
        assertEquals(qq, history.getStringExtra("qq"));
        detail.findViewById(R.id.expertdetail_s_opinion).performClick();
        assertEquals(qq, shadowOf(detail).getNextStartedActivity().getStringExtra("userqq"));
    }

    @Test
    public void buyOpensForARegisteredUserOnly() {
        show(R.id.main_lay_list_3, 3);
        main.findViewById(R.id.main_lay_buy).performClick();
        assertEquals(Buy.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // With the login flag cleared, the same click must toast and start no activity.
        com.quariren.mm.entity.Information.isLogined = false;
        main.findViewById(R.id.main_lay_buy).performClick();
        assertEquals("请移驾登录！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void weekAndMidListsLoadWhereTheDecimalSeparatorIsAComma() {
        Locale locale = Locale.getDefault();
        // German uses a comma as the decimal separator. The finally block restores the old locale
        // so later tests keep it, while the week ranking and mid list must still load.
        Locale.setDefault(Locale.GERMANY);
        try {
            int week = picks(1, GetTime.getWeek(), 20).size();
            main.findViewById(R.id.main_list_week).performClick();
            assertTrue(week > 0 && Screens.waitFor(() -> codes().size() == week));
            show(R.id.main_lay_list_2, 2);
        } finally {
            Locale.setDefault(locale);
        }
    }
}
