// Stand-in for PhotoPicker (me.iwf.photopicker): starts PhotoPagerActivity for a result to look through the
// given photos and remove some; the remaining paths come back in PhotoPicker.KEY_SELECTED_PHOTOS.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class PhotoPreview {

    public static final int REQUEST_CODE = 666;

    static final String EXTRA_CURRENT_ITEM = "current_item";
    static final String EXTRA_PHOTOS = "photos";

    public static PhotoPreviewBuilder builder() {
        return new PhotoPreviewBuilder();
    }

    public static class PhotoPreviewBuilder {
        private final Intent mPreviewIntent = new Intent();

        public PhotoPreviewBuilder setPhotos(ArrayList<String> photoPaths) {
            mPreviewIntent.putStringArrayListExtra(EXTRA_PHOTOS, new ArrayList<>(photoPaths));
            return this;
        }

        public PhotoPreviewBuilder setCurrentItem(int currentItem) {
            mPreviewIntent.putExtra(EXTRA_CURRENT_ITEM, currentItem);
            return this;
        }

        public void start(Activity activity, int requestCode) {
            mPreviewIntent.setClass(activity, PhotoPagerActivity.class);
            activity.startActivityForResult(mPreviewIntent, requestCode);
        }
    }
}
