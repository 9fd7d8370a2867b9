/*
 * SideBar calls this on every touch that lands on one of its letter rows.
 */
package com.torterex.enterprise.view;

/**
 * Receives the id of the view whose text was selected, together with that text.
 */
public interface OnTextSelectedListener {
    void onTextSelected(int viewId, String content);
}
