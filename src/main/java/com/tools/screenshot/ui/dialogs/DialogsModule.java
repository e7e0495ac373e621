/*
 * Supplies the rate and share dialog builders to the Dagger graph. Each builder is wired to a
 * presenter that is created once per component and backed by its own TimePreference key. The
 * builders are unscoped, so every injection gets a fresh builder while sharing the same presenter.
 */
package com.tools.screenshot.ui.dialogs;

import ab.dialogs.RateDialogBuilder;
import ab.dialogs.RateViewPresenter;
import ab.dialogs.ShareDialogBuilder;
import ab.dialogs.ShareViewPresenter;
import ab.preferences.TimePreference;
import ab.utils.intents.IntentFactory;

import android.content.Context;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.GoogleApiUtils;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class DialogsModule {


    /**
     * Singleton scope means every RateDialogBuilder built below wraps this same presenter
     * instance.
     */
    @Provides @Singleton static RateViewPresenter rateViewPresenter(Context context) {
        return new RateViewPresenter(new TimePreference(context, "rate.view.time.pref"));
    }


    @Provides static RateDialogBuilder builderRateDialog(RateViewPresenter presenter, IntentFactory intentFactory) {
        return new RateDialogBuilder(presenter, intentFactory)
                .withIcon(R.mipmap.ic_launcher)
                .withEmailId("feedback@mail.example");
    }


    @Provides @Singleton static ShareViewPresenter shareViewPresenter(Context context) {
        return new ShareViewPresenter(new TimePreference(context, "share.view.time.pref"));
    }


    /**
     * Google API availability is checked each time a builder is provided. The message comes from
     * the String binding qualified as SHARE.
     */
    @Provides static ShareDialogBuilder builderShareDialog(Context context, ShareViewPresenter presenter,
                                                           IntentFactory intentFactory, @Named("SHARE") String msg) {
        return new ShareDialogBuilder(presenter, intentFactory)
                .withIcon(R.mipmap.ic_launcher)
                .withInvite(GoogleApiUtils.isAvailable(context))
                .withMessageToShare(msg);
    }

}
