package com.tencent.a.a.c;

import android.os.Bundle;

public final class s extends com.tencent.a.a.b.b {
	public String e;

	@Override
	public final void a(Bundle bundle) {
		super.a(bundle);

		// e is null when the bundle lacks this key.
		e = bundle
				.getString("_wxapi_invoice_auth_insert_order_id");
	}
}
