/*
 * Drives the tutorial, training, e-book, help and account tiles of MainActivity2 and the screens
 * they open. Each test checks titles, list sizes, row text and the intents that get started.
 * Expected list sizes come from Screens.store, so they follow the store's data. Chapter text comes
 * from res/raw through chapter(), and browser launches are read through browsed(). The last test
 * adds a tutorial row to the shared data map and removes it in a finally block, so later tests see
 * the list unchanged.
 */
package com.quariren.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.quariren.mm.activity.BookClassify;
import com.quariren.mm.activity.BookContent;
import com.quariren.mm.activity.BookList;
import com.quariren.mm.activity.ExpertHelp;
import com.quariren.mm.activity.MainActivity2;
import com.quariren.mm.activity.SkillTrain;
import com.quariren.mm.activity.Stocktrain;
import com.quariren.mm.activity.TutarialActivity;
import com.quariren.mm.activity.TutarialContentActivity;
import com.quariren.mm.activity.UserHelp;
import com.quariren.mm.activity.VIPActivity;
import com.quariren.mm.bean.Tutarial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Tutorials, help screens, training links, e-books, the account tab's web tiles. */
@RunWith(RobolectricTestRunner.class)
public class TrainingTest {

    /** The address the browser was started at (ACTION_VIEW). */
    static String browsed(Activity from) {
        // getNextStartedActivity takes the oldest recorded start off the shadow's queue, or
        // returns null if there is none. Each click can therefore be checked only once, and a call
        // with no pending start fails with a NullPointerException on the next line.
        Intent view = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }

    /** A chapter's text as BookContent reads it: res/raw as GBK, each line ended by "\n". */
    static String chapter(String raw) throws Exception {
        StringBuilder out = new StringBuilder();
        // readAllLines drops every line terminator, and the loop adds '\n' back after each line,
        // the last one included. A file holding "a\r\nb" therefore gives "a\nb\n".
        for (String line : Files.readAllLines(Paths.get("src/main/res/raw/" + raw + ".txt"), Charset.forName("GBK"))) {
            out.append(line).append('\n');
        }
        return out.toString();
    }

    @Test
    public void tutorialTileListsTutorialsAndARowShowsItsText() {
        MainActivity2 main = Screens.launch(MainActivity2.class, null);
        // Relies on the twelve tile ids being consecutive from main_tutarial_lay_1. Tile i is
        // expected to send the int extra "type" equal to i. The default of -1 makes a missing
        // extra fail the assertion.
        for (int i = 0; i < 12; i++) {
            main.findViewById(R.id.main_tutarial_lay_1 + i).performClick();
            // Reading each start here also empties the queue, so the Screens.follow after the next
            // click sees that click's start and not one left over from the loop.
            assertEquals(i, shadowOf(main).getNextStartedActivity().getIntExtra("type", -1));
        }
        // main_tutarial_lay_2 is main_tutarial_lay_1 + 1, so by the loop above it sends type 1,
        // which matches the typecode filter below.
        main.findViewById(R.id.main_tutarial_lay_2).performClick(); // 买入技巧: typecode 1
        TutarialActivity list = Screens.follow(main, TutarialActivity.class);
        ListView rows = list.findViewById(R.id.ebooks_list);
        // The rows arrive later than the screen. getChildAt(0) below needs a laid-out child, so
        // the test waits for both an adapter and at least one child.
        assertTrue(Screens.waitFor(() -> rows.getAdapter() != null && rows.getChildCount() > 0));
        assertEquals("买入技巧", Screens.text(list, R.id.topbar_title));
        // Counts the store's tutorials with typecode 1, so the expected row count follows the data
        // rather than a fixed number.
        long ofType = Screens.store("tutorials").stream()
                .filter(t -> ((Number) t.get("typecode")).intValue() == 1).count();
        assertEquals(ofType, rows.getAdapter().getCount());
        assertEquals("买入技巧（一）", ((TextView) rows.getChildAt(0).findViewById(R.id.listitem_tutarial_title)).getText().toString());
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        TutarialContentActivity content = Screens.follow(list, TutarialContentActivity.class);
        assertTrue(Screens.waitFor(() -> Screens.text(content, R.id.tutarial_text_content).length() > 0));
        assertEquals("买入技巧（一）", Screens.text(content, R.id.topbar_title));
        assertEquals("买入技巧（一）本课讲解买入技巧的基本概念。\n要点一：先看趋势，再看位置。要点二：严格止损，控制仓位。",
                Screens.text(content, R.id.tutarial_text_content));
    }

