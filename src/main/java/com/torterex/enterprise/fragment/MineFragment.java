/*
 * Shows the account page: login state, avatar, name, company, points balance and a message badge,
 * plus menu rows that open account screens. lazyLoadedData registers mineHandler in
 * HandlerRegistry and reads a stored login flag; a logged-in user then triggers two posts, a count
 * request and a user info request, whose callbacks are given this fragment. The inherited userBean
 * is reloaded from DataCache by refreshUserInfo and updateLoginState, and it must be non-null
 * before requestUserInfo or showUserInfo run. Most menu rows need both the login flag and a user
 * and otherwise go to login, and onActivityResult refreshes state when the settings, profile or
 * message screens return.
 */
package com.torterex.enterprise.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.bumptech.glide.Glide;
import com.torterex.enterprise.R;
import com.torterex.enterprise.activity.mine.AboutActivity;
import com.torterex.enterprise.activity.mine.HelpCenterActivity;
import com.torterex.enterprise.activity.mine.IntegralActivity;
import com.torterex.enterprise.activity.mine.MessageActivity;
import com.torterex.enterprise.activity.mine.PersonalActivity;
import com.torterex.enterprise.activity.mine.ProblemActivity;
import com.torterex.enterprise.activity.mine.SafeActivity;
import com.torterex.enterprise.activity.mine.SettingActivity;
import com.torterex.enterprise.bean.UserBean;
import com.torterex.enterprise.api.ApiUrls;
import com.torterex.enterprise.api.AppConstants;
import com.torterex.enterprise.api.HttpHelper;
import com.torterex.enterprise.utils.DataCache;
import com.torterex.enterprise.utils.DialogHelper;
import com.torterex.enterprise.utils.HandlerRegistry;
import com.torterex.enterprise.utils.PreferencesUtil;
import com.torterex.enterprise.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

