/*
 * HTTP callback that merges a user-info reply into MineFragment's userBean and then signals the
 * fragment's handler. Each field is copied only when its key is present, so absent keys leave the
 * bean's earlier value. When code is "0" and a user object exists it sends 3, which saves and
 * shows the user. For other codes it sends 6 with the server's msg, and on a network error it
 * sends 1.
 */
package com.torterex.enterprise.fragment;

import android.os.Message;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class MineUserInfoCallback extends StringCallback {
    final MineFragment fragment;

    MineUserInfoCallback(MineFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        fragment.mineHandler.sendEmptyMessage(1);
    }

    @Override
    public void onResponse(String response, int id) {
        parseUserInfo(response,id);
    }

    public void parseUserInfo(final String response, final int id) {

        try {
            JSONObject jsonObject=new JSONObject(response);
            // Both keys are required: if either is missing, getString throws and nothing is sent.
            String code=jsonObject.getString("code");
            String msg=jsonObject.getString("msg");
            if ("0".equals(code)){
                // When code is "0", data must be an object; its userIdentify and user parts are
                // each optional.
                JSONObject dataObj = jsonObject.getJSONObject("data");
                if (dataObj.has("userIdentify")){
                    JSONObject identifyObj=dataObj.getJSONObject("userIdentify");
                    // The getInt calls below throw if a present value cannot become an int, which
                    // ends the parse with no message sent. Fields set before that point stay on
                    // the bean.
                    if (identifyObj.has("couponCount")){
                        // couponCount is stored as a string, while empiric, diffrenceCount and
                        // empiricFuture go in as ints, matching each setter.
                        fragment.userBean.setCouponCount(identifyObj.getString("couponCount"));
                    }
                    if (identifyObj.has("empiric")){
                        fragment.userBean.setEmpiric(identifyObj.getInt("empiric"));
                    }
                    if (identifyObj.has("diffrenceCount")){
                        fragment.userBean.setDiffrenceCount(identifyObj.getInt("diffrenceCount"));
                    }
                    if (identifyObj.has("empiricFuture")){
                        fragment.userBean.setEmpiricFuture(identifyObj.getInt("empiricFuture"));
                    }
                    if (identifyObj.has("vipLevel")){
                        fragment.userBean.setVipLevel(identifyObj.getString("vipLevel"));

                    }
                    if (identifyObj.has("vipIdentify")){
                        fragment.userBean.setVipIdentify(identifyObj.getString("vipIdentify"));
                    }
                    if (identifyObj.has("vipLevelIdentifyFuture")){
                        fragment.userBean.setVipLevelIdentifyFuture(identifyObj.getString("vipLevelIdentifyFuture"));

                    }
                    if (identifyObj.has("redPaperCount")){
                        fragment.userBean.setRedPaperCount(identifyObj.getString("redPaperCount"));
                    }
                    if (identifyObj.has("upgradeBoxStatus")){
                        fragment.userBean.setUpgradeBoxStatus(identifyObj.getInt("upgradeBoxStatus"));
                    }
                    if (identifyObj.has("shareStatus")){
                        fragment.userBean.setShareStatus(identifyObj.getInt("shareStatus"));
                    }
                }
                // User fields follow the same rule. Keys use the server's spelling, such as
                // head_img and invite_code, which do not always match the setter names.
                if (dataObj.has("user")){
                    JSONObject userObj=dataObj.getJSONObject("user");
                    if (userObj.has("phone")){
                        fragment.userBean.setPhone(userObj.getString("phone"));
                    }
                    if (userObj.has("score")){
                        fragment.userBean.setScore(userObj.getString("score"));
                    }
                    if (userObj.has("username")){
                        fragment.userBean.setUsername(userObj.getString("username"));
                    }
                    if (userObj.has("nickname")){
                        fragment.userBean.setNickname(userObj.getString("nickname"));
                    }
                    if (userObj.has("head_img")){
                        fragment.userBean.setHead_img(userObj.getString("head_img"));
                    }
                    if (userObj.has("invite_code")){
                        fragment.userBean.setInviteCode(userObj.getString("invite_code"));
                    }
                    if (userObj.has("companyAdminPhone")){
                        fragment.userBean.setCompanyAdminPhone(userObj.getString("companyAdminPhone"));
                    }
                    if (userObj.has("companyName")){
                        fragment.userBean.setCompanyName(userObj.getString("companyName"));
                    }
                    if (userObj.has("companyPhone")){
                        fragment.userBean.setCompanyPhone(userObj.getString("companyPhone"));
                    }
                    if (userObj.has("companyHeadpath")){
                        fragment.userBean.setCompanyHeadpath(userObj.getString("companyHeadpath"));
                    }
                    if (userObj.has("transalteNum")){
                        fragment.userBean.setTransalteNum(userObj.getString("transalteNum"));
                    }

                    // Sent only when a user object is present, so a reply with just userIdentify
                    // updates the bean without saving or redrawing it.
                    fragment.mineHandler.sendEmptyMessage(3);
                }
            }else {
                Message message=new Message();
                message.what=6;
                // msg travels as obj so MineHandler can toast it and check it for the expiry text.
                message.obj=msg;
                fragment.mineHandler.sendMessage(message);
            }
        }catch (JSONException e){
            // Errors are only logged; fields already set remain, and the handler gets no message.
            e.printStackTrace();
        }
    }
}
