/*
 * Checks that each of the four category buttons on MainActivity starts GameActivity with the
 * matching mathType extra.
 */
package com.dravoto.kidslearninggame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachCategoryButtonStartsTheQuizWithItsMathType() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.addBtn, R.id.subBtn, R.id.multBtn, R.id.divButton};
        String[] mathTypes = {"add", "sub", "mult", "div"};
        for (int i = 0; i < buttons.length; i++) {
            // Each click queues one started intent and the next line pops it, so each loop turn
            // reads only its own button's intent.
            main.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(mathTypes[i], started.getStringExtra("mathType"));
        }
    }
}
