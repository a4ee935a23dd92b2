/*
 * Builds a configuration context for each screen from two stored preferences, the language and the
 * font scale, and sets Locale's default to match; setLocale stores the new language first, so
 * later onAttach calls pick it up.
 */
package com.meltefen.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Applies the language stored under Common.languageIdentifier ("en" or "ar") and the stored font
 * scale to each screen's context.
 */
public class LocaleHelper {

    public static Context onAttach(Context context) {
        return updateResources(context, getLanguage(context));
    }

    /** English until a language is chosen. */
    public static String getLanguage(Context context) {
        String language = Common.getDataFromPref(Common.languageIdentifier, context);
        // The preference reads "nil" when nothing is stored.
        return language.equals("nil") ? "en" : language;
    }

    public static Context setLocale(Context context, String language) {
        Common.saveDataToPref(Common.languageIdentifier, language, context);
        return updateResources(context, language);
    }

    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        // The layout direction follows the locale, so "ar" lays screens out right to left.
        configuration.setLayoutDirection(locale);
        String fontScale = Common.getDataFromPref(Common.fontSizeScale, context);
        if (!fontScale.equals("nil")) {
            // A stored "1.3" sets text to 1.3 times its normal size, replacing the device's own
            // scale; "nil" keeps the device's scale.
            configuration.fontScale = Float.parseFloat(fontScale);
        }
        return context.createConfigurationContext(configuration);
    }
}
