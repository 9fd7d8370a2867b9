/*
 * Handles a tap on a language row. It writes the tapped entry's name into the activity's intent
 * under "name" and sets result code 1 when languageType is "1", or 2 for any other type. It then
 * finishes the activity so the caller receives the choice.
 */
package com.torterex.enterprise.activity;

import android.view.View;
import android.widget.AdapterView;

class LanguageItemClickListener implements AdapterView.OnItemClickListener {
    final LanguageActivity activity;

    LanguageItemClickListener(LanguageActivity languageActivity) {
        this.activity = languageActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions above zero are shifted down past the list header, when it shows (search results
        // have none). Position zero also maps to the first entry. Negative positions do nothing.
        if (position > 0) {
            if ("1".equals(this.activity.languageType)) {
                // Header rows count in the list position, so with one header, position 3 maps to
                // shownLanguages index 2.
                this.activity.intent.putExtra("name", this.activity.shownLanguages.get(position - this.activity.listView.getHeaderViewsCount()).getName());
                // Result code 1 tells the caller a source language was picked; code 2, set in the
                // other branch, marks a target language.
                this.activity.setResult(1, this.activity.intent);
                this.activity.finish();
            } else {
                this.activity.intent.putExtra("name", this.activity.shownLanguages.get(position - this.activity.listView.getHeaderViewsCount()).getName());
                this.activity.setResult(2, this.activity.intent);
                this.activity.finish();
            }
        } else if (position == 0) {
            if ("1".equals(this.activity.languageType)) {
                // Position zero indexes shownLanguages directly, without subtracting the header
                // count.
                this.activity.intent.putExtra("name", this.activity.shownLanguages.get(position).getName());
                this.activity.setResult(1, this.activity.intent);
                this.activity.finish();
            } else {
                this.activity.intent.putExtra("name", this.activity.shownLanguages.get(position).getName());
                this.activity.setResult(2, this.activity.intent);
                this.activity.finish();
            }
        }
    }
}
