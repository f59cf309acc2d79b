/*
 * Fills the three password fields of ChangePswActivity, presses confirm and reads the message of
 * the next alert dialog, which arrives from a worker thread. The success case checks the stored
 * user, Information.user after the dialog's positive button, and the move to MyAccount. The
 * failure cases set Information.user by hand with no sign-in, and each case reaches a different
 * validation message.
 */
package com.quariren.mm.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import com.quariren.mm.R;
import com.quariren.mm.Screens;
import com.quariren.mm.entity.Information;
import com.quariren.mm.entity.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.Req;

/** ChangePswActivity: the old password checked, the new one typed twice, stored by the backend. */
@RunWith(RobolectricTestRunner.class)
public class ChangePswTest {

    /** Types the three fields, presses the confirm button and gives the message of the dialog it shows. */
    private static String submit(ChangePswActivity screen, String old, String fresh, String again) {
        ((EditText) screen.findViewById(R.id.change_psw_old_et)).setText(old);
        ((EditText) screen.findViewById(R.id.change_psw_new_et)).setText(fresh);
        ((EditText) screen.findViewById(R.id.change_psw_new_again_et)).setText(again);
        // Keeps the dialog that is current before the click. The wait below compares references,
        // so it notices a new dialog even when its message equals the last one.
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        screen.findViewById(R.id.change_psw_btnConfig).performClick();
        // The waitFor result is not checked. If no new dialog appears, the old dialog's message is
        // returned and the caller's assertion fails.
        Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != shown); // the backend answers on a worker thread
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void passwordChanged() {
        Screens.signIn("u1012");
        ChangePswActivity screen = Screens.launch(ChangePswActivity.class, null);
        assertEquals("修改密码成功！", submit(screen, "pw1012", "new1012", "new1012"));
        // The store's row for u1012 is expected to hold the new password string as typed.
        assertEquals("new1012", Req.find(Screens.store("users"), "qq", "u1012").get("password"));

        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // settle(0) lets the tasks queued by the positive button run before Information.user and
        // the next started activity are checked.
        Screens.settle(0);
        assertEquals("new1012", Information.user.getPassword());
        assertEquals(MyAccount.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongEntriesGetTheirMessages() {
        Information.user = new User();
        Information.user.setPassword("secret");
        ChangePswActivity screen = Screens.launch(ChangePswActivity.class, null);
        // Empty new fields give the incomplete-entry message, even though the old password is
        // right.
        assertEquals("请补全信息！", submit(screen, "secret", "", ""));
        assertEquals("原密码输入错误，请重新输入！", submit(screen, "guess", "next1", "next1"));
        // A new password equal to the old one is refused before the two new entries are compared.
        assertEquals("新密码和旧密码重复，请重新输入！", submit(screen, "secret", "secret", "secret"));
        assertEquals("两次输入不匹配，请重新输入！", submit(screen, "secret", "next1", "next2"));
    }
}
