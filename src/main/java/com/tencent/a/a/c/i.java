package com.tencent.a.a.c;

import android.os.Bundle;

public class i extends com.tencent.a.a.b.b {

	public i() {
	}

	public i(Bundle bundle) {
		a(bundle);
	}

	/**
	 * 从bundle中获取必要信息
	 */
	@Override
	public void a(Bundle bundle) {
		// Adds no fields of its own and only defers to the superclass.
		super.a(bundle);
	}
}
