/*
 * Turns message codes into changes on the language picker screen, on the thread that owns this
 * handler. Code 1 hides the loading dialog and shows a network-error toast. Code 3 rebuilds and
 * sorts the shown list from the fetched source or target languages, then fills the hot-language
 * header. Code 7 shows the server's message and handles the expired-login case. Code 8 shows the
 * loading dialog. Every other code is ignored.
 */
package com.torterex.enterprise.activity;

import android.os.Handler;
import android.os.Message;

import com.torterex.enterprise.bean.User;
import com.torterex.enterprise.utils.LoadingDialogUtil;
import com.torterex.enterprise.utils.PreferencesUtil;
import com.torterex.enterprise.utils.ToastUtil;

import java.util.Collections;

class LanguageActivityHandler extends Handler {
    final LanguageActivity activity;

    LanguageActivityHandler(LanguageActivity languageActivity) {
        this.activity = languageActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                // Codes 1 and 3 both dismiss the dialog that code 8 opened, so a request that
                // fails and one that succeeds each close it.
                LoadingDialogUtil.dismissLoading();
                ToastUtil.show(this.activity, "网络异常请稍后重试");
                return;
            case 2:
            case 4:
            case 5:
            case 6:
            default:
                return;
            case 3:
                LoadingDialogUtil.dismissLoading();
                // The list is emptied before refilling, so repeated code 3 messages, such as the
                // one sent when the search box is cleared, do not pile up duplicate rows.
                this.activity.shownLanguages.clear();
                // Type "1" shows sourceLanguages. Any other value, including null, shows
                // targetLanguages.
                if (!"1".equals(this.activity.languageType)) {
                    if (this.activity.targetLanguages != null) {
                        for (int i = 0; i < this.activity.targetLanguages.size(); i++) {
                            // Each row is built from one "name@code" string, for example a name
                            // "English" with code "en" gives "English@en"; the User constructor is
                            // left to handle that string.
                            this.activity.shownLanguages.add(new User(this.activity.targetLanguages.get(i).getName() + '@' + this.activity.targetLanguages.get(i).getLanguageCode()));
                        }
                    }
                    // The sort order comes from User's own comparison, so rows appear in that
                    // order and not in the order the server sent them.
                    Collections.sort(this.activity.shownLanguages);
                    LanguageActivity.callShowLanguages(this.activity, this.activity.shownLanguages);
                } else {
                    if (this.activity.sourceLanguages != null) {
                        for (int i = 0; i < this.activity.sourceLanguages.size(); i++) {
                            this.activity.shownLanguages.add(new User(this.activity.sourceLanguages.get(i).getName() + '@' + this.activity.sourceLanguages.get(i).getLanguageCode()));
                        }
                    }
                    Collections.sort(this.activity.shownLanguages);
                    LanguageActivity.callShowLanguages(this.activity, this.activity.shownLanguages);
                }
                // This fills the seven header items from hot languages 0 to 6, so this path
                // expects the list to hold at least seven entries.
                if (this.activity.hotLanguages != null) {
                    for (int i = 0; i < this.activity.hotLanguages.size(); i++) {
                        this.activity.headerItem1.setText(this.activity.hotLanguages.get(0).getName());
                        this.activity.headerItem2.setText(this.activity.hotLanguages.get(1).getName());
                        this.activity.headerItem3.setText(this.activity.hotLanguages.get(2).getName());
                        this.activity.headerItem4.setText(this.activity.hotLanguages.get(3).getName());
                        this.activity.headerItem5.setText(this.activity.hotLanguages.get(4).getName());
                        this.activity.headerItem6.setText(this.activity.hotLanguages.get(5).getName());
                        this.activity.headerItem7.setText(this.activity.hotLanguages.get(6).getName());
                    }
                    return;
                }
                return;
            case 7:
                // The sender must put a String in obj; LanguageListCallback sends the server's msg
                // here.
                String msg = (String) message.obj;
                ToastUtil.show(this.activity.context, msg);
                if ("登录过期,请重新登录".equals(msg)) {
                    // The stored "Identification" flag is cleared before login starts, so the
                    // saved state no longer counts as signed in.
                    PreferencesUtil.putBoolean(this.activity.context, "Identification", false);
                    this.activity.startLogin();
                    return;
                }
                return;
            case 8:
                LoadingDialogUtil.showLoading(this.activity.context, "正在加载...");
                return;
        }
    }
}
