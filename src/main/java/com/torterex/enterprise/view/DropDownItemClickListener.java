/*
 * Click handler for one drop-down row. It copies the row's text into the owning drop-down's text
 * field and hides the popup.
 */
package com.torterex.enterprise.view;

import android.view.View;

class DropDownItemClickListener implements View.OnClickListener {
    final DropDownAdapter adapter;
    final String text;
    DropDownItemClickListener(DropDownAdapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }
    @Override
    public void onClick(View v) {
        adapter.dropDownList.textView.setText(text);
        adapter.dropDownList.hide();
    }
}
