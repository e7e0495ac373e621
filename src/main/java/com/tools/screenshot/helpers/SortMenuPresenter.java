package com.tools.screenshot.helpers;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sort options menu (name, size, time) over the comparators of a provider. Choosing the checked
 * option again reverses its order. The chosen comparator also sorts lists loaded in the
 * background.
 */
public class SortMenuPresenter<T> {

    private final Analytics analytics;
    @Nullable
    private ComparatorProvider<T> provider;
    @Nullable
    private Menu menu;
    @Nullable
    private volatile Comparator<T> comparator;

    public SortMenuPresenter(Analytics analytics) {
        this.analytics = analytics;
    }

    public void setProvider(@Nullable ComparatorProvider<T> provider) {
        this.provider = provider;
    }

    public void inflate(Activity activity, MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.sort, menu);
        this.menu = menu;
        updateChecked();
    }

    /**
     * @return the new comparator, or null when the item is not a sort option
     */
    @Nullable
    public Comparator<T> handleMenuItemClick(MenuItem item) {
        if (provider == null) {
            return null;
        }
        Comparator<T> base;
        String name;
        int id = item.getItemId();
        if (id == R.id.sort_by_name) {
            base = provider.sortByName();
            name = "name";
        } else if (id == R.id.sort_by_size) {
            base = provider.sortBySize();
            name = "size";
        } else if (id == R.id.sort_by_time) {
            base = provider.sortByTime();
            name = "time";
        } else {
            return null;
        }
        Comparator<T> chosen = base.equals(comparator) ? Collections.reverseOrder(base) : base;
        comparator = chosen;
        item.setChecked(true);
        analytics.logSortEvent(name, chosen == base ? "ascending" : "descending");
        return chosen;
    }

    /**
     * Makes this comparator the current one and checks its option, whichever direction it sorts.
     */
    public void setChecked(Comparator<T> comparator) {
        this.comparator = comparator;
        updateChecked();
    }

    public void sort(List<T> list) {
        Comparator<T> current = comparator;
        if (current != null && list != null) {
            Collections.sort(list, current);
        }
    }

    public void destroy() {
        provider = null;
        menu = null;
    }

    private void updateChecked() {
        Comparator<T> current = comparator;
        if (menu == null || provider == null || current == null) {
            return;
        }
        check(R.id.sort_by_name, provider.sortByName(), current);
        check(R.id.sort_by_size, provider.sortBySize(), current);
        check(R.id.sort_by_time, provider.sortByTime(), current);
    }

    private void check(int itemId, Comparator<T> base, Comparator<T> current) {
        MenuItem item = menu.findItem(itemId);
        if (item != null && (base.equals(current) || Collections.reverseOrder(base).equals(current))) {
            item.setChecked(true);
        }
    }

    public interface ComparatorProvider<T> {
        Comparator<T> sortByName();

        Comparator<T> sortBySize();

        Comparator<T> sortByTime();
    }

    public interface DataLoader<T> {
        List<T> loadList();
    }
}
