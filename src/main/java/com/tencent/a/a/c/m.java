package com.tencent.a.a.c;

import android.os.Bundle;

public class m extends com.tencent.a.a.b.b {

	public String e;

	public m() {
	}

	public m(Bundle bundle) {
		a(bundle);
	}

	/**
	 * 从bundle中获取必要信息
	 */
	@Override
	public void a(Bundle bundle) {
		super.a(bundle);
		// e is null when the bundle lacks this key.
		e = bundle.getString("_wxapi_open_webview_result");
	}
}
