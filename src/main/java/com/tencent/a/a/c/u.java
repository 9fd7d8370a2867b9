package com.tencent.a.a.c;

import android.os.Bundle;

public final class u extends com.tencent.a.a.b.b {

	/** 附加信息字符串 */
	public String e;

	public u() {
	}

	public u(Bundle bundle) {
		a(bundle);
	}

	/**
	 * 从bundle中获取必要信息
	 */
	@Override
	public final void a(Bundle bundle) {
		super.a(bundle);
		// e is null when the bundle lacks this key.
		e = bundle.getString("_launch_wxminiprogram_ext_msg");
	}
}
