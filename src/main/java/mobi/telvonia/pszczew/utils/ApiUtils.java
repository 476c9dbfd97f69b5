package mobi.telvonia.pszczew.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import mobi.telvonia.pszczew.application.ThisApplication;
import mobi.telvonia.pszczew.controllers.category_coupons.list.model.CouponListItem;

/**
 * What the API calls need: the user's identity (uuid and token), the installed version and the
 * check of response codes.
 */
public class ApiUtils {
    private static final String PREFS = "api";
    private static Container container;

    /** The user's identity for the API and the coupons cached in this run. */
    public static class Container {
        /** Made once for this installation and kept. */
        public final String uuid;
        /** Sent as "token": the user's identity for the server. */
        public final String token;
        private final Map<Integer, CouponListItem> couponCache = new HashMap<>();

        Container(String uuid) {
            this.uuid = uuid;
            this.token = uuid;
        }

        public Map<Integer, CouponListItem> getCouponCache() {
            return couponCache;
        }

        /** Forgets the cached coupons. */
        public void reset() {
            couponCache.clear();
        }
    }

    /** Gives the installed version of the app. */
    public static class VersionProvider {
        /** The installed version code, as text; "0" when it cannot be read. */
        public String getCurrentVersion(Context context) {
            try {
                return String.valueOf(context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0).versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                return "0";
            }
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized Container getContainer(Context context) {
        if (container == null) {
            SharedPreferences prefs = prefs(context);
            String uuid = prefs.getString("uuid", null);
            if (uuid == null) {
                uuid = UUID.randomUUID().toString();
                prefs.edit().putString("uuid", uuid).apply();
            }
            container = new Container(uuid);
        }
        return container;
    }

    /** The fields every request sends: token, uuid and the chosen language. */
    public static JsonObject createParams(Context context) {
        JsonObject params = new JsonObject();
        params.addProperty("token", getContainer(context).token);
        params.addProperty("uuid", getContainer(context).uuid);
        params.addProperty("lang", ThisApplication.getAppData().getLanguageCode());
        return params;
    }

    /** True for a successful (2xx) response code. */
    public static boolean checkResponseCode(int code, Context context) {
        return code >= 200 && code < 300;
    }

    public static VersionProvider getVersionProvider(Context context) {
        return new VersionProvider();
    }

    /** Keeps the advertising id of the device (null when there is none). */
    public static void saveAdvertisingId(String id, Context context) {
        prefs(context).edit().putString("advertisingId", id).apply();
    }
}
