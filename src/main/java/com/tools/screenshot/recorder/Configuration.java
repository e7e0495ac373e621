/*
 * Turns the user's VideoSettings and the current display into fixed recording parameters. The
 * constructor first resolves the save directory and an output path. computeVideoSize then combines
 * the real screen size, the requested size percentage and the high-quality CamcorderProfile into
 * width, height, frame rate, density and bit rate, which are copied out of a VideoParams holder
 * into final fields. Only outputFile changes afterwards, each time createOutputFile runs. The
 * static getters supply the fixed source, format and encoder constants that RecorderHandler and
 * toString read.
 */
package com.tools.screenshot.recorder;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.tools.screenshot.ui.settings.FileGenerator;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;

import java.io.File;

import javax.inject.Inject;

import timber.log.Timber;

public class Configuration {

  private static final int AUDIO = MediaRecorder.AudioSource.DEFAULT;

  static int getAudioSource() {
    return AUDIO;
  }

  static int getOutputFormat() {
    return MediaRecorder.OutputFormat.MPEG_4;
  }

  static int getAudioEncoder() {
    return MediaRecorder.AudioSource.DEFAULT;
  }

  static int getVideoEncoder() {
    return MediaRecorder.VideoEncoder.H264;
  }

  private final File saveDirectory;
  private final FileGenerator fileGenerator;
  /**
   * Not final: every createOutputFile call replaces it, so getOutputFile returns the latest path.
   */
  private String outputFile;
  private final int width;
  private final int height;
  private final int density;
  private final int frameRate;
  private final int videoEncodingBitRate;
  private final boolean recordAudio;

  @Inject public Configuration(Context context, FileGenerator fileGenerator,
      VideoSettings settings) {
    saveDirectory = new File(settings.saveLocation());
    this.fileGenerator = fileGenerator;
    // Must follow the saveDirectory and fileGenerator assignments, because createOutputFile reads
    // both.
    createOutputFile();
    VideoParams videoParams =
        computeVideoSize(context, settings.orientation(), settings.videoSizePercent(),
            settings.frameRate(), settings.bitRate());

    width = videoParams.width;
    height = videoParams.height;
    density = videoParams.density;
    frameRate = videoParams.frameRate;
    videoEncodingBitRate = videoParams.bitRate;
    recordAudio = settings.recordAudio();
  }

