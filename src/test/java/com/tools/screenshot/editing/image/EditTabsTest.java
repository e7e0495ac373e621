/*
 * Each test builds one edit fragment by hand. It assigns its fields directly instead of running
 * the fragment lifecycle, loads the shared 200x100 bitmap, and lays its view out with
 * TestHelpers.layout. It then drives the edit with synthetic touches or listener clicks and passes
 * the fragment to save. save pushes the fragment's edited bitmap into the view model, runs
 * SaveImageTask synchronously, and returns whatever the proxied domain model recorded, so each
 * assertion reads that one captured bitmap.
 */
package com.tools.screenshot.editing.image;

import static com.tools.screenshot.TestHelpers.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.graphics.CanvasView;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.monetization.BillingHandler;
import com.xiaopo.flying.sticker.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

/**
 * Each edit tab's work reaches the bitmap that is saved: crop/rotate through its click listeners,
 * a stroke through the canvas, a text sticker through the sticker view. The tabs' views are built
 * here at a fixed size; the save runs SaveImageTask with a domain model that keeps the bitmap.
 * Robolectric's default (legacy) graphics keep no pixels of shapes, so a drawn path is read from
 * the bitmap's description.
 */
@RunWith(RobolectricTestRunner.class)
public class EditTabsTest {
  /**
   * Robolectric's application context, shared by the view model, the fragments' views and the
   * analytics.
   */
  private final Context context = RuntimeEnvironment.getApplication();
  /**
   * Original image for every test: 200 wide, 100 high, so the sizes asserted after a stroke or
   * sticker are these same two numbers.
   */
  private final Bitmap image = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
  /**
   * Rebuilt for each test in setUp, so unsaved-state flags don't carry over between tests.
   */
  private EditViewModel viewModel;
  /**
   * Written only by the proxy's save handler; stays null until a save reaches the domain model.
   */
  private Bitmap saved;

  @Before
  public void setUp() {
    // The dynamic proxy implements every DomainModel method with one handler. Only a one-argument
    // save is answered: it records the bitmap and returns an Image for a fixed path. Every other
    // call returns null, which fails with a NullPointerException for any method whose return type
    // is primitive.
    DomainModel domainModel = (DomainModel) Proxy.newProxyInstance(
        DomainModel.class.getClassLoader(), new Class<?>[] {DomainModel.class},
        (proxy, method, args) -> {
          if (method.getName().equals("save") && args.length == 1) {
            saved = (Bitmap) args[0];
            return new Image("/sdcard/saved.png");
          }
          return null;
        });
    // A real BillingHandler is built on the application context; only the domain model is
    // replaced.
    viewModel = new EditViewModel(context, new BillingHandler(context), domainModel);
    // Seeds the view model with the original so the fragments and the save start from the same
    // bitmap.
    viewModel.setBitmap(image);
  }

  /**
   * Each call is one standalone event with metaState 0, so a gesture needs a DOWN, optional MOVEs
   * and an UP in order. The event is recycled after dispatch because obtain takes it from a shared
   * pool.
   */
  private static void touch(View view, int action, float x, float y) {
    long now = SystemClock.uptimeMillis();
    MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
    view.dispatchTouchEvent(event);
    event.recycle();
  }

  /** Saves as EditActivity.saveImage does when the shown tab has unsaved edits. */
  private Bitmap save(EditFragment tab) throws Exception {
    // Precondition: the fragment's edit must already have set this flag to true; a tab that didn't
    // report its change fails here, before anything is saved.
    assertTrue("the edit is reported as unsaved", viewModel.saveCompleteLiveData.getValue());
    // Replaces the view model's bitmap with the tab's rendered result, which is what SaveImageTask
    // reads.
    viewModel.setBitmap(tab.getEditedBitmap());
    // call() runs the task on the test thread, so the domain model's save has happened when it
    // returns.
    new SaveImageTask(viewModel, false).call();
    // Confirms the exact object in the view model reached the domain model.
    assertSame(viewModel.getBitmap(), saved);
    // The flag update is posted to the main looper; without idling, the next assertion would still
    // see true.
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(viewModel.saveCompleteLiveData.getValue());
    return saved;
  }

  /** Legacy graphics rasterise no shapes; the bitmap's description lists the paths drawn on it. */
  private static boolean hasPath(Bitmap bitmap) {
    // Checks for the word "Path" anywhere in the shadow's text, so any drawing recorded as a path
    // counts, whether it came from a stroke or a text sticker.
    return shadowOf(bitmap).getDescription().contains("Path");
  }

