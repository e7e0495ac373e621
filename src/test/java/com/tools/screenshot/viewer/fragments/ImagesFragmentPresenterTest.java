/*
 * Builds the presenter with a view that ignores every callback and lets the app's injection graph
 * fill its domain model and sort menu. It then writes empty files with chosen modification times
 * into temporary folders and compares the file names in each loader's list.
 */
package com.tools.screenshot.viewer.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.annotation.NonNull;

import com.mikepenz.fastadapter.IItem;
import com.tools.screenshot.adapters.ImageItem;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.views.ImagesFragmentView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The grid's two loaders, with the presenter injected from the app graph (files on disk, the
 * favourites table): the folder loader lists every image there, the favourites loader only the
 * marked ones, both in the sort menu's order.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagesFragmentPresenterTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ImagesFragmentPresenter presenter;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        presenter = new ImagesFragmentPresenter(new NoView(), AnalyticsFactory.create(context));
        // Injection must come after construction, because the test reaches domainModel and
        // sortMenuPresenter only once this call has filled them.
        AppComponentFactory.create(context).inject(presenter);
    }

    private Image image(File dir, String name, long modified) throws IOException {
        File file = new File(dir, name);
        assertTrue(file.createNewFile());
        // The sort in the test orders by this time, so each file gets a distinct one.
        file.setLastModified(modified);
        return new Image(file);
    }

    /**
     * File names of the items (ImageItem keeps its image package-private).
     */
    static List<String> names(List<IItem> items) {
        List<String> names = new ArrayList<>();
        try {
            // getDeclaredField finds only a field declared on ImageItem itself; if that field is
            // renamed, every caller fails with the AssertionError below.
            java.lang.reflect.Field image = ImageItem.class.getDeclaredField("image");
            image.setAccessible(true);
            for (IItem item : items) {
                names.add(((Image) image.get(item)).getName());
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return names;
    }

    @Test
    public void favouritesLoaderListsOnlyMarkedImagesInSortOrder() throws IOException {
        File shots = folder.newFolder("shots");
        File other = folder.newFolder("other");
        Image old = image(shots, "old.png", 1_000_000L);
        image(shots, "middle.jpg", 2_000_000L);
        Image recent = image(other, "recent.png", 3_000_000L);
        // This is the newest file in the folder, yet the expected lists omit it, so the test shows
        // that the loaders skip it.
        image(shots, "notes.txt", 4_000_000L);
        presenter.domainModel.markFavorite(Arrays.asList(old, recent));
        presenter.sortMenuPresenter.setChecked(ImageItem.SORT_BY_TIME_ASC_REVERSE);

        // Reverse time order puts middle.jpg (2,000,000) before old.png (1,000,000); recent.png
        // sits in the other folder and is not listed.
        assertEquals(Arrays.asList("middle.jpg", "old.png"),
                names(presenter.imagesLoader(shots).loadList()));
        // Favourites span both folders: recent.png (3,000,000) comes before old.png (1,000,000),
        // and the unmarked middle.jpg is left out.
        assertEquals(Arrays.asList("recent.png", "old.png"),
                names(presenter.favoriteImagesLoader().loadList()));

        // A loader built after the unmarking lists only old.png, so the favourites are read each
        // time a list is loaded.
        presenter.domainModel.unmarkFavorite(Collections.singletonList(recent));
        assertEquals(Collections.singletonList("old.png"),
                names(presenter.favoriteImagesLoader().loadList()));
    }

    /**
     * Every callback is empty, so the test sees results only through the loaders' returned lists.
     */
    private static final class NoView implements ImagesFragmentView {
        @Override public void remove(@NonNull Collection<Image> images) {}

        @Override public void addNewItem(IItem item) {}

        @Override public void openImage(@NonNull Image image) {}

        @Override public void showLoading() {}

        @Override public void hideLoading() {}
    }
}
