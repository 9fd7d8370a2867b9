/*
 * Checks the help centre. It lists six questions, and a tapped question passes its list position
 * to ProblemDetailActivity, which shows that question's title and answer. The feedback button
 * opens ProblemActivity and the back button closes the screen.
 */
package com.torterex.enterprise.activity.mine;

import static com.torterex.enterprise.activity.mine.MessageActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.torterex.enterprise.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HelpCenterActivityTest {
    @Before
    public void setUp() {
        // Caches a signed-in user through MessageActivityTest.signIn; the stub server itself is
        // not kept by this test.
        MessageActivityTest.signIn(StubServer.startFresh());
    }

    @Test
    public void aQuestionOpensItsAnswerAndTheFeedbackButtonTheReport() {
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class, new Intent()).setup().get();
        assertEquals(6, help.helpList.getAdapter().getCount());
        // Position 2 is what arrives as the "problem" extra, and the detail screen picks its title
        // and answer from it.
        help.helpList.performItemClick(null, 2, 0);
        Intent intent = shadowOf(help).getNextStartedActivity();
        assertEquals(2, intent.getIntExtra("problem", -1));

        ProblemDetailActivity answer = Robolectric.buildActivity(ProblemDetailActivity.class, intent).setup().get();
        assertEquals("翻译后译文页数增多", answer.proTvTitle.getText().toString());
        assertTrue(answer.proTvContent.getText().toString().startsWith("扣积分是按原文页数扣的"));

        // click also runs the main looper, so the started activity is recorded before it is read.
        click(help.findViewById(R.id.ticheng_problem));
        assertEquals(ProblemActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
        click(help.findViewById(R.id.iv_back));
        assertTrue(help.isFinishing());
    }
}
