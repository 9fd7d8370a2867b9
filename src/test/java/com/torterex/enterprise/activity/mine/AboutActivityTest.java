/*
 * Tests AboutActivity and the two screens it opens, the feature guide and the user agreement. The
 * about field builds a set-up screen for every test, since JUnit makes a new instance per test
 * method. follow clicks a button, checks which screen was started and builds that screen from the
 * same intent, and dot reads a view's background resource to tell which guide dot is selected.
 */
package com.torterex.enterprise.activity.mine;

import static com.torterex.enterprise.activity.mine.MessageActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.torterex.enterprise.R;
import com.torterex.enterprise.activity.BaseActivity;
import com.torterex.enterprise.activity.mine.about.IntroduceFunctionActivity;
import com.torterex.enterprise.activity.mine.about.UserContactActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    private final AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

    /** Opens the screen that the button starts. */
    private BaseActivity follow(int button, Class<? extends BaseActivity> screen) {
        click(about.findViewById(button));
        Intent intent = shadowOf(about).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Built from the started intent, so any extras it carries reach the new screen.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static int dot(BaseActivity screen, int id) {
        return shadowOf(screen.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void theVersionIsShownAndBackCloses() {
        // The version text is 版本 followed by V1.0.0.
        assertEquals("版本V1.0.0", about.aboutTvVersion.getText().toString());
        click(about.findViewById(R.id.back_btn));
        assertTrue(about.isFinishing());
    }

    @Test
    public void theFeatureGuideHasThreePagesWithDots() {
        BaseActivity guide = follow(R.id.about_btn_introduce, IntroduceFunctionActivity.class);
        assertEquals("功能介绍", ((android.widget.TextView) guide.findViewById(R.id.app_title_name)).getText().toString());
        android.support.v4.view.ViewPager pager = guide.findViewById(R.id.vp_load);
        assertEquals(3, pager.getAdapter().getCount());
        // Before any paging, the first of the three dots is selected.
        assertEquals(R.drawable.guide_dot_selected, dot(guide, R.id.view1));
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        // Moving to the last page moves the selection from view1 to view3.
        assertEquals(R.drawable.guide_dot_unselected, dot(guide, R.id.view1));
        assertEquals(R.drawable.guide_dot_selected, dot(guide, R.id.view3));
        click(guide.findViewById(R.id.ll_back));
        // Both opened screens close through ll_back, while the about screen uses back_btn.
        assertTrue(guide.isFinishing());
    }

    @Test
    public void theUserAgreementOpensAndCloses() {
        BaseActivity agreement = follow(R.id.about_btn_contact, UserContactActivity.class);
        assertEquals("用户协议", ((android.widget.TextView) agreement.findViewById(R.id.app_title_name)).getText().toString());
        click(agreement.findViewById(R.id.ll_back));
        assertTrue(agreement.isFinishing());
    }
}
