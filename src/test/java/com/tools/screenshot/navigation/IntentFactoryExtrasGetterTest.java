/*
 * Checks that each intent IntentFactory builds targets the right activity and that ExtrasGetter
 * reads its extras back. setUp builds the factory from the application context, a
 * ScreenshotSettings over the default shared preferences, and a library intent factory. parcel
 * serializes each intent and reads a copy back, so extras must survive marshalling as they do
 * between processes. The cases cover an image for edit, a path for the slider, home tab arguments
 * and their defaults, merge image arrays, and share intents. For share, the stream is a
 * FileProvider uri, and the promotional text depends on premium and a preference.
 */
package com.tools.screenshot.navigation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ab.preferences.SimpleSharedPreferences;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcel;
import android.preference.PreferenceManager;
import android.util.Pair;

import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.editing.image.EditActivity;
import com.tools.screenshot.editing.video.MergeImagesActivity;
import com.tools.screenshot.main.MainActivity;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;
import com.tools.screenshot.ui.slider.ImageSliderActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each intent IntentFactory builds names the screen that reads it, and ExtrasGetter reads back
 * what was put, also after the intent went through a Parcel as it does between processes.
 */
@RunWith(RobolectricTestRunner.class)
public class IntentFactoryExtrasGetterTest {

    private Context context;
    private SharedPreferences preferences;
    private IntentFactory intentFactory;
    /**
     * Constructed with null; this test calls only its reading methods on intents.
     */
    private final ExtrasGetter extrasGetter = new ExtrasGetter(null);

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        intentFactory = new IntentFactory(context,
                new ScreenshotSettings(context, preferences, new SimpleSharedPreferences(preferences)),
                new ab.utils.intents.IntentFactory(context));
    }

    /**
     * Writing leaves the parcel's position at the end, so it is rewound to 0 before reading. The
     * copy gets the app's class loader so Image parcelables in its extras can be unmarshalled.
     * recycle in finally returns the parcel to the pool even when reading throws.
     */
    private static Intent parcel(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            copy.setExtrasClassLoader(Image.class.getClassLoader());
            return copy;
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void editAndSliderCarryTheImagePath() {
        Image image = new Image("/sdcard/Screenshots/a.png");

        Intent edit = parcel(intentFactory.edit(image));
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        // The image read back must equal the one put, which works only if Image survived the
        // parcel round trip.
        assertEquals(image, extrasGetter.getImage(edit));

        Intent slider = parcel(intentFactory.viewFolder("/sdcard/Screenshots/a.png"));
        assertEquals(ImageSliderActivity.class.getName(), slider.getComponent().getClassName());
        assertEquals("/sdcard/Screenshots/a.png", extrasGetter.getSliderArgs(slider));

        // An intent without extras yields null rather than throwing.
        assertNull(extrasGetter.getImage(new Intent()));
    }

    @Test
    public void homeArgsRoundTripAndDefaults() {
        Intent home = parcel(intentFactory.gotoHome(R.id.videos, true));
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Home arguments come back as a Pair of the navigation item id and the boolean flag given
        // to gotoHome.
        assertEquals(new Pair<>(R.id.videos, true), extrasGetter.getHomeArgs(home));

        // Missing extras fall back to the triggers tab and false, while a null intent yields null.
        assertEquals(new Pair<>(R.id.triggers, false), extrasGetter.getHomeArgs(new Intent()));
        assertNull(extrasGetter.getHomeArgs(null));
    }

    @Test
    public void mergeIntentsCarryImagesAndUri() {
        Image[] images = {new Image("/sdcard/a.png"), new Image("/sdcard/b.png")};
        Intent merge = parcel(IntentFactory.createMergeImagesIntent(context, images));
        assertEquals(MergeImagesActivity.class.getName(), merge.getComponent().getClassName());
        assertArrayEquals(images, extrasGetter.getMergeableImages(merge));

        Intent single = IntentFactory.createMergeImageIntent(context, images[0]);
        // Image is passed to Uri.fromFile, so it is a File. The single-image intent carries that
        // file's uri as its data instead of an extras array.
        assertEquals(Uri.fromFile(images[0]), single.getData());

        // An empty image array produces no intent at all.
        assertNull(IntentFactory.createMergeImagesIntent(context, new Image[0]));
        assertNull(extrasGetter.getMergeableImages(new Intent()));

        // The merged result is read from a plain path string under EXTRA_IMAGES_ADDED and wrapped
        // into an Image.
        Intent merged = new Intent().putExtra("EXTRA_IMAGES_ADDED", "/sdcard/merged.png");
        assertEquals(new Image("/sdcard/merged.png"), extrasGetter.getMergedImage(merged));
    }

    @Test
    public void sharedImageGoesThroughFileProviderAndPromotionOnlyForFreeUsers() {
        // The file sits in the public Pictures directory; the share stream must still come out as
        // a content uri from the app's FileProvider.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "shared.png");
        Image image = new Image(file);

        Intent free = intentFactory.share(image, false);
        Uri stream = free.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.tools.screenshot.fileprovider", stream.getAuthority());
        // For a non-premium user, the share text carries the download string.
        assertTrue(free.getStringExtra(Intent.EXTRA_TEXT).contains(context.getString(R.string.download)));

        // The second argument marks a premium user, who gets no EXTRA_TEXT at all.
        assertNull(intentFactory.share(image, true).getStringExtra(Intent.EXTRA_TEXT));

        // commit writes synchronously, so the next share call already sees the flag. The flag
        // drops the promotional text even for a non-premium user.
        preferences.edit().putBoolean("remove_promotional_msg", true).commit();
        assertNull(intentFactory.share(image, false).getStringExtra(Intent.EXTRA_TEXT));
    }
}
