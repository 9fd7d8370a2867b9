/*
 * A horizontal row that pairs a weighted text box with a ▼ label, and on show drops a white list
 * of the stored strings just below itself in a PopupWindow. The row's click goes to a
 * DropDownToggleListener and the list's rows come from a DropDownAdapter, both given this view;
 * show and hide work through the shared popupWindow field.
 */
package com.torterex.enterprise.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 下拉选择框: a text box that shows the chosen item (empty until one is chosen); a tap opens or
 * closes the list of items below it, and a tap on an item puts it in the box.
 */
public class XCDropDownListView extends LinearLayout {
    TextView textView;
    PopupWindow popupWindow;
    private ArrayList<String> items = new ArrayList<>();

    public XCDropDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        textView = new TextView(context);
        textView.setHint("请选择问题类型");
        // Width 0 with weight 1 gives the text all the space the arrow leaves, so the arrow sits
        // at the right end.
        addView(textView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView arrow = new TextView(context);
        arrow.setText("▼");
        addView(arrow);
        setOnClickListener(new DropDownToggleListener(this));
    }

    public void setItemsData(ArrayList<String> items) {
        // Keeps the caller's list itself; show reads it only when it builds the popup, so changes
        // made before that appear in the list.
        this.items = items;
    }

    public TextView getTextView() {
        return textView;
    }

    public void show() {
        ListView listView = new ListView(getContext());
        listView.setBackgroundColor(0xFFFFFFFF);
        listView.setAdapter(new DropDownAdapter(this, getContext(), items));
        // A new list and popup are made on every call, as wide as this row at that moment.
        popupWindow = new PopupWindow(listView, getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAsDropDown(this);
    }

    public void hide() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Cleared even when nothing was shown, so popupWindow is non-null only between a show and
        // the next hide.
        popupWindow = null;
    }
}
