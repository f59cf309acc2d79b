package com.baidu.android.pay.cache.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.baidu.android.pay.cache.ResInfo;
import com.baidu.android.pay.cache.ResType;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UriResourceLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static ResInfo info(ResType type) {
        ResInfo info = new ResInfo();
        info.resType = type;
        return info;
    }

    @Test
    public void imageUriGivesItsPictureAsDrawable() throws Exception {
        File file = new File(context.getCacheDir(), "pic.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Object data = new UriResourceLoader().load(context, info(ResType.image), Uri.fromFile(file));

        Bitmap bitmap = ((BitmapDrawable) data).getBitmap();
        assertEquals(6, bitmap.getWidth());
        assertEquals(4, bitmap.getHeight());
    }

    @Test
    public void apiUriGivesTextWithLinesJoined() throws Exception {
        File file = new File(context.getCacheDir(), "api.json");
        Files.write(file.toPath(), "{\"code\":0,\n\"name\":\"股票\"}\n".getBytes(StandardCharsets.UTF_8));

        Object data = new UriResourceLoader().load(context, info(ResType.api), Uri.fromFile(file));

        assertEquals("{\"code\":0,\"name\":\"股票\"}", data);
    }

    @Test
    public void nullArgumentGivesTheUriBack() {
        Uri uri = Uri.parse("content://example/x");
        assertSame(uri, new UriResourceLoader().load(context, null, uri));
        assertSame(uri, new UriResourceLoader().load(null, info(ResType.api), uri));
    }
}
