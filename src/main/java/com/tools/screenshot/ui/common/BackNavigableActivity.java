/*
 * After creation, a view with id R.id.toolbar becomes the action bar, but only when the theme
 * supplied none; the Up arrow is then shown. Tapping that arrow (android.R.id.home) is handled as
 * Back, and every other item goes to the superclass.
 */
package com.tools.screenshot.ui.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.tools.screenshot.R;

/**
 * Themed activity whose Up button goes back. A layout's R.id.toolbar becomes the action bar when
 * the theme has none.
 */
public abstract class BackNavigableActivity extends ThemedActivity {

    /**
     * Runs after the subclass has called setContentView in onCreate, so findViewById can already
     * see the toolbar here.
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        View toolbar = findViewById(R.id.toolbar);
        // The instanceof test also rejects null, so a layout without a toolbar simply keeps no
        // action bar, and a bar the theme already provides is never replaced.
        if (getSupportActionBar() == null && toolbar instanceof Toolbar) {
            setSupportActionBar((Toolbar) toolbar);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            // Returning true marks the item as consumed.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
