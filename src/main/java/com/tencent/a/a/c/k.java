package com.tencent.a.a.c;

import android.os.Bundle;

public class k extends com.tencent.a.a.b.b {

	/** 附加信息字符串 */
	public String e;

	public k() {
	}

	public k(Bundle bundle) {
		a(bundle);
	}

	/**
	 * 从bundle中获取必要信息
	 */
	@Override
	public void a(Bundle bundle) {
		super.a(bundle);
		// e is null when the bundle lacks this key.
		e = bundle.getString("_wxapi_join_chatroom_ext_msg");
	}
}
