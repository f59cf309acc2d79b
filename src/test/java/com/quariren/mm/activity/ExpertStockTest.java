/*
 * Checks ExpertStock, where an expert types a six-digit code, sees the stock's name, opens its
 * quote in PictureActivity and recommends it through a style dialog. @Before signs in and launches
 * a fresh screen for every test. query() fills the code field and clicks the query button.
 * Recommendations are verified in the "recommends" records by qq, stock code, type 2 and a
 * category that follows the dialog item chosen.
 */
package com.quariren.mm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quariren.mm.R;
import com.quariren.mm.Screens;
import com.quariren.mm.entity.Information;
import com.quariren.mm.entity.StockInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** ExpertStock: query a code, look at its quote, recommend it as an expert. */
@RunWith(RobolectricTestRunner.class)
public class ExpertStockTest {

    private ExpertStock screen;

    @Before
    public void open() {
        Screens.loggedIn("u1009", "吴敏", true);
        screen = Screens.launch(ExpertStock.class, null);
    }

    private void query(String code) {
        ((EditText) screen.findViewById(R.id.stock_query_edit)).setText(code);
        screen.findViewById(R.id.expertstock_stockquery).performClick();
    }

    private static String dialogMessage() {
        // This reads the newest AlertDialog's message and throws a NullPointerException if no
        // dialog has been shown.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void expertQueriesACodeAndRecommendsItMidLine() {
        query("600036");
        assertEquals("招商银行", ((TextView) screen.findViewById(R.id.stock_name)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.expertstock_lookdetail).getVisibility());
        screen.findViewById(R.id.expertstock_lookdetail).performClick();
        Intent quote = shadowOf(screen).getNextStartedActivity();
        assertEquals(PictureActivity.class.getName(), quote.getComponent().getClassName());
        assertEquals("600036", ((StockInfo) quote.getSerializableExtra(StockInfo.class.getName())).getStockcode());

        screen.findViewById(R.id.stock_opt).performClick();
        AlertDialog styles = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(styles).clickOnItem(1); // 中线
        styles.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.waitFor(() -> "推荐添加成功！".equals(ShadowToast.getTextOfLatestToast())));
        // Choosing dialog item 1 stores category 2, one more than the item index.
        assertTrue(Screens.store("recommends").stream().anyMatch(r -> "u1009".equals(r.get("qq")) && "600036".equals(r.get("stockcode"))
                && Long.valueOf(2).equals(r.get("type")) && Long.valueOf(2).equals(r.get("category"))));

        // No item is clicked this time, so the preselected first item stores category 1.
        query("600000"); // a second one, with the 短线 the dialog shows checked
        screen.findViewById(R.id.stock_opt).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Here the wait is on the store itself, since no toast text is checked for this second
        // recommendation.
        assertTrue(Screens.waitFor(() -> Screens.store("recommends").stream().anyMatch(r -> "u1009".equals(r.get("qq"))
                && "600000".equals(r.get("stockcode")) && Long.valueOf(2).equals(r.get("type")) && Long.valueOf(1).equals(r.get("category")))));
    }

    @Test
    public void codeNotOfSixDigitsOrUnknownGetsItsMessage() {
        // Five digits fail the length check and get the first dialog message.
        query("60003");
        assertEquals("您所输入的股票代码不是六位数字！", dialogMessage());
        // A well-formed code missing from the data gets a different message, and the detail block
        // stays GONE.
        query("600999");
        assertEquals("您所输入的股票代码程序未能找到。", dialogMessage());
        assertEquals(View.GONE, screen.findViewById(R.id.expertstock_ll4).getVisibility());
    }

    @Test
    public void userWhoIsNoExpertMayNotRecommend() {
        // The role is overwritten after sign-in, so the refusal shows the check reads
        // Information.userrole at click time.
        Information.userrole = "用户";
        query("600036");
        screen.findViewById(R.id.stock_opt).performClick();
        assertEquals("对不起，您不是股神高手，没有荐股权限！", ShadowToast.getTextOfLatestToast());
    }
}
