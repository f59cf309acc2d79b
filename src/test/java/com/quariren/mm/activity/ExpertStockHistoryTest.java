/*
 * Exercises ExpertStockHistory, which lists one expert's recommended stock codes, against the
 * "recommends" records from Screens.store. open() launches the screen with "qq" and "expertpoint"
 * extras, then waits until the shown codes equal picks(qq), which is the newest page of that
 * expert's type-2 records. The tests cover switching experts, refresh, sorting by rise, row taps
 * that open a quote, cancelling a pick, the order button, a comma-decimal locale and an expert
 * with no picks. Loading finishes asynchronously, so checks go through Screens.waitFor rather than
 * running right after a click.
 */
package com.quariren.mm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.quariren.mm.R;
import com.quariren.mm.Screens;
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

/** ExpertStockHistory: another expert's recommendations, with an order button. */
@RunWith(RobolectricTestRunner.class)
public class ExpertStockHistoryTest {

    @Before
    public void signIn() {
        Screens.loggedIn("u1014", "高飞", false);
    }

    private static ExpertStockHistory open(String qq) {
        // expertpoint is sent as the long 350L and is expected back unchanged in the BuyExpert
        // intent.
        Intent extras = new Intent().putExtra("qq", qq).putExtra("expertpoint", 350L);
        ExpertStockHistory screen = Screens.launch(ExpertStockHistory.class, extras);
        // waitFor's boolean is wrapped in assertTrue, so a list that never matches fails here
        // instead of being returned.
        assertTrue(Screens.waitFor(() -> codes(screen).equals(picks(qq))));
        return screen;
    }

    private static List<String> codes(ExpertStockHistory screen) {
        return Screens.texts(screen.findViewById(android.R.id.list), R.id.scitemlist_stockcode);
    }

    /** Codes of an expert's recommendations in the stand-in, newest first (one page). */
    private static List<String> picks(String qq) {
        // A record counts only if its type equals Long 2; an Integer 2 would not match. Sorting on
        // the negated selecttime gives newest first, and limit(20) keeps one page, so an expert
        // with 25 picks is compared against only the 20 newest.
        return Screens.store("recommends").stream().filter(r -> qq.equals(r.get("qq")) && Long.valueOf(2).equals(r.get("type")))
                .sorted(Comparator.comparingLong(r -> -(Long) r.get("selecttime"))).limit(20).map(r -> (String) r.get("stockcode"))
                .collect(Collectors.toList());
    }

    @Test
    public void expertsPicksRefreshSortCancelAndOrder() {
        open("u1003");
        // u1003's screen is opened first, so the wait inside open checks that u1002's list shows
        // none of the earlier codes.
        ExpertStockHistory screen = open("u1002"); // shows u1002's picks alone, none of u1003's left over
        ListView list = screen.findViewById(android.R.id.list);
        screen.findViewById(R.id.stockhistory_refresh).performClick();
        assertTrue(Screens.waitFor(() -> codes(screen).equals(picks("u1002"))));
        screen.findViewById(R.id.stockhistory_recupsort).performClick();
        // After the sort button, the rise column must read in descending order.
        assertTrue(Screens.descending(Screens.texts(list, R.id.scitemlist_recup)));

        Screens.tapRow(list, 0); // the pull-to-refresh header opens nothing
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Position 0 is the header, so position 1 is the first data row and the quote it opens
        // must carry codes(screen).get(0).
        Screens.tapRow(list, 1);
        // peekNextStartedActivity waits without consuming the intent, and the following get takes
        // it.
        assertTrue(Screens.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent quote = shadowOf(screen).getNextStartedActivity();
        assertEquals(codes(screen).get(0), ((StockInfo) quote.getSerializableExtra(StockInfo.class.getName())).getStockcode());

        // The count is taken before the cancel so both the list and the store can be checked to
        // shrink by exactly one.
        int before = picks("u1002").size();
        // getView(1, ...) builds the first data row (adapter positions include the header) and
        // clicks its cancel view.
        list.getAdapter().getView(1, null, list).findViewById(R.id.scitemlist_cancle).performClick();
        assertTrue(Screens.waitFor(() -> "推荐取消成功！".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(before - 1, codes(screen).size());
        assertEquals(before - 1, picks("u1002").size());
        Screens.tapRow(list, 2); // the row now at the cancelled one's place
        assertTrue(Screens.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null));
        // After the cancel, position 2 must open codes(screen).get(1), which shows taps follow the
        // current data and not the list as it was before the cancel.
        assertEquals(codes(screen).get(1), ((StockInfo) shadowOf(screen).getNextStartedActivity().getSerializableExtra(StockInfo.class.getName())).getStockcode());
        screen.findViewById(R.id.stockhistory_recupsort).performClick();
        // Sorting again keeps the shortened list, so the cancelled pick does not come back.
        assertEquals(before - 1, codes(screen).size());

        screen.findViewById(R.id.stockhistory_order).performClick();
        Intent order = shadowOf(screen).getNextStartedActivity();
        // The order button opens BuyExpert with this expert's qq and the expertpoint extra.
        assertEquals(BuyExpert.class.getName(), order.getComponent().getClassName());
        assertEquals("u1002", order.getStringExtra("expertqq"));
        assertEquals(350L, order.getLongExtra("expertpoint", 0));
    }

    @Test
    public void picksLoadWhereTheDecimalSeparatorIsAComma() {
        Locale locale = Locale.getDefault();
        // Germany's locale uses a comma as the decimal separator; open's own assertion is the
        // check that the picks still load under it.
        Locale.setDefault(Locale.GERMANY);
        try {
            open("u1003");
        } finally {
            // The default is restored in finally so later tests keep their locale even when open
            // fails.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void expertWithoutPicksPullsTheEmptyList() {
        // There is no expertpoint extra, and u1005 has no recommendations.
        ExpertStockHistory screen = Screens.launch(ExpertStockHistory.class, new Intent().putExtra("qq", "u1005"));
        assertTrue(Screens.waitFor(() -> "此高手还未曾推荐股票！".equals(ShadowToast.getTextOfLatestToast())));
        // Toasts are reset so the next wait can only match a toast raised by the pull, not the one
        // shown at launch.
        ShadowToast.reset();
        Screens.pullDown(screen.findViewById(android.R.id.list));
        assertTrue(Screens.waitFor(() -> "此高手还未曾推荐股票！".equals(ShadowToast.getTextOfLatestToast())));
        Screens.settle(100);
        // After a short settle, the list must still hold no data rows.
        assertTrue(codes(screen).isEmpty());
    }
}
