/*
 * Checks SearchActivity's user list and greetings while signed in as u2102. The helpers sort
 * stored users newest first by createtime and read rows through the wrapped adapter, so expected
 * counts and names come from the stored records. The tests cover paging with the load-more footer,
 * pull to refresh, the two filter spinners, search by name, the hi button on a row, the refused
 * empty search and a USER_ONLINE broadcast without a uid. The @After hook clears messages.
 */
package com.quariren.mm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.quariren.mm.R;
import com.quariren.mm.Screens;
import com.quariren.mm.bean.Message;
import com.quariren.mm.entity.Information;
import com.quariren.mm.widget.PullToRefreshListView;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.weldedex.tcp.service.OnlineService;

/** SearchActivity: the latest users paged, pulled to refresh and filtered; search by name; "hi" on a row. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void signIn() {
        // Every test starts as registered user u2102. Greetings carry its display name as the
        // sender name.
        Information.isregistered = true;
        Information.userId = "u2102";
        Information.username = "搜客";
    }

    private static List<Map<String, Object>> users() {
        List<Map<String, Object>> users = Screens.store("users");
        // Newest first by createtime, the order the list must show.
        users.sort(Comparator.comparingLong((Map<String, Object> u) -> ((Number) u.get("createtime")).longValue()).reversed());
        return users;
    }

    private static ListAdapter rows(ListView list) {
        // Positions in the wrapped adapter count user rows only, without header or footer views.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private static String name(ListView list, int row) {
        // Builds a fresh view for the row and reads its name text.
        View view = rows(list).getView(row, null, list);
        return ((TextView) view.findViewById(R.id.listitem_investor_text_name)).getText().toString();
    }

    @After
    public void noMessagesLeft() {
        Screens.noMessages();
    }

    @Test
    public void latestUsersPageOnRefreshAndFilter() {
        SearchActivity search = Screens.launch(SearchActivity.class, null);
        PullToRefreshListView list = search.findViewById(R.id.search_list);
        // The first page holds 15 users, and loading more stays enabled while users remain.
        assertTrue(Screens.waitFor(() -> rows(list).getCount() == 15));
        List<Map<String, Object>> users = users();
        assertEquals(users.get(0).get("userName"), name(list, 0));
        assertTrue(list.isCanLoadMore());

        // The last position of the outer adapter is the footer. Clicking it must load the rest,
        // with row 15 being the 16th newest, after which loading more is turned off.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick(); // "load more"
        assertTrue(Screens.waitFor(() -> rows(list).getCount() == users.size()));
        assertEquals(users.get(15).get("userName"), name(list, 15));
        assertFalse(list.isCanLoadMore());

        ((Spinner) search.findViewById(R.id.spinner1)).setSelection(2); // 高手
        // Spinner1 position 2 must keep only users whose rolecode is master, counted over every
        // loaded user.
        long masters = users.stream().filter(u -> "master".equals(u.get("rolecode"))).count();
        assertTrue(Screens.waitFor(() -> rows(list).getCount() == masters));
        ((Spinner) search.findViewById(R.id.spinner2)).setSelection(3); // 保守: style 1
        // The expected count is all style 1 users, not only masters, so the style pick is checked
        // as a filter on its own.
        long careful = users.stream().filter(u -> ((Number) u.get("style")).intValue() == 1).count();
        assertTrue(Screens.waitFor(() -> rows(list).getCount() == careful));

        // Pull to refresh must return to the first 15 and enable loading more again.
        Screens.pullDown(list);
        assertTrue(Screens.waitFor(() -> rows(list).getCount() == 15));
        assertTrue(list.isCanLoadMore());
    }

    @Test
    public void searchByNameAndGreetARow() throws Exception {
        // u1001 is brought online before the greeting is sent.
        OnlineService wang = Screens.online("u1001");
        SearchActivity search = Screens.launch(SearchActivity.class, null);
        PullToRefreshListView list = search.findViewById(R.id.search_list);
        assertTrue(Screens.waitFor(() -> rows(list).getCount() == 15));

        ((TextView) search.findViewById(R.id.search_edit)).setText("王");
        search.findViewById(R.id.search_btn_search).performClick();
        // Searching for the typed name part must narrow the list to a single match.
        assertTrue(Screens.waitFor(() -> rows(list).getCount() == 1));
        View row = rows(list).getView(0, null, list);
        assertEquals("王立", ((TextView) row.findViewById(R.id.listitem_investor_text_name)).getText().toString());

        // The row's hi button must send one message from u2102 to U1001 carrying the display name
        // set in signIn.
        row.findViewById(R.id.listitem_investor_btn_hi).performClick();
        assertTrue(Screens.waitFor(() -> Screens.arrived("u2102").size() == 1));
        Message hi = Screens.arrived("u2102").get(0);
        assertEquals("U1001", hi.getReceiveUid());
        assertEquals("搜客", hi.getSendName());
        Screens.offline(wang);
    }

    @Test
    public void emptySearchIsRefused() {
        SearchActivity search = Screens.launch(SearchActivity.class, null);
        PullToRefreshListView list = search.findViewById(R.id.search_list);
        assertTrue(Screens.waitFor(() -> rows(list).getCount() == 15));
        // With the edit box empty, search toasts the search_hint text. After 300 ms the list must
        // still hold 15 rows.
        search.findViewById(R.id.search_btn_search).performClick();
        assertEquals(search.getString(R.string.search_hint), ShadowToast.getTextOfLatestToast());
        Screens.settle(300);
        assertEquals(15, rows(list).getCount());
    }

    @Test
    public void aPickedFilterHoldsForTheNextPage() {
        SearchActivity search = Screens.launch(SearchActivity.class, null);
        PullToRefreshListView list = search.findViewById(R.id.search_list);
        assertTrue(Screens.waitFor(() -> rows(list).getCount() == 15));
        List<Map<String, Object>> users = users();
        ((Spinner) search.findViewById(R.id.spinner2)).setSelection(3); // 保守: style 1
        // The first count covers the 15 newest only. After load more, the count must cover all
        // users, so the filter must hold for the second page: for example 4 rows first, 7 at the
        // end.
        long first = users.subList(0, 15).stream().filter(u -> ((Number) u.get("style")).intValue() == 1).count();
        assertTrue(Screens.waitFor(() -> rows(list).getCount() == first));

        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick(); // "load more"
        assertTrue(Screens.waitFor(() -> !list.isCanLoadMore()));
        assertEquals(users.stream().filter(u -> ((Number) u.get("style")).intValue() == 1).count(), rows(list).getCount());
    }

    @Test
    public void sayHiToAnOnlineNoticeWithoutAUidSendsNothing() {
        SearchActivity search = Screens.launch(SearchActivity.class, null);
        // The broadcast's msg JSON has a username but no uid. The name must show, yet the say-hi
        // button must send nothing.
        search.sendBroadcast(new Intent("android.intent.action.USER_ONLINE").putExtra("msg", "{\"username\":\"新人\"}"));
        Screens.settle(0);
        assertEquals("新人", Screens.text(search, R.id.search_text_name));
        search.findViewById(R.id.search_btn_sayhi).performClick();
        Screens.settle(300);
        assertTrue(Screens.arrived("u2102").isEmpty());
    }
}
