/*
 * Checks the quote screen opened from a rankings row. The @Before hook signs in, opens the
 * rankings tab and waits for its list. It remembers the first row's code and rise, taps the row
 * and keeps the PictureActivity intent. Each test launches PictureActivity from that intent.
 * NATIVE graphics mode makes Robolectric draw real bitmaps, so the two chart kinds can be told
 * apart by pixel. The add button is checked once signed in and once with the login flag cleared.
 */
package com.quariren.mm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quariren.mm.R;
import com.quariren.mm.Screens;
import com.quariren.mm.entity.Information;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** A stock row tapped on the rankings tab: its quote in PictureActivity, the chart buttons and the add button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuoteTest {

    private Intent quote;
    private String code;

    /**
     * List position 1 is the position the tests pair with the first shown row. The started intent
     * must pass that row's rise as picture_recup.
     */
    @Before
    public void tapFirstShortLineRow() {
        Screens.loggedIn("u1012", "何军", false);
        MainActivity2 main = Screens.launch(MainActivity2.class, null);
        main.findViewById(R.id.main_top_lay_1).performClick();
        ListView list = main.findViewById(R.id.main_list);
        assertTrue(Screens.waitFor(() -> !Screens.texts(list, R.id.listitem_stockcode).isEmpty()));
        code = Screens.texts(list, R.id.listitem_stockcode).get(0);
        String rise = Screens.texts(list, R.id.listitem_recup).get(0);
        Screens.tapRow(list, 1);
        assertTrue(Screens.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        quote = shadowOf(main).getNextStartedActivity();
        assertEquals(PictureActivity.class.getName(), quote.getComponent().getClassName());
        assertEquals(rise, quote.getStringExtra("picture_recup"));
    }

    /**
     * Returns null until the image view has a drawable, so waitFor can poll it. Once set, the
     * drawable is read as a BitmapDrawable.
     */
    private static Bitmap chart(PictureActivity picture) {
        ImageView image = picture.findViewById(R.id.picture_picture);
        return image.getDrawable() == null ? null : ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    @Test
    public void quoteShowsChartsSwitchAndAddsToSelfChoice() {
        PictureActivity picture = Screens.launch(PictureActivity.class, quote);
        // The stored stock with the tapped code supplies the expected name and previous close. The
        // close is formatted to two decimals as the screen shows it.
        Map<String, Object> stock = Screens.store("stocks").stream().filter(s -> code.equals(s.get("code"))).findFirst().get();
        assertEquals(stock.get("name"), ((TextView) picture.findViewById(R.id.picture_stockname)).getText().toString());
        assertEquals(String.format("%.2f", (Double) stock.get("prev")),
                ((TextView) picture.findViewById(R.id.picture_yestodayprice)).getText().toString());
        assertTrue(Screens.waitFor(() -> chart(picture) != null));
        Bitmap minute = chart(picture);
        picture.findViewById(R.id.picture_daykline).performClick();
        // Waiting on identity detects that a new Bitmap object replaced the minute chart. The
        // pixel at (20, 20) must then differ, so the picture itself changed.
        assertTrue(Screens.waitFor(() -> chart(picture) != minute));
        assertNotEquals(minute.getPixel(20, 20), chart(picture).getPixel(20, 20)); // another chart kind

        picture.findViewById(R.id.picture_addselfchoice).performClick();
        assertTrue(Screens.waitFor(() -> "自选添加成功！".equals(ShadowToast.getTextOfLatestToast())));
        // The add must store a recommends record for this user and code with type 1. That is
        // distinct from the type 2 records the rankings lists show.
        assertTrue(Screens.store("recommends").stream().anyMatch(r -> "u1012".equals(r.get("qq")) && code.equals(r.get("stockcode"))
                && Long.valueOf(1).equals(r.get("type"))));
    }

    @Test
    public void addNeedsALogin() {
        // Only the login flag is cleared before the screen opens. The add must then stop at the
        // expected toast.
        Information.isLogined = false;
        PictureActivity picture = Screens.launch(PictureActivity.class, quote);
        picture.findViewById(R.id.picture_addselfchoice).performClick();
        assertEquals("您还未登录，请先登录！", ShadowToast.getTextOfLatestToast());
    }
}
