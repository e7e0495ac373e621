package com.tools.screenshot.viewer.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shown in place of an empty list: the type icon, a message and the folder that was searched.
 * What it shows, and whether it is visible, comes from its {@link EmptyViewDetailsProvider} on
 * each {@link #update()}.
 */
public class EmptyListView extends LinearLayout {

  private final ImageView icon;
  private final TextView message;
  private final TextView path;
  @Nullable
  private EmptyViewDetailsProvider provider;

  public EmptyListView(Context context) {
    this(context, null);
  }

  public EmptyListView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    setGravity(Gravity.CENTER);
    icon = new ImageView(context);
    message = new TextView(context);
    message.setGravity(Gravity.CENTER);
    path = new TextView(context);
    path.setGravity(Gravity.CENTER);
    addView(icon);
    addView(message);
    addView(path);
    setVisibility(GONE);
  }

  public void setProvider(@Nullable EmptyViewDetailsProvider provider) {
    this.provider = provider;
  }

  /**
   * Shows the view with the provider's details when it asks for it, hides it otherwise.
   */
  public void update() {
    EmptyViewDetailsProvider provider = this.provider;
    if (provider == null || !provider.showEmptyListView()) {
      setVisibility(GONE);
      return;
    }
    icon.setImageResource(provider.typeIcon());
    message.setText(provider.message());
    CharSequence folder = provider.path();
    path.setText(folder);
    path.setVisibility(folder == null ? GONE : VISIBLE);
    setVisibility(VISIBLE);
  }
}
