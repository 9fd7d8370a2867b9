/*
 * Connects PersonalActivity's views and clicks. The constructor looks up three display fields and
 * four clickable views by id in the given root, assigns the fields on the activity and attaches a
 * listener to each clickable view, and unbind reverses all of it. A required lookup fails with the
 * quoted field or method description when the layout lacks that id. The clickable views are kept
 * here so that unbind can remove their listeners.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torterex.enterprise.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalActivity_ViewBinding implements Unbinder {
  private PersonalActivity target;

  private View backView;

  private View headLayoutView;

  private View nicknameView;

  private View passwordView;

  /**
   * Each listener is built with this binding and the target activity; the four ids match the ones
   * listed on the activity's onViewClicked annotation.
   */
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    target.appTitleName = Utils.findRequiredViewAsType(source, R.id.app_title_name, "field 'appTitleName'", TextView.class);
    target.penIvHeadImage = Utils.findRequiredViewAsType(source, R.id.pen_iv_headImage, "field 'penIvHeadImage'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new PersonalBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_pen_head, "method 'onViewClicked'");
    headLayoutView = view;
    view.setOnClickListener(new PersonalAvatarClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.nickname, "method 'onViewClicked'");
    nicknameView = view;
    view.setOnClickListener(new PersonalNicknameClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.password, "method 'onViewClicked'");
    passwordView = view;
    view.setOnClickListener(new PersonalPasswordClickListener(this, target));
  }

  @Override
  public void unbind() {
    PersonalActivity target = this.target;
    // A second call throws instead of clearing twice; dropping target right after is what makes
    // any repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitleName = null;
    target.penIvHeadImage = null;
    target.tvName = null;

    backView.setOnClickListener(null);
    backView = null;
    headLayoutView.setOnClickListener(null);
    headLayoutView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    passwordView.setOnClickListener(null);
    passwordView = null;
  }
}
