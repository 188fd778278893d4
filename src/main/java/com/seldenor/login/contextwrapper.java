package com.seldenor.login;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Wraps a screen's base context so that its resources load in the member's chosen language
 * (the "Language_selected" code, e.g. "en").
 */
public class contextwrapper extends ContextWrapper {

    public contextwrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return new contextwrapper(context.createConfigurationContext(configuration));
    }
}
