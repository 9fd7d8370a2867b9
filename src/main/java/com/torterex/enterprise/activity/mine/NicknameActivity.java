/*
 * Lets the user change their nickname. initData sets the title and installs an input filter on the
 * field. A submit click checks the text and then posts userid, ticket and the new name to the
 * update-user-info URL. The post shows a loading dialog first and passes a NicknameCallback built
 * on this activity, and the handler field is built the same way. The back button closes the
 * screen.
 */
package com.torterex.enterprise.activity.mine;

import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torterex.enterprise.R;
import com.torterex.enterprise.activity.BaseActivity;
import com.torterex.enterprise.api.ApiUrls;
import com.torterex.enterprise.api.HttpHelper;
import com.torterex.enterprise.utils.DialogUtil;
import com.torterex.enterprise.utils.ToastUtil;

import java.util.HashMap;

public class NicknameActivity extends BaseActivity {
    /**
     * Holds the last submitted text; onViewClicked sets it before calling updateNickname.
     */
    String nicknameText;
    @BindView(R.id.app_title_name)
    TextView appTitleName;
    @BindView(R.id.nickname)
    EditText nickname;
    private final int maxLength = 22;
    /**
     * Replaces any filters already on the field with a single NicknameInputFilter.
     */
    public static void limitLength(EditText target) {
        InputFilter[] filters = {new NicknameInputFilter()};
        target.setFilters(filters);
    }
    Handler handler = new NicknameHandler(this);

    /**
     * Reads user, inherited from BaseActivity, so it must be set before submit; the loading dialog
     * is shown before the request goes out.
     */
    private void updateNickname(String nickname) {
        DialogUtil.showLoadingDialog(this);
        HashMap params = new HashMap<>();
        params.put("userid", user.getId());
        params.put("ticket", user.getTicket());
        params.put("nickname", nickname);

        HttpHelper.post(params, new NicknameCallback(this), ApiUrls.updateUserInfoUrl, this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.yw_activity_nickname;

    }

    @Override
    protected void initData() {
        appTitleName.setText("修改昵称");
        limitLength(nickname);

    }

    @OnClick({R.id.app_back, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_back:
                finish();
                break;
            case R.id.submit:
                nicknameText = nickname.getText().toString();
                // Empty input shows a toast and breaks out without sending anything.
                if (TextUtils.isEmpty(nicknameText)) {
                    ToastUtil.show(context, "昵称不能为空");
                    break;

                }
                // Counts UTF-16 chars: an 11-char name such as "abcdefghijk" is refused with a
                // toast, and a 10-char name goes on to updateNickname.
                if (nicknameText.length() > 10) {
                    ToastUtil.show(context, "昵称过长");
                    break;
                }
                updateNickname(nicknameText);

                break;
        }

    }
}