  @TargetApi(17)
  private static VideoParams computeVideoSize(Context context, int videoOrientation,
      int videoSizePercent, int frameRate, int bitRate) {
    final DisplayMetrics metrics = new DisplayMetrics();
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    assert wm != null;
    wm.getDefaultDisplay().getRealMetrics(metrics);

    final android.content.res.Configuration configuration =
        context.getResources().getConfiguration();
    final int orientation = configuration.orientation;
    // A videoOrientation of 0 keeps the display's axes. Any other value swaps width and height
    // when it differs from the current orientation constant.
    final boolean reverseWidthAndHeight =
        videoOrientation == 0 ? false : (videoOrientation != orientation);

    int width = reverseWidthAndHeight ? metrics.heightPixels : metrics.widthPixels;
    int height = reverseWidthAndHeight ? metrics.widthPixels : metrics.heightPixels;
    final int density = metrics.densityDpi;

    CamcorderProfile camcorderProfile = null;
    // Any exception from CamcorderProfile.get is logged and treated like a missing profile, which
    // leaves every profile value at -1.
    try {
      camcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
    } catch (Exception e) {
      Timber.e(e);
    }

    int profileWidth = -1;
    int profileHeight = -1;
    int profileFrameRate = -1;
    int profileBitRate = -1;

    if (camcorderProfile != null) {
      profileWidth = reverseWidthAndHeight ? camcorderProfile.videoFrameWidth
          : camcorderProfile.videoFrameHeight;
      profileHeight = reverseWidthAndHeight ? camcorderProfile.videoFrameHeight
          : camcorderProfile.videoFrameWidth;
      // A positive requested rate wins: the profile value is set to -1 here, and the request
      // replaces it below. Bit rate follows the same rule.
      profileFrameRate = frameRate > 0 ? -1 : camcorderProfile.videoFrameRate;
      profileBitRate = bitRate > 0 ? -1 : camcorderProfile.videoBitRate;
    } else {
      Timber.e("camcorderProfile is null");
    }
    // Fallback order for both frame rate and bit rate: a positive user setting first, then the
    // profile value, then 30 fps or 8,000,000 bps.
    if (profileFrameRate <= 0) {
      profileFrameRate = frameRate > 0 ? frameRate : 30;
    }
    if (profileBitRate <= 0) {
      profileBitRate = bitRate > 0 ? bitRate : 8 * 1000 * 1000;
    }

    final boolean isLandscape =
        (orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE);

    // Integer division truncates. For example, 1080 x 1920 at 50 becomes 540 x 960.
    width = width * videoSizePercent / 100;
    height = height * videoSizePercent / 100;

    // Without a profile, the scaled screen size is used unchanged. Portrait example: 1440 x 2560
    // at 100 with a 1920 x 1080 profile gives longer=1080 and shorter=1920. Since 1080 < 1440,
    // shorter = 2560*1080/1440 = 1920, so the result is 1080 x 1920. Landscape example: 2560 x
    // 1440 gives longer=1920 and shorter=1080, then longer = 2560*1080/1440 = 1920, so the result
    // is 1920 x 1080.
    if (profileWidth != -1 || profileHeight != -1) {
      int longer = isLandscape ? profileHeight : profileWidth;
      int shorter = isLandscape ? profileWidth : profileHeight;

      // When the profile is at least as large as the scaled screen on both axes, the scaled screen
      // size is kept.
      if ((longer >= width) && (shorter >= height)) {
        return new VideoParams(width, height, profileFrameRate, density, profileBitRate);
      } else {
        // scale the profile size down to the screen's aspect ratio
        if (isLandscape) {
          longer = width * shorter / height;
        } else {
          shorter = height * longer / width;
        }

        return new VideoParams(longer, shorter, profileFrameRate, density, profileBitRate);
      }
    } else {
      return new VideoParams(width, height, profileFrameRate, density, profileBitRate);
    }
  }

  /**
   * Logs a directory that cannot be created but carries on regardless, then stores and returns the
   * absolute path that FileGenerator picks inside it.
   */
  final String createOutputFile() {
    if (!(saveDirectory.exists() || saveDirectory.mkdirs())) {
      Timber.e("could not create dir=%s", saveDirectory);
    }

    outputFile = fileGenerator.generateVideoFile(saveDirectory.getAbsolutePath()).getAbsolutePath();

    return outputFile;
  }

  public int getDensity() {
    return density;
  }

  public int getFrameRate() {
    return frameRate;
  }

  public int getHeight() {
    return height;
  }

  public String getOutputFile() {
    return outputFile;
  }

  public int getVideoEncodingBitRate() {
    return videoEncodingBitRate;
  }

  public int getWidth() {
    return width;
  }

  public boolean isRecordAudio() {
    return recordAudio;
  }

  @Override public String toString() {
    return "output file=" + outputFile + "\n" +
        "width=" + width + "\n" +
        "height=" + height + "\n" +
        "frame rate=" + frameRate + "\n" +
        "video encoding bit rate=" + videoEncodingBitRate + "\n" +
        "audio source=" + Configuration.getAudioSource() + "\n" +
        "audio encoder=" + Configuration.getAudioEncoder() + "\n" +
        "output format=" + Configuration.getOutputFormat() + "\n" +
        "video encoder=" + Configuration.getVideoEncoder() + "\n";
  }

  /**
   * Carries the five values computeVideoSize derives back to the constructor.
   */
  private static final class VideoParams {
    final int width;
    final int height;
    final int frameRate;
    final int density;
    final int bitRate;

    VideoParams(final int width, final int height, final int frameRate, final int density,
        final int bitRate) {
      this.width = width;
      this.height = height;
      this.frameRate = frameRate;
      this.density = density;
      this.bitRate = bitRate;
    }
  }
}