  @Test
  public void rotateThenCropTurnsAndCutsTheImage() throws Exception {
    // The fragment gets its view model, analytics and crop view directly, with no fragment
    // transaction.
    CropFragment crop = new CropFragment();
    crop.viewModel = viewModel;
    crop.analytics = AnalyticsFactory.create(context);
    crop.cropImageView = new CropImageView(context);
    crop.cropImageView.setImageBitmap(image);

    // The listener is invoked with a null view; the rotation is applied to the crop view before
    // layout, so the crop window is placed on the turned image.
    new RotateClickListener(crop).onClick(null);
    // The turned 100x200 image fits a 400x400 view at scale 2 from x=100: this drag covers its
    // left half.
    layout(crop.cropImageView, 400, 400);
    // Pressing at the crop window's top-left corner (100, 0) and releasing at (200, 400) resizes
    // the window to that rectangle in view pixels.
    touch(crop.cropImageView, MotionEvent.ACTION_DOWN, 100, 0);
    touch(crop.cropImageView, MotionEvent.ACTION_UP, 200, 400);
    // Applies the crop window to the rotated image and leaves the result in the fragment for
    // getEditedBitmap.
    new CropClickListener(crop).onClick(null);

    Bitmap cropped = save(crop);
    // 100 view pixels across, divided by scale 2, gives 50 image pixels of width.
    assertEquals(50, cropped.getWidth());
    // The full 400-pixel view height divided by 2 gives the rotated image's whole height of 200.
    assertEquals(200, cropped.getHeight());
  }

  @Test
  public void strokeIsInTheSavedBitmap() throws Exception {
    DrawOverEditImageFragment draw = new DrawOverEditImageFragment();
    draw.viewModel = viewModel;
    // The canvas gets layout params before consume so that the layout call below can read them.
    draw.canvasView = new CanvasView(context);
    draw.canvasView.setLayoutParams(new ViewGroup.LayoutParams(1, 1));
    // The listener is what reports the stroke to the view model, making the unsaved-flag check in
    // save pass.
    draw.canvasView.setListener(new CanvasChangeListener(draw));
    draw.consume(image);
    // Lays out at the params' size as they stand after consume, not necessarily the 1x1 set above.
    layout(draw.canvasView, draw.canvasView.getLayoutParams().width,
        draw.canvasView.getLayoutParams().height);
    // Captured before any touch, as the baseline that must show no path.
    Bitmap unchanged = draw.getEditedBitmap();

    // Three points in view coordinates form one continuous stroke ending at (90, 60).
    touch(draw.canvasView, MotionEvent.ACTION_DOWN, 10, 10);
    touch(draw.canvasView, MotionEvent.ACTION_MOVE, 60, 40);
    touch(draw.canvasView, MotionEvent.ACTION_UP, 90, 60);

    Bitmap withStroke = save(draw);
    // Drawing keeps the image at its original 200x100 size.
    assertEquals(200, withStroke.getWidth());
    assertEquals(100, withStroke.getHeight());
    assertFalse(hasPath(unchanged));
    assertTrue(hasPath(withStroke));
  }

  @Test
  public void textStickerIsInTheSavedBitmap() throws Exception {
    StickersFragment stickers = new StickersFragment();
    stickers.viewModel = viewModel;
    stickers.stickerView = new StickerView(context);
    stickers.imageView = new ImageView(context);
    // The image view sits centred inside the sticker view at its own content size, so the sticker
    // view lays out around the image.
    stickers.stickerView.addView(stickers.imageView, new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    // The controller shares the view model, through which adding a sticker marks the edit unsaved.
    stickers.stickerController = new StickersFragment.StickerController(stickers.stickerView,
        viewModel);
    stickers.consume(image);
    // The 300x300 layout is larger than the 200x100 image, so the saved size shows the image's own
    // size, not the view's.
    layout(stickers.stickerView, 300, 300);
    Bitmap unchanged = stickers.getEditedBitmap();

    // Adds "Hello" in red; the false flag is passed as given.
    stickers.stickerController.addTextSticker("Hello", Color.RED, false);

    Bitmap withSticker = save(stickers);
    assertEquals(200, withSticker.getWidth());
    assertEquals(100, withSticker.getHeight());
    assertFalse(hasPath(unchanged));
    // The text sticker's rendering is found through the same path entry used for strokes.
    assertTrue(hasPath(withSticker));
  }
}
