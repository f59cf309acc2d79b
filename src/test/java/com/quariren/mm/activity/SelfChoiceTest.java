/*
 * Drives the SelfChoiceStockNew screen under Robolectric as user u1005 and checks its three tabs
 * against the "recommends" records that Screens.store returns: the user's own stocks (type 1), the
 * experts the user subscribes to, and those experts' picks (type 2). open() empties the three
 * StockApplication caches, logs in, launches the screen and waits until the first page of stock
 * rows has rendered, so every test starts from a loaded list. Expected orders come from stored(),
 * which re-reads the store on each call, so checks made after a cancel or an add see the changed
 * records.
 */
package com.quariren.mm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quariren.mm.R;
import com.quariren.mm.Screens;
import com.quariren.mm.adapter.ExpertsAdapter;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.entity.Expert;
import com.quariren.mm.entity.StockInfo;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** SelfChoiceStockNew: my stocks, the experts I subscribe to, their stocks, search and add. */
@RunWith(RobolectricTestRunner.class)
public class SelfChoiceTest {

    private SelfChoiceStockNew screen;

    @Before
    public void open() {
        // These are static fields, so without clearing them a test would start from lists an
        // earlier test left behind instead of loading from the store.
        StockApplication.selfchoicestocks.clear(); // the caches of a fresh process
        StockApplication.selfchoiceExperts.clear();
        StockApplication.selfchoiceExpertStocks.clear();
        Screens.loggedIn("u1005", "刘洋", false);
        screen = Screens.launch(SelfChoiceStockNew.class, null);
        // The list view must exist before codes() can read it; the && short-circuits, so codes()
        // runs only once the view is there.
        assertTrue(Screens.waitFor(() -> screen.findViewById(android.R.id.list) != null && !codes(R.id.scitemlist_stockcode).isEmpty()));
    }

    private ListView list() {
        return screen.findViewById(android.R.id.list);
    }

    private List<String> codes(int textId) {
        return Screens.texts(list(), textId);
    }

    /** Codes of the stand-in's records of u1005 (type 1 its own stocks, type 2 its masters' picks), newest first. */
    private static List<String> stored(String qq, long type) {
        // Sorting on the negated selecttime puts the newest first: times 300, 100, 200 give 300,
        // 200, 100. The casts require selecttime to be stored as a Long, and type is compared as a
        // Long, so a record that holds an Integer type never matches.
        return Screens.store("recommends").stream().filter(r -> qq.equals(r.get("qq")) && Long.valueOf(type).equals(r.get("type")))
                .sorted(Comparator.comparingLong(r -> -(Long) r.get("selecttime"))).map(r -> (String) r.get("stockcode"))
                .collect(Collectors.toList());
    }

