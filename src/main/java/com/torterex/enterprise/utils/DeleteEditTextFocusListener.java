/*
 * Keeps the edit text's focused flag in step with focus changes and shows the clear icon only
 * while the field is focused and non-empty.
 */
package com.torterex.enterprise.utils;

import android.view.View;

public class DeleteEditTextFocusListener implements View.OnFocusChangeListener {

    final DeleteEditText editText;

    public DeleteEditTextFocusListener(DeleteEditText deleteEditText) {
        editText = deleteEditText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        editText.focused = hasFocus;

        //判断当前的状态
        if (editText.focused) {//获取焦点
            //判断输入框里面有值我们设置可见，否则不可见
            boolean visible = editText.getText().toString().length() > 0;
            editText.setClearIconVisible(visible);
        } else {//失去焦点不可见
            editText.setClearIconVisible(false);
        }
    }
}
