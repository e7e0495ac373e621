/*
 * Configures and builds a BottomSheetDialog through chained setters, keeping the last built dialog
 * so resetDefaults can dismiss it before the builder is reused. Zero resource ids mean unset, so
 * the dialog's default theme and no content are used.
 */
package app.doodle.common.bottomsheet;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.StyleRes;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

public class BottomSheetBuilder {

    @LayoutRes private int layoutResId = 0;
    @StyleRes private int themeResId = 0;
    private View view;
    private boolean cancelable = true;
    /**
     * Each build replaces this reference, so only the most recently built dialog is dismissed by
     * resetDefaults.
     */
    private BottomSheetDialog dialog;

    public BottomSheetDialog build(Context context) {
        if (themeResId != 0) {
            dialog = new BottomSheetDialog(context, themeResId);
        } else {
            dialog = new BottomSheetDialog(context);
        }
        // A View given with withView takes precedence over a layout id; setting both keeps the
        // layout id but never uses it.
        if (view != null) {
            dialog.setContentView(view);
        } else if (layoutResId != 0) {
            dialog.setContentView(layoutResId);
        }
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public BottomSheetBuilder resetDefaults() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        layoutResId = 0;
        view = null;
        themeResId = 0;
        cancelable = true;
        return this;
    }

    public BottomSheetBuilder withCancellable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public BottomSheetBuilder withTheme(@StyleRes int themeResId) {
        this.themeResId = themeResId;
        return this;
    }

    public BottomSheetBuilder withView(@LayoutRes int layoutResId) {
        this.layoutResId = layoutResId;
        return this;
    }

    public BottomSheetBuilder withView(View view) {
        this.view = view;
        return this;
    }
}
