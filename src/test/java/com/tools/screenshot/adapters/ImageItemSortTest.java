/*
 * Builds three image items backed by real temporary files whose byte sizes and modification times
 * differ, sorts copies of the list with each of the item class's comparators, and compares the
 * resulting file names.
 */
package com.tools.screenshot.adapters;

import static org.junit.Assert.assertEquals;

import com.mikepenz.fastadapter.IItem;
import com.tools.screenshot.domainmodel.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The grid's sort orders: by name (case ignored), size, time, and newest first (the default).
 */
@RunWith(RobolectricTestRunner.class)
public class ImageItemSortTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes exactly size zero bytes and sets the modification time in milliseconds, so the size
     * and time comparators see the given values; the file name becomes the image's name.
     */
    private Image image(String name, int size, long modified) throws IOException {
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        file.setLastModified(modified);
        return new Image(file);
    }

    /**
     * Sorts a copy so the input order b, C, a is the same for every assertion.
     */
    private static List<String> sorted(List<IItem> items, Comparator<IItem> comparator) {
        List<IItem> copy = new ArrayList<>(items);
        Collections.sort(copy, comparator);
        List<String> names = new ArrayList<>();
        for (IItem item : copy) {
            names.add(((ImageItem) item).image.getName());
        }
        return names;
    }

    @Test
    public void comparatorsOrderByNameSizeAndTime() throws IOException {
        // Sizes and times rise in the same order (b, a, C), so the size and time sorts agree while
        // the name sort differs.
        List<IItem> items = Arrays.asList(
                new ImageItem(image("b.png", 1, 1_000_000L)),
                new ImageItem(image("C.png", 3, 3_000_000L)),
                new ImageItem(image("a.png", 2, 2_000_000L)));

        // A case-sensitive order would put "C.png" first, since uppercase letters sort before
        // lowercase; expecting it last shows case is ignored.
        assertEquals(Arrays.asList("a.png", "b.png", "C.png"), sorted(items, ImageItem.SORT_BY_NAME_ASC));
        assertEquals(Arrays.asList("b.png", "a.png", "C.png"), sorted(items, ImageItem.SORT_BY_SIZE_ASC));
        assertEquals(Arrays.asList("b.png", "a.png", "C.png"), sorted(items, ImageItem.SORT_BY_TIME_ASC));
        // The exact reverse of the time order: C (3,000,000 ms), then a, then b.
        assertEquals(Arrays.asList("C.png", "a.png", "b.png"), sorted(items, ImageItem.SORT_BY_TIME_ASC_REVERSE));
    }
}
