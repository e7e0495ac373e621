/*
 * Base for intro slide screens built on AppIntro2. It wraps the context in the saved app locale
 * and then in Calligraphy. It turns on color transitions, shows a forward-arrow next button, and
 * sets the status bar color each time a slide becomes current.
 */
package com.tools.screenshot.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDelegate;
import android.widget.ImageView;

import com.github.paolorotolo.appintro.AppIntro2;
import com.tools.screenshot.R;
import com.tools.screenshot.ui.settings.AppSettings;
import ab.utils.WindowUtils;

import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseIntroActivity extends AppIntro2 {

    static {
        // Runs once when the class loads, before any subclass inflates layouts, so vector
        // drawables can be used from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setColorTransitionsEnabled(true);
        ((ImageView) nextButton).setImageResource(R.drawable.ic_arrow_forward_white_24dp);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        final String locale = AppSettings.locale(newBase);
        // The locale wrapper is innermost, so the font wrapper wraps a context already set to the
        // chosen language.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(
                LanguageContextWrapper.wrap(newBase, new Locale(locale))
        ));
    }

    @Override
    public void onSlideChanged(@Nullable Fragment oldFragment, @Nullable Fragment newFragment) {
        super.onSlideChanged(oldFragment, newFragment);

        // newFragment must implement StatusBarColorHolder or this cast throws; a null slide passes
        // the cast and is skipped below.
        StatusBarColorHolder fragment = (StatusBarColorHolder) newFragment;

        if (fragment != null) {
            WindowUtils.setStatusBarColor(getWindow(), fragment.colorStatusBar(this));
        }
    }
}
