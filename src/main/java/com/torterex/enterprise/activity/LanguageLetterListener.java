package com.torterex.enterprise.activity;

import com.torterex.enterprise.bean.User;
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
        // Searches the same source list that handler code 3 displays and selects that entry's
        // index in the source list. With no match or a null list, the list stays where it is.
        if (!"1".equals(this.activity.languageType)) {
            if (this.activity.recentUsers != null) {
                for (int i2 = 0; i2 < this.activity.recentUsers.size(); i2++) {
                    if (str.equalsIgnoreCase(((User) this.activity.recentUsers.get(i2)).getFirstLetter())) {
                        this.activity.listView.setSelection(i2);
                        return;
                    }
                }
                return;
            }
            return;
        }
        if (this.activity.allUsers != null) {
            for (int i3 = 0; i3 < this.activity.allUsers.size(); i3++) {
                if (str.equalsIgnoreCase(((User) this.activity.allUsers.get(i3)).getFirstLetter())) {
                    this.activity.listView.setSelection(i3);
                    return;
                }
            }
        }
    }
}
