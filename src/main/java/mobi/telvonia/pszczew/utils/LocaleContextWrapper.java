/*
 * Builds a context whose resources resolve in the given language, from a copy of the base
 * configuration with its locale replaced.
 */
package mobi.telvonia.pszczew.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Wraps a context so that its resources use the given language.
 */
public class LocaleContextWrapper extends ContextWrapper {

    private LocaleContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context context, String language) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        Locale locale = new Locale(language);
        // Also sets the process-wide default locale, which changes every later Locale.getDefault
        // result.
        Locale.setDefault(locale);
        configuration.setLocale(locale);
        return new LocaleContextWrapper(context.createConfigurationContext(configuration));
    }
}
