/*
 * Reacts to each edit of the search box. Non-empty text is passed to the activity's filter. Empty
 * text removes the list header and sends handler code 3, which rebuilds the full sorted list from
 * the fetched languages.
 */
package com.torterex.enterprise.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
    final LanguageActivity activity;

    SearchTextWatcher(LanguageActivity languageActivity) {
        this.activity = languageActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!TextUtils.isEmpty(this.activity.searchInput.getText())) {
            LanguageActivity.callFilterLanguages(this.activity, editable.toString());
            return;
        }
        // The header is removed before the rebuild is requested, so the restored full list is
        // shown without it.
        this.activity.listView.removeHeaderView(this.activity.headerView);
        this.activity.handler.sendEmptyMessage(3);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
