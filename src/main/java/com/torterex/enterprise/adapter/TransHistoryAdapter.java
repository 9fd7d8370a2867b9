/*
 * Renders the translation history list through BGARecyclerViewAdapter: the base class inflates
 * item_transhistory rows and calls fillData for each MyTranslationInfo, while setItemChildListener
 * picks which row children report clicks. Each row's look comes only from the item's fields, with
 * statue, rank and isDownload choosing the status text and colour.
 */
package com.torterex.enterprise.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.torterex.enterprise.R;
import com.torterex.enterprise.bean.MyTranslationInfo;

/**
 * Binds one MyTranslationInfo row: status text and colour, error icon, file-type icon and
 * selection mark.
 */
public class TransHistoryAdapter extends BGARecyclerViewAdapter<MyTranslationInfo> {


    public TransHistoryAdapter(RecyclerView recyclerView) {
        // One row layout serves every item.
        super(recyclerView, R.layout.item_transhistory);
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper helper, int position) {
        // Only the choice area and the status icon are registered; position is not needed, because
        // the same ids apply to every row.
        helper.setItemChildClickListener(R.id.item_recycle_content_ll_choice);
        helper.setItemChildClickListener(R.id.item_recycle_iv_status);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MyTranslationInfo info) {
        // May be null; every icon test below checks for null before lowercasing.
        String type = info.getDocType();
        boolean check = info.isChecked();
        ImageView imageView = helper.getImageView(R.id.iv_icon);
        ImageView selectImg = helper.getImageView(R.id.select_status_img);
        ImageView errorPicView = helper.getImageView(R.id.item_error_iv);
        TextView title = helper.getTextView(R.id.title_text_tv);
        TextView date = helper.getTextView(R.id.date_text_tv);
        TextView status = helper.getTextView(R.id.status_text_tv);
        // A null title or date shows as empty text.
        title.setText(info.getTitle());
        date.setText(info.getCreatdate());

        String percentStr = info.getPercent();
        // A missing percent shows as "0%" rather than "null%".
        if (percentStr == null) {
            percentStr = "0";
        }
        // Trace: statue 0, rank 3 shows 排队中(第3位); statue 0, rank 1, percent "45" shows 翻译中  45%;
        // statue 1 with isDownload 3 shows 翻译成功.
        int statue = info.getStatue();
        int rank = info.getRank();
        info.getBreakpoint();
        int isDownload = info.getIsDownload();
        // Every branch sets the error icon's visibility and the status colour, because a recycled
        // row keeps whatever the previous item left there.
        if (statue == 0) {
            errorPicView.setVisibility(View.GONE);
            // While statue is 0, rank 1 or -1 shows progress; any other rank is shown as the queue
            // position.
            if (rank == 1 || rank == -1) {
                status.setTextColor(mContext.getResources().getColor(R.color.gray3));
                status.setText("翻译中  " + percentStr + "%");
            } else {
                status.setTextColor(mContext.getResources().getColor(R.color.gray3));
                // rank is printed as stored, so rank 0 or -2 appears literally, e.g. 排队中(第0位).
                status.setText("排队中(第" + rank + "位)");
            }
        } else if (statue == 1) {
            // statue 1 counts as success only when isDownload is 3; otherwise the row still reads
            // as in progress with the percent.
            if (isDownload == 3) {
                errorPicView.setVisibility(View.GONE);
                // theme_color marks success only; queued and in-progress rows both use gray3, so
                // only their text tells them apart.
                status.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                status.setText("翻译成功");
            } else {
                errorPicView.setVisibility(View.GONE);
                status.setTextColor(mContext.getResources().getColor(R.color.gray3));
                // percentStr may be the "0" fallback here, giving 翻译中  0%.
                status.setText("翻译中  " + percentStr + "%");
            }
        } else {
            // Any statue other than 0 or 1 is shown as failed, with the error icon visible.
            errorPicView.setVisibility(View.VISIBLE);
            // For example statue 2 or -1 lands here whatever rank or isDownload hold.
            status.setTextColor(mContext.getResources().getColor(R.color.error_red));
            status.setText("翻译失败");
        }

        //设置图片
        if (type != null && type.toLowerCase().contains("pdf")) {
            // Matching is a case-insensitive substring test in this order, so "docx", "xlsx" and
            // "pptx" also match; a null or unmatched type falls through to the txt icon.
            imageView.setBackgroundResource(R.drawable.file_pdf_2);
        } else if (type != null && type.toLowerCase().contains("doc")) {
            // Reached only when "pdf" is absent, so a type such as "pdf.doc" keeps the PDF icon.
            imageView.setBackgroundResource(R.drawable.file_doc_2);
        } else if (type != null && type.toLowerCase().contains("xls")) {
            imageView.setBackgroundResource(R.drawable.file_xls_2);
        } else if (type != null && type.toLowerCase().contains("ppt")) {
            imageView.setBackgroundResource(R.drawable.file_ppt_2);
        } else {
            // Chosen for null, empty or types such as "txt" or "png" that contain none of the four
            // substrings.
            imageView.setBackgroundResource(R.drawable.file_txt);
        }

        // Set in both branches since the row may be recycled from a checked item.
        if (check) {
            selectImg.setImageResource(R.drawable.icon_selected);
        } else {
            selectImg.setImageResource(R.drawable.icon_unselected);
        }
    }
}
