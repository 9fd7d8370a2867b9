package com.tencent.a.a.c;

import android.os.Bundle;

public class q extends com.tencent.a.a.b.b {
    public String e;
    public String f;

    public q() {
    }

    @Override
    public void a(Bundle bundle) {
        // Both fields become null when their keys are missing from the bundle.
        super.a(bundle);
        e = bundle.getString("_wxapi_subscribeminiprogram_resp_unionId");
        f = bundle.getString("_wxapi_subscribeminiprogram_resp_nickname");
    }
}
