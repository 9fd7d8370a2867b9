/*
 * Drives LanguageActivity, whose "language" extra names a side, "1" or "2", against the server's
 * language list. open waits for the list to fill, shown reads its entries as name@code strings,
 * and result checks that the screen finished and reads back the chosen name. The tests cover
 * pinyin order with letter heads, the header of hot languages, the letter bar, search, and the
 * default each side returns on leaving.
 */
package com.torterex.enterprise.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.torterex.enterprise.R;
import com.torterex.enterprise.Waits;
import com.torterex.enterprise.bean.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    @Before
    public void setUp() {
        StubServer.startFresh();
    }

    private static LanguageActivity open(String side) {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class, new Intent().putExtra("language", side)).setup().get();
        // The list fills only once the server's reply is handled on the main looper, so a
        // non-empty list means the load finished.
        Waits.until(() -> activity.shownLanguages.size() > 0);
        return activity;
    }

    private static List<String> shown(LanguageActivity activity) {
        List<String> names = new ArrayList<>();
        for (User user : activity.shownLanguages) {
            names.add(user.getName());
        }
        return names;
    }

    private static String result(LanguageActivity activity) {
        // The result intent is read only after the screen is known to be finishing.
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getResultIntent().getStringExtra("name");
    }

    @Test
    public void languagesShowInPinyinOrderUnderTheirLettersWithTheHotOnesOnTop() {
        LanguageActivity activity = open("1");
        // Ordered by the pinyin of the names: a, de, e, fa, han, pu, ri, tai, xi, yi, ying, zhong.
        assertEquals(Arrays.asList("阿拉伯语@ar", "德语@de", "俄语@ru", "法语@fr", "韩语@ko", "葡萄牙语@pt", "日语@ja",
                "泰语@th", "西班牙语@es", "意大利语@it", "英语@en", "中文@zh"), shown(activity));
        assertEquals(1, activity.listView.getHeaderViewsCount());
        assertEquals("中文", ((TextView) activity.headerView.findViewById(R.id.tv_item1)).getText().toString());
        assertEquals("俄语", ((TextView) activity.headerView.findViewById(R.id.tv_item7)).getText().toString());

        // With the header at position 0, adapter positions 10 and 11 are list items 9 and 10,
        // which are 意大利语 and 英语.
        View italian = activity.listView.getAdapter().getView(10, null, activity.listView);
        View english = activity.listView.getAdapter().getView(11, null, activity.listView);
        assertEquals("意大利语", ((TextView) italian.findViewById(R.id.peoplename)).getText().toString());
        assertEquals("Y", ((TextView) italian.findViewById(R.id.letter_tv)).getText().toString());
        // 英语 shares Y with the row above it, and only the first row of a letter shows the letter.
        assertEquals(View.GONE, english.findViewById(R.id.letter_tv).getVisibility());

        activity.headerView.findViewById(R.id.tv_item2).performClick();
        assertEquals("英语@en", result(activity));
        // The result code equals the side the screen was opened for: 1 here and 2 in the next
        // test.
        assertEquals(1, shadowOf(activity).getResultCode());
    }

    @Test
    public void aSearchResultAndTheLetterBarLeadToTheRightRow() {
        LanguageActivity activity = open("2");
        long now = SystemClock.uptimeMillis();
        View bar = activity.sideBar;
        // The middle of band 5, counting from 0, of 27 equal bands of the bar's height; that touch
        // is expected to scroll 法语 to the top.
        float f = (5 + 0.5f) * bar.getHeight() / 27;
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("法语@fr", ((User) activity.listView.getItemAtPosition(activity.listView.getFirstVisiblePosition())).getName());

        activity.searchInput.setText("牙");
        // Search keeps the names containing 牙 in list order and drops the header, so position 1 is
        // the second match.
        assertEquals(Arrays.asList("葡萄牙语@pt", "西班牙语@es"), shown(activity));
        assertEquals(0, activity.listView.getHeaderViewsCount());
        activity.listView.performItemClick(null, 1, 1);
        assertEquals("西班牙语@es", result(activity));
        assertEquals(2, shadowOf(activity).getResultCode());
    }

    @Test
    public void leavingGivesTheSidesDefault() {
        LanguageActivity source = open("1");
        source.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Leaving side 1 returns 中文@zh; leaving side 2 by the back arrow returns 英语@en.
        assertEquals("中文@zh", result(source));
        LanguageActivity target = open("2");
        target.findViewById(R.id.iv_left).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's shared click guard open again
        assertEquals("英语@en", result(target));
        assertEquals(2, shadowOf(target).getResultCode());
    }
}
