/*
 * Builds an ACTION_SEND intent by chaining setters on one Intent. build returns that same
 * instance, so later builder calls also change an intent already returned.
 */
package ab.utils.intents;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public class ShareIntentBuilder {
  private final Intent intent = new Intent(Intent.ACTION_SEND);

  public Intent build() {
    return intent;
  }

  public ShareIntentBuilder withContentUri(Uri contentUri) {
    intent.putExtra(Intent.EXTRA_STREAM, contentUri);
    return this;
  }

  /**
   * Uses the same EXTRA_STREAM key as withContentUri, so whichever is called last replaces the
   * other.
   */
  public ShareIntentBuilder withContentUris(ArrayList<Uri> contentUri) {
    intent.putExtra(Intent.EXTRA_STREAM, contentUri);
    return this;
  }

  public ShareIntentBuilder withText(String text) {
    intent.putExtra(Intent.EXTRA_TEXT, text);
    return this;
  }

  public ShareIntentBuilder withType(String type) {
    intent.setType(type);
    return this;
  }
}
