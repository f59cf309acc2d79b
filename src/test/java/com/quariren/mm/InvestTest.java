/*
 * Drives the investment screens against the stubs.StandIns backend: the project lists reached from
 * MainActivity2's training tile, a project's detail screen, placing an order through
 * InvestActivity, and the refusal of bad amounts. Tests sign in by setting the static Information
 * fields directly, and signOut clears them after each test because those fields outlive it. One
 * test inserts a row into the shared backend data and removes it in a finally block, so the other
 * tests see the usual project list.
 */
package com.quariren.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quariren.mm.activity.InvestActivity;
import com.quariren.mm.activity.InvestmentActivity;
import com.quariren.mm.activity.InvestmentInfoActivity;
import com.quariren.mm.activity.MainActivity2;
import com.quariren.mm.activity.OrderActivity;
import com.quariren.mm.bean.Investment;
import com.quariren.mm.entity.Information;
import com.quariren.mm.widget.UnScrollGridView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Investment projects from the portal, and ordering one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InvestTest {

    @After
    public void signOut() {
        // The Information fields are static. Without this reset, a later test in the same JVM
        // would run as the user signed in here.
        Information.userId = "";
        Information.username = "";
    }

    /**
     * Reads a TextView inside a row view. It throws if id is missing from the row or is not a
     * TextView.
     */
    static String row(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void trainingTileListsNewAndCompletedProjectsAndAProjectShowsItsDetails() {
        MainActivity2 main = Screens.launch(MainActivity2.class, null);
        // Tab 3 must show the training tile before the tile is clicked, otherwise tab throws.
        Screens.tab(main, 3, R.id.main_lay_train_2);
        main.findViewById(R.id.main_lay_train_2).performClick();
        InvestmentActivity projects = Screens.follow(main, InvestmentActivity.class);
        ListView open = projects.findViewById(R.id.investment_new_list);
        UnScrollGridView done = projects.findViewById(R.id.investment_down_list);
        // Both lists fill only after background calls to the backend answer, so the test waits for
        // the row counts the backend serves.
        assertTrue(Screens.waitFor(() -> open.getAdapter().getCount() == 3 && done.getAdapter().getCount() == 2));
        // These rows are built straight from the adapter and are not children of the list.
        // Clicking them below reaches only listeners set on the row view itself.
        View first = open.getAdapter().getView(0, null, open), second = open.getAdapter().getView(1, null, open);
        assertEquals("智慧物流园", row(first, R.id.listitem_investment_new_text_name));
        assertEquals("500万", row(first, R.id.listitem_investment_new_text_amount));
        assertEquals("12%", row(first, R.id.listitem_investment_new_text_yield));
        // The completed projects are read through getChildAt, so the grid must already have laid
        // its rows out as children.
        assertEquals("连锁咖啡店", row(done.getChildAt(0), R.id.listitem_investment_down_text_name));
        assertEquals("100%", row(done.getChildAt(0), R.id.listitem_investment_down_text_complete));
        first.performClick();
        // The first project's chart colour is kept to show that the second project's screen loads
        // its own chart instead of reusing the first one.
        int firstChart = chart(Screens.follow(projects, InvestmentInfoActivity.class));
        second.performClick();
        InvestmentInfoActivity info = Screens.follow(projects, InvestmentInfoActivity.class);
        // The detail fields fill after a backend answer, so the test waits for the name before
        // reading any of them.
        assertTrue(Screens.waitFor(() -> Screens.text(info, R.id.investmentinfo_text_name).length() > 0));
        assertTrue(chart(info) != firstChart); // its own chart, not the first project's
        assertEquals("社区生鲜连锁", Screens.text(info, R.id.investmentinfo_text_name));
        assertEquals("零售", Screens.text(info, R.id.investmentinfo_text_type));
        assertEquals("200万", Screens.text(info, R.id.investmentinfo_text_amount));
        assertEquals("新开二十家门店。", Screens.text(info, R.id.investmentinfo_text_des));
        assertEquals("直采供应链。", Screens.text(info, R.id.investmentinfo_text_superiority));
        ImageView head = info.findViewById(R.id.investmentinfo_img_head);
        // Checks the resource the head drawable was created from, not its pixels.
        assertEquals(0x7f020183 + 1, shadowOf(head.getDrawable()).getCreatedFromResId());
    }

    /** The colour of the yield chart a project's screen shows, once the portal's chart image (96 wide) is in. */
    static int chart(InvestmentInfoActivity info) {
        // The yield chart arrives after the screen is shown.
        ImageView yield = info.findViewById(R.id.investmentinfo_img_yield);
        // Waits for a BitmapDrawable exactly 96 wide, so any earlier drawable in the view is not
        // read.
        assertTrue(Screens.waitFor(() -> yield.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) yield.getDrawable()).getBitmap().getWidth() == 96));
        // (48, 48) is the middle of a 96-wide bitmap. The returned ARGB int is only compared,
        // never interpreted.
        return ((BitmapDrawable) yield.getDrawable()).getBitmap().getPixel(48, 48);
    }

    /** InvestActivity for a project of the portal (no screen of the app starts it). */
    static InvestActivity invest(int id, String name) {
        // The screen reads this login state when ordering. The stored order's userid and username
        // are checked against these values.
        Information.userId = "u1017";
        Information.username = "谢宁";
        Investment project = new Investment();
        project.setId(id);
        project.setName(name);
        // Only the "investment" extra is passed. launch also starts the backend.
        return Screens.launch(InvestActivity.class, new Intent().putExtra("investment", project));
    }

    /** Types amount, submits, and confirms when the screen asks. */
    static void order(InvestActivity invest, String amount) {
        ((EditText) invest.findViewById(R.id.invest_etext_num)).setText(amount);
        // Submit either refuses the amount with a toast or opens a confirmation dialog.
        invest.findViewById(R.id.invest_btn_submit).performClick();
        // null here means the screen refused the amount before asking. The refusal test relies on
        // that.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        if (confirm != null) {
            // The expected message embeds the fixed project name, so order() fits only projects
            // opened under that name.
            assertEquals("确定向光伏屋顶电站中融资" + amount + "元吗？",
                    shadowOf(confirm).getMessage().toString());
            confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
    }

    @Test
    public void aConfirmedAmountIsOrderedAndTheOrderShown() {
        InvestActivity invest = invest(3, "光伏屋顶电站");
        order(invest, "5000");
        // Submitting runs in the background, so the test waits until the order screen has been
        // started.
        assertTrue(Screens.waitFor(() -> shadowOf(invest).peekNextStartedActivity() != null));
        // follow consumes the started intent that the wait above only peeked at.
        OrderActivity shown = Screens.follow(invest, OrderActivity.class);
        String code = shown.getIntent().getStringExtra("orderCode");
        // The stored order is found by the code the order screen was given, so other orders in the
        // shared store do not matter. get() throws if it is absent.
        Map<String, Object> stored = Screens.store("orders").stream()
                .filter(o -> code.equals(o.get("orderid"))).findFirst().get();
        // Read as Number, because the store may hold either Integer or Long values.
        assertEquals(3L, ((Number) stored.get("projectid")).longValue());
        assertEquals(5000L, ((Number) stored.get("money")).longValue());
        assertEquals("u1017", stored.get("userid"));
        assertEquals("谢宁", stored.get("username"));
        assertEquals(code, Screens.text(shown, R.id.order_code));
        assertEquals("光伏屋顶电站", Screens.text(shown, R.id.order_title));
        assertEquals("5000元", Screens.text(shown, R.id.order_num));
        // The time must read as a four-digit year, month and day, then hours and minutes.
        assertTrue(Screens.text(shown, R.id.order_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
    }

    @Test
    public void badAmountsAreRefusedAndARefusedOrderIsReported() {
        InvestActivity invest = invest(3, "光伏屋顶电站");
        // Each pair holds the typed input and the toast it must produce: empty, non-numeric, and
        // zero.
        String[][] refused = {{"", "请输入融资金额"}, {"abc", "请正确输入融资金额"}, {"0", "请正确输入融资金额"}};
        for (String[] r : refused) {
            order(invest, r[0]);
            // No dialog yet in this activity proves the amount was refused before confirmation.
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            assertEquals(r[1], ShadowToast.getTextOfLatestToast());
        }
        // A valid amount passes the confirmation, and the backend then refuses the unknown
        // project.
        InvestActivity unknown = invest(99, "光伏屋顶电站"); // the portal has no project 99
        order(unknown, "100");
        assertTrue(Screens.waitFor(() -> "提交订单失败,请稍候再试".equals(ShadowToast.getTextOfLatestToast())));
        // getNextStartedActivity returns null, meaning no order screen was opened after the
        // refusal.
        assertNull(shadowOf(unknown).getNextStartedActivity());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aCompletedProjectWithNoAmountListsAsNoneDone() {
        // The backend must be started before data() is read, so the map exists.
        stubs.StandIns.start();
        Map<String, Object> data = stubs.StandIns.data();
        // A completed project whose AMOUNT is 0. The grid must show 0% complete for it.
        Map<String, Object> free = new HashMap<>(Map.of("OID", 9L, "PROJECTNAME", "零额项目", "AMOUNT", 0L, "FINANCING", 0L, "SHARE", 0L));
        // Locks the same map that Screens.store locks, since backend threads read this data
        // concurrently.
        synchronized (data) {
            ((List<Map<String, Object>>) data.get("projects")).add(0, free); // first of the completed ones
        }
        try {
            MainActivity2 main = Screens.launch(MainActivity2.class, null);
            Screens.tab(main, 3, R.id.main_lay_train_2);
            main.findViewById(R.id.main_lay_train_2).performClick();
            UnScrollGridView done = Screens.follow(main, InvestmentActivity.class).findViewById(R.id.investment_down_list);
            // Waits on laid-out child rows, which appear only after the backend has answered.
            assertTrue(Screens.waitFor(() -> done.getChildCount() == 2));
            assertEquals("零额项目", row(done.getChildAt(0), R.id.listitem_investment_down_text_name));
            assertEquals("0%", row(done.getChildAt(0), R.id.listitem_investment_down_text_complete));
        } finally {
            // Removal in finally restores the shared list even when an assertion above fails.
            // remove matches by equality with the inserted map.
            synchronized (data) {
                ((List<Map<String, Object>>) data.get("projects")).remove(free);
            }
        }
    }
}
