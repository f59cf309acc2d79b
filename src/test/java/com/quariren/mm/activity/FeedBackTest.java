/*
 * Tests FeedBack's captcha-guarded submission and the FeedbackList it opens. submit() types a
 * code, notes the toast count, clicks and waits for a new toast, then returns its text. The
 * correct code is read from BPUtil.getInstance().getCode(). The "feedback" records are checked
 * after a success and must stay unchanged after refusals. rows() unwraps the
 * HeaderViewListAdapter, so counts and items exclude header and footer views.
 */
package com.quariren.mm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quariren.mm.R;
import com.quariren.mm.Screens;
import com.quariren.mm.entity.FeedbackEntity;
import com.quariren.mm.entity.Information;
import com.quariren.mm.util.BPUtil;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.Req;

/** FeedBack with its captcha, and the FeedbackList it opens. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {

    private static String submit(FeedBack screen, String code) {
        ((EditText) screen.findViewById(R.id.feedback_check_edit)).setText(code);
        // Counting toasts before the click lets the wait see a new toast even when its text equals
        // the previous one.
        int shown = ShadowToast.shownToastCount();
        screen.findViewById(R.id.feedback_submit).performClick();
        Screens.waitFor(() -> ShadowToast.shownToastCount() > shown); // a sent feedback is answered on a worker thread
        // If no toast arrives, waitFor's result is ignored and the older toast text is returned,
        // so the caller's assertEquals reports it.
        return ShadowToast.getTextOfLatestToast();
    }

    private static ListAdapter rows(FeedbackList list) {
        return ((HeaderViewListAdapter) ((ListView) list.findViewById(android.R.id.list)).getAdapter()).getWrappedAdapter();
    }

    @Test
    public void rightCodeSendsFeedbackThenListedWithLoadMore() {
        Information.username = "反馈人j9";
        FeedBack screen = Screens.launch(FeedBack.class, null);
        assertEquals("反馈人j9", ((TextView) screen.findViewById(R.id.feedback_account)).getText().toString());
        ((EditText) screen.findViewById(R.id.feedback_edit)).setText("行情刷新太慢");
        // The code is read before submitting, because a successful submission draws a new one.
        String code = BPUtil.getInstance().getCode();
        assertEquals("反馈信息提交成功！", submit(screen, code));
        assertNotEquals(code, BPUtil.getInstance().getCode()); // a new code is drawn
        List<Map<String, Object>> stored = Screens.store("feedback");
        assertEquals("行情刷新太慢", Req.find(stored, "username", "反馈人j9").get("description"));

        screen.findViewById(R.id.feedback_looklist).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        FeedbackList list = Screens.launch(FeedbackList.class, next);
        assertTrue(Screens.waitFor(() -> list.findViewById(android.R.id.list) != null
                && ((ListView) list.findViewById(android.R.id.list)).getAdapter() != null));
        // The first page holds 20 rows, newest first, so the feedback just sent is item 0.
        assertEquals(20, rows(list).getCount());
        assertEquals("行情刷新太慢", ((FeedbackEntity) rows(list).getItem(0)).getDescription());

        list.findViewById(R.id.bt_load).performClick();
        // The main looper's clock is advanced two seconds so delayed work started by the load
        // button can run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Two pages hold up to 40 rows, but fewer if the store holds less; with 33 stored records,
        // 33 rows are expected.
        assertTrue(Screens.waitFor(() -> rows(list).getCount() == Math.min(40, stored.size())));
        assertEquals("行情刷新太慢", ((FeedbackEntity) rows(list).getItem(0)).getDescription());
    }

    @Test
    public void emptyOrWrongCodeRefused() {
        FeedBack screen = Screens.launch(FeedBack.class, null);
        ((EditText) screen.findViewById(R.id.feedback_edit)).setText("不该发出");
        int stored = Screens.store("feedback").size();
        // The empty code is checked before any comparison with the drawn code.
        assertEquals("提交反馈信息失败，请先输入验证码！", submit(screen, ""));
        // Appending "x" keeps the input non-empty but makes it wrong.
        assertEquals("提交反馈信息失败，验证码输入不正确！", submit(screen, BPUtil.getInstance().getCode() + "x"));
        // Neither refusal may add a record.
        assertEquals(stored, Screens.store("feedback").size());
    }
}