public class MineFragment extends BaseFragment {
    @BindView(R.id.iv_head_image)
    CircleImageView ivHeadImage;
    @BindView(R.id.mine_name)
    TextView mineName;
    @BindView(R.id.mine_enterprise)
    TextView mineEnterprise;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R.id.ll_safe)
    LinearLayout llSafe;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_help)
    LinearLayout llHelp;
    @BindView(R.id.ll_problem)
    LinearLayout llProblem;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.ll_about)
    LinearLayout llAbout;
    @BindView(R.id.mine_login)
    TextView mineLogin;
    @BindView(R.id.mine_ll_enterprise)
    LinearLayout mineLlEnterprise;
    /**
     * Found by id in lazyLoadedData rather than bound, since the binding class registers
     * mine_message only for clicks.
     */
    BGABadgeImageView messageBadge;
    /**
     * Read only in lazyLoadedData; a nonzero value at that moment shows a point badge.
     */
    int badgeCount;
    /**
     * Copy of the Identification preference, read at setup and again when the settings screen
     * returns.
     */
    boolean isLoggedIn;
    /**
     * The most recent call dialog; onPermissionGranted places the call only while it is still
     * showing.
     */
    private Dialog callDialog;
    /**
     * Created with the field, so it exists before lazyLoadedData registers it under
     * HandlerId_MineFragment.
     */
    Handler mineHandler = new MineHandler(this);
    /**
     * Request code 21 for the message screen; onActivityResult checks it after the fixed codes 1
     * and 22.
     */
    private int messageRequestCode = 21;

    private void lazyLoadedData() {
        HandlerRegistry.getInstance().putHandler("HandlerId_MineFragment", mineHandler);
        // Defaults to false when the key is absent, so a fresh install shows the logged-out view.
        this.isLoggedIn = PreferencesUtil.getBoolean(this.context, "Identification", false);
        this.messageBadge = (BGABadgeImageView) rootView.findViewById(R.id.mine_message);
        // The badge color is set before any badge is shown, so the first point already uses it.
        this.messageBadge.getBadgeViewHelper().setBadgeBgColorInt(Color.parseColor("#FF4500"));
        if (this.badgeCount != 0) {
            this.messageBadge.showCirclePointBadge();
        }
        if (!this.isLoggedIn) {
            this.mineName.setText("未登录");
            this.mineLogin.setVisibility(View.VISIBLE);
        } else if (userBean != null) {
            // refreshUserInfo runs first because it reloads userBean from DataCache, and
            // requestUserInfo then reads the id and ticket from it.
            refreshUserInfo();
            requestUserInfo();
        } else {
            this.mineName.setText("未登录");
            this.mineLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts the user id and ticket to the user info URL and needs userBean non-null; the response
     * goes to MineUserInfoCallback, which is created with this fragment.
     */
    private void requestUserInfo() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userid", this.userBean.getId());
        hashMap.put("ticket", this.userBean.getTicket());
        HttpHelper.post(hashMap, new MineUserInfoCallback(this), ApiUrls.userInfoUrl, this.context);
    }

    /**
     * Fills the header from userBean and hides the login prompt; the Glide load is skipped when
     * context is null.
     */
    final void showUserInfo() {
        this.mineLogin.setVisibility(View.GONE);
        String username = this.userBean.getUsername();
        String nickname = this.userBean.getNickname();
        if (this.context != null) {
            Glide.with(this.context).load(this.userBean.getHead_img()).asBitmap().centerCrop().placeholder(R.mipmap.default_head_img).into(this.ivHeadImage);
        }
        if (this.userBean.getScore() != null) {
            // Example: a score of 120 puts 120 inside the font tag, so only the number takes that
            // color. A null score leaves the previous text in place.
            String scoreHtml = "剩余<font color='#333333'>" + this.userBean.getScore() + "</font>积分";
            this.tvIntegral.setText(Html.fromHtml(scoreHtml));
        }
        // The nickname is preferred, and an empty one falls back to the username.
        if (!StringUtils.isEmpty(nickname)) {
            this.mineName.setText(nickname);
        } else {
            this.mineName.setText(username);
        }
        // The company row is hidden for an empty or null name, so users without a company see no
        // blank row.
        if (TextUtils.isEmpty(this.userBean.getCompanyName())) {
            this.mineLlEnterprise.setVisibility(View.GONE);
        } else {
            this.mineLlEnterprise.setVisibility(View.VISIBLE);
            this.mineEnterprise.setText(this.userBean.getCompanyName());
        }
    }

    /**
     * Replaces userBean with the cached user, which may be null, and posts the count request only
     * if a user exists; an empty cache sends nothing.
     */
    final void refreshUserInfo() {
        HashMap<String, Object> hashMap = new HashMap<>();
        this.userBean = (UserBean) DataCache.getInstance().getValue(AppConstants.userKeyName);
        if (this.userBean != null) {
            hashMap.put("userid", this.userBean.getId());
            hashMap.put("ticket", this.userBean.getTicket());
            HttpHelper.post(hashMap, new MineCountCallback(this), ApiUrls.countUrl, this.context);
        }
    }

    /**
     * Matches the page to the cached user. With a user, it shows the logged-in rows and fetches
     * fresh info; without one, it restores the default avatar and logged-out text and hides the
     * points and company rows.
     */
    final void updateLoginState() {
        this.userBean = (UserBean) DataCache.getInstance().getValue(AppConstants.userKeyName);
        if (this.userBean != null) {
            this.mineLogin.setVisibility(View.GONE);
            this.mineLlEnterprise.setVisibility(View.VISIBLE);
            this.tvIntegral.setVisibility(View.VISIBLE);
            requestUserInfo();
            return;
        }
        this.mineName.setText("未登录");
        this.ivHeadImage.setImageResource(R.mipmap.default_head_img);
        this.mineLogin.setVisibility(View.VISIBLE);
        this.mineLlEnterprise.setVisibility(View.GONE);
        this.tvIntegral.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 comes from the settings row, 22 from the avatar and 21 from the message icon;
        // resultCode and data are not checked.
        if (requestCode == 1) {
            this.isLoggedIn = PreferencesUtil.getBoolean(this.context, "Identification", false);
            // Nothing is refreshed or broadcast if the flag is false after settings returns; a
            // logout there still leaves no cached user, and the page shows the logged-out state.
            if (this.isLoggedIn) {
                // updateLoginState followed by refreshUserInfo posts both the user info request
                // and the count request again.
                updateLoginState();
                refreshUserInfo();
                // The other fragments get fixed message ids 12 and 10 only if their handlers are
                // registered, so a fragment not yet set up is skipped.
                Handler homeHandler = HandlerRegistry.getInstance().getHandler("HandlerId_HomeFragment");
                if (homeHandler != null) {
                    homeHandler.sendEmptyMessage(12);
                }
                Handler transHandler = HandlerRegistry.getInstance().getHandler("HandlerId_TransFragment");
                if (transHandler != null) {
                    transHandler.sendEmptyMessage(10);
                }
            } else if (DataCache.getInstance().getValue(AppConstants.userKeyName) == null) {
                updateLoginState();
            }
        } else if (requestCode == 22) {
            // On return from the profile screen, info is fetched again only while a user is held.
            if (this.userBean != null) {
                requestUserInfo();
            }
        } else if (requestCode == this.messageRequestCode) {
            refreshUserInfo();
        }
    }

    @Override
    protected void initView() {
        // There is no run-once guard, so each initView call registers the handler again and
        // reloads the header.
        lazyLoadedData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        // Only request code 0 is handled here.
        if (requestCode != 0) {
            return;
        }
        // The call starts only if the dialog is still open: it is dismissed first, then
        // ACTION_CALL dials tel: followed by the service_phone string.
        if (this.callDialog != null && this.callDialog.isShowing()) {
            this.callDialog.dismiss();
            startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + getResources().getString(R.string.service_phone))));
        }
    }

    /**
     * The binding class attaches a listener to each id in this list.
     */
    @OnClick({R.id.iv_head_image, R.id.mine_message, R.id.ll_integral, R.id.ll_safe, R.id.ll_phone, R.id.ll_help, R.id.ll_problem, R.id.ll_setting, R.id.ll_about, R.id.mine_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_message:
                // Guarded rows need both the stored login flag and a cached user object; if either
                // is missing, the user is sent to login.
                if (!this.isLoggedIn) {
                    gotoLogin();
                    return;
                } else if (userBean == null) {
                    gotoLogin();
                    return;
                } else {
                    // Started for a result so onActivityResult can refresh the counts on return.
                    startActivityForResult(new Intent(getActivity(), MessageActivity.class), messageRequestCode);
                    return;
                }
            case R.id.iv_head_image:
                if (!this.isLoggedIn) {
                    gotoLogin();
                    return;
                } else if (this.userBean == null) {
                    gotoLogin();
                    return;
                } else {
                    startActivityForResult(new Intent(getActivity(), PersonalActivity.class), 22);
                    return;
                }
            case R.id.ll_about:
                // The about row needs no login.
                startActivity(new Intent(getActivity(), AboutActivity.class));
                return;
            case R.id.ll_help:
                if (!this.isLoggedIn) {
                    gotoLogin();
                    return;
                } else if (this.userBean == null) {
                    gotoLogin();
                    return;
                } else {
                    startActivity(new Intent(getActivity(), HelpCenterActivity.class));
                    return;
                }
            case R.id.ll_integral:
                if (!this.isLoggedIn) {
                    gotoLogin();
                    return;
                } else if (this.userBean == null) {
                    gotoLogin();
                    return;
                } else {
                    startActivity(new Intent(getActivity(), IntegralActivity.class));
                    return;
                }
            case R.id.ll_phone:
                // The phone row needs no login; the dialog gets mineHandler and is kept in
                // callDialog for onPermissionGranted.
                this.callDialog = DialogHelper.createMessageDialog(this.context, this.mineHandler, "立即拨打客服电话（周一至周五9:00-18:00）");
                this.callDialog.show();
                return;
            case R.id.ll_problem:
                if (!this.isLoggedIn) {
                    gotoLogin();
                    return;
                } else if (this.userBean == null) {
                    gotoLogin();
                    return;
                } else {
                    startActivity(new Intent(getActivity(), ProblemActivity.class));
                    return;
                }
            case R.id.ll_safe:
                if (!this.isLoggedIn) {
                    gotoLogin();
                    return;
                } else if (this.userBean == null) {
                    gotoLogin();
                    return;
                } else {
                    startActivity(new Intent(getActivity(), SafeActivity.class));
                    return;
                }
            case R.id.ll_setting:
                if (!this.isLoggedIn) {
                    gotoLogin();
                    return;
                } else if (this.userBean == null) {
                    gotoLogin();
                    return;
                } else {
                    // Settings is started with code 1, which onActivityResult treats as a possible
                    // change of login.
                    startActivityForResult(new Intent(getActivity(), SettingActivity.class), 1);
                    return;
                }
            case R.id.mine_login:
                if (!this.isLoggedIn) {
                    gotoLogin();
                    return;
                } else if (this.userBean == null) {
                    gotoLogin();
                    return;
                } else {
                    // When the user is already logged in with a user object, the login prompt
                    // click does nothing.
                    return;
                }
            default:
                return;
        }
    }
}
