/*
 * Tests the profile detail screen against the server store. Text fields are edited through
 * PersonInfoEditActivity and come back as activity results, the birthday through a date dialog and
 * sex through a popup list. The avatar goes through a gallery pick or the camera, then a crop,
 * then an upload. Each change is checked in the store, and a second detail screen confirms the
 * values load again. Other tests cover the edit screen's email and length checks, the guest
 * redirect to login, and a password change followed by a login with the new password.
 */
package com.zenronix.ylsh.activity.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.zenronix.ylsh.AppTestBase;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.login.LoginActivity;
import com.zenronix.ylsh.application.MainApplication;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Profile detail, field edits, avatar, change password. */
public class ProfileTest extends AppTestBase {

    private static JsonObject customer(String name) {
        synchronized (server.store()) {
            // Reads a customer record by user name while holding the store's lock.
            return server.store().find("customers", "userName", name);
        }
    }

    /** Opens the edit screen the detail screen asked for, types, presses 完成 and hands the answer back. */
    private static PersonInfoEditActivity edit(Activity from, String typed) {
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        PersonInfoEditActivity edit = start(PersonInfoEditActivity.class, asked.intent);
        ((EditText) edit.findViewById(R.id.my_info_edit)).setText(typed);
        edit.findViewById(R.id.tv_confirm).performClick();
        // An empty entry is refused at once, so there is nothing to wait for. Non-empty input ends
        // either in a finish after the server save or in a field error.
        if (edit.isFinishing() || typed.length() > 0) {
            waitUntil("the edit", () -> edit.isFinishing() || ((EditText) edit.findViewById(R.id.my_info_edit)).getError() != null);
        }
        // Only a finished edit has a result to hand back to the detail screen.
        if (edit.isFinishing()) {
            shadowOf(from).receiveResult(asked.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        }
        return edit;
    }

    @Test
    public void profileEditsShowAgainAfterReload() {
        loginAs("13800000001", "123456");
        PersonalInfoDetailActivity detail = start(PersonalInfoDetailActivity.class);
        // The profile loads asynchronously, and the seeded real name appearing shows it has
        // arrived.
        waitUntil("the profile", () -> "张三".equals(text(detail, R.id.value_real_name)));

        detail.findViewById(R.id.row_real_name).performClick();
        edit(detail, "李四");
        // The detail screen updates from the returned result, without a reload.
        assertEquals("李四", text(detail, R.id.value_real_name));

        detail.findViewById(R.id.row_username).performClick();
        edit(detail, "阿四");

        detail.findViewById(R.id.row_birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based in updateDate, so 0 is January. The stored birthday is therefore
        // 2000-1-5, with no zero padding.
        picker.updateDate(2000, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the birthday", () -> "2000-1-5".equals(customer("13800000001").get("birth").getAsString()));

        detail.findViewById(R.id.row_sex).performClick();
        PopupWindow sex = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) sex.getContentView()).performItemClick(null, 1, 1);
        waitUntil("the sex", () -> customer("13800000001").get("sex").getAsInt() == 2);

        // A new detail screen loads from the server, which shows the edits were stored and not
        // only displayed.
        PersonalInfoDetailActivity again = start(PersonalInfoDetailActivity.class);
        waitUntil("the reload", () -> "女".equals(text(again, R.id.value_sex)));
        assertEquals("李四", text(again, R.id.value_real_name));
        assertEquals("阿四", text(again, R.id.value_username));
        assertEquals("2000-1-5", text(again, R.id.value_birthday));
    }

    @Test
    public void editChecksEmailAndLength() {
        loginAs("13800000001", "123456");
        // The keyFlag extra chooses which field the edit screen handles and which check it
        // applies; here it is the email label.
        Intent email = new Intent().putExtra("keyFlag", "邮箱地址");
        PersonInfoEditActivity edit = start(PersonInfoEditActivity.class,
                email.setClass(org.robolectric.RuntimeEnvironment.getApplication(), PersonInfoEditActivity.class));
        ((EditText) edit.findViewById(R.id.my_info_edit)).setText("not-an-email");
        edit.findViewById(R.id.tv_confirm).performClick();
        // The malformed email is refused at once with a field error, before any request.
        assertEquals("请正确输入邮箱格式", ((EditText) edit.findViewById(R.id.my_info_edit)).getError().toString());
        ((EditText) edit.findViewById(R.id.my_info_edit)).setText("li@example.com");
        edit.findViewById(R.id.tv_confirm).performClick();
        waitUntil("the email", () -> edit.isFinishing());
        assertEquals("li@example.com", customer("13800000001").get("userEmail").getAsString());
        // The saved value also comes back to the caller in the result's str extra.
        assertEquals("li@example.com", shadowOf(edit).getResultIntent().getStringExtra("str"));

        Intent nick = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PersonInfoEditActivity.class)
                .putExtra("keyFlag", "昵称");
        PersonInfoEditActivity nickEdit = start(PersonInfoEditActivity.class, nick);
        ((EditText) nickEdit.findViewById(R.id.my_info_edit)).setText("12345678901");
        nickEdit.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入十个字符以内", ((EditText) nickEdit.findViewById(R.id.my_info_edit)).getError().toString());
    }

