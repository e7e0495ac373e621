package ab.commands;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * An asynchronous unit of work that runs on a model M, reports progress P and produces a result R
 * to its listener.
 */
public interface Command<M, P, R> {

    @Nullable
    R execute();

    void executeAsync();

    @Nullable
    M getModel();

    void setModel(@NonNull M model);

    void setListener(@NonNull ICommandListener<M, P, R> listener);

    /**
     * For callers that only want a successful (non-null) result.
     */
    void setListener(@NonNull Listener<R> listener);

    /**
     * Receives only a non-null result.
     */
    interface Listener<R> {
        void onSuccess(@NonNull R result);
    }
}
