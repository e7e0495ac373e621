package ab.commands;

import ab.utils.TaskUtils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import bolts.Task;

import java.util.concurrent.Callable;

import timber.log.Timber;

/**
 * Base for commands that take a model M, report progress P and produce a result R. Notifying the
 * listener is left to subclasses through onStart, publishProgressOnUiThread and onEnd.
 */
public abstract class AbstractCommand<M, P, R>
    implements Command<M, P, R> {

    //--------------------------------------------------------------------------
    // Fields
    //--------------------------------------------------------------------------

    @Nullable
    ICommandListener<M, P,R> listener;

    @Nullable
    M model;

    //--------------------------------------------------------------------------
    // Overriders
    //--------------------------------------------------------------------------

    @Override
    @Nullable
    public R execute() {
        // Any exception from executeOrThrow is logged and turned into null, so a null return means
        // either failure or a null result.
        R result = null;
        try {
            result = executeOrThrow();
        } catch (Exception e) {
            Timber.e(e);
        }
        Timber.v("model=%s result=%s", model, result);
        return result;
    }

    @Override
    public void executeAsync() {
        // The Task's value is dropped; callers of the async path get results only through the
        // listener.
        Task.callInBackground(new Callable<Object>() {
            @Nullable
            @Override
            public Object call() throws Exception {
                return execute();
            }
        });
    }

    @Override
    @Nullable
    public M getModel() {
        return model;
    }

    //--------------------------------------------------------------------------
    // Methods
    //--------------------------------------------------------------------------

    protected abstract R executeOrThrow() throws Exception;

    /**
     * Safe to call with no listener set; the result is then simply dropped.
     */
    protected void onEnd(@Nullable R result) {
        if (listener != null) {
            listener.onEnd(result);
        }
    }

    protected void onStart() {
        if (listener != null) {
            listener.onStart(model);
        }
    }

    /**
     * The listener is read when the callable runs, not when progress is published, so a listener
     * set in between still receives the update.
     */
    protected void publishProgressOnUiThread(@Nullable final P progress) {
        TaskUtils.callOnUi(new Callable<Object>() {
            @Nullable
            @Override
            public Object call() throws Exception {
                if (listener != null) {
                    listener.onProgressUpdate(progress);
                }
                return null;
            }
        });
    }

    //--------------------------------------------------------------------------
    // Command
    //--------------------------------------------------------------------------

    @Override
    public void setListener(@NonNull ICommandListener<M, P, R> listener) {
        this.listener = listener;
    }

    @Override
    public void setModel(@NonNull M model) {
        this.model = model;
    }
}
