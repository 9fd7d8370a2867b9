/*
 * Builds a loading dialog: a Dialog themed with DialogStyle holds the inflated dialog_dosomething
 * layout, whose image view starts the anim_loading animation before the content is set. Nothing is
 * kept, so each onCreateDialog call builds a new dialog and animation.
 */
package com.torterex.enterprise.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.torterex.enterprise.R;

public class LoaddingDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog mDialog = new Dialog(getActivity(), R.style.DialogStyle);  //加载loadding dialog 布局

        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with no parent, so setContentView on the dialog supplies the layout parameters.
        View layout = inflater.inflate(R.layout.dialog_dosomething, null);
        ImageView imgDog = (ImageView) layout.findViewById(R.id.dogLoader);

        //启动动画
        Animation loadingAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_loading);
        imgDog.startAnimation(loadingAnimation);


        mDialog.setContentView(layout);
        return mDialog;
    }
}
