package com.torterex.enterprise.fragment;

import android.os.Message;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Merges the user-info reply into fragment.userBean field by field. Keys missing from the reply
 * keep their current values.
 */
class MineUserInfoCallback extends StringCallback {
    final MineFragment fragment;

    MineUserInfoCallback(MineFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A network failure posts 1 and leaves userBean unchanged.
        fragment.mineHandler.sendEmptyMessage(1);
    }

    @Override
    public void onResponse(String response, int id) {
        parseUserInfo(response,id);
    }

    public void parseUserInfo(final String response, final int id) {

        try {
            JSONObject jsonObject=new JSONObject(response);
            String code=jsonObject.getString("code");
            // "msg" is required even when code is "0"; without it the whole reply is skipped.
            String msg=jsonObject.getString("msg");
            if ("0".equals(code)){
                JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                // Both sections are optional, and has() guards each key, so a partial reply
                // updates only what it carries.
                if (jsonObject2.has("userIdentify")){
                    JSONObject jsonObject3=jsonObject2.getJSONObject("userIdentify");
                    // getString turns numbers into their text. getInt accepts numeric strings like
                    // "12" but throws on "abc", and that stops all later fields.
                    if (jsonObject3.has("couponCount")){
                        fragment.userBean.setCouponCount(jsonObject3.getString("couponCount"));
                    }
                    if (jsonObject3.has("empiric")){
                        fragment.userBean.setEmpiric(jsonObject3.getInt("empiric"));
                    }
                    if (jsonObject3.has("diffrenceCount")){
                        fragment.userBean.setDiffrenceCount(jsonObject3.getInt("diffrenceCount"));
                    }
                    if (jsonObject3.has("empiricFuture")){
                        fragment.userBean.setEmpiricFuture(jsonObject3.getInt("empiricFuture"));
                    }
                    if (jsonObject3.has("vipLevel")){
                        fragment.userBean.setVipLevel(jsonObject3.getString("vipLevel"));

                    }
                    if (jsonObject3.has("vipIdentify")){
                        fragment.userBean.setVipIdentify(jsonObject3.getString("vipIdentify"));
                    }
                    if (jsonObject3.has("vipLevelIdentifyFuture")){
                        fragment.userBean.setVipLevelIdentifyFuture(jsonObject3.getString("vipLevelIdentifyFuture"));

                    }
                    if (jsonObject3.has("redPaperCount")){
                        fragment.userBean.setRedPaperCount(jsonObject3.getString("redPaperCount"));
                    }
                    if (jsonObject3.has("upgradeBoxStatus")){
                        fragment.userBean.setUpgradeBoxStatus(jsonObject3.getInt("upgradeBoxStatus"));
                    }
                    if (jsonObject3.has("shareStatus")){
                        fragment.userBean.setShareStatus(jsonObject3.getInt("shareStatus"));
                    }
                }
                // Only this section leads to a save, so a reply with userIdentify alone changes
                // the bean but never posts 3.
                if (jsonObject2.has("user")){
                    JSONObject jsonObject4=jsonObject2.getJSONObject("user");
                    if (jsonObject4.has("phone")){
                        fragment.userBean.setPhone(jsonObject4.getString("phone"));
                    }
                    if (jsonObject4.has("score")){
                        fragment.userBean.setScore(jsonObject4.getString("score"));
                    }
                    if (jsonObject4.has("username")){
                        fragment.userBean.setUsername(jsonObject4.getString("username"));
                    }
                    if (jsonObject4.has("nickname")){
                        fragment.userBean.setNickname(jsonObject4.getString("nickname"));
                    }
                    if (jsonObject4.has("head_img")){
                        fragment.userBean.setHead_img(jsonObject4.getString("head_img"));
                    }
                    if (jsonObject4.has("invite_code")){
                        fragment.userBean.setInviteCode(jsonObject4.getString("invite_code"));
                    }
                    if (jsonObject4.has("companyAdminPhone")){
                        fragment.userBean.setCompanyAdminPhone(jsonObject4.getString("companyAdminPhone"));
                    }
                    if (jsonObject4.has("companyName")){
                        fragment.userBean.setCompanyName(jsonObject4.getString("companyName"));
                    }
                    if (jsonObject4.has("companyPhone")){
                        fragment.userBean.setCompanyPhone(jsonObject4.getString("companyPhone"));
                    }
                    if (jsonObject4.has("companyHeadpath")){
                        fragment.userBean.setCompanyHeadpath(jsonObject4.getString("companyHeadpath"));
                    }
                    if (jsonObject4.has("transalteNum")){
                        fragment.userBean.setTransalteNum(jsonObject4.getString("transalteNum"));
                    }

                    fragment.mineHandler.sendEmptyMessage(3);
                }
            }else {
                // Other codes post 6, which MineHandler shows and, for the expired-login text,
                // follows with a login prompt.
                Message message=new Message();
                message.what=6;
                message.obj=msg;
                fragment.mineHandler.sendMessage(message);
            }
        }catch (JSONException e){
            // Fields set before a parse failure stay set in userBean but are not saved.
            e.printStackTrace();
        }
    }
}
