/*
 * Tests LoginThirdth2's QQ sign-in. authoriseQq sets the system property "stubs.weibo.QZone" to an
 * "id,name" pair, launches the screen and taps the QQ tile once, which authorises. A second tap on
 * the same tile logs into the backend. A known id fills the Information fields and starts
 * OnlineService with "CMD" RESET. An unknown id becomes a guest who is logged in but not
 * registered, with no service started. The last test checks that the top-bar reset with
 * confirmation removes the QZone authorisation.
 */
package com.quariren.mm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import cn.sharesdk.framework.AbstractWeibo;

import com.quariren.mm.R;
import com.quariren.mm.Screens;
import com.quariren.mm.entity.Information;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.weldedex.tcp.service.OnlineService;

/** Account tile 1: sign-in through QQ (the sign-in stand-in) and the backend's login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void signedOut() {
        // Information's fields are static, so both flags are cleared here to make every test start
        // signed out.
        Information.isLogined = false;
        Information.isregistered = false;
    }

    private static LoginThirdth2 authoriseQq(String account) {
        // The account string is "id,name"; for "u1017,Xie" the tile later shows the name "Xie".
        System.setProperty("stubs.weibo.QZone", account);
        LoginThirdth2 login = Screens.launch(LoginThirdth2.class, null);
        login.findViewById(R.id.loginthirdth_lay_qq).performClick(); // authorises
        Screens.settle(100);
        // The property is cleared after the tap so later tests do not inherit this account.
        System.clearProperty("stubs.weibo.QZone");
        return login;
    }

    @Test
    public void knownUserIsLoggedInAndPushServiceReset() {
        LoginThirdth2 login = authoriseQq("u1017,Xie");
        assertEquals("Xie", ((TextView) login.findViewById(R.id.loginthirdth_qq_name)).getText().toString());
        // After authorisation the tile's state label reads 登录, and the next tap on it logs in.
        assertEquals("登录", ((TextView) login.findViewById(R.id.loginthirdth_qq_state)).getText().toString());

        login.findViewById(R.id.loginthirdth_lay_qq).performClick(); // logs in
        // Login completes asynchronously, and finishing the screen marks its end.
        assertTrue(Screens.waitFor(login::isFinishing));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Information.isLogined && Information.isregistered);
        assertEquals("u1017", Information.userId);
        assertEquals("谢宁", Information.username);
        assertEquals("用户", Information.userrole);
        assertEquals("13800000017", Information.user.getTelephone());
        assertTrue(Information.user.toString().startsWith("User [id=17,"));
        Intent service = shadowOf(login).getNextStartedService();
        assertEquals(OnlineService.class.getName(), service.getComponent().getClassName());
        // The service command is passed in the "CMD" extra.
        assertEquals("RESET", service.getStringExtra("CMD"));
    }

    @Test
    public void unknownIdBecomesGuest() {
        LoginThirdth2 login = authoriseQq("qq-nobody,Nobody");
        login.findViewById(R.id.loginthirdth_lay_qq).performClick();
        assertTrue(Screens.waitFor(login::isFinishing));
        assertEquals("欢迎游客 , 请尽快补全信息", ShadowToast.getTextOfLatestToast());
        assertTrue(Information.isLogined);
        assertFalse(Information.isregistered);
        // A guest login starts no OnlineService.
        assertEquals(null, shadowOf(login).getNextStartedService());
    }

    @Test
    public void resetRemovesTheAuthorisations() {
        LoginThirdth2 login = authoriseQq("u1017,Xie");
        assertTrue(AbstractWeibo.getWeibo(login, "QZone").isValid());
        login.findViewById(R.id.topbar_btn).performClick();
        // Confirming the dialog's positive button runs the reset; the settle lets it finish before
        // validity is checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.settle(0);
        assertFalse(AbstractWeibo.getWeibo(login, "QZone").isValid());
    }
}
