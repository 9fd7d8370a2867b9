/*
 * Tests the personal information screen: the name shown, the rows that open the nickname and
 * password screens, and the avatar flow. That flow goes from the album or the camera, through
 * cropping and saving to iconPath, to the upload. setUp builds the session by passing a small user
 * JSON to UserParser, so the screen starts with an id, a username and a ticket. The helpers choose
 * and pickFromAlbum stand in for the avatar sheet, the gallery and the crop app by feeding
 * activity results through Robolectric's shadow. Asynchronous uploads are awaited on their toast.
 */
package com.torterex.enterprise.activity.mine;

import static com.torterex.enterprise.activity.mine.Logins.toast;
import static com.torterex.enterprise.activity.mine.MessageActivityTest.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.torterex.enterprise.Device;
import com.torterex.enterprise.R;
import com.torterex.enterprise.Waits;
import com.torterex.enterprise.api.AppConstants;
import com.torterex.enterprise.bean.UserBean;
import com.torterex.enterprise.utils.DataCache;
import com.torterex.enterprise.utils.UserParser;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import stubserver.Accounts;
import stubserver.Images;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {
    private StubServer server;
    private Accounts.User user;
    private PersonalActivity personal;

    @Before
    public void setUp() {
        server = StubServer.startFresh();
        Device.fresh();
        user = server.accounts.add(Logins.PHONE, Logins.PASSWORD, 20);
        // The JSON holds only id, username and ticket. The username is the phone, which is why
        // tvName is expected to show user.phone.
        UserParser.parseUser("{\"id\":\"" + user.id + "\",\"username\":\"" + user.phone + "\",\"ticket\":\"" + user.ticket + "\"}", RuntimeEnvironment.getApplication());
        personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
    }

    /** Opens the avatar sheet and taps one of its buttons. */
    private Intent choose(int button) {
        // Tapping the pen opens the avatar sheet as a dialog. The latest dialog is that sheet, and
        // the activity started after the button tap is the picker or the camera.
        click(personal.findViewById(R.id.layout_pen_head));
        click(ShadowDialog.getLatestDialog().findViewById(button));
        return shadowOf(personal).getNextStartedActivity();
    }

    /** Picks a picture from the album, and the crop app hands back its square. */
    private void pickFromAlbum() {
        Intent pick = choose(R.id.upload_pen_by_album);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The gallery's answer carries a content URI, which the screen must pass on unchanged as
        // the crop intent's data.
        shadowOf(personal).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(personal).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals("content://media/external/images/media/7", crop.getDataString());
        // A 250 by 250 bitmap in the "data" extra plays the crop app's square result.
        Bitmap square = Bitmap.createBitmap(250, 250, Bitmap.Config.ARGB_8888);
        shadowOf(personal).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", square));
    }

    @Test
    public void theScreenShowsTheNameAndItsRowsOpenNicknameAndPassword() {
        assertEquals("个人信息", personal.appTitleName.getText().toString());
        assertEquals(user.phone, personal.tvName.getText().toString());
        click(personal.findViewById(R.id.nickname));
        assertEquals(NicknameActivity.class.getName(), shadowOf(personal).getNextStartedActivity().getComponent().getClassName());
        click(personal.findViewById(R.id.password));
        assertEquals(PasswordActivity.class.getName(), shadowOf(personal).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAlbumPictureIsCroppedSavedAndUploaded() throws Exception {
        pickFromAlbum();
        Waits.until(() -> "头像修改成功".equals(toast()));
        File icon = new File(personal.iconPath);
        // The bytes uploaded in the "file" part equal the file saved at iconPath, so the upload
        // sends the saved copy.
        assertArrayEquals(Files.readAllBytes(icon.toPath()), server.lastCall("uploadHeadImg").files.get("file"));
        assertEquals(user.ticket, server.lastCall("uploadHeadImg").param("ticket"));
        // The cached user points at the local iconPath, while the server's account gets a URL
        // under the stub's baseUrl.
        assertEquals(personal.iconPath, ((UserBean) DataCache.getInstance().getValue(AppConstants.userKeyName)).getHead_img());
        assertEquals(server.baseUrl, user.headImg.substring(0, server.baseUrl.length()));
    }

    @Test
    public void aCameraPhotoIsUploadedAndItsCaptureRemoved() throws Exception {
        // The camera branch runs with external storage mounted and both permissions granted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Intent camera = choose(R.id.upload_pen_by_camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the camera app writes its photo where the app asked
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The EXTRA_OUTPUT URI path begins with "/external/". Stripping that prefix maps it under
        // the external storage directory, so "/external/a.jpg" becomes "<external dir>/a.jpg".
        File capture = new File(Environment.getExternalStorageDirectory(), output.getPath().substring("/external/".length()));
        // A 400 by 300 PNG written there plays the photo the camera would leave.
        Files.write(capture.toPath(), Images.png(400, 300, 0x43A047, null));
        // A null data intent matches a camera that returns nothing, so the screen must read the
        // file it asked for.
        shadowOf(personal).receiveResult(camera, Activity.RESULT_OK, null);

        Waits.until(() -> "头像修改成功".equals(toast()));
        assertArrayEquals(Files.readAllBytes(new File(personal.iconPath).toPath()), server.lastCall("uploadHeadImg").files.get("file"));
        // After the upload the temporary capture is deleted.
        assertFalse(capture.exists());
    }

    @Test
    public void aPictureThatCannotBeReadOrSavedIsNotSent() throws Exception {
        // back from the camera with no capture: the screen was recreated and lost its path, and
        // decoding nothing gives no picture, as on a device
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // Calling onActivityResult directly with request code 3 and no data reproduces a camera
        // return after recreation. With invalid data refused, decoding gives no bitmap.
        personal.onActivityResult(3, Activity.RESULT_OK, null);
        // the avatar folder cannot be made: a file holds its name
        File folder = new File(personal.iconPath).getParentFile();
        folder.getParentFile().mkdirs();
        // An empty file at the avatar folder's path keeps the folder from being created, so saving
        // the cropped square fails.
        Files.write(folder.toPath(), new byte[0]);
        pickFromAlbum();
        // The failure is reported by toast and no uploadHeadImg request is made.
        assertEquals("文件不存在", toast());
        assertNull(server.lastCall("uploadHeadImg"));
    }

    @Test
    public void aRefusedUploadSaysItFailed() {
        // With a stale ticket the upload is refused, and the screen shows its generic failure
        // text.
        server.accounts.newTicket(user);
        pickFromAlbum();
        Waits.until(() -> "修改失败，请稍后再试".equals(toast()));
    }
}
