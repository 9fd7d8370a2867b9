package com.tencent.a.a.c;

import android.os.Bundle;

public class y extends com.tencent.a.a.b.b {
    public String e;
    public int f = 0;

    public y() {
    }

    public y(Bundle bundle) {
        a(bundle);
    }

    @Override
    public void a(Bundle bundle) {
        super.a(bundle);
        e = bundle.getString("_wxapi_open_business_webview_result");
        // A missing query type key yields 0, the same as the field's initial value.
        f = bundle.getInt("_wxapi_open_business_webview_query_type", 0);
    }
}
