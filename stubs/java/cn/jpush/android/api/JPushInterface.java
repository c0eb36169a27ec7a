// Stand-in for the JPush push service SDK (cn.jpush.android.api), which is not served and whose push
// servers cannot be had: it records what the app gives it and answers the alias callback.
package cn.jpush.android.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class JPushInterface {
    static boolean debugMode;
    static boolean initialised;
    static String alias;
    static int latestNotificationNumber;
    static final Map<Integer, BasicPushNotificationBuilder> builders = new HashMap<>();

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialised = true;
    }

    /** Keeps the alias and reports success (response code 0) to the callback. */
    public static void setAlias(Context context, String newAlias, TagAliasCallback callback) {
        alias = newAlias;
        if (callback != null) callback.gotResult(0, newAlias, null);
    }

    public static void setLatestNotificationNumber(Context context, int maxNum) {
        latestNotificationNumber = maxNum;
    }

    public static void setPushNotificationBuilder(Integer id, BasicPushNotificationBuilder builder) {
        builders.put(id, builder);
    }

    /** The alias last set, or null. */
    public static String getAlias() {
        return alias;
    }
}
