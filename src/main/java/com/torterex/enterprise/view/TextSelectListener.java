package com.torterex.enterprise.view;

/**
 * Receives the id of the view whose text was selected, together with that text.
 */
public interface TextSelectListener {
    void onTextSelected(int viewId, String content);
}
