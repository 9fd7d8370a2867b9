/*
 * Shows a fixed list of help topics under a title and opens ProblemActivity from a separate
 * button. initData fills the string list once and wraps it in HelpAdapter. Item clicks go to
 * HelpCenterItemClickListener, which receives this activity.
 */
package com.torterex.enterprise.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torterex.enterprise.R;
import com.torterex.enterprise.activity.BaseActivity;
import com.torterex.enterprise.adapter.HelpAdapter;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterActivity extends BaseActivity {

    @BindView(R.id.app_title_name)
    TextView appTitleName;
    @BindView(R.id.helpList)
    ListView helpList;

    private HelpAdapter adapter;
    private List<String> helpItems = new ArrayList<>();
    /**
     * Guards against adding the six topics a second time if initData runs again on the same
     * instance.
     */
    private boolean loaded = false;

    public HelpCenterActivity() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.help_center_layout;
    }

    @Override
    protected void initData() {
        appTitleName.setText("帮助中心");

        if (!loaded) {
            initHelpList();
            loaded = true;
        }
    }

    /**
     * List positions follow the order of these adds, so the sixth entry is position 5.
     */
    private void initHelpList() {
        helpItems.add("阅读页面显示黑色，意外的服务器响应");
        helpItems.add("无法下载、下载文档出现空白或者下载");
        helpItems.add("翻译后译文页数增多");
        helpItems.add("邀请好友未加分");
        helpItems.add("译文未翻译、译文出现空白、译文出现");
        helpItems.add("公式乱码");

        adapter = new HelpAdapter(this, helpItems);
        helpList.setAdapter(adapter);

        helpList.setOnItemClickListener(new HelpCenterItemClickListener(this));
    }

    @OnClick({R.id.iv_back, R.id.ticheng_problem})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back closes this screen; the problem screen is opened on top without finishing
                // this one.
                finish();
                break;
            case R.id.ticheng_problem:
                Intent intent = new Intent(HelpCenterActivity.this, ProblemActivity.class);
                startActivity(intent);
                break;
        }
    }

}
