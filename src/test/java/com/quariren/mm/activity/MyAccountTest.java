/*
 * Tests MyAccount, where each row opens BottomDialog and passes the row's view id as the int
 * "type" extra. dialog() clicks a row, checks the started intent and launches BottomDialog from
 * it. type() enters text and submits; pick() taps a choice view and then a second view that
 * applies it. Both settle so the result reaches MyAccount's views. The tests check that edits
 * appear, that saving writes to the "users" store and uploads the photo before the screen
 * finishes, that a recharge adds 100 coins, and that a signed-out user is turned away.
 */
package com.quariren.mm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quariren.mm.R;
import com.quariren.mm.Screens;
import com.quariren.mm.entity.Information;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.Req;

/** MyAccount: the profile, its rows edited through BottomDialog, saving, the photo, and recharging. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountTest {

    private static String text(MyAccount account, int id) {
        return ((TextView) account.findViewById(id)).getText().toString();
    }

    /** Clicks a row and runs the BottomDialog it opens. */
    private static BottomDialog dialog(MyAccount account, int row) {
        account.findViewById(row).performClick();
        Intent next = shadowOf(account).getNextStartedActivity();
        assertEquals(BottomDialog.class.getName(), next.getComponent().getClassName());
        // The row's own resource id is the "type" value, and 0 is returned if the extra is
        // missing, so a missing extra fails here.
        assertEquals(row, next.getIntExtra("type", 0));
        return Screens.launch(BottomDialog.class, next);
    }

    private static void type(MyAccount account, int row, String value) {
        BottomDialog dialog = dialog(account, row);
        ((EditText) dialog.findViewById(R.id.bottom_dialog_username_edit)).setText(value);
        dialog.findViewById(R.id.bottom_dialog_username_btn_submit).performClick();
        // Settling lets the dialog's result reach MyAccount before the next row is opened.
        Screens.settle(0);
    }

    private static void pick(MyAccount account, int row, int choice, int confirm) {
        BottomDialog dialog = dialog(account, row);
        dialog.findViewById(choice).performClick();
        // The second view is the one whose click applies the choice; the later assertions show the
        // picked value taking effect.
        dialog.findViewById(confirm).performClick();
        Screens.settle(0);
    }

    private static Map<String, Object> user(String qq) {
        return Req.find(Screens.store("users"), "qq", qq);
    }

    @Test
    public void rowsEditedThenSavedWithThePhoto() {
        Screens.signIn("u1018");
        MyAccount account = Screens.launch(MyAccount.class, null);
        // The profile loads asynchronously, so time is allowed before its fields are read.
        Screens.settle(300);
        assertEquals("唐睿", text(account, R.id.mycount_username_text));
        assertEquals("用户", text(account, R.id.mycount_category_text));
        assertEquals("保守", text(account, R.id.mycount_style_text));
        assertEquals("13800000018", text(account, R.id.mycount_telephone_text));
        // The waiting layout is hidden again once loading ends.
        assertEquals(View.INVISIBLE, account.findViewById(R.id.waiting_lay_1).getVisibility());

        type(account, R.id.mycount_lay_username, "唐小睿");
        pick(account, R.id.mycount_lay_category, R.id.bottom_dialog_category_lay_master, R.id.bottom_dialog_category_lay_cancel);
        pick(account, R.id.mycount_lay_style, R.id.bottom_dialog_style_lay_redical, R.id.bottom_dialog_style_lay_cancel);
        type(account, R.id.mycount_lay_telephone, "13900000018");
        type(account, R.id.mycount_lay_detail, "只做白马股");
        assertEquals("唐小睿", text(account, R.id.mycount_username_text));
        assertEquals("高手", text(account, R.id.mycount_category_text));
        assertEquals("激进", text(account, R.id.mycount_style_text));
        assertEquals("13900000018", text(account, R.id.mycount_telephone_text));
        assertEquals("只做白马股", text(account, R.id.mycount_detail_edit));
        // After edits the top-bar button reads 保存资料, and clicking it saves.
        assertEquals("保存资料", text(account, R.id.topbar_btn));

        account.findViewById(R.id.topbar_btn).performClick();
        assertTrue(Screens.waitFor(() -> "保存成功！".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Screens.waitFor(account::isFinishing)); // once the photo is uploaded, on a worker thread
        Map<String, Object> u = user("u1018");
        assertEquals("唐小睿", u.get("userName"));
        // style is stored as the Long 3, while Information.user.getStyle() returns the int 3.
        assertEquals(3L, u.get("style"));
        assertEquals("master", u.get("rolecode"));
        assertEquals("13900000018", u.get("telephone"));
        assertEquals("只做白马股", u.get("remark"));
        // The uploaded photo path is built from the qq: photo_ + u1018 + .jpg under
        // /stock/upload/.
        assertEquals("/stock/upload/photo_u1018.jpg", u.get("photo"));
        assertEquals(3, Information.user.getStyle());

        MyAccount again = Screens.launch(MyAccount.class, null);
        // A fresh screen shows the saved name at once; the photo bitmap needs the settle that
        // follows.
        assertEquals("唐小睿", text(again, R.id.mycount_username_text));
        Screens.settle(300);
        assertNotNull(((BitmapDrawable) ((ImageView) again.findViewById(R.id.myacount_userphoto)).getDrawable()).getBitmap());
    }

    @Test
    public void balanceIsTheStoresCoinsAndARechargeAddsToIt() {
        Screens.signIn("u1011");
        double stored = Req.dbl(user("u1011").get("point"));
        MyAccount account = Screens.launch(MyAccount.class, null);
        // The balance text is the double joined to the coin suffix, so a stored 250 shows as
        // "250.0股神币".
        assertTrue(Screens.waitFor(() -> text(account, R.id.mycount_btn_balance).equals(stored + "股神币")));

        BottomDialog dialog = dialog(account, R.id.mycount_lay_balance);
        dialog.findViewById(R.id.bottom_dialog_balance_btn_100).performClick();
        // The amount button finishes the dialog itself.
        assertTrue(dialog.isFinishing());
        assertTrue(Screens.waitFor(() -> text(account, R.id.mycount_btn_balance).equals((stored + 100) + "股神币")));
        // The stored balance is compared with a tolerance of 0.001 because it is a double.
        assertEquals(stored + 100, Req.dbl(user("u1011").get("point")), 0.001);
        assertEquals(View.INVISIBLE, account.findViewById(R.id.waiting_lay_1).getVisibility());
    }

    @Test
    public void notLoggedInIsTurnedAway() {
        Information.isLogined = false;
        MyAccount account = Screens.launch(MyAccount.class, null);
        // Both the toast and finishing happen during launch, so no wait is needed.
        assertEquals("您还未登录，请先登录！", ShadowToast.getTextOfLatestToast());
        assertTrue(account.isFinishing());
    }
}
