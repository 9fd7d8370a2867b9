/*
 * History-item callback that stores the tapped keyword. When that keyword is non-empty, it fills
 * the search box and requests page 1 of results; an empty keyword still overwrites
 * activity.keyword.
 */
package com.torterex.enterprise.activity.trans;

import com.torterex.enterprise.adapter.StringItemCallback;
import com.torterex.enterprise.utils.StringUtils;

class SearchKeywordSelectListener implements StringItemCallback {

    final SearchTransHisroryActivity activity;

    SearchKeywordSelectListener(SearchTransHisroryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(String keyWord) {
        activity.keyword = keyWord;
        if (!StringUtils.isEmpty(activity.keyword)) {
            activity.detKeyword.setText(activity.keyword);
            activity.requestTranslations(1);
        }
    }
}
