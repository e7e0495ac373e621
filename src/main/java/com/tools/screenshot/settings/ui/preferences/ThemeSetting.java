/*
 * Drives an Android preference that lets the user pick one of 13 theme colors, stored as an int
 * code from 1 to 13 under KEY, with 7 used whenever nothing is saved. The static helpers turn the
 * saved code into a color value or a style resource for other screens. A click opens a bottom
 * sheet grid of 13 swatches. Picking one saves the code, retints the preference icon, closes the
 * sheet through a weak reference and notifies the stored change listener. Every switch on the code
 * maps the same numbers to the same colors, so adding a color means updating each switch and the
 * loop bound in the dialog.
 */
package com.tools.screenshot.settings.ui.preferences;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.mikepenz.fastadapter_extensions.dialog.FastAdapterBottomSheetDialog;
import com.tools.screenshot.R;
import ab.utils.DrawableUtils;
import com.tools.screenshot.utils.SizeUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ThemeSetting extends Preference
        implements DialogInterface.OnDismissListener, Preference.OnPreferenceClickListener,
        OnClickListener<ThemeSetting.ThemeColorItem> {

    /**
     * Key of the int color code in shared preferences. The constructors set it as this
     * preference's key, so the framework and the static readers use the same entry.
     */
    public static final String KEY = "screenshot_app_theme";

    /**
     * Reads the saved code, falling back to 7, maps it to a color resource and resolves that to a
     * color int with ContextCompat. For example, with nothing saved the code is 7, which gives the
     * indigo resource and then its color value.
     */
    public static int getPrimaryColor(@NonNull Context context, @NonNull SharedPreferences sharedPreferences) {
        int themeColorCode = sharedPreferences.getInt(KEY, 7);
        int color;
        switch (themeColorCode) {
            case 1:
                color = R.color.blue;
                break;
            case 2:
                color = R.color.blue_grey;
                break;
            case 3:
                color = R.color.light_blue;
                break;
            case 4:
                color = R.color.brown;
                break;
            case 5:
                color = R.color.cyan;
                break;
            case 6:
                color = R.color.green;
                break;
            case 7:
                color = R.color.indigo;
                break;
            case 8:
                color = R.color.deep_orange;
                break;
            case 9:
                color = R.color.pink;
                break;
            case 10:
                color = R.color.purple;
                break;
            case 11:
                color = R.color.deep_purple;
                break;
            case 12:
                color = R.color.red;
                break;
            case 13:
                color = R.color.teal;
                break;
            // A stored code outside 1 to 13 fails loudly here instead of falling back to a default
            // color.
            default:
                throw new IllegalStateException(String.format("illegal theme=%d", themeColorCode));
        }

        return ContextCompat.getColor(context, color);
    }

    /**
     * Uses the same code and the same fallback of 7 as getPrimaryColor, but returns a style
     * resource. For example, code 3 gives LightBlueTheme. An unknown code throws
     * IllegalStateException.
     */
    @StyleRes
    public static int getThemeRes(SharedPreferences sharedPreferences) {
        int themeColorCode = sharedPreferences.getInt(KEY, 7);
        int style;
        switch (themeColorCode) {
            case 1:
                style = R.style.BlueTheme;
                break;
            case 2:
                style = R.style.BlueGreyTheme;
                break;
            case 3:
                style = R.style.LightBlueTheme;
                break;
            case 4:
                style = R.style.BrownTheme;
                break;
            case 5:
                style = R.style.CyanTheme;
                break;
            case 6:
                style = R.style.GreenTheme;
                break;
            case 7:
                style = R.style.IndigoTheme;
                break;
            case 8:
                style = R.style.DeepOrangeTheme;
                break;
            case 9:
                style = R.style.PinkTheme;
                break;
            case 10:
                style = R.style.PurpleTheme;
                break;
            case 11:
                style = R.style.DeepPurpleTheme;
                break;
            case 12:
                style = R.style.RedTheme;
                break;
            case 13:
                style = R.style.TealTheme;
                break;
            default:
                throw new IllegalStateException(String.format("illegal theme=%d", themeColorCode));
        }
        return style;
    }

    /**
     * Holds the open sheet weakly so this preference does not keep it alive. It is null when no
     * sheet has been opened or after onDismiss has run.
     */
    @Nullable
    private WeakReference<FastAdapterBottomSheetDialog<ThemeColorItem>> dialogRef;

    /**
     * Kept only in this class and not passed to the base Preference. onClick calls it by hand
     * after the new code has been saved.
     */
    @Nullable
    private OnPreferenceChangeListener preferenceChangeListener;

    /**
     * Each constructor ends in setupPreference, so the key, default, click listener and icon are
     * set whichever constructor builds the preference.
     */
    public ThemeSetting(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setupPreference();
    }

    public ThemeSetting(Context context, AttributeSet attrs) {
        super(context, attrs);

        setupPreference();
    }

    public ThemeSetting(Context context) {
        super(context);

        setupPreference();
    }

    /**
     * Builds a new sheet on every click and registers this object as both its item click listener
     * and its dismiss listener. Returning true tells the framework the click was handled.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        FastAdapterBottomSheetDialog<ThemeColorItem> dialog = new ThemeColorDialog(getContext())
                .withOnClickListener(this);
        dialog.setOnDismissListener(this);

        // The local variable dialog still holds the sheet strongly here, so get() cannot return
        // null on the next line.
        dialogRef = new WeakReference<>(dialog);
        dialogRef.get().show();
        return true;
    }

    /**
     * Runs when a swatch is tapped. It saves the item's code, retints the icon to match, closes
     * the sheet and then notifies the listener.
     */
    @Override
    public boolean onClick(@NonNull View v, @NonNull IAdapter<ThemeColorItem> adapter, @NonNull ThemeColorItem item, int position) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so getPrimaryColor and getThemeRes see the new code immediately.
        getSharedPreferences().edit().putInt(KEY, item.colorIndex).apply();
        int color;
        switch (item.colorIndex) {
            case 1:
                color = R.color.blue;
                break;
            case 2:
                color = R.color.blue_grey;
                break;
            case 3:
                color = R.color.light_blue;
                break;
            case 4:
                color = R.color.brown;
                break;
            case 5:
                color = R.color.cyan;
                break;
            case 6:
                color = R.color.green;
                break;
            case 7:
                color = R.color.indigo;
                break;
            case 8:
                color = R.color.deep_orange;
                break;
            case 9:
                color = R.color.pink;
                break;
            case 10:
                color = R.color.purple;
                break;
            case 11:
                color = R.color.deep_purple;
                break;
            case 12:
                color = R.color.red;
                break;
            case 13:
                color = R.color.teal;
                break;
            default:
                throw new IllegalStateException(String.format("illegal theme=%d", item.colorIndex));
        }
        // Tints the shared style drawable with the chosen color, so the row's icon always shows
        // the current theme.
        setIcon(DrawableUtils.getColoredWithActualColor(v.getContext(), R.drawable.ic_style_black_24dp,
                ContextCompat.getColor(v.getContext(), color)));
        // Both checks are needed: onDismiss may already have cleared the field, or the weak
        // reference may have been collected.
        if (dialogRef != null && dialogRef.get() != null) {
            dialogRef.get().dismiss();
        }

        // The listener is called after the value is saved, and its boolean result is ignored, so
        // it cannot reject the change.
        if (preferenceChangeListener != null) {
            preferenceChangeListener.onPreferenceChange(this, item.colorIndex);
        }
        // Returning true marks the item click as consumed.
        return true;
    }

    /**
     * Clearing the reference stops a later onClick from trying to dismiss a sheet that is already
     * gone.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        dialogRef = null;
    }

    /**
     * Parses a decimal code string and returns the color name for it. For example, "12" gives
     * "red". A non-numeric string throws NumberFormatException from parseInt, and a number outside
     * 1 to 13 throws IllegalStateException.
     */
    public String getColor(String newValue) {
        String color;
        int colorCode = Integer.parseInt(newValue);
        switch (colorCode) {
            case 1:
                color = "blue";
                break;
            case 2:
                color = "blue_grey";
                break;
            case 3:
                color = "light_blue";
                break;
            case 4:
                color = "brown";
                break;
            case 5:
                color = "cyan";
                break;
            case 6:
                color = "green";
                break;
            case 7:
                color = "indigo";
                break;
            case 8:
                color = "deep_orange";
                break;
            case 9:
                color = "pink";
                break;
            case 10:
                color = "purple";
                break;
            case 11:
                color = "deep_purple";
                break;
            case 12:
                color = "red";
                break;
            case 13:
                color = "teal";
                break;
            default:
                throw new IllegalStateException(
                        String.format("illegal theme=%d", colorCode));
        }

        return color;
    }


    /**
     * Stores the listener locally instead of calling super, so the base Preference never calls it
     * itself. Only onClick does.
     */
    @Override
    public void setOnPreferenceChangeListener(OnPreferenceChangeListener onPreferenceChangeListener) {
        preferenceChangeListener = onPreferenceChangeListener;
    }

    /**
     * Sets the key, the default and the click handling, then draws the icon in the currently saved
     * color.
     */
    private void setupPreference() {
        setKey(KEY);
        // The default of 7 matches the fallback used by every getInt on KEY, so a fresh install
        // shows indigo everywhere.
        setDefaultValue(7);
        setOnPreferenceClickListener(this);

        int color;
        // Reads the default shared preferences directly, because while the constructor runs the
        // preference is not yet attached to a PreferenceManager.
        int themeColor = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt(ThemeSetting.KEY, 7);
        switch (themeColor) {
            case 1:
                color = R.color.blue;
                break;
            case 2:
                color = R.color.blue_grey;
                break;
            case 3:
                color = R.color.light_blue;
                break;
            case 4:
                color = R.color.brown;
                break;
            case 5:
                color = R.color.cyan;
                break;
            case 6:
                color = R.color.green;
                break;
            case 7:
                color = R.color.indigo;
                break;
            case 8:
                color = R.color.deep_orange;
                break;
            case 9:
                color = R.color.pink;
                break;
            case 10:
                color = R.color.purple;
                break;
            case 11:
                color = R.color.deep_purple;
                break;
            case 12:
                color = R.color.red;
                break;
            case 13:
                color = R.color.teal;
                break;
            default:
                throw new IllegalStateException(String.format("illegal theme=%d", themeColor));
        }
        setIcon(DrawableUtils.getColoredWithActualColor(getContext(), R.drawable.ic_style_black_24dp,
                ContextCompat.getColor(getContext(), color)));
    }

    /**
     * Bottom sheet holding one swatch for each color code, laid out as a grid.
     */
    private static final class ThemeColorDialog extends FastAdapterBottomSheetDialog<ThemeColorItem> {
        ThemeColorDialog(Context context) {
            super(context);

            RecyclerView recyclerView = getRecyclerView();

            // Four columns. The 13 items fill rows of 4, 4, 4 and 1.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));

            int padding = (int) SizeUtils.convertDpToPixel(16, getContext());
            // Converts 16 to pixels and uses it for the left inset, half of it for the top and
            // bottom, and no right inset.
            recyclerView.setPadding(padding, padding / 2, 0, padding / 2);
            // Lets items draw and scroll into the padding area instead of being cut off at the
            // inset.
            recyclerView.setClipToPadding(false);

            List<ThemeColorItem> items = new ArrayList<>();
            // Creates codes 1 to 13, the same range every switch accepts. A code past 13 would
            // throw when its swatch is bound.
            for (int i = 1; i <= 13; i++) {
                items.add(new ThemeColorItem(i));
            }
            withItems(items);
        }
    }

    /**
     * One grid cell showing a single color code as a tinted image. colorIndex is the value saved
     * when the cell is tapped.
     */
    static final class ThemeColorItem extends AbstractItem {
        private final int colorIndex;

        ThemeColorItem(int colorIndex) {
            this.colorIndex = colorIndex;
        }

        /**
         * View type id the adapter uses to tell this item's views apart from other item types.
         */
        @Override
        public final int getType() {
            return R.id.adapter_item_type_theme;
        }

        @Override
        public final int getLayoutRes() {
            return R.layout.item_theme;
        }

        /**
         * Tints the cell's image with the color for colorIndex. After super.bindView, the same
         * code-to-color mapping as elsewhere picks the resource.
         */
        @Override
        public final void bindView(@NonNull final RecyclerView.ViewHolder holder, @NonNull List payloads) {
            // This cast holds because getViewHolder always creates a ThemeColorViewHolder.
            ThemeColorViewHolder vh = (ThemeColorViewHolder) holder;

            super.bindView(vh, payloads);
            Context context = vh.itemView.getContext();
            int color;
            switch (colorIndex) {
                case 1:
                    color = R.color.blue;
                    break;
                case 2:
                    color = R.color.blue_grey;
                    break;
                case 3:
                    color = R.color.light_blue;
                    break;
                case 4:
                    color = R.color.brown;
                    break;
                case 5:
                    color = R.color.cyan;
                    break;
                case 6:
                    color = R.color.green;
                    break;
                case 7:
                    color = R.color.indigo;
                    break;
                case 8:
                    color = R.color.deep_orange;
                    break;
                case 9:
                    color = R.color.pink;
                    break;
                case 10:
                    color = R.color.purple;
                    break;
                case 11:
                    color = R.color.deep_purple;
                    break;
                case 12:
                    color = R.color.red;
                    break;
                case 13:
                    color = R.color.teal;
                    break;
                default:
                    throw new IllegalStateException(String.format("illegal theme=%d", colorIndex));
            }
            // The color filter tints whatever drawable the layout supplies. unbindView clears it
            // again.
            vh.imageView.setColorFilter(ContextCompat.getColor(context, color));
        }

        @Override
        public final RecyclerView.ViewHolder getViewHolder(@NonNull View v) {
            return new ThemeColorViewHolder(v);
        }

        @Override
        public final void unbindView(@NonNull RecyclerView.ViewHolder holder) {
            ThemeColorViewHolder vh = (ThemeColorViewHolder) holder;

            super.unbindView(vh);
            // Clears the tint when the view is recycled, keeping the drawable for the next bind.
            vh.imageView.clearColorFilter();
        }

        /**
         * Holds the cell's root view, typed as the image to tint.
         */
        static final class ThemeColorViewHolder extends RecyclerView.ViewHolder {
            private final AppCompatImageView imageView;

            ThemeColorViewHolder(View itemView) {
                super(itemView);

                // The root view of item_theme must be an AppCompatImageView, or this cast throws
                // ClassCastException.
                imageView = (AppCompatImageView) itemView;
            }
        }
    }
}
