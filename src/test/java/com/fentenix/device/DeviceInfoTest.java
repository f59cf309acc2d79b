package com.fentenix.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.telephony.TelephonyManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class DeviceInfoTest {

    @Test
    public void initThenGettersGiveTheDevicesValues() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("358240051111110");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        System.setProperty("stubs.fentenix.appId", "app-7");
        System.setProperty("stubs.fentenix.appKey", "key-7");

        DeviceInfo.init(app);

        assertTrue(DeviceInfo.isInitialized());
        assertEquals("1080*1920", DeviceInfo.getScreenResolution());
        JSONObject disk = DeviceInfo.getDiskSpace();
        assertEquals(app.getFilesDir().getTotalSpace(), disk.getLong("innernal"));
        assertEquals(Environment.getExternalStorageDirectory().getTotalSpace(), disk.getLong("external"));
        // SHA-1 of the device id (no Android id, no network address here)
        assertEquals("ada8eba107a911e3123bdd82503cb16ccc9334e6", DeviceInfo.getUniqueId());
        assertEquals("app-7", DeviceInfo.getAppId());
        assertEquals("key-7", DeviceInfo.getAppKey());
    }

    @Test
    public void unmountedExternalStorageCountsAsNone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DeviceInfo.init(app);
        DeviceInfo.diskSpace = null;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        JSONObject disk = DeviceInfo.getDiskSpace();
        assertEquals(0, disk.getLong("external"));
        assertEquals(app.getFilesDir().getTotalSpace(), disk.getLong("innernal"));
    }
}
