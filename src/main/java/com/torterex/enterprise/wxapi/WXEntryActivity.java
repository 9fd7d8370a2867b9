package com.torterex.enterprise.wxapi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.a.a.b.a_2;
import com.tencent.a.a.f.b;
import com.tencent.a.a.f.c;
import com.tencent.a.a.f.d;

/**
 * Only result codes 0, -2 and -4 show a toast and finish the activity. Any other code leaves it
 * open.
 */
public class WXEntryActivity extends Activity implements c {

	private b api;
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		api = d.a(this, "YOUR_WECHAT_APP_ID", false);
		api.a(getIntent(), this);
	}

	@Override
	public void a(com.tencent.a.a.b.b resp) {
		// Each handled code shows its message and then finishes, so the activity closes after one
		// result.
		switch (resp.a) {
		case 0:
			Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
			finish();
			break;

		case -2:
			Toast.makeText(context, "分享取消", Toast.LENGTH_SHORT).show();
			finish();
			break;

		case -4:
			Toast.makeText(context, "分享拒绝", Toast.LENGTH_SHORT).show();
			finish();
			break;
		}
	}

	/**
	 * Nothing is done with this argument.
	 */
	@Override
	public void a(a_2 req) {
	}
}
