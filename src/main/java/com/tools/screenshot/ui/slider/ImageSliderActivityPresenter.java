/*
 * Coordinates the image slider screen: it loads images through injected asynchronous commands,
 * runs per-image actions (delete, print, rename, share) and relays results from other screens back
 * to the view. The view is held weakly, and the async callbacks fetch it again and skip UI work
 * once it is gone. init must run before loadDirectory or share, because it fills the injected
 * fields and attaches the listeners those commands report to; loadImage attaches its own listener
 * on each call. Share goes through one shared URI listener whose UriAction is swapped in before
 * the fetch, and the action applied is the one the listener holds when the fetch ends.
 */
package com.tools.screenshot.ui.slider;

import ab.commands.Command;
import ab.commands.CommandListener;
import ab.dialogs.TextInputDialogBuilder;
import ab.utils.CollectionUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;

import app.doodle.common.utils.ClipboardService;

import com.mikepenz.materialize.holder.StringHolder;
import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.di.AppComponent;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.helpers.SettingsApplier;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.navigation.Navigator;
import com.tools.screenshot.ui.common.ImageResult;
import com.tools.screenshot.utils.ImageUtils;
import ab.utils.CharSequenceUtils;
import com.tools.screenshot.viewmodel.RenameFileViewModel;
import com.tools.screenshot.views.ImageSliderActivityView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

/**
 * Controller for {@link ImageSliderActivity}. Contains the view flow logic and constitutes of all
 * the UI actions in {@link ImageSliderActivity}.
 */
@SuppressWarnings("Convert2Lambda")
public class ImageSliderActivityPresenter {
  /**
   * Weak so the presenter does not keep the view alive; each use reads it again through get(),
   * which may return null.
   */
  private final WeakReference<ImageSliderActivityView> viewRef;
  final Analytics analytics;
  @Inject DomainModel domainModel;
  @Inject ImageActionHandler imageActionHandler;
  @Inject SettingsApplier settingsApplier;
  @Inject IntentFactory intentFactory;
  @Inject Navigator navigator;
  @Inject ClipboardService clipboardService;

  /**
   * The three commands are told apart by these qualifier names as well as their types, so the
   * bindings must use these exact strings.
   */
  @Inject @Named("LOAD_URI") Command<Uri, Void, Image> loadUriCommand;
  @Inject @Named("LOAD_DIRECTORY") Command<String, Void, List<Image>> loadImagesCommand;
  @Inject @Named("GET_IMAGE_URI") Command<File, Void, Uri> getImageUriCommand;
  @Inject ab.utils.intents.IntentFactory intentHelper;

  /**
   * One listener instance serves every URI fetch; share sets its action before each fetch.
   */
  final UriFetchListener uriListener = new UriFetchListener();

  /**
   * Injected fields stay null until init is called with the component.
   */
  @SuppressWarnings("WeakerAccess")
  ImageSliderActivityPresenter(ImageSliderActivityView view, Analytics analytics) {
    viewRef = new WeakReference<>(view);
    this.analytics = analytics;
  }

  /**
   * Validates a proposed new name as the user types and sets or clears the error on the input box.
   * The candidate is the typed name plus the original extension in the image's own folder; for
   * shot.png, typing shot checks for shot.png there, which exists, so even the unchanged name is
   * flagged.
   */
  static final void showNameError(
      Context context,
      Image image,
      String extension,
      TextInputLayout input,
      Editable editable
  ) {
    String error = null;

    String name = editable.toString();
    if (TextUtils.isEmpty(name)) {
      error = context.getString(R.string.enter_text);
    } else {
      // check if image with same name exists
      File imageFile = new File(image.getParentFile(),
          extension == null ? name : name + "." + extension);
      boolean exists = imageFile.exists();
      if (exists) {
        error = context.getString(R.string.file_exists_message);
      }
    }

    // A null error clears any message left from an earlier keystroke.
    input.setError(error);
  }

