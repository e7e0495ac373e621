/*
 * Drives FastAdapter multi-select action mode for an activity. The constructor builds an
 * ActionModeHelper whose callback handles a select-all item itself, swaps the status bar color
 * while the mode is open, and forwards everything else to the caller's callback. List clicks must
 * be routed through onPreClick and onPreLongClick so that selection and action mode start stay in
 * step with the helper. checkActionMode and finishActionMode sync or end the mode from outside.
 * The activity and the caller's callback are held only through weak references.
 */
package ab.utils;

import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.MenuRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter_extensions.ActionModeHelper;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public class ActionModeHandler<T extends IItem> {
    private final WeakReference<AppCompatActivity> activityRef;
    private final WeakReference<ActionMode.Callback> callbackRef;
    private final ActionModeHelper helper;
    private final FastItemAdapter<T> adapter;
    /**
     * Color int resolved once from the color resource in the constructor and applied to the status
     * bar when action mode opens.
     */
    private final int statusBarColor;
    @MenuRes
    private final int menuRes;

    public ActionModeHandler(final AppCompatActivity activity, final FastItemAdapter<T> adapter,
            @MenuRes final int menuRes, final ActionMode.Callback callback,
            @ColorRes final int statusBarColor) {
        this.activityRef = new WeakReference<>(activity);
        this.adapter = adapter;
        this.callbackRef = new WeakReference<>(callback);
        this.statusBarColor = ContextCompat.getColor(activity, statusBarColor);
        this.menuRes = menuRes;
        this.helper = new ActionModeHelper(this.adapter, R.menu.action_mode, new ActionMode.Callback() {
            private int savedColor;

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem item) {
                boolean result = false;
                // Select-all: when every item is already selected, all positions go through
                // onPreClick so they can toggle off; otherwise only unselected positions do. With
                // 5 items and positions 1 and 3 selected, positions 0, 2 and 4 are clicked.
                if (item.getItemId() == R.id.all) {
                    final int max = adapter.getAdapterItems().size();
                    final int alreadySelected = adapter.getSelections().size();
                    for (int i = 0; i < max; i++) {
                        if (alreadySelected == max || !adapter.getSelections()
                                .contains(Integer.valueOf(i))) {
                            onPreClick(adapter.getItem(i), i);
                        }
                    }
                    result = true;
                } else {
                    result = callbackRef.get().onActionItemClicked(actionMode, item);
                }
                return result;
            }

            @Override
            public boolean onCreateActionMode(ActionMode actionMode, final Menu menu) {
                // The current status bar color is saved before it is replaced, so
                // onDestroyActionMode can restore it. Both steps are skipped below Lollipop, where
                // Window has no status bar color methods.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    final Window window = activityRef.get().getWindow();
                    this.savedColor = window.getStatusBarColor();
                    window.setStatusBarColor(ActionModeHandler.this.statusBarColor);
                }
                // The caller's menu resource is inflated into the action mode menu before the
                // caller's onCreateActionMode sees it.
                actionMode.getMenuInflater().inflate(menuRes, menu);
                return callbackRef.get().onCreateActionMode(actionMode, menu);
            }

            @Override
            public void onDestroyActionMode(final ActionMode actionMode) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    activityRef.get().getWindow().setStatusBarColor(savedColor);
                }
                callbackRef.get().onDestroyActionMode(actionMode);
            }

            @Override
            public boolean onPrepareActionMode(final ActionMode actionMode, final Menu menu) {
                return callbackRef.get().onPrepareActionMode(actionMode, menu);
            }
        });
    }

    public void checkActionMode() {
        this.helper.checkActionMode(this.activityRef.get());
    }

    public void finishActionMode() {
        final ActionMode actionMode = this.helper.getActionMode();
        if (actionMode != null) {
            actionMode.finish();
        } else {
            Timber.e("finish called when action mode was null");
        }
    }

    public boolean isActive() {
        return this.helper.isActive();
    }

    public boolean onPreClick(final T item, final int position) {
        final boolean isActive = this.helper.isActive();
        if (isActive) {
            // The row's selection is toggled only when the helper's onClick returns null. The
            // return value reports whether action mode was active, not whether a toggle happened.
            if (this.helper.onClick(item) == null) {
                this.adapter.toggleSelection(position);
            }
        }
        Timber.d("onPreClick: pos=%d result=%b", position, isActive);
        return isActive;
    }

    public boolean onPreLongClick(final int position) {
        // True when the helper returns an action mode for this long click.
        final ActionMode actionMode = this.helper.onLongClick(this.activityRef.get(), position);
        return actionMode != null;
    }

}
