package com.tools.screenshot.triggers;

import static com.tools.screenshot.TestHelpers.png;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.compat.Compatibility;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.media.ImageReader;
import android.net.Uri;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import com.tools.screenshot.R;
import com.tools.screenshot.editing.image.EditActivity;
import com.tools.screenshot.main.MainActivity;
import com.tools.screenshot.settings.screenshot.ui.preferences.OutputDirectorySetting;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * A screenshot from the app's start. The launcher's triggers screen starts the service; the
 * service's capture action, the overlay button's menu and the notification's capture intent each
 * save an image in the chosen format, and the capture settings decide between vibration, toast and
 * editor, and the "saved" notification.
 * Robolectric has no screen capture, so {@link CaptureConsent}'s grant answers the consent screen,
 * the test posts frames into the ImageReader's surface as the mirrored display would, and a test
 * shadow of the reader's image hands out the frame's pixels (a 0xFF559955 screen with 16 px of row
 * padding), since Robolectric's ImageReader keeps none. The app's own code crops, encodes and saves the result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreenshotJobTest.FrameImage.class)
public class ScreenshotJobTest {

    /** Red and blue alike, so the colour reads the same in RGBA and BGRA order. */
    private static final int SCREEN_COLOR = 0xFF559955;
    private static final int ROW_PADDING_PX = 16;

    private Application app;

    /** The display's frame: every pixel SCREEN_COLOR (RGBA bytes), rows padded as real readers pad them. */
    @Implements(className = "android.media.ImageReader$SurfaceImage", isInAndroidSdk = false)
    public static class FrameImage extends ShadowImageReader.ShadowSurfaceImage {
        @RealObject Object image;

