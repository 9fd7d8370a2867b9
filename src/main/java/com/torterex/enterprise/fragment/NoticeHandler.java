package com.torterex.enterprise.fragment;

import android.os.Handler;
import android.os.Message;

import com.torterex.enterprise.utils.PreferencesUtil;
import com.torterex.enterprise.utils.ToastUtil;

/**
 * Main-thread dispatcher for NoticeFragment. Codes other than 0, 1, 2 and 7 only end the refresh
 * states.
 */
class NoticeHandler extends Handler {
    final NoticeFragment fragment;

    NoticeHandler(NoticeFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void handleMessage(Message message){
        String msg;
        // Every message answers a list request, so a pull or a load-more ends here, whatever came.
        fragment.rlListRefresh.endRefreshing();
        fragment.rlListRefresh.endLoadingMore();
        switch (message.what){
            case 0:
                fragment.updateList();
                break;
            case 1:
                ToastUtil.show(fragment.context,"网络异常请稍后再试");
                break;
            case 2:
                ToastUtil.show(fragment.context,"解析异常");
                break;
            case 7:
                msg=(String)message.obj;
                ToastUtil.show(fragment.context,msg);
                // Unlike MineHandler, this only clears the login flag; no login screen is opened
                // here.
                if ("登录过期,请重新登录".equals(msg)){
                    PreferencesUtil.putBoolean(fragment.context,"Identification",false);
                }
                break;
        }
    }
}
