package com.torterex.enterprise.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.torterex.enterprise.activity.mine.NoticeDetailActivity;
import com.torterex.enterprise.bean.NoticeInfo;

/**
 * Opens the detail screen for the tapped notice.
 */
class NoticeItemClickListener implements AdapterView.OnItemClickListener {
    final NoticeFragment fragment;

    NoticeItemClickListener(NoticeFragment noticeFragment) {
        this.fragment = noticeFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The clicked position indexes the adapter directly, and getItem must return a NoticeInfo
        // or the cast fails.
        NoticeInfo noticeInfo = (NoticeInfo) fragment.adapter.getItem(i);
        String str = "";
        int id = noticeInfo.getId();
        String str2 = str + id;
        Intent intent = new Intent(fragment.context, NoticeDetailActivity.class);
        // The int id travels as a String extra, e.g. id 42 becomes "42", so the detail screen must
        // read it as a string.
        intent.putExtra("noticeId", str2);
        fragment.startActivity(intent);
    }
}
