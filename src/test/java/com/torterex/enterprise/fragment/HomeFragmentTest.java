/*
 * Runs the Home activity and its first fragment, the Home tab, against a new stub server, with an
 * account of 20 points that starts logged out. The helpers act out the system and other screens:
 * answer feeds back the result of the permission request intent as granted or denied. logIn stores
 * the account as logged in and returns from the login screen. Both rely on next, which drains the
 * activity's started intents up to the one wanted. The tests cover login refresh, the storage scan
 * and filter, picking a file, languages, uploading and the update check.
 */
package com.torterex.enterprise.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import com.torterex.enterprise.R;
import com.torterex.enterprise.Device;
import com.torterex.enterprise.Waits;
import com.torterex.enterprise.activity.HomeActivity;
import com.torterex.enterprise.activity.LanguageActivity;
import com.torterex.enterprise.activity.TransStatueActivity;
import com.torterex.enterprise.activity.mine.LoginActivity;
import com.torterex.enterprise.api.AppConstants;
import com.torterex.enterprise.bean.FileInfo;
import com.torterex.enterprise.bean.UserBean;
import com.torterex.enterprise.utils.DataCache;
import com.torterex.enterprise.utils.HandlerRegistry;
import com.torterex.enterprise.utils.PreferencesUtil;
import com.torterex.enterprise.utils.UserParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Accounts;
import stubserver.HomeApi;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private StubServer server;
    private Accounts.User account;
    private Context app;
    private File qq;

    @Before
    public void setUp() {
        // The account exists on the server but is not logged in, so a new Home screen opens the
        // login screen unless login state was stored beforehand.
        server = StubServer.startFresh();
        Device.fresh();
        account = server.accounts.add("13912345678", "secret1", 20);
        app = RuntimeEnvironment.getApplication();
        // Documents written under this directory are among those the Home tab scans.
        qq = new File(Environment.getExternalStorageDirectory(), "tencent/QQfile_recv");
    }

    private static File write(File dir, String name) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Each file holds text built from its own name, so an upload's bytes can be compared
            // with the file on disk.
            out.write(("content of " + name).getBytes("UTF-8"));
        }
        return file;
    }

    private static HomeFragment fragment(HomeActivity home) {
        // The Home tab is the first fragment the activity holds.
        return (HomeFragment) home.getSupportFragmentManager().getFragments().get(0);
    }

    private static void click(View view) {
        view.performClick();
        // Unlike Reading.tap, this runs only tasks already due and does not move the looper clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen started by that name (activity class or action), skipping the others. */
    private static Intent next(Activity activity, String what) {
        Intent intent;
        // Each intent before the match is consumed and lost, so a later call cannot find one an
        // earlier call skipped; null means the queue ran out.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (what.equals(intent.getAction()) || intent.getComponent() != null && what.equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /** The user answers the system's permission screen, which hands the answers back. */
    private static void answer(HomeActivity home, boolean granted) {
        // The activity's permission request shows up as a started intent, and it must ask for
        // network state and storage write in that order.
        Intent request = next(home, "android.content.pm.action.REQUEST_PERMISSIONS");
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(names));
        int[] results = new int[names.length];
        // Every permission gets the same answer, all granted or all denied.
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // The answer comes back as the result of that request intent, with the permission names
        // and one result per name in its extras.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The login screen the Home tab opened logs the account in and returns. */
    private void logIn(HomeActivity home) {
        Intent login = next(home, LoginActivity.class.getName());
        // Storing the user with id, phone and ticket and setting the Identification flag is the
        // state a successful login leaves.
        UserParser.parseUser("{\"id\":\"" + account.id + "\",\"phone\":\"" + account.phone + "\",\"ticket\":\"" + account.ticket + "\"}", app);
        PreferencesUtil.putBoolean(app, "Identification", true);
        // Returning RESULT_OK from the login screen makes the Home screen refresh the user, as the
        // first test checks.
        shadowOf(home).receiveResult(login, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> rows(HomeFragment home) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < home.fileAdapter.getCount(); i++) {
            names.add(((FileInfo) home.fileAdapter.getItem(i)).getFileName());
        }
        return names;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void homeAsksForLoginThenRefreshesTheUserAndTellsTheOtherTabs() {
        account.nickname = "Ann";
        account.score = 35;
        List<Integer> told = new ArrayList<>();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The handler is registered under the Mine tab's key before login, so the message sent
        // after the refresh lands in told.
        HandlerRegistry.getInstance().putHandler("HandlerId_MineFragment", new Handler(Looper.getMainLooper(), msg -> told.add(msg.what)));
        logIn(home);

        // getUserInfo is called with the account's ticket and returns the score as the string 35.
        // The refreshed user is also saved to preferences, and the other tab is told exactly once,
        // with message 10.
        Waits.until(() -> "35".equals(((UserBean) DataCache.getInstance().getValue(AppConstants.userKeyName)).getScore()));
        assertEquals(account.ticket, server.lastCall("getUserInfo").param("ticket"));
        assertEquals("Ann", ((UserBean) DataCache.getInstance().getValue(AppConstants.userKeyName)).getNickname());
        assertTrue(PreferencesUtil.getString(app, "SharedPreferences_user", "").contains("\"score\":\"35\""));
        assertEquals(Arrays.asList(10), told);
    }

    @Test
    public void aLoginFromAnEarlierStartIsKept() {
        // A stored user and Identification flag count as a login from an earlier start, so no
        // login screen opens and the flag is kept.
        UserParser.parseUser("{\"id\":\"" + account.id + "\",\"ticket\":\"" + account.ticket + "\"}", app);
        PreferencesUtil.putBoolean(app, "Identification", true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNull(next(home, LoginActivity.class.getName()));
        assertTrue(PreferencesUtil.getBoolean(app, "Identification", false));
    }

    @Test
    public void grantedStorageListsTheDocumentsToPickFrom() throws Exception {
        // Only a.pdf, work/b.docx and c.xlsx are listed. Subfolders and the second download
        // directory are scanned, notes.txt is not taken, and C.PDF with its upper-case extension
        // is left out.
        write(qq, "a.pdf");
        write(new File(qq, "work"), "b.docx");
        write(qq, "notes.txt");
        write(qq, "C.PDF");
        write(new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg/Download"), "c.xlsx");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment fragment = fragment(home);
        answer(home, true);
        Waits.until(() -> fragment.fileAdapter.getCount() > 0);
        assertEquals(View.VISIBLE, fragment.homeRlListRefresh.getVisibility());
        assertEquals(View.GONE, fragment.homeRlLoading.getVisibility());
        List<String> found = rows(fragment);
        // The scan order is not relied on, so names are sorted before comparing.
        found.sort(null);
        assertEquals(Arrays.asList("a.pdf", "b.docx", "c.xlsx"), found);

        // The search box keeps names containing the text, and clearing it brings all three back.
        fragment.homeInput.setText(".doc");
        assertEquals(Arrays.asList("b.docx"), rows(fragment));
        fragment.homeInput.setText("");
        assertEquals(3, fragment.fileAdapter.getCount());

        View row = fragment.fileAdapter.getView(1, null, fragment.homeLvFile);
        // Picking a row marks it chosen, stores its path for upload, shows the submit button and
        // hides the tabs; cancel undoes them.
        click(row);
        assertEquals(((FileInfo) fragment.fileAdapter.getItem(1)).getFilePath(), fragment.filePath);
        assertTrue(new File(fragment.filePath).isFile());
        assertTrue(((FileInfo) fragment.fileAdapter.getItem(1)).isBeChoosen());
        assertEquals(View.VISIBLE, fragment.btSubmit.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tabLayout).getVisibility());

        click(fragment.home_title_tv_cancel);
        assertEquals(View.VISIBLE, home.findViewById(R.id.tabLayout).getVisibility());
        assertEquals(View.GONE, fragment.btSubmit.getVisibility());
        assertFalse(((FileInfo) fragment.fileAdapter.getItem(1)).isBeChoosen());
    }

    @Test
    public void noDocumentsInviteARefreshAndADenialLeadsToTheSettings() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment fragment = fragment(home);
        answer(home, true);
        // With nothing to list, the prompt text invites a tap to refresh, and the list is hidden.
        Waits.until(() -> "暂无文件,点击刷新".equals(fragment.HomeTv.getText().toString()));
        assertEquals(View.GONE, fragment.homeRlListRefresh.getVisibility());

        write(qq, "late.pptx");
        // A refresh asks for permission again before scanning, and a .pptx file counts as a
        // document.
        click(fragment.HomeTv);
        answer(home, true);
        Waits.until(() -> fragment.fileAdapter.getCount() == 1);

        click(fragment.HomeTv);
        // Denying leads to a prompt dialog whose positive button opens this app's details in the
        // system settings.
        answer(home, false);
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("提示信息", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent settings = next(home, Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        assertEquals("package:com.torterex.enterprise", settings.getDataString());
    }

    @Test
    public void languagesComeBackFromThePickerSwapAndMayNotBeEqual() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment fragment = fragment(home);
        // The target picker is started with language 2. Its answer, under result code 2, is a
        // display name and a code joined by @, and only the name is shown.
        click(fragment.tvTo);
        Intent picker = next(home, LanguageActivity.class.getName());
        assertEquals("2", picker.getStringExtra("language"));
        shadowOf(home).receiveResult(picker, 2, new Intent().putExtra("name", "日语@ja"));
        assertEquals("日语", fragment.tvTo.getText().toString());

        // Swapping exchanges the two names.
        click(fragment.ivChange);
        assertEquals("日语", fragment.tvFrom.getText().toString());
        assertEquals("中文", fragment.tvTo.getText().toString());

        click(fragment.tvTo);
        picker = next(home, LanguageActivity.class.getName());
        // Picking the source language as the target is refused with a toast, and both sides go
        // back to 中文 and 英语 rather than to the pair before the pick.
        shadowOf(home).receiveResult(picker, 2, new Intent().putExtra("name", "日语@ja"));
        assertEquals("目标语言不能和源语言相同哦", toast());
        assertEquals("中文", fragment.tvFrom.getText().toString());
        assertEquals("英语", fragment.tvTo.getText().toString());
    }

    /**
     * Submitting opens a confirm dialog naming the source language, which is then confirmed.
     */
    private static void submit(HomeFragment fragment) {
        click(fragment.btSubmit);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("原文语言：中文", ((TextView) confirm.findViewById(R.id.original)).getText().toString());
        click(confirm.findViewById(R.id.right_button));
    }

    @Test
    public void submittingUploadsThePickedDocumentOverwritesOnRequestOrSaysWhyNot() throws Exception {
        File document = write(qq, "报告.pdf");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment fragment = fragment(home);
        answer(home, true);
        logIn(home);
        // Submitting before a document is picked only asks to choose again.
        click(fragment.btSubmit);
        assertEquals("请重新选择要翻译的文档", toast());
        Waits.until(() -> fragment.fileAdapter.getCount() == 1);
        click(fragment.fileAdapter.getView(0, null, fragment.homeLvFile));

        submit(fragment);
        // The status intent is kept in an array slot from inside the wait, since next consumes it
        // and a second call would find nothing.
        Intent[] status = new Intent[1];
        Waits.until(() -> (status[0] = next(home, TransStatueActivity.class.getName())) != null);
        // A first upload sends zh and en with no oid, and the file under the mFile part with its
        // own name and bytes. The new document's id is passed to the status screen.
        StubServer.Call upload = server.lastCall("uploadTranslate2");
        assertEquals("zh", upload.param("from"));
        assertEquals("en", upload.param("to"));
        assertNull(upload.param("oid"));
        assertEquals("报告.pdf", upload.fileNames.get("mFile"));
        assertArrayEquals(Files.readAllBytes(document.toPath()), upload.files.get("mFile"));
        int id = server.documents.of(account.id, false).get(0).id;
        assertEquals(String.valueOf(id), status[0].getStringExtra("id"));

        // Uploading the same name again asks whether to overwrite. Yes sends the old document's id
        // as oid, and the server still holds one document.
        submit(fragment);
        Waits.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog overwrite = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("已上传过报告.pdf，是否覆盖？", shadowOf(overwrite).getMessage().toString());
        click(overwrite.getButton(DialogInterface.BUTTON_POSITIVE));
        Waits.until(() -> next(home, TransStatueActivity.class.getName()) != null);
        assertEquals(String.valueOf(id), server.lastCall("uploadTranslate2").param("oid"));
        assertEquals(1, server.documents.of(account.id, false).size());

        // With a 4-byte limit, even this small test file is too large.
        HomeApi.maxUploadBytes = 4;
        submit(fragment);
        Waits.until(() -> "文档过大，请压缩后上传".equals(toast()));

        // A new ticket makes the stored one stale: the upload ends with the expired message,
        // clears Identification and opens the login screen.
        server.accounts.newTicket(account);
        submit(fragment);
        Waits.until(() -> StubServer.EXPIRED.equals(toast()));
        assertFalse(PreferencesUtil.getBoolean(app, "Identification", true));
        assertNotNull(next(home, LoginActivity.class.getName()));
    }

    @Test
    public void updatesAreOfferedForcedOrNotThenDownloadedAndInstalled() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment fragment = fragment(home);
        answer(home, true);
        // The version check runs after permission is granted, sending app version 1.0.0 and
        // mobiletype 2.
        Waits.until(() -> server.lastCall("queryVersion") != null);
        assertEquals("1.0.0", server.lastCall("queryVersion").param("tokenVersion"));
        assertEquals("2", server.lastCall("queryVersion").param("mobiletype"));
        // The sleep and idle give any dialog time to appear before checking that none did.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog()); // status 1: up to date

        // A newer latest version makes the next refresh offer an update that can be declined or
        // cancelled.
        HomeApi.latestVersion = "1.1.0";
        click(fragment.HomeTv);
        answer(home, true);
        Waits.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本，是否立即更新？", shadowOf(offer).getMessage().toString());
        assertEquals(View.VISIBLE, offer.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertTrue(shadowOf(offer).isCancelable());
        click(offer.getButton(DialogInterface.BUTTON_NEGATIVE));

        // Raising the minimum to 1.1.0 forces the update: there is no decline button and no
        // cancelling.
        HomeApi.minimumVersion = "1.1.0";
        click(fragment.HomeTv);
        answer(home, true);
        // The latest dialog stays the old offer until the new one appears, so the wait is on its
        // identity.
        Waits.until(() -> ShadowAlertDialog.getLatestAlertDialog() != offer);
        AlertDialog forced = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.GONE, forced.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertFalse(shadowOf(forced).isCancelable());

        File apk = new File(Environment.getExternalStorageDirectory(), "app-releaseEE.apk");
        // The expected install intent, with a file-provider Uri for the downloaded apk, is made
        // resolvable and package installs are allowed, so the app can start it.
        Intent install = new Intent(Intent.ACTION_VIEW).setDataAndType(
                FileProvider.getUriForFile(app, "com.torterex.enterprise.fileProvider", apk), "application/vnd.android.package-archive");
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(install, new ResolveInfo());
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Accepting shows one notification while the apk downloads. Once done, the installer
        // starts for the same Uri, the file holds 64 KiB beginning with the version line, and the
        // notification is gone.
        click(forced.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(1, shadowOf(notifications).size());
        Intent[] installer = new Intent[1];
        Waits.until(() -> (installer[0] = next(home, Intent.ACTION_VIEW)) != null);
        assertEquals(install.getData(), installer[0].getData());
        assertEquals(64 * 1024, apk.length());
        assertTrue(new String(Files.readAllBytes(apk.toPath()), "UTF-8").startsWith("TranslateEE 1.1.0\n"));
        assertEquals(0, shadowOf(notifications).size());
    }
}
