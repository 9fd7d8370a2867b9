/*
 * Checks how WXEntryActivity answers WeChat share results. shareResult builds the result intent
 * through the WeChat SDK the way the WeChat app sends it, and creates the activity from that
 * intent. The tests check that success, cancel and denial each show their toast and close the
 * screen, while another code leaves it open.
 */
package com.torterex.enterprise.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /**
     * Plays the WeChat app: sends a share result to this app through the SDK's own channel (which
     * adds the SDK version, sender package and checksum) and opens the activity it starts.
     */
    private static WXEntryActivity shareResult(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The SDK's handleIntent ignores an intent that lacks this token.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app, args));
        Intent intent = shadowOf(app).getNextStartedActivity();
        // WeChat is another app, so it can start this activity only if the manifest exports it.
        assertTrue(app.getPackageManager().resolveActivity(intent, 0).activityInfo.exported);
        return Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
    }

    @Test
    public void eachHandledResultShowsItsToastAndCloses() {
        // The SDK's BaseResp.ErrCode values ERR_OK, ERR_USER_CANCEL and ERR_AUTH_DENIED, in the
        // same order as the toasts below.
        int[] codes = {0, -2, -4};
        String[] toasts = {"分享成功", "分享取消", "分享拒绝"};
        for (int i = 0; i < codes.length; i++) {
            WXEntryActivity activity = shareResult(codes[i]);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void anotherResultLeavesItOpen() {
        // -1 is ERR_COMM, a code outside the three handled ones.
        assertFalse(shareResult(-1).isFinishing());
    }
}