    @Test
    public void vipSkillAndHelpTilesOpenTheirScreens() {
        MainActivity2 main = Screens.launch(MainActivity2.class, null);
        main.findViewById(R.id.main_lay_tutorial_vip).performClick();
        assertEquals("VIP服务", Screens.text(Screens.follow(main, VIPActivity.class), R.id.topbar_title));
        // Screens.tab is given tab 3 and the tile that the clicks below use. main_lay_train_1
        // opens the same VIPActivity that the tutorial VIP tile opens.
        Screens.tab(main, 3, R.id.main_lay_train_1);
        main.findViewById(R.id.main_lay_train_1).performClick();
        assertEquals("VIP服务", Screens.text(Screens.follow(main, VIPActivity.class), R.id.topbar_title));
        main.findViewById(R.id.main_lay_train_3).performClick();
        assertEquals("技巧培训", Screens.text(Screens.follow(main, SkillTrain.class), R.id.topbar_title));
        Screens.tab(main, 4, R.id.main_lay_acount_4);
        main.findViewById(R.id.main_lay_acount_4).performClick();
        assertEquals("新手帮助", Screens.text(Screens.follow(main, UserHelp.class), R.id.topbar_title));
        main.findViewById(R.id.main_lay_acount_5).performClick();
        assertEquals("高手帮助", Screens.text(Screens.follow(main, ExpertHelp.class), R.id.topbar_title));
    }

    @Test
    public void trainingTilesListLinksThatOpenTheBrowserAndBooksThatOpenChapters() throws Exception {
        MainActivity2 main = Screens.launch(MainActivity2.class, null);
        Screens.tab(main, 3, R.id.main_lay_train_4);
        // tile, title, rows, a row, its label, its address
        Object[][] lists = {
                {R.id.main_lay_train_4, "视频培训", 24, 23, "幽默炒股教程 1", "http://v.youku.com/v_show/id_XMTY5MzExNjgw.html?f=4418501"},
                {R.id.main_lay_train_6, "手机网站", 6, 2, "新浪财经", "http://finance.sina.cn/?sa=t60d13v512&vt=4"},
                {R.id.main_lay_train_7, "股票论坛", 10, 9, "万隆证券网", "http://www.wlstock.com/"},
                {R.id.main_lay_train_8, "证券公司", 15, 0, "国海证券", "http://www.ghzq.com.cn/ghzq/index.html"}};
        // For each row of the table: click the tile, check the title and row count, build the
        // named row, tap it, then read the browser intent. browsed consumes that intent, so the
        // next iteration's follow sees only its own start.
        for (Object[] l : lists) {
            main.findViewById((Integer) l[0]).performClick();
            Stocktrain train = Screens.follow(main, Stocktrain.class);
            assertEquals(l[1], Screens.text(train, R.id.topbar_title));
            ListView rows = train.findViewById(R.id.stockvideos_list);
            assertEquals(l[2], rows.getAdapter().getCount());
            // Only the video list (main_lay_train_4) shows its label in
            // stockvideos_item_videoname. The three website lists use websites_item_addr.
            int label = l[0].equals(R.id.main_lay_train_4) ? R.id.stockvideos_item_videoname : R.id.websites_item_addr;
            // getView with a null convertView builds a fresh row, so a row outside the laid-out
            // area, such as 23 of 24, can be read without scrolling.
            assertEquals(l[4], ((TextView) rows.getAdapter().getView((Integer) l[3], null, rows).findViewById(label)).getText());
            Screens.tapRow(rows, (Integer) l[3]);
            assertEquals(l[5], browsed(train));
        }
        // The e-book tile opens the same Stocktrain class. Tapping a book there swaps the contents
        // of the same bookclassify_list, from 4 books to 9 chapters, instead of starting a new
        // screen.
        main.findViewById(R.id.main_lay_train_5).performClick();
        Stocktrain books = Screens.follow(main, Stocktrain.class);
        assertEquals("电子书", Screens.text(books, R.id.topbar_title));
        ListView list = books.findViewById(R.id.bookclassify_list);
        assertEquals(4, list.getAdapter().getCount());
        Screens.tapRow(list, 2); // 股民常备手册
        ListView chapters = books.findViewById(R.id.bookclassify_list);
        assertEquals(9, chapters.getAdapter().getCount());
        Screens.tapRow(chapters, 6);
        BookContent content = Screens.follow(books, BookContent.class);
        assertEquals("看K线图", content.getIntent().getStringExtra("name"));
        ListView text = content.findViewById(R.id.bookclassify_list);
        // Chapter position 6, the seventh row, is expected to show the file textc07. The whole
        // chapter is the first view of the list.
        assertEquals(chapter("textc07"), ((TextView) text.getAdapter().getView(0, null, text)).getText().toString());
    }

