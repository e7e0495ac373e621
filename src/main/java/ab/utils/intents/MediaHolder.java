/*
 * Holds one picked image's original Uri, optional content Uri and file path; IntentParser fills
 * the package-private fields.
 */
package ab.utils.intents;

import android.net.Uri;

public class MediaHolder {
  private String path;
  Uri contentUri;
  Uri uri;

  MediaHolder() {
  }

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }
}
