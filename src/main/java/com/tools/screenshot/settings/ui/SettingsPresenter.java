package com.tools.screenshot.settings.ui;

/**
 * Presenter of SettingsActivity. It holds the tabs presenter that builds the settings pages.
 */
public class SettingsPresenter {
    final TabsPresenter tabsPresenter = new TabsPresenter();
}
