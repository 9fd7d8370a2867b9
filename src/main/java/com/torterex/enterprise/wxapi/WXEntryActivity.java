/*
 * Receives callbacks from the WeChat SDK. onCreate creates the API client and passes the launching
 * intent to handleIntent with this activity as the event handler, so results arrive in onResp.
 */
package com.torterex.enterprise.wxapi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onResp(BaseResp resp) {
		// Success, user cancel and auth denied each show a short share toast and close the
		// activity. Any other error code shows nothing and leaves the activity open.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
			finish();
			break;

		case BaseResp.ErrCode.ERR_USER_CANCEL:
			Toast.makeText(context, "分享取消", Toast.LENGTH_SHORT).show();
			finish();
			break;

		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			Toast.makeText(context, "分享拒绝", Toast.LENGTH_SHORT).show();
			finish();
			break;
		}
	}

	/**
	 * Incoming requests from WeChat are ignored.
	 */
	@Override
	public void onReq(BaseReq req) {
	}
}
