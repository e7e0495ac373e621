/*
 * Implements all three command callbacks as empty methods, so subclasses override only the ones
 * they need. AbstractCommand's Listener adapter uses it that way and overrides only onEnd.
 */
package ab.commands;

import android.support.annotation.Nullable;

public class CommandListener<M, P, R>
    implements ICommandListener<M, P, R> {

    //--------------------------------------------------------------------------
    // Overriders
    //--------------------------------------------------------------------------

    @Override
    public void onEnd(@Nullable R result) {

    }

    //--------------------------------------------------------------------------
    // ICommandListener
    //--------------------------------------------------------------------------

    @Override
    public void onProgressUpdate(P progress) {

    }

    @Override
    public void onStart(M model) {

    }
}
