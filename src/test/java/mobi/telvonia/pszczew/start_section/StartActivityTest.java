/*
 * Robolectric tests of StartActivity against the test server. The activity loads the app info and
 * languages, stores the data for the chosen language in AppData, Realm and files, and then starts
 * HelpActivity or MainActivity, passing launch extras on to MainActivity. The tests cover the
 * version gate, offline starts with and without stored data, retry after a failed request, tag
 * rows kept across starts, and the help slides. The helpers build the activity, wait for the
 * language rows, tap one and read the next started Intent, whose screen is compared by short class
 * name.
 */
package mobi.telvonia.pszczew.start_section;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import framework.app.base.ui.storage.FileManager;
import io.realm.Realm;
import mobi.telvonia.pszczew.AppTest;
import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.activities.HelpActivity;
import mobi.telvonia.pszczew.activities.main.MainActivity;
import mobi.telvonia.pszczew.application.AppData;
import mobi.telvonia.pszczew.application.ThisApplication;
import mobi.telvonia.pszczew.controllers.tags.model.Tag;
import mobi.telvonia.pszczew.start_section.model.Subpage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class StartActivityTest extends AppTest {
    /**
     * These are short class names in the form that screen() returns.
     */
    private static final String HELP = "HelpActivity", MAIN = "MainActivity";
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Restores the server version "1" and the two languages, Polish at index 0 and English at
     * index 1, because some tests change them.
     */
    @After
    public void restoreServer() {
        server.setAppInfo("version", "1");
        server.setAppInfoJson("languages", JsonParser.parseString("[{code:pl,name:Polski},{code:en,name:English}]"));
    }

    @Test
    public void onlineStartStoresDataAndOpensHelpThenMainWithLaunchExtras() {
        // The tags are cleared first, so the tag read below must have been stored by this start.
        Realm.getDefaultInstance().where(Tag.class).findAll().deleteAllFromRealm();
        assertEquals(HELP, screen(chooseLanguage(launch(), 1)));
        assertEquals("Przewodnik", data().getAppInfo().getName());
        // Index 1 is English, so the first tag comes back with its English name.
        assertEquals("Events", Realm.getDefaultInstance().where(Tag.class).findFirst().getName());
        assertTrue(FileManager.getInstance().getFile("logo_img", FileManager.FileType.Images).exists());
        // With help turned off, a start that carries launch extras goes straight to MainActivity
        // and passes the extras on.
        data().setShowHelp(false);
        assertMainWithExtras(chooseLanguage(launch(withExtras()), 1));
    }

    @Test
    public void tagRowsStayOnePerIdAndKeepTheirSelectedFlagOverStarts() {
        Realm realm = Realm.getDefaultInstance();
        realm.where(Tag.class).findAll().deleteAllFromRealm();
        chooseLanguage(launch(), 1);
        // Tag 102 is marked selected between two starts. The second start must update rows in
        // place: there are still three rows, only one of them has id 102, and its flag is kept.
        realm.beginTransaction();
        realm.where(Tag.class).equalTo("id", 102).findFirst().setSelected(true);
        realm.commitTransaction();
        chooseLanguage(launch(), 1);
        assertEquals(3, realm.where(Tag.class).findAll().size());
        assertEquals(1, realm.where(Tag.class).equalTo("id", 102).findAll().size());
        assertTrue(realm.where(Tag.class).equalTo("id", 102).findFirst().isSelected());
    }

    @Test
    public void launchExtrasOpenTheModuleAndItsEntry() {
        data().setShowHelp(false);
        // Index 0 (Polish) is chosen; action 6 with detail 2 must open the entry titled "Nowa
        // wystawa".
        MainActivity main = main(new Intent(context, StartActivity.class).putExtra("action_id", 6).putExtra("action_detail_id", 2));
        assertTrue(idleUntil(() -> main.findViewById(R.id.details_title) != null
                && "Nowa wystawa".equals(((TextView) main.findViewById(R.id.details_title)).getText().toString())));
        see(main(new Intent(context, StartActivity.class).putExtra("action_id", 6)), "W stajniach otwarto nową wystawę.");
    }

    @Test
    public void newerServerVersionShowsUpdateRequiredAndStops() {
        assertTrue(updateRequiredFor("2"));
    }

    @Test
    public void versionGateEmptyEqualAndInstalledZero() {
        // An empty server version also requires an update, while a version equal to the installed
        // "1" does not.
        assertTrue(updateRequiredFor(""));
        assertFalse(updateRequiredFor("1"));
        PackageInfo installed = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        // Both the int field and the long version code are set to 0, so the installed version
        // reads 0 whichever one the app uses; the server's "1" is then newer.
        installed.versionCode = 0;
        installed.setLongVersionCode(0);
        assertTrue(updateRequiredFor("1"));
    }

    @Test
    public void chosenLanguageIsSavedAndItsSubpagesStored() {
        assertEquals(HELP, screen(chooseLanguage(launch(), 0)));
        assertEquals("pl", data().getLanguage().getCode());
        assertEquals("O nas", Realm.getDefaultInstance().where(Subpage.class).findFirst().getTitle());
    }

    @Test
    public void chosenLanguageReachesTheModuleTextsOfTheDashboard() {
        // The device locale is English, yet the dashboard shows the Polish "Skaner", so the module
        // texts do not follow the device locale.
        assertEquals("en", Locale.getDefault().getLanguage());
        see(open(), "Skaner");
    }

    @Test
    public void singleLanguageIsChosenByItself() {
        server.setAppInfoJson("languages", JsonParser.parseString("[{code:en,name:English}]"));
        StartActivity activity = launch();
        // With a single language no rows are built and the start carries on by itself, storing
        // English and fetching its subpages.
        assertEquals(HELP, screen(next(activity)));
        assertEquals(0, languages(activity).getChildCount());
        assertEquals("en", data().getLanguage().getCode());
        assertTrue(idleUntil(() -> "About us".equals(Realm.getDefaultInstance().where(Subpage.class).findFirst().getTitle())));
    }

    @Test
    public void offlineWithCachedAppInfoOpensHelpOrMain() {
        chooseLanguage(launch(), 1);
        ((ThisApplication) context).onCreate(); // a new run reads the stored data back
        setOnline(false);
        // The next screen is read straight after launch, with no waiting, so the offline start
        // must already have started it during setup.
        assertEquals(HELP, screen(shadowOf(launch()).getNextStartedActivity()));
        data().setShowHelp(false);
        assertMainWithExtras(shadowOf(launch(withExtras())).getNextStartedActivity());
    }

    @Test
    public void offlineWithoutCacheShowsSnackbarAndRetryOnceOnlineStarts() {
        setOnline(false);
        StartActivity activity = launch();
        // Idles the main looper so that the snackbar posted by the start is showing.
        ShadowLooper.idleMainLooper();
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(context.getString(R.string.no_internet_connection), text.getText().toString());
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        ShadowLooper.idleMainLooper();
        // A retry while still offline loads no languages.
        assertEquals(0, languages(activity).getChildCount());
        setOnline(true);
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // Once the device is online, a retry loads both languages and their rows are shown.
        assertTrue(idleUntil(() -> languages(activity).getChildCount() == 2));
        assertTrue(languages(activity).getChildAt(0).isShown());
        assertEquals(HELP, screen(chooseLanguage(activity, 0)));
    }

    @Test
    public void failedAppInfoShowsRetryThatStartsAgain() {
        // Only the next app/info request fails; the retry from the snackbar repeats the request,
        // and the start then goes on as usual.
        server.failNext("app/info");
        StartActivity activity = launch();
        assertTrue(idleUntil(() -> activity.findViewById(com.google.android.material.R.id.snackbar_action) != null));
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals(HELP, screen(chooseLanguage(activity, 0)));
    }

    @Test
    public void helpHasASlidePerModuleAndSkipOrDoneOpenMainOnce() {
        Intent intent = chooseLanguage(launch(), 1);
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        // Sixteen slides are expected, and the first is titled in English because index 1 was
        // chosen.
        assertEquals(16, ((ViewPager) help.findViewById(R.id.appintro_view_pager)).getAdapter().getCount());
        assertEquals("Scanner", ((TextView) help.findViewById(R.id.help_slide_title)).getText().toString());
        help.findViewById(R.id.appintro_skip).performClick();
        assertEquals(MAIN, screen(shadowOf(help).getNextStartedActivity()));
        data().setShowHelp(true);
        HelpActivity again = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        ((ViewPager) again.findViewById(R.id.appintro_view_pager)).setCurrentItem(15);
        again.findViewById(R.id.appintro_done).performClick();
        assertEquals(MAIN, screen(shadowOf(again).getNextStartedActivity()));
        // The help flag was set again before Done, yet this start goes to MainActivity, so
        // finishing help must clear the flag.
        assertEquals(MAIN, screen(chooseLanguage(launch(), 1)));
    }

    private static AppData data() {
        return ThisApplication.getAppData();
    }

    private StartActivity launch() {
        return launch(new Intent(context, StartActivity.class));
    }

    private StartActivity launch(Intent intent) {
        return Robolectric.buildActivity(StartActivity.class, intent).setup().get();
    }

    private Intent withExtras() {
        return new Intent(context, StartActivity.class).putExtra("action_id", 5).putExtra("action_detail_id", 7);
    }

    private MainActivity main(Intent launch) {
        return Robolectric.buildActivity(MainActivity.class, chooseLanguage(launch(launch), 0)).setup().get();
    }

    private static String screen(Intent intent) {
        // Removes everything up to the last dot; for example ".activities.HelpActivity" becomes
        // "HelpActivity".
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    private static void assertMainWithExtras(Intent main) {
        assertEquals(MAIN, screen(main));
        assertEquals(5, main.getIntExtra("action_id", 0));
        assertEquals(7, main.getIntExtra("action_detail_id", 0));
    }

    private static LinearLayout languages(Activity activity) {
        return activity.findViewById(R.id.language_list);
    }

    private static Intent chooseLanguage(StartActivity activity, int index) {
        // Waits until the row at the index exists, taps it, and returns the Intent that the
        // activity starts next.
        assertTrue(idleUntil(() -> languages(activity).getChildCount() > index));
        languages(activity).getChildAt(index).performClick();
        return next(activity);
    }

    private static Intent next(Activity activity) {
        // peek waits without consuming the Intent; get then removes it, so a later call sees only
        // newer starts.
        assertTrue(idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may be one that was already dismissed, so only a dialog that is
        // showing counts.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Starts against the server's version: true when the update message shows and the start stops. */
    private boolean updateRequiredFor(String version) {
        server.setAppInfo("version", version);
        StartActivity activity = launch();
        // Waits for either outcome, the update dialog or the language rows; the result is not
        // asserted because having no dialog is the answer false.
        idleUntil(() -> dialog() != null || languages(activity).getChildCount() > 0);
        Dialog dialog = dialog();
        if (dialog == null) return false;
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(context.getString(R.string.update_required), message.getText().toString());
        // No next screen may be started while the update message is showing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Dismissed so that a later call does not find this dialog still showing.
        dialog.dismiss();
        return true;
    }

    private void setOnline(boolean online) {
        // Offline means a null active network; online means a connected network of type 1
        // (TYPE_WIFI).
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(online
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 1, 0, true, NetworkInfo.State.CONNECTED) : null);
    }
}
