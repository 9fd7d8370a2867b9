/*
 * Lets the user pick a translation language and hands it back to the caller as "name@code" in the
 * "name" extra. The result code is 1 when the "language" extra is "1" (source mode) and 2
 * otherwise. Setup sends message 8 to the handler, posts a request for the language list, and
 * builds a header of seven common-language shortcuts. The search box, side letter bar, list taps
 * and the list reply reach this activity through helper listener, callback and handler classes,
 * which use the static call methods to get at its private methods. The back key and back button
 * return a fixed default rather than a choice.
 */
package com.torterex.enterprise.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torterex.enterprise.R;
import com.torterex.enterprise.adapter.UserListAdapter;
import com.torterex.enterprise.bean.User;
import com.torterex.enterprise.api.ApiUrls;
import com.torterex.enterprise.api.HttpHelper;
import com.torterex.enterprise.utils.DeleteEditText;
import com.torterex.enterprise.utils.DialogUtil;
import com.torterex.enterprise.view.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 翻译语言选择
 */

public class LanguageActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.et_input)
    DeleteEditText searchInput;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.sidebar)
    SideBar sideBar;

    private UserListAdapter adapter;
    private Dialog loadingDialog;
    /**
     * The launching intent, reused as the result intent, so the caller gets back its own extras
     * plus "name".
     */
    Intent intent;
    /**
     * Value of the "language" extra: "1" means source mode, and any other value, null included,
     * means target mode.
     */
    String languageType;
    TextView headerItem1;
    TextView headerItem2;
    TextView headerItem3;

    TextView headerItem4;
    TextView headerItem5;
    TextView headerItem6;
    TextView headerItem7;
    View headerView;
    /**
     * Backs header items 1 to 7 by index 0 to 6, so a header tap needs at least that many entries.
     */
    ArrayList<User> hotLanguages;
    /**
     * targetLanguages is searched when languageType is not "1"; sourceLanguages is searched when
     * it is "1".
     */
    ArrayList<User> targetLanguages;
    ArrayList<User> sourceLanguages;
    private List<User> languageList = new ArrayList<>();

    /**
     * Receives message 8 before the list request and message 3 when the search text is cleared.
     */
    Handler handler = new LanguageActivityHandler(this);

    /**
     * Package-level entry points that let the helper listener and handler classes reach the
     * private filterLanguages and showLanguages.
     */
    static void callFilterLanguages(LanguageActivity activity, String filter) {
        activity.filterLanguages(filter);
    }

    static void callShowLanguages(LanguageActivity activity, List<User> users) {
        activity.showLanguages(users);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_language;
    }

    @Override
    protected void initData() {
        sideBar.setOnStrSelectCallBack(new LanguageLetterListener(this));
        setupViews();
    }

    /**
     * 设置界面元素
     */
    private void setupViews() {
        // The adapter is attached before any data arrives; filterLanguages and showLanguages later
        // only clear and refill it.
        adapter = new UserListAdapter(this);
        listView.setAdapter(adapter);

        loadingDialog = DialogUtil.createLoadingDialog(this);
        loadLanguages();

        // The header is inflated without a parent. It is attached only by showLanguages and
        // detached by filterLanguages.
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_language_header, null);
        headerItem1 = (TextView) headerView.findViewById(R.id.tv_item1);
        headerItem2 = (TextView) headerView.findViewById(R.id.tv_item2);
        headerItem3 = (TextView) headerView.findViewById(R.id.tv_item3);
        headerItem4 = (TextView) headerView.findViewById(R.id.tv_item4);
        headerItem5 = (TextView) headerView.findViewById(R.id.tv_item5);
        headerItem6 = (TextView) headerView.findViewById(R.id.tv_item6);
        headerItem7 = (TextView) headerView.findViewById(R.id.tv_item7);
        headerItem1.setOnClickListener(this);
        headerItem2.setOnClickListener(this);
        headerItem3.setOnClickListener(this);
        headerItem4.setOnClickListener(this);
        headerItem5.setOnClickListener(this);
        headerItem6.setOnClickListener(this);
        headerItem7.setOnClickListener(this);
        // languageType picks both the list that filterLanguages searches and the result code that
        // every exit returns.
        intent = getIntent();
        languageType = intent.getStringExtra("language");

        listView.setOnItemClickListener(new LanguageItemClickListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
    }

    //过滤信息
    List<User> shownLanguages = new ArrayList<> ();
    /**
     * Keeps each entry of the mode's list whose name contains filter as a case-sensitive
     * substring, rebuilt as a new User from "name@code", and sorts the result by User's natural
     * order. Example: filter "an" against names "Spanish", "German" and "Thai" keeps the first
     * two. The header is detached on every path. An empty filter keeps nothing and sends message
     * 3, while a null or empty list keeps nothing and sends no message.
     */
    private void filterLanguages(String filter) {
        shownLanguages.clear();
        if ("1".equals(languageType)) {
            if (sourceLanguages != null && sourceLanguages.size() > 0) {
                if (filter.length() > 0) {
                    for (int u = 0; u < sourceLanguages.size(); u++) {
                        if (sourceLanguages.get(u).getName().contains(filter)) {
                            shownLanguages.add(new User(sourceLanguages.get(u).getName() + "@" + sourceLanguages.get(u).getLanguageCode()));
                        }
                    }
                } else {
                    // An empty filter leaves shownLanguages empty, so the adapter is cleared below
                    // and message 3 is all that follows.
                    listView.removeHeaderView(headerView);
                    handler.sendEmptyMessage(3);
                }
            }
            Collections.sort(shownLanguages);
        } else {
            if (targetLanguages != null && targetLanguages.size() > 0) {
                if (filter.length() > 0) {
                    //  校验过滤的数据
                    for (int u = 0; u < targetLanguages.size(); u++) {
                        if (targetLanguages.get(u).getName().contains(filter)) {
                            shownLanguages.add(new User(targetLanguages.get(u).getName() + "@" + targetLanguages.get(u).getLanguageCode()));
                        }
                    }
                } else {
                    listView.removeHeaderView(headerView);
                    handler.sendEmptyMessage(3);
                }
            }
            Collections.sort(shownLanguages);
        }
        // This second removal covers the non-empty filter path, so filtered results never carry
        // the common-language header.
        listView.removeHeaderView(headerView);
        adapter.clearUsers();
        adapter.addUsers(shownLanguages);
    }

    /**
     * Attaches headerView, which setupViews must have inflated by then, above the rows, and
     * replaces the adapter's users with users.
     */
    private void showLanguages(List<User> users) {
        listView.addHeaderView(headerView);
        adapter.clearUsers();
        adapter.addUsers(users);
    }

    /**
     * 加载语言列表
     */
    private void loadLanguages() {
        handler.sendEmptyMessage(8);
        Map<String, Object> map = new HashMap<>();
        HttpHelper.post(map, new LanguageListCallback(this), ApiUrls.groupLanguageUrl, this);
    }

    /**
     * 点击头部常用语言，返回所选语言
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_item1:
                if ("1".equals(languageType)) {
                    intent.putExtra("name", hotLanguages.get(0).getName() + "@" + hotLanguages.get(0).getLanguageCode());
                    setResult(1, intent);
                    finish();
                } else {
                    intent.putExtra("name", hotLanguages.get(0).getName()+ "@" + hotLanguages.get(0).getLanguageCode());
                    setResult(2, intent);
                    finish();
                }
                break;
            case R.id.tv_item2:
                if ("1".equals(languageType)) {
                    intent.putExtra("name", hotLanguages.get(1).getName() + "@" + hotLanguages.get(1).getLanguageCode());
                    setResult(1, intent);
                    finish();
                } else {
                    intent.putExtra("name", hotLanguages.get(1).getName() + "@" + hotLanguages.get(1).getLanguageCode());
                    setResult(2, intent);
                    finish();
                }
                break;
            case R.id.tv_item3:
                if ("1".equals(languageType)) {
                    intent.putExtra("name", hotLanguages.get(2).getName() + "@" + hotLanguages.get(2).getLanguageCode());
                    setResult(1, intent);
                    finish();
                } else {
                    intent.putExtra("name", hotLanguages.get(2).getName() + "@" + hotLanguages.get(2).getLanguageCode());
                    setResult(2, intent);
                    finish();
                }
                break;
            case R.id.tv_item4:
                if ("1".equals(languageType)) {
                    intent.putExtra("name", hotLanguages.get(3).getName() + "@" + hotLanguages.get(3).getLanguageCode());
                    setResult(1, intent);
                    finish();
                } else {
                    intent.putExtra("name", hotLanguages.get(3).getName() + "@" + hotLanguages.get(3).getLanguageCode());
                    setResult(2, intent);
                    finish();
                }
                break;
            case R.id.tv_item5:
                if ("1".equals(languageType)) {
                    intent.putExtra("name", hotLanguages.get(4).getName() + "@" + hotLanguages.get(4).getLanguageCode());
                    setResult(1, intent);
                    finish();
                } else {
                    intent.putExtra("name", hotLanguages.get(4).getName() + "@" + hotLanguages.get(4).getLanguageCode());
                    setResult(2, intent);
                    finish();
                }
                break;
            case R.id.tv_item6:
                if ("1".equals(languageType)) {
                    intent.putExtra("name", hotLanguages.get(5).getName() + "@" + hotLanguages.get(5).getLanguageCode());
                    setResult(1, intent);
                    finish();
                } else {
                    intent.putExtra("name", hotLanguages.get(5).getName() + "@" + hotLanguages.get(5).getLanguageCode());
                    setResult(2, intent);
                    finish();
                }
                break;
            case R.id.tv_item7:
                if ("1".equals(languageType)) {
                    intent.putExtra("name", hotLanguages.get(6).getName() + "@" + hotLanguages.get(6).getLanguageCode());
                    setResult(1, intent);
                    finish();
                } else {
                    intent.putExtra("name", hotLanguages.get(6).getName() + "@" + hotLanguages.get(6).getLanguageCode());
                    setResult(2, intent);
                    finish();
                }
                break;
        }
    }

    //重新物理按钮返回对象
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("1".equals(languageType)) {
                //设置默认的原文语言
                intent.putExtra("name", "中文@zh");
                setResult(1, intent);
            } else {
                //设置默认的译文语言
                intent.putExtra("name", "英语@en");
                setResult(2, intent);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_left, R.id.img_personcard_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                if ("1".equals(languageType)) {
                    //设置默认的原文语言
                    intent.putExtra("name", "中文@zh");
                    setResult(1, intent);
                } else {
                    //设置默认的译文语言
                    intent.putExtra("name", "英语@en");
                    setResult(2, intent);
                }
                finish();
                break;

        }
    }
}
