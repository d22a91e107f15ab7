// Stand-in for PhotoPicker (me.iwf.photopicker): starts PhotoPickerActivity for a result; the chosen file
// paths come back in the KEY_SELECTED_PHOTOS string-array-list extra.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

public class PhotoPicker {

    public static final int REQUEST_CODE = 233;
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";
    static final String EXTRA_SHOW_GIF = "SHOW_GIF";
    static final String EXTRA_PREVIEW_ENABLED = "PREVIEW_ENABLED";

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    /**
     * Only these four options can be set in this stub; the library's builder can also set the grid
     * column count and preselected photos, and can start from a fragment.
     */
    public static class PhotoPickerBuilder {
        private final Intent mPickerIntent = new Intent();

        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            mPickerIntent.putExtra(EXTRA_MAX_COUNT, photoCount);
            return this;
        }

        public PhotoPickerBuilder setShowCamera(boolean showCamera) {
            mPickerIntent.putExtra(EXTRA_SHOW_CAMERA, showCamera);
            return this;
        }

        public PhotoPickerBuilder setShowGif(boolean showGif) {
            mPickerIntent.putExtra(EXTRA_SHOW_GIF, showGif);
            return this;
        }

        public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled) {
            mPickerIntent.putExtra(EXTRA_PREVIEW_ENABLED, previewEnabled);
            return this;
        }

        public void start(Activity activity, int requestCode) {
            mPickerIntent.setClass(activity, PhotoPickerActivity.class);
            activity.startActivityForResult(mPickerIntent, requestCode);
        }
    }
}
