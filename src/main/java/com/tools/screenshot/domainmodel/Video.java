/*
 * Makes a video file and its duration, width and height Parcelable, so they can be passed in a
 * Bundle or Intent. writeToParcel writes the absolute path, the long duration and the two ints in
 * that order, and CREATOR reads them back in the same order.
 */
package com.tools.screenshot.domainmodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * A video file with the duration (ms), width and height read from its metadata.
 */
public class Video implements Parcelable {

    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            // Fields are read in exactly the order writeToParcel writes them; a mismatch would
            // shift every later value.
            Video video = new Video(new File(in.readString()));
            video.duration = in.readLong();
            video.width = in.readInt();
            video.height = in.readInt();
            return video;
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };

    /**
     * Not final, because setFile replaces it; writeToParcel needs it non-null since it calls
     * getAbsolutePath.
     */
    private File file;
    private long duration;
    private int width;
    private int height;

    public Video(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Width and height have setters but no getters here; they still travel through the parcel.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(file.getAbsolutePath());
        dest.writeLong(duration);
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
