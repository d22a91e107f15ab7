/*
 * Tests identity verification end to end for logged-in user 9001: validation toasts in field
 * order, four photos chosen through the picker's result, an addIdentity submit that fails once and
 * then succeeds, and what the backend store and preferences hold afterwards. It also covers the
 * state screen for states "1" and "3", and the real-name form that leads to
 * SettingPasswordActivity with the ID number.
 */
package com.calvebex.artexhibition.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.activity.IdentityStateActivity;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;
import com.lzy.okgo.OkGo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import javax.imageio.ImageIO;

import me.iwf.photopicker.PhotoPicker;
import okhttp3.Protocol;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Identity verification (checks, four photos uploaded to the stand-in, addIdentity), its state screen, the real-name check. */
@RunWith(RobolectricTestRunner.class)
public class IdentityTest {

    @Before
    public void seed() {
        StandIn.fresh();
        // The user id must be 9001 because the store lookups after the submit find rows by that
        // userId.
        StandIn.login("9001");
    }

    /**
     * Taps submit and compares the latest toast with the expected one, so each call checks the
     * first failed rule for the form as it stands.
     */
    private static void submit(IdentityAuthenticationActivity a, String toast) {
        StandIn.tap(a.findViewById(R.id.submit_tv));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Looks up the row first and then the field inside it, since several rows reuse the same child
     * id, such as et_middle_common.
     */
    private static void fill(Activity a, int row, int field, String text) {
        ((EditText) a.findViewById(row).findViewById(field)).setText(text);
    }

    /** A picture in the phone's Pictures folder, chosen in the photo picker for the slot. */
    private static void choosePhoto(IdentityAuthenticationActivity a, int slot, String name) throws Exception {
        // The JPEG is really written, so the path handed back from the picker points at an image
        // on disk.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File photo = new File(dir, name);
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // Tapping the slot starts the photo picker for a result, and the path list comes back
        // under PhotoPicker.KEY_SELECTED_PHOTOS.
        StandIn.tap(a.findViewById(slot));
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getAbsolutePath());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, chosen));
    }

    @Test
    public void verificationChecksTheFormUploadsFourPhotosAndSubmits() throws Exception {
        IdentityAuthenticationActivity a = Robolectric.buildActivity(IdentityAuthenticationActivity.class).setup().get();
        // The ID card row's help icon tells what a good photo is.
        StandIn.tap(a.findViewById(R.id.atv_identity_card).findViewById(R.id.ll_image));
        assertNotNull(StandIn.text(shadowOf(a.getApplication()).getLatestPopupWindow().getContentView(), "身份证信息完整"));
        // With the form empty, the name rule fails first.
        submit(a, "真实姓名不能为空");
        fill(a, R.id.atv_name, R.id.et_middle_common, "王小明");
        StandIn.tap(a.findViewById(R.id.astv_born_date));
        StandIn.tapText(StandIn.dialog(), "确定");
        fill(a, R.id.atv_id, R.id.et_middle_common, "1101051999");
        // A 10-digit number fails the 18-digit check, and the 18-character number ending in X
        // below passes it.
        submit(a, "请输入18位有效身份证号码");
        fill(a, R.id.atv_id, R.id.et_middle_common, "11010519991231002X");
        fill(a, R.id.atv_school_name, R.id.et_middle_common, "北京大学");
        StandIn.tap(a.findViewById(R.id.astv_education));
        StandIn.tapText(StandIn.dialog(), "确定");
        // Confirming the picker without scrolling keeps its first entry, 专科/本科.
        assertEquals("专科/本科", ((TextView) a.findViewById(R.id.astv_education).findViewById(R.id.tv_middle)).getText().toString());
        StandIn.tap(a.findViewById(R.id.astv_study_date));
        StandIn.tapText(StandIn.dialog(), "确定");
        fill(a, R.id.atv_stu_num, R.id.et_middle_student_num, "2017001");
        // With every field filled but the consent box unchecked, consent is the next rule to fail.
        submit(a, "请确认提交证件合法有效");
        ((CheckBox) a.findViewById(R.id.cb_submit)).setChecked(true);

        choosePhoto(a, R.id.id_card_head, "id_front.jpg");
        choosePhoto(a, R.id.id_card_tail, "id_back.jpg");
        choosePhoto(a, R.id.student_card_head, "student_front.jpg");
        // Three photos out of four fail the photo count check.
        submit(a, "请检查图片数量是否正确");
        choosePhoto(a, R.id.student_card_tail, "student_back.jpg");
        // The server fails the form once: the loading dialog closes with a message, and the user sends again.
        final boolean[] failing = {true};
        // While failing[0] is true, only paths ending in /addIdentity get a 500; photo uploads
        // still go through. The one-element array lets the lambda see the flag flip.
        OkGo.getInstance().addInterceptor(chain -> failing[0] && chain.request().url().encodedPath().endsWith("/addIdentity")
                ? new okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(500).message("Server Error").body(ResponseBody.create(null, "")).build()
                : chain.proceed(chain.request()));
        StandIn.tap(a.findViewById(R.id.submit_tv));
        StandIn.await(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        failing[0] = false;
        // The loading dialog must be closed after the failure, so the form can be sent again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        StandIn.tap(a.findViewById(R.id.submit_tv));
        StandIn.await(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // Reads back the row saved for user 9001 and checks the name, ID number and education
        // entered above.
        Map<String, Object> mine = StandIn.backend().store.find("identities", "userId", "9001");
        assertEquals("王小明", mine.get("name"));
        assertEquals("11010519991231002X", mine.get("identityCardNumber"));
        assertEquals("专科/本科", mine.get("education"));
        // Each stored picture URL must end in a key that appears in uploads, so every URL saved on
        // the form belongs to an uploaded file.
        for (String pic : new String[]{"identityCardPicFront", "identityCardPicBack", "studentCardPicFront", "studentCardPicBack"}) {
            String url = (String) mine.get(pic);
            assertNotNull(StandIn.backend().store.find("uploads", "key", url.substring(url.lastIndexOf('/') + 1)));
        }
        // studentCardPicBack, the fourth photo chosen, ends in _4.
        assertTrue(String.valueOf(mine.get("studentCardPicBack")).endsWith("_4"));
        assertEquals("1", StandIn.backend().store.find("users", "userId", "9001").get("identityState"));
        // The new state "1" is written both to the backend user and to the local preference.
        assertEquals("1", SharedPreferenceUtil.getString(a, "identityState", ""));
    }

    @Test
    public void stateScreenAndRealNameCheck() {
        // State "1" shows the waiting text; state "3" shows the failure text, and its button opens
        // the form again.
        IdentityStateActivity waiting = Robolectric.buildActivity(IdentityStateActivity.class, new Intent().putExtra("identityState", "1")).setup().get();
        assertTrue(StandIn.texts(waiting.getWindow().getDecorView()).contains("等待审核"));
        IdentityStateActivity failed = Robolectric.buildActivity(IdentityStateActivity.class, new Intent().putExtra("identityState", "3")).setup().get();
        assertTrue(StandIn.texts(failed.getWindow().getDecorView()).contains("认证失败"));
        assertEquals("IdentityAuthenticationActivity", StandIn.opens(failed, failed.findViewById(R.id.bt_identitystate)));

        NameAuthenticationActivity name = Robolectric.buildActivity(NameAuthenticationActivity.class).setup().get();
        ((EditText) name.findViewById(R.id.name_et)).setText("王小明");
        StandIn.tap(name.findViewById(R.id.next_tv));
        // With only the name filled, the real-name form refuses to go on.
        assertEquals("请填写完整的身份信息", ShadowToast.getTextOfLatestToast());
        ((EditText) name.findViewById(R.id.idcard_number_et)).setText("11010519991231002X");
        ((EditText) name.findViewById(R.id.time_et)).setText("2030-01-01");
        StandIn.tap(name.findViewById(R.id.next_tv));
        Intent next = StandIn.next(name);
        assertEquals("SettingPasswordActivity", StandIn.target(next));
        // The next screen is told it was opened from real-name checking and receives the ID number
        // as idcardNumber.
        assertTrue(next.getBooleanExtra("IsNameAuthnticationActivity", false));
        assertEquals("11010519991231002X", next.getStringExtra("idcardNumber"));
        assertEquals("IdentityAuthenticationActivity", StandIn.opens(name, name.findViewById(R.id.rank_auchen_tv)));
    }
}
