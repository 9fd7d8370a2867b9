/*
 * Opens the notice detail screen for the tapped list row, passing the notice id as a String extra
 * named noticeId.
 */
package com.torterex.enterprise.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.torterex.enterprise.activity.mine.NoticeDetailActivity;
import com.torterex.enterprise.bean.NoticeInfo;

class NoticeItemClickListener implements AdapterView.OnItemClickListener {
    final NoticeFragment fragment;

    NoticeItemClickListener(NoticeFragment noticeFragment) {
        this.fragment = noticeFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The clicked position indexes the adapter directly.
        NoticeInfo noticeInfo = fragment.adapter.getItem(position);
        // Concatenating with an empty string turns the int id into text, so id 42 becomes "42",
        // and the detail activity must read the extra as a String.
        String noticeId = "" + noticeInfo.getId();
        Intent intent = new Intent(fragment.context, NoticeDetailActivity.class);
        intent.putExtra("noticeId", noticeId);
        fragment.startActivity(intent);
    }
}
