/*
 * Drives StockHistory as expert u1001 and compares its rows with u1001's type-2 "recommends"
 * records, newest first. The list shows pages of 20 rows, with a pull-to-refresh header at
 * position 0 and a load-more footer at the end, so a list position is one more than the data row.
 * The tests cover refresh, recup sort, load more, cancelling a recommendation, pull-down and
 * opening a quote, re-reading the store with mine() after each change.
 */
package com.quariren.mm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quariren.mm.R;
import com.quariren.mm.Screens;
import com.quariren.mm.entity.StockInfo;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** StockHistory: the logged-in expert's own recommendations. */
@RunWith(RobolectricTestRunner.class)
public class StockHistoryTest {

    private StockHistory screen;
    private ListView list;

    @Before
    public void open() {
        Screens.loggedIn("u1001", "王立", true);
        screen = Screens.launch(StockHistory.class, null);
        list = screen.findViewById(android.R.id.list);
        assertTrue(Screens.waitFor(() -> !codes().isEmpty()));
    }

    private List<String> codes() {
        return Screens.texts(list, R.id.scitemlist_stockcode);
    }

    /** Codes of u1001's recommendations in the stand-in, newest first. */
    private static List<String> mine() {
        // Negated selecttime sorts newest first; the casts require selecttime as a Long and type
        // as a Long 2.
        return Screens.store("recommends").stream().filter(r -> "u1001".equals(r.get("qq")) && Long.valueOf(2).equals(r.get("type")))
                .sorted(Comparator.comparingLong(r -> -(Long) r.get("selecttime"))).map(r -> (String) r.get("stockcode"))
                .collect(Collectors.toList());
    }

    @Test
    public void listRefreshSortMoreAndCancel() {
        // The first page holds 20 rows; subList throws if u1001 has fewer than 20 records.
        assertEquals(mine().subList(0, 20), codes());
        Object before = list.getAdapter();
        screen.findViewById(R.id.stockhistory_refresh).performClick();
        // Refresh installs a new adapter, so a change of identity shows that the answer has
        // arrived.
        assertTrue(Screens.waitFor(() -> list.getAdapter() != before)); // the answer is shown
        assertEquals(mine().subList(0, 20), codes());
        screen.findViewById(R.id.stockhistory_recupsort).performClick();
        assertTrue(Screens.descending(Screens.texts(list, R.id.scitemlist_recup)));

        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
        adapter.getView(adapter.getCount() - 1, null, list).findViewById(R.id.bt_load).performClick();
        int all = mine().size();
        assertTrue(Screens.waitFor(() -> codes().size() == all));
        // Loading more keeps the recup sort that was active.
        assertTrue(Screens.descending(Screens.texts(list, R.id.scitemlist_recup)));

        // Position 1 is the first data row.
        list.getAdapter().getView(1, null, list).findViewById(R.id.scitemlist_cancle).performClick();
        assertTrue(Screens.waitFor(() -> "推荐取消成功！".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(all - 1, codes().size());
        // The cancel reaches both the list and the store.
        assertEquals(all - 1, mine().size());
        List<String> shown = codes(); // a row after the cancelled one, whose code differs from the row before it
        // A code may appear on two neighbouring rows, and a tap one row off would go unnoticed
        // there; this picks the first row whose code differs from the row before it. For shown =
        // A, A, B, row is 2 and list position 3 is tapped, expecting B. getAsInt throws if every
        // row has the same code.
        int row = IntStream.range(1, shown.size()).filter(i -> !shown.get(i).equals(shown.get(i - 1))).findFirst().getAsInt();
        Screens.tapRow(list, row + 1);
        assertTrue(Screens.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null));
        assertEquals(shown.get(row), ((StockInfo) shadowOf(screen).getNextStartedActivity().getSerializableExtra(StockInfo.class.getName())).getStockcode());
        screen.findViewById(R.id.stockhistory_recupsort).performClick();
        // Re-sorting does not bring the cancelled row back.
        assertEquals(all - 1, codes().size());

        screen.findViewById(R.id.stockhistory_refresh).performClick(); // after more: page 1 again
        assertTrue(Screens.waitFor(() -> mine().subList(0, 20).equals(codes())));
        screen.findViewById(R.id.stockhistory_recupsort).performClick();
        Screens.pullDown(list);
        // A pull-down also reloads page 1 only.
        assertTrue(Screens.waitFor(() -> mine().subList(0, 20).equals(codes())));
        // After the reload the header shows its idle "下拉刷新" tip again.
        assertEquals("下拉刷新", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.head_tipsTextView)).getText().toString());
    }

    @Test
    public void rowOpensItsQuote() {
        Screens.tapRow(list, 0); // the pull-to-refresh header and the load-more footer open nothing
        Screens.tapRow(list, list.getAdapter().getCount() - 1);
        // Null proves that neither tap started an activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
        Screens.tapRow(list, 2);
        assertTrue(Screens.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent quote = shadowOf(screen).getNextStartedActivity();
        // List position 2 is data row 1, because of the header at position 0.
        assertEquals(codes().get(1), ((StockInfo) quote.getSerializableExtra(StockInfo.class.getName())).getStockcode());
    }
}
