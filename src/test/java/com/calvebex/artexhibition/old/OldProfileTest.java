/*
 * Walks the older profile screens reached from ActivityUserDetails: nickname, signature, feedback
 * and password changes, then an album avatar and logging out. seed logs in as 9001 and keeps that
 * user's row map in me, and the assertions read fields from that map after each save. open clicks
 * a row and starts whatever activity that click launched. Album is registered under the media
 * authority so the picked image's content URI resolves to a real JPEG in the cache directory.
 */
package com.calvebex.artexhibition.old;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvebex.artexhibition.ModifyOpinion;
import com.calvebex.artexhibition.ModifyUserName;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.user.ActivityUserDetails;
import com.calvebex.artexhibition.user.UserChangePassword;
import com.calvebex.artexhibition.user.UserSignature;
import com.calvebex.artexhibition.util.AppInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile: avatar from the camera, log out, nickname, signature, feedback, password. */
@RunWith(RobolectricTestRunner.class)
public class OldProfileTest {

    /**
     * The logged-in user's row map from the store. The assertions expect each save to show up in
     * this same map.
     */
    private Map<String, Object> me;

    @Before
    public void seed() {
        Old.fresh();
        Old.login("9001");
        me = Old.store().find("users", "userId", "9001");
    }

    /** The profile screen as the user tab opens it. */
    private static ActivityUserDetails details() {
        // The extras are the nickname and picture URL the user tab passes in.
        return StandIn.start(ActivityUserDetails.class, new Intent().putExtra("nickname", "看展的人").putExtra("url", "http://img.example/u9001.jpg"));
    }

    /** Opens the screen that the row starts. */
    private static <T extends Activity> T open(Activity from, int row, Class<T> type) {
        from.findViewById(row).performClick();
        // StandIn.next supplies the intent the click started, so the row must start an activity.
        return StandIn.start(type, StandIn.next(from));
    }

    @Test
    public void nicknameSignatureFeedbackAndPassword() {
        ActivityUserDetails details = details();
        assertEquals("看展的人", ((TextView) details.findViewById(R.id.name)).getText().toString());
        ModifyUserName name = open(details, R.id.modify_name, ModifyUserName.class);
        Old.type(name, R.id.modify_name, "周末看展");
        name.findViewById(R.id.submit).performClick();
        // Waiting for the screen to finish marks the save as done before the nickname is checked.
        StandIn.await(name::isFinishing);
        assertEquals("周末看展", me.get("nickname"));

        UserSignature sign = open(details, R.id.modify_signature, UserSignature.class);
        Old.type(sign, R.id.signature_context, "只看好展");
        sign.findViewById(R.id.submit).performClick();
        // For the signature, the wait is on the stored value rather than on the screen finishing.
        StandIn.await(() -> "只看好展".equals(me.get("signature")));

        ModifyOpinion opinion = open(details, R.id.modify_opinion, ModifyOpinion.class);
        Old.type(opinion, R.id.feedbackd_context, "希望增加夜场");
        Old.type(opinion, R.id.feedbackd_email, "a@example.com");
        opinion.findViewById(R.id.opinion_submit).performClick();
        StandIn.await(opinion::isFinishing);
        // The suggestion row is found by the e-mail typed in the form, and its content is checked.
        assertEquals("希望增加夜场", Old.store().find("suggestions", "email", "a@example.com").get("content"));

        UserChangePassword password = open(details, R.id.modify_password, UserChangePassword.class);
        Old.type(password, R.id.registered_password, "123456");
        Old.type(password, R.id.registered_password1, "newpass1");
        Old.type(password, R.id.registered_password2, "newpass2");
        password.findViewById(R.id.registered_confirm).performClick();
        // Mismatched new passwords are rejected on the screen with a toast, so it is checked
        // without waiting.
        assertEquals("新密码不一致", ShadowToast.getTextOfLatestToast());
        Old.type(password, R.id.registered_password2, "newpass1");
        password.findViewById(R.id.registered_confirm).performClick();
        StandIn.await(password::isFinishing);
        // The stored value is the encoded form of the new password, as in the login tests.
        assertEquals("bmV3cGFzczE=", me.get("password"));
    }

    /** The device's media provider: an album picture's content address names its file. */
    public static class Album extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself. The test sets the file before
         * any query runs.
         */
        static File picture;

        @Override
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            // Every query returns a single DATA row holding the file path, whatever URI or
            // selection is passed.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{picture.getPath()});
            return c;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri u) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri u, ContentValues v) {
            return null;
        }

        @Override
        public int delete(Uri u, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri u, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Test
    public void avatarFromTheAlbumThenLogOut() throws Exception {
        Album.picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.jpg");
        try (FileOutputStream out = new FileOutputStream(Album.picture)) {
            // An 8 by 8 bitmap compressed to JPEG at quality 90 gives the screen a picture it can
            // decode.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        ActivityUserDetails details = details();
        details.findViewById(R.id.modify_portrait).performClick();
        // The portrait row opens a popup rather than an activity, so the popup is taken from the
        // application's shadow.
        PopupWindow choose = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        choose.getContentView().findViewById(R.id.btn_pick_photo).performClick();
        Intent pick = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Through Album, the result's URI gives the picture's file path. The upload then ends with
        // the success toast.
        shadowOf(details).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        StandIn.await(() -> "图片修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only the prefix of the uploaded icon URL is fixed; the rest of the name is not asserted.
        assertTrue(String.valueOf(me.get("userIconUrl")).startsWith("http://upload.example/upload/avatar_"));

        // A new details screen is started for the exit button.
        details = details();
        details.findViewById(R.id.exit).performClick();
        // Exit clears the logged-in user id and closes the screen.
        assertNull(AppInfo.userid);
        assertTrue(details.isFinishing());
    }
}
