/*
 * Binds the stickers fragment's views and handlers. The constructor looks up each required view by
 * id, stores the view fields on the fragment and attaches listeners that call its bold, color and
 * add methods. The bound views are also kept here, so unbind can detach those listeners and clear
 * the fragment's fields. The source view must contain all five ids, and unbind may be called only
 * once per binding.
 */
package com.tools.screenshot.editing.image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tools.screenshot.R;
import com.xiaopo.flying.sticker.StickerView;

public class StickersFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind is detected.
   */
  private StickersFragment target;

  /**
   * Kept only so that unbind can remove the listener set in the constructor.
   */
  private View boldView;

  private View colorView;

  private View addView;

  @UiThread
  public StickersFragment_ViewBinding(final StickersFragment target, View source) {
    this.target = target;

    View view;
    target.stickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'stickerView'", StickerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.bitmap, "field 'imageView'", ImageView.class);
    // The description string names the field and method and appears in the error raised when the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.bold_text, "field 'bold' and method 'onBoldText'");
    target.bold = Utils.castView(view, R.id.bold_text, "field 'bold'", CompoundButton.class);
    boldView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onBoldText(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.color, "field 'color' and method 'chooseColor'");
    target.color = Utils.castView(view, R.id.color, "field 'color'", ImageView.class);
    colorView = view;
    // The debouncing listener filters out rapid repeated clicks before chooseColor is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.chooseColor();
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'enterText'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.enterText();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StickersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated call fails at the check above.
    this.target = null;

    target.stickerView = null;
    target.imageView = null;
    target.bold = null;
    target.color = null;

    ((CompoundButton) boldView).setOnCheckedChangeListener(null);
    boldView = null;
    colorView.setOnClickListener(null);
    colorView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
