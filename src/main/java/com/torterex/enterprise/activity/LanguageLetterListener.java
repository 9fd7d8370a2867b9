package com.torterex.enterprise.activity;

import com.torterex.enterprise.view.OnTextSelectedListener;

/**
 * Scrolls the list to the first entry whose first letter matches the picked letter, ignoring case.
 */
class LanguageLetterListener implements OnTextSelectedListener {
    final LanguageActivity activity;

    LanguageLetterListener(LanguageActivity languageActivity) {
        this.activity = languageActivity;
    }

    @Override
    public void onTextSelected(int viewId, String letter) {
        // Searches the shown list (shownLanguages, whose rows carry their first letter) and selects
        // that row below the header. With no match or a null list, the list stays where it is.
        if (!"1".equals(this.activity.languageType)) {
            if (this.activity.targetLanguages != null) {
                for (int i = 0; i < this.activity.shownLanguages.size(); i++) {
                    if (letter.equalsIgnoreCase(this.activity.shownLanguages.get(i).getFirstLetter())) {
                        this.activity.listView.setSelection(i + this.activity.listView.getHeaderViewsCount());
                        return;
                    }
                }
                return;
            }
            return;
        }
        if (this.activity.sourceLanguages != null) {
            for (int i = 0; i < this.activity.shownLanguages.size(); i++) {
                if (letter.equalsIgnoreCase(this.activity.shownLanguages.get(i).getFirstLetter())) {
                    this.activity.listView.setSelection(i + this.activity.listView.getHeaderViewsCount());
                    return;
                }
            }
        }
    }
}
