package com.tools.screenshot.videoplayer;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.easyvideoplayer.EasyVideoPlayer;
import com.tools.screenshot.R;

import timber.log.Timber;

/**
 * Plays the video whose URI is the intent's data (see VideoPlayerIntentFactory). Without data
 * there is nothing to play and the screen closes.
 */
public class VideoPlayerActivity extends Activity {

  @BindView(R.id.video_player)
  EasyVideoPlayer easyVideoPlayer;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_video_player);
    ButterKnife.bind(this);

    Uri uri = getIntent().getData();
    if (uri == null) {
      Timber.e("no video to play");
      finish();
      return;
    }
    easyVideoPlayer.setAutoPlay(true);
    easyVideoPlayer.setSource(uri);
  }

  @Override
  protected void onPause() {
    easyVideoPlayer.pause();
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    easyVideoPlayer.release();
    super.onDestroy();
  }
}
