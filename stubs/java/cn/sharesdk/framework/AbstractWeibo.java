// Stand-in for the ShareSDK sign-in platforms (cn.sharesdk.framework.AbstractWeibo): "SinaWeibo" and "QZone".
// Setting: the account a platform authorises as is the system property "stubs.weibo.<platform>" = "<id>,<nickname>"
// (e.g. -Dstubs.weibo.QZone=u1001,Alice), read when showUser authorises. Without it authorising fails (onError).
// An authorised account is kept in the app's SharedPreferences "sharesdk_<platform>" until removeAccount.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class AbstractWeibo {
    /** The action passed to the listener by showUser. */
    public static final int ACTION_SHOW_USER = 8;
    private static final String[] NAMES = {"SinaWeibo", "QZone"};

    private final String name;
    private final Db db;
    private WeiboActionListener listener;

    private AbstractWeibo(Context context, String name) {
        this.name = name;
        this.db = new Db(context.getSharedPreferences("sharesdk_" + name, Context.MODE_PRIVATE));
    }

    /**
     * initSDK and stopSDK do nothing in this stub, whereas ShareSDK's initSDK sets the SDK up
     * before any platform is used.
     */
    public static void initSDK(Context context) {
    }

    public static void stopSDK(Context context) {
    }

    /**
     * Only SinaWeibo and QZone exist here; any other name gets null from getWeibo.
     */
    public static AbstractWeibo[] getWeiboList(Context context) {
        AbstractWeibo[] list = new AbstractWeibo[NAMES.length];
        for (int i = 0; i < NAMES.length; i++) {
            list[i] = new AbstractWeibo(context, NAMES[i]);
        }
        return list;
    }

    public static AbstractWeibo getWeibo(Context context, String name) {
        for (String known : NAMES) {
            if (known.equals(name)) {
                return new AbstractWeibo(context, name);
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public Db getDb() {
        return db;
    }

    /** Authorised: an account id is stored. */
    public boolean isValid() {
        return db.getWeiboId() != null;
    }

    public void setWeiboActionListener(WeiboActionListener listener) {
        this.listener = listener;
    }

    /** Authorises as the account the setting names (when not yet authorised) and reports that user to the listener. */
    public void showUser(String user) {
        String account = System.getProperty("stubs.weibo." + name);
        if (!isValid()) {
            if (account == null || account.indexOf(',') <= 0) {
                if (listener != null) {
                    listener.onError(this, ACTION_SHOW_USER,
                            new IllegalStateException("no account set in stubs.weibo." + name));
                }
                return;
            }
            int comma = account.indexOf(',');
            db.prefs.edit().putString("weibo", account.substring(0, comma))
                    .putString("nickname", account.substring(comma + 1)).commit();
        }
        HashMap<String, Object> res = new HashMap<String, Object>();
        res.put("id", db.getWeiboId());
        res.put("nickname", db.get("nickname"));
        if (listener != null) {
            listener.onComplete(this, ACTION_SHOW_USER, res);
        }
    }

    public void removeAccount() {
        db.prefs.edit().clear().commit();
    }

    /** The stored account of one platform. */
    public static class Db {
        private final SharedPreferences prefs;

        Db(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public String get(String key) {
            return prefs.getString(key, null);
        }

        public String getWeiboId() {
            return prefs.getString("weibo", null);
        }
    }
}
