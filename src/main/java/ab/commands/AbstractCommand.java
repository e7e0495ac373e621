/*
 * Runs a command's work so that failures never escape. executeOrThrow does the work, and execute
 * logs any exception from it and returns null instead. The async path runs execute on a Bolts
 * background thread and passes the value on to onEnd. The listener and model are plain fields
 * shared by both paths, so both should be set before a run. Subclasses should read the model
 * through getModel.
 */
package ab.commands;

import ab.utils.TaskUtils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import bolts.Continuation;
import bolts.Task;

import java.util.concurrent.Callable;

import timber.log.Timber;

/**
 * Base for commands that take a model M, report progress P and produce a result R. executeAsync
 * notifies the listener through onStart and onEnd; progress goes through publishProgressOnUiThread.
 */
public abstract class AbstractCommand<M, P, R>
    implements Command<M, P, R> {

    //--------------------------------------------------------------------------
    // Fields
    //--------------------------------------------------------------------------

    @Nullable
    ICommandListener<M, P,R> listener;

    /**
     * Null until setModel is called; onStart passes it to the listener and subclasses read it
     * through getModel during executeOrThrow.
     */
    @Nullable
    M model;

    //--------------------------------------------------------------------------
    // Overriders
    //--------------------------------------------------------------------------

    @Override
    @Nullable
    public R execute() {
        R result = null;
        // Any exception from executeOrThrow is logged and swallowed, so a null result means either
        // "nothing found" or "failed".
        try {
            result = executeOrThrow();
        } catch (Exception e) {
            Timber.e(e);
        }
        // Logged on every run, including failed ones, where result is null.
        Timber.v("model=%s result=%s", model, result);
        return result;
    }

    @Override
    public void executeAsync() {
        // Callers of the async path get results only through the listener: onStart on the
        // calling thread, onEnd on the UI thread once the work is done.
        onStart();
        // execute catches exceptions itself, so task.getResult() below sees the returned value,
        // which is null on failure.
        Task.callInBackground(new Callable<R>() {
            @Nullable
            @Override
            public R call() throws Exception {
                return execute();
            }
        }).continueWith(new Continuation<R, Object>() {
            @Nullable
            @Override
            public Object then(Task<R> task) throws Exception {
                // onEnd can be overridden; GetFileUriCommand uses it to do more work before the
                // listener hears anything.
                onEnd(task.getResult());
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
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
     * Default delivery; overrides that call super.onEnd later still reach the listener through
     * here.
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
     * Meant to be called from executeOrThrow on the background thread; the listener field is read
     * when the callable runs, not when this is called.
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
    public void setListener(@NonNull final Listener<R> listener) {
        // Replaces any earlier listener with an adapter; onStart and progress become no-ops, and a
        // null result (failure or nothing found) never reaches onSuccess.
        this.listener = new CommandListener<M, P, R>() {
            @Override
            public void onEnd(@Nullable R result) {
                if (result != null) {
                    listener.onSuccess(result);
                }
            }
        };
    }

    @Override
    public void setModel(@NonNull M model) {
        this.model = model;
    }
}
