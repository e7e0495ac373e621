/*
 * Turns a list of titled comparators into a checkable sort menu and maps a chosen menu item back
 * to its option. setOptions fills the list that createSortMenu renders, and setSelected picks
 * which item starts checked, so both take effect only if called before createSortMenu.
 */
package ab.utils;

import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class SortMenuPresenter<T> {

    private int selectedIndex = 0;
    private final List<SortOption<T>> options = new ArrayList<>();

    public void createSortMenu(Menu menu) {
        int index = 0;
        for (SortOption<T> option : this.options) {
            // Each item's id is its option index, which onOptionsItemSelected uses to look the
            // option up; menu order starts at 1.
            menu.add(1, index, index + 1, option.title)
                    .setCheckable(true);
            index++;
        }

        // An exclusive checkable group, so checking one item unchecks the others, like radio
        // buttons.
        menu.setGroupCheckable(1, true, true);
        // Finds the starting item by id, so selectedIndex has to be the index of an existing
        // option.
        MenuItem nameSort = menu.findItem(selectedIndex);
        nameSort.setChecked(true);
    }

    @Nullable
    public SortOption<T> onOptionsItemSelected(MenuItem item) {
        int index = item.getItemId();
        // An item whose id is not below the option count is treated as belonging to some other
        // menu, and null is returned.
        if (index < options.size()) {
            SortOption<T> selectedOption = options.get(index);
            item.setChecked(true);
            return selectedOption;
        }
        return null;
    }

    public void setOptions(List<SortOption<T>> sortTypes) {
        // Replaces the previous options rather than adding to them.
        if (CollectionUtils.isEmpty(sortTypes)) {
            throw new IllegalArgumentException("Must provide some options");
        }

        this.options.clear();
        this.options.addAll(sortTypes);
    }

    public void setSelected(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public static class SortOption<T> {
        private final String title;
        private final Comparator<T> comparator;

        public SortOption(String title, Comparator<T> comparator) {
            this.title = title;
            this.comparator = comparator;
        }

        public Comparator<T> getComparator() {
            return comparator;
        }
    }
}
