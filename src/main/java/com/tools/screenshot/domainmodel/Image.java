/*
 * Adds a favorite flag to File and makes it Parcelable: writeToParcel writes the absolute path,
 * then 1 or 0 for the flag, and CREATOR reads them back in the same order.
 */
package com.tools.screenshot.domainmodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * An image file with its favorite flag. It travels between screens as a Parcelable.
 */
public class Image extends File implements Parcelable {

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            // Reads must follow the write order in writeToParcel, path first and then the flag;
            // swapping them would corrupt every parceled image.
            Image image = new Image(in.readString());
            image.setIsFavorite(in.readInt() == 1);
            return image;
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    /**
     * Not part of File's equality, so two Images with the same path but different flags compare
     * equal.
     */
    private boolean favorite;

    public Image(String path) {
        super(path);
    }

    /**
     * Stores the absolute path, so a relative File such as "a.png" becomes the working directory
     * plus "/a.png".
     */
    public Image(File file) {
        super(file.getAbsolutePath());
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setIsFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getAbsolutePath());
        dest.writeInt(favorite ? 1 : 0);
    }
}
