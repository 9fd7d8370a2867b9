package com.tencent.a.a.c;

import android.os.Bundle;

public final class w extends com.tencent.a.a.b.b {

	public String e;

	/**
	 * 从bundle中获取必要信息
	 */
	@Override
	public final void a(Bundle bundle) {
		super.a(bundle);
		// e is null when the bundle lacks this key.
		e = bundle.getString("_wxapi_nontax_pay_order_id");
	}

}