    @Test
    public void guestAvatarOpensLoginOnce() {
        PersonalInfoDetailActivity detail = start(PersonalInfoDetailActivity.class);
        // A guest's profile request is refused with the re-login toast, and login is opened.
        waitUntil("the profile request to be refused", () -> "请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
        detail.findViewById(R.id.user_avatar).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
        // Each of the two triggers starts login once, and nothing else is started after them.
        assertNull(nextStarted(detail));
    }

    @Test
    public void avatarFromGalleryIsCroppedAndUploaded() throws Exception {
        loginAs("13800000001", "123456");
        // Keeps the old avatar path so the change after upload can be detected.
        String before = customer("13800000001").get("userImgpath").getAsString();
        PersonalInfoDetailActivity detail = start(PersonalInfoDetailActivity.class);
        detail.findViewById(R.id.user_avatar).performClick();
        // avatarPicker is a popup offering picked_photo and take_photo; this chooses the gallery.
        detail.avatarPicker.getContentView().findViewById(R.id.picked_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Returns a content URI as the picked image, and the screen is expected to ask for a crop
        // next.
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/1")));

        ShadowActivity.IntentForResult crop = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The test writes a few bytes to this path under external storage before returning the
        // crop result, and then expects the upload.
        File icon = new File(Environment.getExternalStorageDirectory(), "TUNIONPAY/PHOTO/icon.jpg");
        icon.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(icon)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(detail).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        // The store changes first; the app's current customer changes only after the profile
        // reloads.
        waitUntil("the upload", () -> !before.equals(customer("13800000001").get("userImgpath").getAsString()));
        waitUntil("the reload", () -> !before.equals(MainApplication.currentCustomer.getUserImgpath()));
        assertNotEquals(before, MainApplication.currentCustomer.getUserImgpath());
    }

    @Test
    public void cameraPhotoIsCroppedWhenTheScreenWasRecreatedMeanwhile() throws Exception {
        loginAs("13800000001", "123456");
        // Marks external storage as mounted before the camera choice is used.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // launch returns the controller, which is needed to recreate the activity later.
        ActivityController<PersonalInfoDetailActivity> controller = launch(PersonalInfoDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalInfoDetailActivity.class));
        PersonalInfoDetailActivity detail = controller.get();
        detail.findViewById(R.id.user_avatar).performClick();
        detail.avatarPicker.getContentView().findViewById(R.id.take_photo).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The test writes to the file the screen named in EXTRA_OUTPUT, so the photo exists when
        // the result arrives.
        File photo = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }

        // The activity is recreated between starting the camera and receiving its result. The new
        // instance must still start the crop, which receives no data intent.
        PersonalInfoDetailActivity recreated = controller.recreate().get();
        shadowOf(recreated).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals("com.android.camera.action.CROP", shadowOf(recreated).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void changePasswordChecksThenLogsInWithTheNewOne() {
        loginAs("13800000003", "111111");
        ChangePwdActivity change = start(ChangePwdActivity.class);
        EditText old = (EditText) change.findViewById(R.id.change_pwd_old_password_edittext);
        EditText neu = (EditText) change.findViewById(R.id.change_pwd_new_password_edittext);
        EditText confirm = (EditText) change.findViewById(R.id.change_pwd_confirm_password_edittext);

        // Client rules are checked first, each answered with a toast during the click, so no wait
        // is needed: three characters fails the six-to-sixteen length rule, then mismatched
        // entries fail.
        old.setText("111111");
        neu.setText("123");
        confirm.setText("123");
        change.findViewById(R.id.change_pwd_button).performClick();
        assertEquals("密码由6~16位数字,字母,字符组成", ShadowToast.getTextOfLatestToast());
        neu.setText("222222");
        confirm.setText("222223");
        change.findViewById(R.id.change_pwd_button).performClick();
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());

        // The entries now pass the client checks, so the wrong old password reaches the server and
        // its refusal arrives later.
        old.setText("999999");
        confirm.setText("222222");
        change.findViewById(R.id.change_pwd_button).performClick();
        waitUntil("the server's answer", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        old.setText("111111");
        change.findViewById(R.id.change_pwd_button).performClick();
        waitUntil("the change", () -> change.isFinishing());
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // Clears the current customer by hand so that the next login starts with no one logged in
        // and must succeed with the new password.
        MainApplication.currentCustomer = null;
        loginAs("13800000003", "222222");
        assertTrue(MainApplication.currentCustomer != null);
    }
}
