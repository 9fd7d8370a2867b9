/*
 * Displays the answer to one help topic from a fixed set. showProblem reads the int extra
 * "problem", defaulting to 1 when it is missing, and sets the title and body text for cases 0
 * through 5. Any other value leaves both views as the layout defined them. Tapping the back view
 * finishes the screen.
 */
package com.torterex.enterprise.activity.mine;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torterex.enterprise.R;
import com.torterex.enterprise.activity.BaseActivity;

public class ProblemDetailActivity extends BaseActivity {

    @BindView(R.id.app_title_name)
    TextView appTitleName;
    @BindView(R.id.pro_tv_title)
    TextView proTvTitle;
    @BindView(R.id.pro_tv_content)
    TextView proTvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem_detail;
    }

    @Override
    protected void initData() {
        appTitleName.setText("问题详情");

        showProblem();
    }

    private void showProblem() {
        Intent intent = getIntent();
        // With the default of 1, a launch without the extra shows the download topic.
        switch (intent.getIntExtra("problem", 1)) {
            // “阅读页面显示黑色、意外的服务器响应”
            case 0:
                proTvTitle.setText("阅读页面显示黑色、意外的服务器响应");
                proTvContent.setText("先换个浏览器试一试、 或查看是所在的网络环境有限制换个网络环境试一试。"
                );
                break;
            // “无法下载、下载文档出现空白或者出现其它问题”
            case 1:
                proTvTitle.setText("无法下载、下载文档出现空白或者出现其它问题");
                proTvContent.setText("换个浏览器登录下载试一试" +
                        " 同一个文档下载同样的格式是不会重复口积分的" +
                        " 用浏览器自带的下载去下,勿用第三方下载软件去下。");
                break;
            // “翻译后译文页数增多”
            case 2:
                proTvTitle.setText("翻译后译文页数增多");
                proTvContent.setText("扣积分是按原文页数扣的，不是按翻译后译文扣积分的。页数增加是因为文字不同字符数不同，后期会进行优化。");
                break;
            // “邀请好友未加分”
            case 3:
                proTvTitle.setText("邀请好友未加分");
                proTvContent.setText("请联系客服");
                break;
            // “译文未翻译、译文出现空白、译文出现乱码”
            case 4:
                proTvTitle.setText("译文未翻译、译文出现空白、译文出现乱码");
                proTvContent.setText("出现这些情况，一般因为文档是纯图片、扫描件、图纸、字体过小，可以在相对应的文档反馈情况。");
                break;
            // “公式乱码”
            case 5:
                proTvTitle.setText("公式乱码");
                proTvContent.setText("因为公式字符的原因，个别公式是无法识别的，还需下载后稍作调整。");
                break;
        }
    }

    /**
     * Closes the screen without returning a result to the caller.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
