/*
 * Shows an onboarding slide show built on AppIntro, with one slide per configured module, in the
 * app's chosen language and theme. The stored language code is applied twice: attachBaseContext
 * wraps the base context before creation, and onCreate updates both the activity and application
 * resources. Slides are added from the module list, then the skip and done buttons and the page
 * indicator get theme colors. Finishing or skipping clears the show-help flag, opens MainActivity
 * and closes this screen.
 */
package mobi.telvonia.pszczew.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;

import java.util.Locale;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.activities.main.MainActivity;
import mobi.telvonia.pszczew.application.ThisApplication;
import mobi.telvonia.pszczew.controllers.help.SlideFactory;
import mobi.telvonia.pszczew.controllers.help.SlideParams;
import mobi.telvonia.pszczew.start_section.data.model.ModuleItem;
import mobi.telvonia.pszczew.utils.LocaleContextWrapper;
import mobi.telvonia.pszczew.utils.ViewUtils;

public class HelpActivity extends AppIntro {

    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping here, before any resource is loaded, makes this activity's resource lookups use
        // the stored language from the start.
        super.attachBaseContext(LocaleContextWrapper.wrap(base, ThisApplication.getAppData().getLanguageCode()));
    }

    /**
     * Sets the given language on both this activity's and the application's resource
     * configuration, so strings fetched through the application context follow it too. The code
     * string goes straight into Locale with no country part.
     */
    private void applyLocale(String currentLanguage) {
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale = new Locale(currentLanguage);
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        Context context = getApplicationContext();
        Resources applicationResources = context.getResources();
        Configuration appConfiguration = applicationResources.getConfiguration();
        appConfiguration.setLocale(locale);
        applicationResources.updateConfiguration(appConfiguration, applicationResources.getDisplayMetrics());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate and before the getString calls below, so the button labels
        // come out in the chosen language.
        applyLocale(ThisApplication.getAppData().getLanguageCode());

        setSkipText(getString(R.string.help_skip));
        setDoneText(getString(R.string.help_end));

        // Modules of type 13 get no help slide
        for (ModuleItem item : ThisApplication.getAppData().getAppInfo().getModules()) {
            // Every other module gets one slide, in module list order, with title, icon,
            // description, colors and image taken from the module item.
            if (item.getType() != 13) {
                addSlide(SlideFactory.newInstance(new SlideParams(item.getTitle(), ViewUtils.getIcon(item), ViewUtils.getDescription(item), item.getBackgroundColor(), item.getTextColor(), item.getImage())));
            }
        }

        // doneButton and skipButton come from AppIntro, and these casts throw ClassCastException
        // if they are not TextViews. Their backgrounds are cleared below, so only the
        // primary-colored text shows.
        ViewUtils.applyDefaultStyle(getApplicationContext(), (TextView) doneButton, (TextView) skipButton);
        ViewUtils.setFont(ViewUtils.FontStyle.bold, (TextView) doneButton, (TextView) skipButton);
        ((TextView) skipButton).setTextColor(ViewUtils.getColor(getApplicationContext(), ViewUtils.ThemeColor.primaryColor));
        ((TextView) skipButton).setBackground(null);
        ((TextView) doneButton).setBackground(null);
        ((TextView) doneButton).setTextColor(ViewUtils.getColor(getApplicationContext(), ViewUtils.ThemeColor.primaryColor));
        setNextArrowColor(ViewUtils.getColor(getApplicationContext(), ViewUtils.ThemeColor.primaryColor));
        ((TextView) doneButton).setTextColor(ViewUtils.getColor(getApplicationContext(), ViewUtils.ThemeColor.primaryColor));
        // The page indicator uses the alternative and primary theme colors.
        setIndicatorColor(ViewUtils.getColor(getApplicationContext(), ViewUtils.ThemeColor.alternativeColor), ViewUtils.getColor(getApplicationContext(), ViewUtils.ThemeColor.primaryColor));
    }

    @Override
    public void setContentView(int layoutResID) {
        // The theme is applied before the layout is inflated, because views already created would
        // not pick up a theme set afterwards.
        ThisApplication.applyTheme(this);
        super.setContentView(layoutResID);
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        // Clearing showHelp records that help was seen. finish then drops this screen, so Back
        // from MainActivity does not return here.
        ThisApplication.getAppData().setShowHelp(false);
        this.startActivity(new Intent(this, MainActivity.class));
        this.finish();
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        // Has the same outcome as pressing done: the flag is cleared, MainActivity opens, and this
        // screen finishes.
        Intent intent = new Intent(this, MainActivity.class);
        ThisApplication.getAppData().setShowHelp(false);
        this.startActivity(intent);
        this.finish();
    }
}
