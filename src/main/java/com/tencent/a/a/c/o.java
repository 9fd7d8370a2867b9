package com.tencent.a.a.c;

import android.os.Bundle;

public class o extends com.tencent.a.a.b.b {
    public String e;
    public int f;
    public String g;
    public String h;
    public o() {
    }

    /**
     * 从bundle中获取必要信息
     */
    @Override
    public void a(Bundle bundle) {
        super.a(bundle);

        e = bundle.getString("_wxapi_subscribemessage_resp_templateid");
        // f falls back to 0 when the scene key is absent. The string fields become null instead.
        f = bundle.getInt("_wxapi_subscribemessage_resp_scene");
        g = bundle.getString("_wxapi_subscribemessage_resp_action");
        h = bundle.getString("_wxapi_subscribemessage_resp_reserved");
    }
}
