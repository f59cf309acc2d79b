/*
 * Opens BuyExpert for expert "u1002", priced by the long extra "expertpoint", then presses submit.
 * It checks the alert the screen shows, the buyer's coin balance and the new subscription row, all
 * read from Screens.store. Without a login, the only result expected is a toast.
 */
package com.quariren.mm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.quariren.mm.R;
import com.quariren.mm.Screens;
import com.quariren.mm.entity.Information;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** BuyExpert: a subscription to an expert's picks, paid in coins; the server's answer shown. */
@RunWith(RobolectricTestRunner.class)
public class BuyExpertTest {

    private static BuyExpert open() {
        return Screens.launch(BuyExpert.class, new Intent().putExtra("expertqq", "u1002").putExtra("expertpoint", 350L));
    }

    /**
     * Finds the first user whose "qq" matches and returns its "point" as a double. getAsDouble
     * throws NoSuchElementException if no user matches.
     */
    private static double coins(String qq) {
        return Screens.store("users").stream().filter(u -> qq.equals(u.get("qq"))).mapToDouble(u -> ((Number) u.get("point")).doubleValue())
                .findFirst().getAsDouble();
    }

    private static boolean answered(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Looks only at the latest alert dialog. This is false until some dialog has been shown,
        // so waitFor keeps polling.
        return dialog != null && text.equals(shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void monthIsBoughtAndTheAnswerShown() {
        Screens.loggedIn("u1007", "孙丽", false);
        double before = coins("u1007");
        BuyExpert screen = open();
        screen.findViewById(R.id.radioBtnMonth).performClick();
        screen.findViewById(R.id.buyexpert_submit).performClick();
        // 30 × 86400000 ms is 30 days from now, formatted as yyyy-MM-dd in the default time zone,
        // which gives the validity date the answer is expected to name.
        String until = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 30 * 86400000L));
        assertTrue(Screens.waitFor(() -> answered("购买成功，有效期至" + until)));
        // A month is expected to cost 100 coins, even though the "expertpoint" extra is 350.
        assertEquals(before - 100, coins("u1007"), 0.001);
        // The new subscription is found by buyer, expert and an "until" time still in the future.
        // get() throws if there is none.
        Map<String, Object> bought = Screens.store("subscriptions").stream().filter(s -> "u1007".equals(s.get("qq"))
                && "u1002".equals(s.get("master")) && ((Number) s.get("until")).longValue() > System.currentTimeMillis()).findFirst().get();
        assertEquals(100.0, ((Number) bought.get("amount")).doubleValue(), 0.001);
    }

    @Test
    public void withoutLoginTheCodesToast() {
        // With isLogined false, submit is expected to stop at the toast.
        Information.isLogined = false;
        open().findViewById(R.id.buyexpert_submit).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
