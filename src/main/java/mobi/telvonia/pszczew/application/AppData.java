package mobi.telvonia.pszczew.application;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.pszczew.start_section.model.Subpage;
import mobi.telvonia.pszczew.start_section.model.app.info.AppInfo;
import mobi.telvonia.pszczew.start_section.model.app.info.UserLanguage;

/**
 * The app's stored data: app info, languages and the chosen one, subpages and whether the help
 * is still to be shown. Kept in SharedPreferences as JSON; each setter writes at once.
 */
public class AppData {
    private static final String PREFS = "app_data";

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private AppInfo appInfo;
    private List<UserLanguage> languages;
    private UserLanguage language;
    private List<Subpage> subpages;

    AppData(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        appInfo = read("appInfo", AppInfo.class);
        if (appInfo == null) {
            appInfo = new AppInfo();
        }
        languages = read("languages", new TypeToken<List<UserLanguage>>() {}.getType());
        if (languages == null) {
            languages = new ArrayList<>();
        }
        language = read("language", UserLanguage.class);
        subpages = read("subpages", new TypeToken<List<Subpage>>() {}.getType());
        if (subpages == null) {
            subpages = new ArrayList<>();
        }
    }

    private <T> T read(String key, Type type) {
        String json = prefs.getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    private void write(String key, Object value) {
        prefs.edit().putString(key, gson.toJson(value)).apply();
    }

    /** Never null: an empty AppInfo (no id) until one is stored. */
    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
        write("appInfo", appInfo);
    }

    public List<UserLanguage> getLanguages() {
        return languages;
    }

    public void setLanguages(List<UserLanguage> languages) {
        this.languages = languages;
        write("languages", languages);
    }

    /** The chosen language, or null before a choice. */
    public UserLanguage getLanguage() {
        return language;
    }

    public void setLanguage(UserLanguage language) {
        this.language = language;
        write("language", language);
    }

    /** The code of the chosen language, or the device's language before a choice. */
    public String getLanguageCode() {
        return language != null ? language.getCode() : java.util.Locale.getDefault().getLanguage();
    }

    public boolean shouldShowHelp() {
        return prefs.getBoolean("showHelp", true);
    }

    public void setShowHelp(boolean showHelp) {
        prefs.edit().putBoolean("showHelp", showHelp).apply();
    }

    public List<Subpage> getSubpages() {
        return subpages;
    }

    public void setSubpages(List<Subpage> subpages) {
        this.subpages = subpages;
        write("subpages", subpages);
    }

    public int getLayoutVersion() {
        return appInfo.getLayoutVersion();
    }
}
