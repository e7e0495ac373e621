/*
 * Ends the countdown by removing its view from the service, then prepares the service's recorder,
 * or stops the service when it has no recorder.
 */
package com.tools.screenshot.recorder;

import timber.log.Timber;

final class ServiceTimerCallback implements CountdownView.CountdownListener {

    private final TelecineService service;

    @Override
    public final void onCountdownFinished() {
        service.removeCountdownView();

        Timber.d("timer view is removed, recorder=%s", service.recorder);
        // recorder is read from the service at call time, so a recorder set after construction is
        // used.
        if (service.recorder != null) {

            service.recorder.prepare();
        } else {
            service.stopSelf();
            Timber.d("Stopping service recorder is null");
        }
    }

    ServiceTimerCallback(TelecineService service) {
        this.service = service;
    }

}
