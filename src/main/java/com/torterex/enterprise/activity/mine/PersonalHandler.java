/*
 * Applies an avatar upload outcome to PersonalActivity. Code 0 shows the image decoded from
 * activity.iconPath, stores that path as the user's head image, saves the user as JSON under
 * SharedPreferences_user and publishes it to DataCache. Code 1 shows a retry toast. Code 7 shows
 * the server text and, for the expired-login text, clears the Identification flag and opens login.
 */
package com.torterex.enterprise.activity.mine;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.torterex.enterprise.api.AppConstants;
import com.torterex.enterprise.utils.DataCache;
import com.torterex.enterprise.utils.DialogUtil;
import com.torterex.enterprise.utils.PreferencesUtil;
import com.torterex.enterprise.utils.ToastUtil;

class PersonalHandler extends Handler {
    final PersonalActivity activity;

    PersonalHandler(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                // 请求成功后更新头像并保存用户信息
                ToastUtil.show(activity.context, "头像修改成功");
                // decodeFile reads the local file at iconPath, so that file must still exist when
                // the reply arrives; the user record then keeps the same local path.
                activity.penIvHeadImage.setImageBitmap(BitmapFactory.decodeFile(activity.iconPath));
                activity.user.setHead_img(activity.iconPath);
                Gson gson = new Gson();
                PreferencesUtil.putString(activity.context, "SharedPreferences_user", gson.toJson(activity.user));
                DataCache.getInstance().setValue(AppConstants.userKeyName, activity.user);
                DialogUtil.dismissLoadingDialog();
                break;
            case 1:
                ToastUtil.show(activity.context, "修改失败，请稍后再试");
                DialogUtil.dismissLoadingDialog();
                break;
            case 7:
                String message = (String) msg.obj;
                ToastUtil.show(activity.context, message);
                if ("登录过期,请重新登录".equals(message)) {
                    PreferencesUtil.putBoolean(activity.context, "Identification", false);
                    activity.startLogin();
                }
                break;
            default:
                break;
        }
    }
}
