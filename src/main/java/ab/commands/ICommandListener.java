package ab.commands;

import android.support.annotation.Nullable;

/**
 * Callbacks of a {@link Command}: its start, its progress and its end with the result (null on
 * failure).
 */
public interface ICommandListener<M, P, R> {

    void onStart(M model);

    void onProgressUpdate(P progress);

    void onEnd(@Nullable R result);
}
