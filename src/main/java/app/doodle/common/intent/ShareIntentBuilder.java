/*
 * Starts an ACTION_SEND intent and sets its MIME type; the intent is package-visible so
 * IntentFactory adds extras directly.
 */
package app.doodle.common.intent;

import android.content.Intent;

final class ShareIntentBuilder {

    final Intent intent;

    ShareIntentBuilder() {
        intent = new Intent(Intent.ACTION_SEND);
    }

    final ShareIntentBuilder setType(String mimeType) {
        intent.setType(mimeType);
        return this;
    }

}
