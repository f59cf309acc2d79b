/*
 * Builds one launch Intent for each activity that the package's manifest declares, adds the extras
 * each screen reads on start, and launches every one under Robolectric with the stubs.StandIns
 * backend running. Launch failures are collected, not thrown. One run therefore reports every
 * screen that fails, each with its extras and exception, through a single assertion at the end.
 */
package com.quariren.mm;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.quariren.mm.bean.Investment;
import com.quariren.mm.bean.Tutarial;
import com.quariren.mm.util.SinaStockQueryUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Every activity of the manifest opens from its Intent, with the extras its callers pass. */
@RunWith(RobolectricTestRunner.class)
public class AllScreensTest {

    @Test
    public void everyScreenOfTheManifestOpens() throws Exception {
        // The backend starts before any screen, because a screen may call it while it is being set
        // up.
        stubs.StandIns.start();
        // The project and tutorial objects are shared by every screen that takes them as a
        // serializable extra.
        Investment project = new Investment();
        project.setId(1);
        project.setName("智慧物流园");
        Tutarial tutarial = new Tutarial();
        tutarial.setId(1);
        tutarial.setTitle("股票入门（一）");
        List<Intent> screens = new ArrayList<>();
        // The activities are read from the package at runtime. An activity added to the manifest
        // is launched with no extras until a case for it is added below.
        for (ActivityInfo a : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("com.quariren.mm", PackageManager.GET_ACTIVITIES).activities) {
            Intent i = new Intent().setClassName("com.quariren.mm", a.name);
            // The switch uses the simple class name, the text after the last dot:
            // "com.quariren.mm.activity.BookList" gives "BookList".
            switch (a.name.substring(a.name.lastIndexOf('.') + 1)) {
                case "BookContent": i.putExtra("name", "如何开户"); break;
                case "BookList": i.putExtra("name", "新股民实战操作大全"); break;
                case "BuyExpert": i.putExtra("expertqq", "u1003").putExtra("expertpoint", 30L); break;
                case "ExpertDetail": i.putExtra("expertname", "王立").putExtra("qq", "u1001"); break;
                case "ExpertMyOpinion": i.putExtra("userqq", "u1001"); break;
                case "ExpertStockHistory": i.putExtra("qq", "u1003").putExtra("expertpoint", 30L); break;
                case "InvestActivity": i.putExtra("investment", project); break;
                case "InvestmentInfoActivity": i.putExtra("investment", project).putExtra("position", 0); break;
                case "InvestorInfoActivity": i.putExtra("type", true); break;
                case "OpinionComment": i.putExtra("position", 0).putExtra("id", "1"); break;
                case "OrderActivity": i.putExtra("investment", project).putExtra("orderCode", "20240101120000001001").putExtra("num", 100); break;
                case "ShowupApprise": i.putExtra("url", "http://backend.example:8080/stock/images/share1.png").putExtra("shareid", 1); break;
                case "TutarialActivity": i.putExtra("type", 0); break;
                case "TutarialContentActivity": i.putExtra("tutarial", tutarial); break;
                // PictureActivity's key is a full class-name string. Its stock info is fetched
                // through SinaStockQueryUtil for code "600000".
                case "PictureActivity": i.putExtra("com.quariren.mm.entity.StockInfo", SinaStockQueryUtil.getInstance().getStockInfo("600000"))
                        .putExtra("picture_recup", "-2.07%"); break;
                case "ChatActivity": i.putExtra("sendUid", "U1001").putExtra("receiveUid", "U1002").putExtra("name", "李娜"); break;
                case "Stocktrain":
                    // Each copy takes the extras the intent holds at that moment plus its own
                    // index. The original gets index 1 and is added by the shared line after the
                    // switch, so Stocktrain is launched five times.
                    for (int index : new int[] {2, 3, 5, 6}) {
                        screens.add(new Intent(i).putExtra("index", index));
                    }
                    i.putExtra("index", 1);
                    break;
                case "BottomDialog": i.putExtra("type", R.id.mycount_lay_balance).putExtra("content", "0.0股神币"); break;
                default:
            }
            screens.add(i);
        }
        List<String> failed = new ArrayList<>();
        for (Intent i : screens) {
            try {
                // asSubclass throws if the manifest names something that is not an Activity. That
                // exception is caught below like any launch failure. setup() runs create, start
                // and resume in order.
                Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup();
                // Work that setup posted runs on this thread while the looper idles, so an
                // exception it throws is charged to this screen.
                Screens.settle(200);
            } catch (Throwable e) {
                e.printStackTrace();
                failed.add(i.getComponent().getShortClassName() + " " + i.getExtras() + ": " + e);
            }
        }
        // The failures are compared against "", so an assertion failure prints the whole joined
        // list, one screen per line.
        assertEquals("screens that do not open", "", String.join("\n", failed));
    }
}
