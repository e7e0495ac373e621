/*
 * Drops verbose and debug Timber messages and passes every other priority, with its tag, message
 * and throwable, to the subclass's logReleaseMessage.
 */
package ab.utils;

import android.support.annotation.NonNull;
import android.util.Log;

import timber.log.Timber;

/**
 * Implementation of {@link Timber.Tree} that ignores verbose and debug messages.
 */
public abstract class AbstractReleaseTree extends Timber.Tree {
    @Override
    protected void log(final int priority, final String tag,
        @NonNull final String message, final Throwable thrwbl) {
        // Any priority other than VERBOSE or DEBUG, including unknown values, reaches the default
        // branch.
        switch (priority) {
            case Log.VERBOSE:
            case Log.DEBUG:
                return;
            default:
                this.logReleaseMessage(priority, tag, message, thrwbl);
        }
    }

    public abstract void logReleaseMessage(int priority, final String tag,
            final String message, Throwable t);
}
