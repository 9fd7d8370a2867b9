package com.tencent.a.a.c;

import android.os.Bundle;

public class g extends com.tencent.a.a.b.b {
	/** 附加信息字符串 */
	public String e;

	public g() {
	}

	/**
	 * Fills the fields straight from the given bundle through a(bundle).
	 */
	public g(Bundle bundle) {
		a(bundle);
	}

	/**
	 * 从bundle中获取必要信息
	 */
	@Override
	public void a(Bundle bundle) {
		super.a(bundle);
		e = bundle.getString("_wxapi_create_chatroom_ext_msg");
	}
}
