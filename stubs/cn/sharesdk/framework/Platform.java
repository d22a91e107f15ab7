// Stand-in for ShareSDK (cn.sharesdk): a third-party platform (WeChat, QQ, Weibo, ...). There is no
// platform client and no network here: sign-in (showUser) and share answer through the listener as
// cancelled, posted to the main thread as the real SDK answers asynchronously.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public class Platform {

    public static final int SHARE_WEBPAGE = 4;

    /** Action codes passed to the listener. */
    static final int ACTION_USER_INFOR = 8;
    static final int ACTION_SHARE = 9;

    private final PlatformDb db;
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.db = new PlatformDb(name);
    }

    public PlatformDb getDb() {
        return db;
    }

    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Sign-in and read the user: the user never signs in here, so it answers cancelled. */
    public void showUser(String account) {
        answerCancelled(ACTION_USER_INFOR);
    }

    /** Share: nothing is sent, so it answers cancelled. */
    public void share(ShareParams params) {
        answerCancelled(ACTION_SHARE);
    }

    /** No platform client is installed. */
    public boolean isClientValid() {
        return false;
    }

    /** Never authorised. */
    public boolean isAuthValid() {
        return false;
    }

    public boolean isValid() {
        return false;
    }

    public void removeAccount() {
        db.removeAccount();
    }

    public void removeAccount(boolean removeCookie) {
        db.removeAccount();
    }

    private void answerCancelled(final int action) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onCancel(Platform.this, action);
            }
        });
    }

    public static class ShareParams {
        private String title;
        private String text;
        private String url;
        private String imageUrl;
        private int shareType;
        private float latitude;
        private float longitude;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setLatitude(float latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(float longitude) {
            this.longitude = longitude;
        }
    }
}
