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

    @Override // com.torterex.enterprise.view.OnTextSelectedListener
    public void onTextSelected(int i, String str) {
        // Searches the shown list (shownLanguages, whose rows carry their first letter) and selects
        // that row below the header. With no match or a null list, the list stays where it is.
        if (!"1".equals(this.activity.languageType)) {
            if (this.activity.targetLanguages != null) {
                for (int i2 = 0; i2 < this.activity.shownLanguages.size(); i2++) {
                    if (str.equalsIgnoreCase(this.activity.shownLanguages.get(i2).getFirstLetter())) {
                        this.activity.listView.setSelection(i2 + this.activity.listView.getHeaderViewsCount());
                        return;
                    }
                }
                return;
            }
            return;
        }
        if (this.activity.sourceLanguages != null) {
            for (int i3 = 0; i3 < this.activity.shownLanguages.size(); i3++) {
                if (str.equalsIgnoreCase(this.activity.shownLanguages.get(i3).getFirstLetter())) {
                    this.activity.listView.setSelection(i3 + this.activity.listView.getHeaderViewsCount());
                    return;
                }
            }
        }
    }
}
