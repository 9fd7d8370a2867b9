/*
 * Opens or closes the drop-down on click. A null popupWindow counts as closed and triggers show(),
 * and any existing window triggers hide().
 */
package com.torterex.enterprise.view;

import android.view.View;

class DropDownToggleListener implements View.OnClickListener {
    final XCDropDownListView dropDownList;
    DropDownToggleListener(XCDropDownListView dropDownList) {
        this.dropDownList = dropDownList;
    }
    @Override
    public void onClick(View v) {
        if(dropDownList.popupWindow == null) {
            dropDownList.show();
        } else {
            dropDownList.hide();
        }
    }
}
