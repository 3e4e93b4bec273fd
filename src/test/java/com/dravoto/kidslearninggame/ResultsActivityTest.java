/*
 * Starts ResultsActivity with a score extra, checks the accuracy text built from it and that the
 * back button leads to MainActivity.
 */
package com.dravoto.kidslearninggame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultsActivityTest {

    @Test
    public void showsTheScoreAsAccuracyAndBackStartsTheStartScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultsActivity.class)
                .putExtra("score", "70");
        ResultsActivity results = Robolectric.buildActivity(ResultsActivity.class, intent).setup().get();
        // The shown text wraps the score unchanged: "70" becomes "Accuracy: 70%".
        assertEquals("Accuracy: 70%", ((TextView) results.findViewById(R.id.accuracyText)).getText().toString());

        results.findViewById(R.id.backBtn).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(results).getNextStartedActivity().getComponent().getClassName());
    }
}
