/*
 * Opens ShowupApprise while logged out for share 4 and checks its list: row 0 holds the picture
 * with a hint text, and each stored comment of share 4 follows in store order. Submitting text
 * while logged out appends a row named "匿名用户" and stores it with an empty qq. Clicking row 0 shows
 * the picture full size with the window in fullscreen, and clicking the full picture clears it
 * again.
 */
package com.quariren.mm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quariren.mm.R;
import com.quariren.mm.Screens;
import com.quariren.mm.entity.Information;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.Req;

/** ShowupApprise: a shared picture, its comments, an anonymous comment and the full picture. */
@RunWith(RobolectricTestRunner.class)
public class ShowupAppriseTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Bitmap bitmap(ImageView view) {
        // Null when the view has no drawable; otherwise the drawable is assumed to be a
        // BitmapDrawable, so another drawable type would throw ClassCastException here.
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void anonymousCommentAddedAndPictureShownFull() {
        // Logged out, so the comment submitted below is stored as anonymous.
        Information.isLogined = false;
        ShowupApprise screen = Screens.launch(ShowupApprise.class, new Intent()
                .putExtra("url", "http://backend.example:8080/stock/images/share4.png").putExtra("shareid", 4));
        ListView list = (ListView) screen.findViewById(R.id.apprise_list);
        List<Map<String, Object>> comments = Req.filter(Screens.store("shareComments"),
                c -> Req.lng(c.get("shareid")) == 4);
        // One picture row plus one row per stored comment of share 4.
        assertTrue(Screens.waitFor(() -> list.getCount() == 1 + comments.size()));
        Screens.settle(0);
        assertEquals("点击图片全屏查看", text(list.getChildAt(0), R.id.apprise_item_time));
        // The picture loads asynchronously, so this waits until the image view holds a bitmap.
        assertTrue(Screens.waitFor(() -> bitmap((ImageView) list.getChildAt(0).findViewById(R.id.apprise_item_iamge)) != null));
        // The name is shown followed by a full-width colon.
        assertEquals(comments.get(0).get("username") + "：", text(list.getChildAt(1), R.id.apprise_item_name));
        assertEquals(comments.get(0).get("content"), text(list.getChildAt(1), R.id.apprise_item_content));

        ((EditText) screen.findViewById(R.id.apprise_etext)).setText("拍得真清楚");
        screen.findViewById(R.id.apprise_submit).performClick();
        assertTrue(Screens.waitFor(() -> list.getCount() == 2 + comments.size()));
        assertEquals("评论成功！", ShadowToast.getTextOfLatestToast());
        // The new comment is the last row, at index 1 + the number of earlier comments.
        assertEquals("匿名用户：", Screens.texts(list, R.id.apprise_item_name).get(1 + comments.size()));
        assertEquals("拍得真清楚", Screens.texts(list, R.id.apprise_item_content).get(1 + comments.size()));
        Map<String, Object> stored = Req.find(Screens.store("shareComments"), "content", "拍得真清楚");
        assertEquals("匿名用户", stored.get("username"));
        // With no login, the stored qq is an empty string rather than absent.
        assertEquals("", stored.get("qq"));

        list.performItemClick(list.getChildAt(0), 0, 0);
        ImageView full = (ImageView) screen.findViewById(R.id.apprise_image);
        assertNotNull(bitmap(full));
        // Opening the picture full size also sets the window's fullscreen flag.
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        full.performClick();
        // Clicking the full picture removes its drawable.
        assertNull(bitmap(full));
    }
}
