/*
 * Runs TorralorPersonTest.main as a user would, with System.out redirected into a UTF-8 buffer,
 * and checks the printed friend fields and viewer block. The old stream is restored in finally, so
 * a failing main cannot leave later output in the buffer. The expected text uses "\n" between
 * lines.
 */
package com.torralor;

import static org.junit.Assert.assertTrue;

import com.torralor.test.TorralorPersonTest;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import org.junit.BeforeClass;
import org.junit.Test;
import stubs.StandIns;

/** A com.torralor.test main run as a user runs it, against the OpenSocial stand-in. */
public class TorralorMainsTest {

    @BeforeClass
    public static void startStandIns() {
        StandIns.start();
    }

    @Test
    public void personMainPrintsFriendsAndViewer() throws Exception {
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            TorralorPersonTest.main(new String[0]);
        } finally {
            System.setOut(stdout);
        }
        String text = out.toString(StandardCharsets.UTF_8);
        assertTrue(text, text.contains("------ [第3条]所有返回字段值 ------\nbirthday = 1987-05-30"));
        assertTrue(text, text.contains("id = 2147391"));
        assertTrue(text, text.contains("当前观察者信息:\nid:355031\ndisplayName:王立"));
    }
}