    @Test
    public void bookClassifyListsBooksThenChaptersThenTheChapterText() throws Exception {
        // The same books reached through BookClassify take another path: book list, then a
        // BookList screen of chapters, then a BookContent screen. Here position 1 leads to the
        // textb files, and its first chapter is textb01.
        BookClassify books = Screens.launch(BookClassify.class, null);
        ListView list = books.findViewById(R.id.bookclassify_list);
        assertEquals(4, list.getAdapter().getCount());
        list.performItemClick(list.getChildAt(1), 1, 1); // 新股民实战操作大全
        BookList chapters = Screens.follow(books, BookList.class);
        ListView rows = chapters.findViewById(R.id.bookclassify_list);
        assertEquals(8, rows.getAdapter().getCount());
        // getChildAt is cast straight to TextView because each chapter row is a plain TextView.
        assertEquals("如何开户", ((TextView) rows.getChildAt(0)).getText().toString());
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        BookContent content = Screens.follow(chapters, BookContent.class);
        ListView text = content.findViewById(R.id.bookclassify_list);
        assertEquals(chapter("textb01"), ((TextView) text.getChildAt(0)).getText().toString());
    }

    @Test
    public void accountWebTilesOpenTheBrowser() {
        MainActivity2 main = Screens.launch(MainActivity2.class, null);
        Screens.tab(main, 4, R.id.main_lay_acount_6);
        // Tiles main_lay_acount_6 to 8 are taken as consecutive ids. The first and third entries
        // are equal, so those two tiles are expected to open the same address.
        String[] pages = {"http://link.example/page-a", "http://link.example/page-b", "http://link.example/page-a"};
        for (int i = 0; i < 3; i++) {
            main.findViewById(R.id.main_lay_acount_6 + i).performClick();
            assertEquals(pages[i], browsed(main));
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aTutorialWithAPlainGreaterThanSignKeepsItsText() {
        stubs.StandIns.start();
        Map<String, Object> data = stubs.StandIns.data();
        // The Tutarial built below carries only the id 99 and a title. The content screen must
        // therefore fetch this row's "html" by id.
        Map<String, Object> added = new HashMap<>(Map.of("id", 99L, "typecode", 7L, "title", "均线分析（九）", "description", "",
                "html", "5日线>10日线时<br/>称为<b>金叉</b>"));
        // The add here and the remove in finally are both done while holding the data map's
        // monitor.
        synchronized (data) {
            ((List<Map<String, Object>>) data.get("tutorials")).add(added);
        }
        // The finally block removes the added row even when an assertion fails, so other tests
        // still see the original tutorial list.
        try {
            Tutarial tutarial = new Tutarial();
            tutarial.setId(99);
            tutarial.setTitle("均线分析（九）");
            TutarialContentActivity content = Screens.launch(TutarialContentActivity.class, new Intent().putExtra("tutarial", tutarial));
            assertTrue(Screens.waitFor(() -> Screens.text(content, R.id.tutarial_text_content).length() > 0));
            // Expected rendering of the html: "<br/>" becomes "\n", the <b> tags are dropped, and
            // the bare ">" between the two numbers is kept as text.
            assertEquals("5日线>10日线时\n称为金叉", Screens.text(content, R.id.tutarial_text_content));
        } finally {
            synchronized (data) {
                ((List<Map<String, Object>>) data.get("tutorials")).remove(added);
            }
        }
    }
}
