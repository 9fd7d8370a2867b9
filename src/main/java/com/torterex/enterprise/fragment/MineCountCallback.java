/*
 * HTTP callback for the message count, reporting to MineFragment's handler. On code "0" it stores
 * data.count in badgeCount and sends 4; on other codes it sends 6 with the server's msg; on a
 * network error it sends 3.
 */
package com.torterex.enterprise.fragment;

import android.os.Message;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class MineCountCallback extends StringCallback {

    final MineFragment fragment;

    MineCountCallback(MineFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        fragment.mineHandler.sendEmptyMessage(3);
    }

    @Override
    public void onResponse(String response, int id) {
        parseCount(response,id);
    }

    public void parseCount(final String response, final int id){
        try {
            JSONObject jsonObject=new JSONObject(response);
            // If code or msg is missing, getString throws and no message is sent.
            String code=jsonObject.getString("code");
            String msg=jsonObject.getString("msg");
            if ("0".equals(code)){
                JSONObject data =jsonObject.getJSONObject("data");
                // Set before sending 4, because the handler reads badgeCount to decide on the
                // badge.
                fragment.badgeCount=data.getInt("count");
                fragment.mineHandler.sendEmptyMessage(4);

            }else {
                Message message=new Message();
                message.what=6;
                message.obj=msg;
                fragment.mineHandler.sendMessage(message);
            }

        }catch (JSONException e){
            e.printStackTrace();
        }
    }
}