  /**
   * Builds the destination in the same folder, appending the original extension when there was
   * one, and hands source and target to the view model, which performs the rename; with a null
   * extension, name a stays a with no dot.
   */
  static final void renameImage(
      Image image, String extension, RenameFileViewModel model, String newName) {
    File newFile = new File(image.getParentFile(),
        extension == null ? newName : newName + "." + extension);
    model.rename(image, new Image(newFile));
  }

  /**
   * Loads one image from a URI. With showAll the view shows only that image; otherwise it is
   * appended to the images already shown. A null result just hides the loading indicator.
   */
  final void loadImage(Uri uri, final boolean showAll) {
    loadUriCommand.setModel(uri);
    // Set anew on each call because showAll differs per call; it must be in place before
    // executeAsync.
    loadUriCommand.setListener(new CommandListener<Uri, Void, Image>() {
      @Override
      public void onStart(Uri input) {
        if (viewRef.get() != null) viewRef.get().showLoading();
      }

      @Override
      public void onProgressUpdate(Void progress) {}

      @Override
      public void onEnd(Image output) {
        ImageSliderActivityView view = viewRef.get();
        if (view != null) {
          view.hideLoading();
          if (output != null) {
            if (showAll) {
              view.showImages(Collections.singletonList(output));
            } else {
              view.addNewImage(output);
            }
          }
        }
      }
    });
    loadUriCommand.executeAsync();
  }

  /**
   * Results arrive at the listener attached in init.
   */
  final void loadDirectory(@NonNull String path) {
    loadImagesCommand.setModel(path);
    loadImagesCommand.executeAsync();
  }

  /**
   * Deletes through the action handler first, then drops the image from the view and logs the
   * event.
   */
  public void delete(@NonNull Image image) {
    imageActionHandler.delete(image);
    viewRef.get().remove(image);

    analytics.logEvent("delete", "image");
  }

  /**
   * Request code 1 loads a picked image, 2 applies a single added or deleted path, and 3 applies
   * the lists from an ImageResult and then also the single-path extras.
   */
  public void handleActivityResult(int reqCode, int resultCode, @Nullable Intent data) {
    Uri uri = data != null ? data.getData() : null;
    Timber.d("handleActivityResult: reqCode=%d resultCode=%d data=%s", reqCode, resultCode, uri);
    switch (reqCode) {
      case 1:
        if (resultCode == Activity.RESULT_OK && uri != null) {
          loadImage(uri, false);
        }
        break;
      case 2:
        handleCropDrawFilterResult(resultCode, data);
        break;
      case 3:
        if (resultCode == Activity.RESULT_OK && data != null) {
          final ImageSliderActivityView view = viewRef.get();
          if (view != null) {
            final ImageResult imageResult = new ImageResult(data);

            // Add all added images
            final List<Image> added = imageResult.getAdded();
            if (!CollectionUtils.isEmpty(added)) {
              for (Image image : added) view.addNewImage(image);
            }

            // Remove all deleted images
            final List<Image> deleted = imageResult.getDeleted();
            if (!CollectionUtils.isEmpty(deleted)) {
              for (Image image : deleted) view.remove(image);
            }
          }
        }
        // Runs for code 3 as well, so a result carrying both the lists and the single-path extras
        // updates the view from both.
        handleCropDrawFilterResult(resultCode, data);
        break;
      default:
        break;
    }
  }

  /**
   * Acts only on RESULT_OK with data; each extra is a file path, and an empty or absent one is
   * skipped, so a result may add, delete, both or neither.
   */
  private void handleCropDrawFilterResult(int resultCode, @Nullable Intent data) {
    if (resultCode == Activity.RESULT_OK && data != null) {
      String added = null;
      String deleted = null;
      if (data != null) {
        added = data.getStringExtra("EXTRA_IMAGES_ADDED");
        deleted = data.getStringExtra("EXTRA_IMAGES_DELETED");
      }

      if (!CharSequenceUtils.isEmpty(added)) {
        viewRef.get().addNewImage(new Image(added));
      }
      if (!CharSequenceUtils.isEmpty(deleted)) {
        viewRef.get().remove(new Image(deleted));
      }
      Timber.d("handleCropDrawFilterResult(): added=%s deleted=%s", added, deleted);
    }
  }