    private String openedCode() {
        // The quote screen is started asynchronously, so this waits with peek, which leaves the
        // intent in place; getNext then consumes it, so a later check sees only activities started
        // after this one.
        assertTrue(Screens.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null));
        return ((StockInfo) shadowOf(screen).getNextStartedActivity().getSerializableExtra(StockInfo.class.getName())).getStockcode();
    }

    @Test
    public void myStocksOpenLoadMoreSortAndCancel() {
        // Only the first page of 20 is shown; subList throws if the store holds fewer than 20
        // type-1 records for u1005.
        assertEquals(stored("u1005", 1).subList(0, 20), codes(R.id.scitemlist_stockcode));
        // Position 0 is the list header, so list position 3 is data row 2; the 20 data rows sit at
        // positions 1 to 20 and the footer at 21.
        Screens.tapRow(list(), 3);
        assertEquals(codes(R.id.scitemlist_stockcode).get(2), openedCode());
        Screens.tapRow(list(), 21); // the "more" row
        // Null proves the footer opened nothing, because openedCode already consumed the earlier
        // intent.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The header and footer wrap the data adapter, so the last position is the load-more
        // footer; building its view and clicking bt_load asks for the rest of the records.
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list().getAdapter();
        adapter.getView(adapter.getCount() - 1, null, list()).findViewById(R.id.bt_load).performClick();
        int all = stored("u1005", 1).size();
        // The expected count comes from the store, so the wait ends only once every remaining
        // record is shown.
        assertTrue(Screens.waitFor(() -> codes(R.id.scitemlist_stockcode).size() == all));
        screen.findViewById(R.id.selfchoice_selfchoice_recupsort).performClick();
        assertTrue(Screens.descending(codes(R.id.scitemlist_recup)));

        // Position 1 is the first data row; its cancel button removes that stock.
        list().getAdapter().getView(1, null, list()).findViewById(R.id.scitemlist_cancle).performClick();
        assertTrue(Screens.waitFor(() -> "自选取消成功！".equals(ShadowToast.getTextOfLatestToast())));
        // The cancel has to reach the store, which now holds one record fewer.
        assertEquals(all - 1, stored("u1005", 1).size());
        Screens.tapRow(list(), 2); // the row now at the cancelled one's place
        assertEquals(codes(R.id.scitemlist_stockcode).get(1), openedCode());
        // Going back to this tab shows every remaining record in store order again, undoing the
        // recup sort.
        screen.findViewById(R.id.selfchoice_divide_selfchoice).performClick();
        assertEquals(stored("u1005", 1), codes(R.id.scitemlist_stockcode));
    }

    @Test
    public void subscribedExpertHisDetailHistoryAndStocks() {
        screen.findViewById(R.id.selfchoice_divide_experts).performClick();
        assertTrue(Screens.waitFor(() -> screen.findViewById(R.id.selfchoice_experts_list) != null));
        ListView experts = screen.findViewById(R.id.selfchoice_experts_list);
        // u1005 subscribes to exactly one expert.
        assertEquals(List.of("王立"), Screens.texts(experts, R.id.expertsubscribe_item_username));
        Screens.tapRow(experts, 0);
        // Tapping the row opens ExpertDetail and passes the expert's name and qq as extras.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ExpertDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("王立", detail.getStringExtra("expertname"));
        assertEquals("u1001", detail.getStringExtra("qq"));
        android.view.View row = experts.getAdapter().getView(0, null, experts);
        row.findViewById(R.id.expertsubscribe_item_lookdetail).performClick();
        assertEquals("u1001", shadowOf(screen).getNextStartedActivity().getStringExtra("qq"));
        // The stock button on the same row opens that expert's recommendation history for the same
        // qq.
        row.findViewById(R.id.expertsubscribe_item_stock).performClick();
        Intent history = shadowOf(screen).getNextStartedActivity();
        assertEquals(ExpertStockHistory.class.getName(), history.getComponent().getClassName());
        assertEquals("u1001", history.getStringExtra("qq"));
        assertEquals("中级", ((TextView) row.findViewById(R.id.expertsubscribe_item_rank)).getText().toString()); // 800 points
        ((ExpertsAdapter) experts.getAdapter()).addExpertsItem(new Expert("新人", 1, "u1099", 0));
        // Passing row 0's view as the view to reuse checks that the adapter rewrites the rank
        // text: an expert without points must get empty text, not the stale "中级".
        android.view.View recycled = experts.getAdapter().getView(1, row, experts); // row 0's view, now for one with no points
        assertEquals("", ((TextView) recycled.findViewById(R.id.expertsubscribe_item_rank)).getText().toString());

        screen.findViewById(R.id.selfchoice_divide_expertsstocks).performClick();
        // u1001 is the only subscribed expert, so this tab lists exactly u1001's type-2 records,
        // newest first.
        assertTrue(Screens.waitFor(() -> screen.findViewById(R.id.selfchoice_expertsstock_listview) != null
                && Screens.texts(screen.findViewById(R.id.selfchoice_expertsstock_listview), R.id.scitemlist_stockcode)
                        .equals(stored("u1001", 2))));
        screen.findViewById(R.id.selfchoice_expertsstock_recupsort).performClick();
        assertTrue(Screens.descending(Screens.texts(screen.findViewById(R.id.selfchoice_expertsstock_listview), R.id.scitemlist_recup)));
        // The order button restores the newest-first store order after the recup sort.
        screen.findViewById(R.id.selfchoice_expertsstock_order).performClick();
        assertEquals(stored("u1001", 2), Screens.texts(screen.findViewById(R.id.selfchoice_expertsstock_listview), R.id.scitemlist_stockcode));
    }

    @Test
    public void searchACodeThenAddIt() {
        ((EditText) screen.findViewById(R.id.selfchoice_edit)).setText("000002");
        screen.findViewById(R.id.selfchoice_search).performClick();
        // Searching a code opens its quote screen directly.
        assertEquals("000002", openedCode());
        screen.findViewById(R.id.selfchoice_addselfchoice).performClick();
        // The toast is read without waiting, so the add must have finished by the time
        // performClick returns.
        assertEquals("自选添加成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(stored("u1005", 1).contains("000002"));
        SelfChoiceStockNew mine = Screens.follow(screen, SelfChoiceStockNew.class);
        // The list is newest first, so the added code appears on the first page without loading
        // more.
        assertTrue(Screens.waitFor(() -> Screens.texts(mine.findViewById(android.R.id.list), R.id.scitemlist_stockcode).contains("000002")));
    }

    @Test
    public void moreStocksAndExpertsStocksLoadWhereTheDecimalSeparatorIsAComma() {
        Locale locale = Locale.getDefault();
        // The German locale writes decimals with a comma; both loads below must still show every
        // record in full.
        Locale.setDefault(Locale.GERMANY);
        try {
            HeaderViewListAdapter adapter = (HeaderViewListAdapter) list().getAdapter();
            adapter.getView(adapter.getCount() - 1, null, list()).findViewById(R.id.bt_load).performClick();
            assertTrue(Screens.waitFor(() -> codes(R.id.scitemlist_stockcode).equals(stored("u1005", 1))));
            screen.findViewById(R.id.selfchoice_divide_expertsstocks).performClick();
            assertTrue(Screens.waitFor(() -> screen.findViewById(R.id.selfchoice_expertsstock_listview) != null
                    && Screens.texts(screen.findViewById(R.id.selfchoice_expertsstock_listview), R.id.scitemlist_stockcode)
                            .equals(stored("u1001", 2))));
        } finally {
            // The default locale is JVM-wide, so it is restored even when an assertion fails,
            // keeping later tests on the old locale.
            Locale.setDefault(locale);
        }
    }
}