        @Implementation
        protected Object nativeCreatePlanes(int numPlanes, int readerFormat, long readerUsage) throws Exception {
            int width = getWidth();
            int height = getHeight();
            int rowStride = (width + ROW_PADDING_PX) * 4;
            ByteBuffer pixels = ByteBuffer.allocateDirect(rowStride * height);
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels.putInt(SCREEN_COLOR << 8 | SCREEN_COLOR >>> 24);
                }
                pixels.position(pixels.position() + ROW_PADDING_PX * 4);
            }
            pixels.rewind();
            Class<?> planeClass = Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane");
            Object planes = Array.newInstance(planeClass, 1);
            Array.set(planes, 0, ReflectionHelpers.callConstructor(planeClass,
                    ClassParameter.from(image.getClass(), image),
                    ClassParameter.from(int.class, rowStride),
                    ClassParameter.from(int.class, 4),
                    ClassParameter.from(ByteBuffer.class, pixels)));
            return planes;
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        CaptureConsent.allowProjectionWithoutCallback();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(true);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("screenshot_image_format", "jpg").commit();
    }

    @After
    public void tearDown() {
        Compatibility.clearOverrides();
        MediaStoreStandIn.ADDED.clear();
    }

    /** The launcher's triggers screen: "start service" asks for the capture consent. */
    private static ScreenshotTriggersService startFromLauncher(Application app) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment triggers = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        triggers.getView().findViewById(R.id.btn_service_toggle).performClick();
        ScreenshotTriggersService service = CaptureConsent.grantAndStart(activity).get();
        shadowOf(app).clearNextStartedActivities();
        return service;
    }

    @Test
    public void captureSavesTheImageAndAppliesTheCaptureSettings() throws Exception {
        ScreenshotTriggersService service = startFromLauncher(app);

        // The service's capture action (the overlay's and the shake's take the same call).
        service.onStartCommand(ScreenshotTriggersService.intentCapture(app), 0, 2);
        File first = capture(service);
        assertEquals(app.getString(R.string.screenshot_saved), ShadowToast.getTextOfLatestToast());
        Intent editor = shadowOf(app).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(first.getAbsolutePath(), editor.getStringExtra("IMAGE"));
        assertEquals(100L, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        // The overlay button: a tap opens its menu (click action "ask"); "screenshot" captures
        // with the button out of the picture, and the button comes back.
        View overlay = overlayWindow();
        long t = SystemClock.uptimeMillis();
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.menu).getVisibility());
        overlay.findViewById(R.id.screenshot).performClick();
        assertNull(overlayWindow());
        capture(service);
        assertNotNull(overlayWindow());

        // "Save silently": the foreground notification's capture intent, then only a notification.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(R.string.pref_save_screenshot_silently), true).commit();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification foreground = shadowOf(notifications).getNotification(302);
        Intent captureIntent = shadowOf(foreground.contentIntent).getSavedIntent();
        assertEquals("ACTION_TAKE_SCREENSHOT", captureIntent.getAction());
        ShadowToast.reset();
        shadowOf(app).clearNextStartedActivities();
        service.onStartCommand(captureIntent, 0, 3);
        File second = capture(service);
        Notification saved = shadowOf(notifications).getNotification(102);
        assertNotNull("no saved notification", saved);
        assertEquals(app.getString(R.string.screenshot_saved), shadowOf(saved).getContentTitle());
        assertEquals(second.getName().replace(".jpg", ""), String.valueOf(shadowOf(saved).getContentText()));
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Stands in for the system's media store: the test's image rows, newest first, after the asked time. */
    public static class MediaStoreStandIn extends ContentProvider {
        static final Map<String, Long> ADDED = new HashMap<>();

        @Override public boolean onCreate() {
            return true;
        }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (Map.Entry<String, Long> row : ADDED.entrySet()) {
                if (args == null || row.getValue() > Long.parseLong(args[0])) cursor.addRow(new Object[]{row.getKey()});
            }
            return cursor;
        }

        @Override public String getType(Uri uri) {
            return null;
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Buttons combo: the system's own screenshot (a file in the screenshot folder the app watches,
     * and its media store row, given by {@link MediaStoreStandIn}) is moved to the chosen folder,
     * then the settings apply to the moved image.
     */
    @Test
    public void systemScreenshotIsMovedToTheChosenFolder() throws Exception {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        File chosen = new File(app.getExternalFilesDir(null), "Chosen");
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("screenshot_output_dir", chosen.getAbsolutePath()).commit();
        ScreenshotTriggersService service = startFromLauncher(app);

        Set<String> watched = ReflectionHelpers.getStaticField(LatestScreenshotObserver.class, "screenshotDirs");
        File system = new File(watched.iterator().next(), "Screenshot_system.png");
        system.getParentFile().mkdirs();
        png(system, 8, 8);
        MediaStoreStandIn.ADDED.put(system.getAbsolutePath(), System.currentTimeMillis() / 1000 + 1);
        app.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);

        // The move runs on a background thread and reports on the main thread.
        Intent editor = null;
        for (int i = 0; i < 50 && editor == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            editor = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("editor not opened", editor);
        File moved = new File(editor.getStringExtra("IMAGE"));
        assertEquals(chosen, moved.getParentFile());
        assertTrue(moved.exists());
        assertFalse(system.exists());
        assertEquals(app.getString(R.string.screenshot_saved), ShadowToast.getTextOfLatestToast());
    }

    private static View overlayWindow() {
        ShadowWindowManagerImpl windows = Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(WindowManager.class));
        for (View view : windows.getViews()) {
            if (view.findViewById(R.id.icon_menu) != null) {
                return view;
            }
        }
        return null;
    }

    /** Runs the delayed capture, posts two display frames (the first is skipped) and checks the file. */
    private File capture(ScreenshotTriggersService service) throws Exception {
        File dir = OutputDirectorySetting.getDirectory(PreferenceManager.getDefaultSharedPreferences(app));
        List<File> before = dir.exists() ? Arrays.asList(dir.listFiles()) : Collections.<File>emptyList();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Object screenshoter = service.screenshoter;
        HandlerThread frames = ReflectionHelpers.getField(screenshoter, "handlerThread");
        for (int i = 0; i < 2; i++) {
            ImageReader reader = ReflectionHelpers.getField(screenshoter, "imageReader");
            assertNotNull("capture not running", reader);
            Surface surface = reader.getSurface();
            Canvas canvas = surface.lockCanvas(null);
            surface.unlockCanvasAndPost(canvas);
            shadowOf(frames.getLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();

        List<File> saved = new ArrayList<>(Arrays.asList(dir.listFiles()));
        saved.removeAll(before);
        assertEquals(1, saved.size());
        File newest = saved.get(0);
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(newest)) {
            in.read(head);
        }
        assertEquals("JPEG", 0xFFD8, ((head[0] & 0xFF) << 8) | (head[1] & 0xFF));
        Bitmap bitmap = BitmapFactory.decodeFile(newest.getAbsolutePath());
        Point screen = new Point();
        ((WindowManager) app.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(screen);
        assertEquals(screen.x, bitmap.getWidth());
        assertEquals(screen.y, bitmap.getHeight());
        // The last pixel shows whether each padded row was cropped at its own start (JPEG may round).
        int pixel = bitmap.getPixel(screen.x - 1, screen.y - 1);
        for (int shift = 0; shift < 32; shift += 8) {
            assertEquals(Integer.toHexString(pixel), SCREEN_COLOR >>> shift & 0xFF, pixel >>> shift & 0xFF, 2);
        }
        return newest;
    }
}