  /**
   * Injection comes first because attaching the listeners needs the injected command objects;
   * before this call those fields are null.
   */
  public void init(AppComponent component) {
    component.inject(this);

    getImageUriCommand.setListener(uriListener);
    loadImagesCommand.setListener(new CommandListener<String, Void, List<Image>>() {
      @Override
      public void onStart(String input) {
        if (viewRef.get() != null) viewRef.get().showLoading();
      }

      @Override
      public void onProgressUpdate(Void progress) {}

      @Override
      public void onEnd(List<Image> output) {
        ImageSliderActivityView view = viewRef.get();
        if (view != null) {
          view.hideLoading();
          // An empty result shows the no-images view instead of an empty slider.
          if (CollectionUtils.isEmpty(output)) {
            view.showNoImagesView();
          } else {
            view.showImages(output);
          }
        }
      }
    });
  }

  /**
   * Prints the given image.
   */
  public void print(@NonNull Context context, @NonNull Image image) {
    ImageUtils.print(context, image);

    analytics.logEvent("print", "image");
  }

  /**
   * Asks for a new name and renames the given image to it.
   */
  public void rename(
      Context context,
      Image image,
      RenameFileViewModel model) {
    // Only files get the rename dialog; anything else is logged as an error, though the rename
    // event is still logged below.
    if (image.isFile()) {
      String name = image.getName();
      // Splits at the last dot: a.b.png gives a.b and png, while a name with no dot gives the
      // whole name and a null extension.
      int index = name.lastIndexOf('.');
      String fileNameWithoutExt = index < 0 ? name : name.substring(0, index);
      String extension = index < 0 ? null : name.substring(index + 1);

      // Show input box (dialog)
      final StringHolder initialText = new StringHolder(fileNameWithoutExt);
      // The extension is kept out of the editable text and passed to both listeners, which add it
      // back when checking and renaming; the current base name is both the initial text and the
      // hint.
      final TextInputDialogBuilder builder = new TextInputDialogBuilder()
          .withTitle(new StringHolder(R.string.rename))
          .initialText(initialText)
          .withHint(initialText)
          .withTextChangeListener(new RenameNameValidator(context, image, extension))
          .withTextEnteredListener(new RenameSubmitListener(image, extension, model));
      builder.build(context).show();
    } else {
      // Not a file; log it as unexpected.
      String message = String.format("Rename called for=%s", image);
      Timber.e(new RuntimeException(message));
    }

    analytics.logEvent("rename", "image");
  }

  /**
   * Shares an image.
   */
  public void share(Image image) {
    // Must be set before executing, since onEnd applies whatever action the shared listener holds
    // when the fetch ends.
    uriListener.action = new ShareUriAction(this);
    getImageUriCommand.setModel(image);
    getImageUriCommand.executeAsync();

    analytics.logEvent("share", "image");
  }

  /**
   * Gets called when a URI for an image is fetched.
   */
  final class UriFetchListener extends CommandListener<File, Void, Uri> {
    /**
     * Set by the caller before each fetch; read in onEnd only when a URI came back.
     */
    UriAction action;

    @Override
    public void onStart(File input) {
      super.onStart(input);
      if (viewRef.get() != null) viewRef.get().showFetchingUriProgressDialog();
    }

    @Override
    public void onEnd(@Nullable Uri output) {
      super.onEnd(output);
      final ImageSliderActivityView view = viewRef.get();
      if (view != null) {
        view.hideFetchingUriProgressDialog();
        // A null URI shows a message instead of applying the action.
        if (output == null) {
          // don't crash. Handle and move on.
          view.showUriNotFoundMessage();
        } else {
          // output is present
          action.apply(view, output);
        }
      }
    }
  }

  /**
   * One step to run with a fetched URI; implementations build an intent and hand it to the view.
   */
  interface UriAction {
    void apply(@NonNull ImageSliderActivityView view, @NonNull Uri uri);
  }
}
