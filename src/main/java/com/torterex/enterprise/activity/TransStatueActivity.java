/*
 * Tracks one translation job, named by the "id" extra, by polling the server for its status.
 * initData creates a Timer and sends the first request, with TransStatusCallback holding this
 * activity for the reply. refreshStatus paints the labels from queuePosition, progress, state,
 * stage and finishText, and while the job is still pending it schedules a new TransStatusPollTask
 * 2000 ms later. onDestroy cancels the Timer, which ends the polling.
 */
package com.torterex.enterprise.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torterex.enterprise.R;
import com.torterex.enterprise.api.ApiUrls;
import com.torterex.enterprise.api.HttpHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class TransStatueActivity extends BaseActivity {
    @BindView(R.id.app_title_name)
    TextView appTitleName;
    @BindView(R.id.aad_iv_ok1)
    ImageView aadIvOk1;
    @BindView(R.id.aad_tv_ok)
    TextView aadTvOk;
    @BindView(R.id.aad_line_audit_ok1)
    View aadLineAuditOk1;
    @BindView(R.id.tv_fanyi)
    TextView tvFanyi;
    @BindView(R.id.lastline)
    View lastline;
    @BindView(R.id.iv_circle4)
    ImageView ivCircle4;
    @BindView(R.id.tv_transfinish)
    TextView tvTransfinish;
    private Timer timer;

    /**
     * Place in the translation queue; 1 and -1 both switch the label from the queue text to a
     * percentage.
     */
    int queuePosition;
    /**
     * Percentage as text, which must be non-null whenever queuePosition is 1 or -1 in state 0.
     */
    String progress;
    String transId;
    String finishText;
    int stage = 0;
    /**
     * state 0 is queued or running, state 1 keeps polling until stage is 3, and any other value
     * shows finishText and stops.
     */
    int state = 0;


    Handler handler = new TransStatusHandler(this);

    static void callLoadStatus(TransStatueActivity activity, String transId) {
        activity.loadStatus(transId);
    }

    private void loadStatus(String transId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", user.getId());
        map.put("id", transId);
        map.put("ticket", user.getTicket());
        HttpHelper.post(map, new TransStatusCallback(this), ApiUrls.queryTranslateDocUrl, this);
    }

    /**
     * Example: state 0 with queuePosition 3 shows the queue text with 3 and polls again. State 0
     * with queuePosition 1 and progress "40" shows 40% in blue and polls again.
     */
    final void refreshStatus() {
        if (state == 0) {
            if (queuePosition != 1 && queuePosition != -1) {
                tvFanyi.setText("排队中，您当前在翻译队列的第" + queuePosition + "位");
                tvFanyi.setTextColor(getResources().getColor(R.color.blue_light));
                schedulePoll();
            } else {
                // Only exactly "100" turns the label green. Polling goes on anyway, since only
                // state 1 with stage 3 ends it.
                if (progress.equals("100")) {
                    tvFanyi.setText("翻译中 " + 100 + "%");
                    tvFanyi.setTextColor(getResources().getColor(R.color.green_light));
                } else {
                    tvFanyi.setText("翻译中 " + progress + "%");
                    tvFanyi.setTextColor(getResources().getColor(R.color.blue_light));
                }
                schedulePoll();
            }
        } else if (state == 1) {
            if (stage == 3) {
                tvTransfinish.setTextColor(getResources().getColor(R.color.green_light));
                tvFanyi.setTextColor(getResources().getColor(R.color.green_light));
                tvTransfinish.setText("翻译完成");
                tvFanyi.setText("翻译完成");
                ivCircle4.setImageResource(R.mipmap.circle);
                lastline.setBackgroundResource(R.color.green_paste_code);
                finish();
            } else {
                schedulePoll();
            }
        } else {
            // Any state other than 0 or 1 schedules nothing, so polling stops with finishText
            // shown.
            tvTransfinish.setTextColor(getResources().getColor(R.color.blue_light));
            tvTransfinish.setText(finishText);
            ivCircle4.setImageResource(R.mipmap.circle);
            lastline.setBackgroundResource(R.color.green_light);
        }
    }


    private void schedulePoll() {
        // A reply that arrives after the screen is gone schedules nothing on the cancelled Timer.
        if (isDestroyed()) {
            return;
        }
        TransStatusPollTask pollTask = new TransStatusPollTask(this);
        // A TimerTask can be scheduled only once, so each poll gets a new one.
        timer.schedule(pollTask, 2000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trans_statue;
    }

    @Override
    protected void initData() {
        appTitleName.setText("正在翻译");
        transId = getIntent().getStringExtra("id");
        timer = new Timer();
        loadStatus(transId);
    }

    /**
     * Leaving the screen ends the polling: the Timer and its thread stop.
     */
    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }


    @OnClick({R.id.iv_left, R.id.trans_statue_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // Only the back view sets a result: code 2 with "finish" put on the launching
                // intent. The close view finishes without one.
                getIntent().putExtra("finish", "finish");
                setResult(2, getIntent());
                finish();
                break;
            case R.id.trans_statue_close:
                finish();
                break;
        }
    }
}
