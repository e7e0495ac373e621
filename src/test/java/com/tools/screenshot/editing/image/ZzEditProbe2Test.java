package com.tools.screenshot.editing.image;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.editing.video.MergeImagesActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ZzEditProbe2Test {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  private static void idle(int ms) throws Exception { for (int i = 0; i < ms / 20; i++) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); } }

  private File png(String name, int w, int h) throws Exception {
    File f = folder.newFile(name);
    ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB), "png", f);
    return f;
  }

  @Test public void drawDialogs() throws Exception {
    Intent intent = new Intent().putExtra("IMAGE", png("e.png", 200, 100).getAbsolutePath());
    EditActivity a = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
    idle(600);
    a.bottomNavigationView.setSelectedItemId(R.id.draw);
    idle(800);
    DrawOverEditImageFragment d = (DrawOverEditImageFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment);
    d.getView().findViewById(R.id.color).performClick();
    idle(200);
    Dialog dlg = ShadowDialog.getLatestDialog();
    System.out.println("PROBE color dialog=" + dlg + " showing=" + (dlg != null && dlg.isShowing()));
    ((android.support.v7.app.AlertDialog) dlg).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle(100);
    d.getView().findViewById(R.id.size).performClick();
    idle(200);
    Dialog size = ShadowDialog.getLatestDialog();
    System.out.println("PROBE size dialog=" + size);
    ((android.app.AlertDialog) size).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    System.out.println("PROBE width=" + d.canvasView.getPaintStrokeWidth());
    d.getView().findViewById(R.id.drawer).performClick();
    idle(100);
    System.out.println("PROBE popup=" + ShadowPopupMenu.getLatestPopupMenu());
    a.bottomNavigationView.setSelectedItemId(R.id.stickers);
    idle(800);
    StickersFragment s = (StickersFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment);
    s.getView().findViewById(R.id.color).performClick();
    idle(200);
    System.out.println("PROBE sticker color dialog=" + ShadowDialog.getLatestDialog());
    s.bold.performClick();
    idle(100);
    s.getView().findViewById(R.id.add).performClick();
    idle(100);
    android.support.v7.app.AlertDialog t = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
    ((android.widget.EditText) t.findViewById(R.id.edit_text)).setText("Hi");
    t.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle(100);
    System.out.println("PROBE unsaved=" + a.hasUnsavedChanges + " stickers=" + s.stickerController.stickers.size());
    a.onBackPressed();
    idle(100);
    System.out.println("PROBE back dialog=" + ShadowDialog.getLatestDialog() + " finishing=" + a.isFinishing());
  }

  @Test public void mergeList() throws Exception {
    Image x = new Image(png("a.png", 100, 200)), y = new Image(png("b.png", 80, 300));
    MergeImagesActivity act = Robolectric.buildActivity(MergeImagesActivity.class, new Intent().putExtra("ITEMS", new Parcelable[] {x, y})).setup().get();
    idle(500);
    RecyclerView rv = act.findViewById(R.id.recycler_view);
    System.out.println("PROBE children=" + rv.getChildCount());
    if (rv.getChildCount() > 0) {
      View remove = rv.getChildAt(0).findViewById(R.id.remove);
      remove.performClick();
      idle(300);
      System.out.println("PROBE after remove=" + rv.getAdapter().getItemCount());
    }
  }
}
