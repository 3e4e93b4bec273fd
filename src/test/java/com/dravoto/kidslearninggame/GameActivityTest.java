/*
 * Plays GameActivity under Robolectric for each math category. It reads the question shown as
 * "number1 operator number2", works out the exact result and taps answer buttons. After each tap
 * it checks the background colour and that the buttons are disabled, then advances the main looper
 * so the next question or the results screen arrives. The score is read from the intent started
 * towards ResultsActivity after the tenth right answer: 100 when all answers are right, and ten
 * less for a question that had wrong taps, however many there were.
 */
package com.dravoto.kidslearninggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    /**
     * The four answer buttons, scanned in this order by every helper; wrongAnswer returns the
     * first non-matching one in this order.
     */
    private static final int[] ANSWERS = {R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4};

    @Test
    public void eachCategoryAsksTenQuestionsWithOneExactAnswerAndScoresAllRightAs100() {
        // Each pair is the extra sent to the activity and the operator token it must show;
        // multiplication shows "X", not "*".
        String[][] categories = {{"add", "+"}, {"sub", "-"}, {"mult", "X"}, {"div", "/"}};
        for (String[] category : categories) {
            GameActivity game = start(category[0]);
            for (int n = 1; n <= 10; n++) {
                assertEquals("Question " + n + "/10", text(game, R.id.questionNum));
                // Token 1 of the space-split question is the operator, e.g. "12 X 3" gives "X".
                assertEquals(category[1], text(game, R.id.question).split(" ")[1]);
                assertEnabled(game, true);
                // The tenth right tap is expected to start ResultsActivity, which
                // scoreSentToResults then reads.
                tapRightAnswer(game);
            }
            assertEquals("100", scoreSentToResults(game));
        }
    }

    @Test
    public void wrongTapsKeepTheQuestionAndCostTenOnlyOncePerQuestion() {
        GameActivity game = start("add");
        String question = text(game, R.id.question);
        // Two wrong taps on one question: a charge per tap would leave 80, but the test expects 90
        // at the end.
        for (int tap = 0; tap < 2; tap++) {
            wrongAnswer(game).performClick();
            assertEquals(colour(game, R.color.incorrect), background(game));
            assertEnabled(game, false);
            // 500 ms of looper time ends the wrong-answer feedback and re-enables the buttons,
            // while the question stays the same.
            idle(500);
            assertEnabled(game, true);
            assertEquals(question, text(game, R.id.question));
            assertEquals("Question 1/10", text(game, R.id.questionNum));
        }
        // The first of these taps still answers question 1, so ten taps finish the quiz.
        for (int n = 1; n <= 10; n++) {
            tapRightAnswer(game);
        }
        assertEquals("90", scoreSentToResults(game));
    }

    private static GameActivity start(String mathType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class)
                .putExtra("mathType", mathType);
        // setup() runs create, start and resume, so the layout and the first question are in place
        // before any read.
        return Robolectric.buildActivity(GameActivity.class, intent).setup().get();
    }

    /** The exact result of the question shown; subtraction is never negative, division whole. */
    private static int exactResult(Activity game) {
        // Expects exactly three tokens; a question without spaces around the operator would fail
        // the parse.
        String[] question = text(game, R.id.question).split(" ");
        int number1 = Integer.parseInt(question[0]);
        int number2 = Integer.parseInt(question[2]);
        switch (question[1]) {
            case "+": return number1 + number2;
            case "-": assertTrue(number1 >= number2); return number1 - number2;
            case "X": return number1 * number2;
            // Covers "/" and any other token; number2 of zero would throw ArithmeticException here
            // rather than fail an assertion.
            default: assertEquals(0, number1 % number2); return number1 / number2;
        }
    }

    /** Taps the only button that holds the exact result, checks the feedback and waits it out. */
    private static void tapRightAnswer(GameActivity game) {
        String exact = String.valueOf(exactResult(game));
        Button right = null;
        for (int id : ANSWERS) {
            Button answer = game.findViewById(id);
            if (answer.getText().toString().equals(exact)) {
                // A second button showing the exact result fails here, so exactly one right answer
                // must be offered.
                assertNull(right);
                right = answer;
            }
        }
        assertNotNull(right);
        right.performClick();
        assertEquals(colour(game, R.color.correct), background(game));
        assertEnabled(game, false);
        // A right answer waits 1000 ms, twice the wrong-answer wait, before the next question is
        // read.
        idle(1000);
    }

    private static Button wrongAnswer(GameActivity game) {
        String exact = String.valueOf(exactResult(game));
        for (int id : ANSWERS) {
            Button answer = game.findViewById(id);
            // Compares text only; a question with four equal-looking answers falls through to the
            // AssertionError.
            if (!answer.getText().toString().equals(exact)) {
                return answer;
            }
        }
        throw new AssertionError("no wrong answer offered");
    }

    private static String scoreSentToResults(GameActivity game) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // would see nothing; if no activity was started this returns null and the next line
        // throws.
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(ResultsActivity.class.getName(), started.getComponent().getClassName());
        // The game must finish itself, so it is not left on the back stack under the results.
        assertTrue(game.isFinishing());
        return started.getStringExtra("score");
    }

    private static void assertEnabled(GameActivity game, boolean enabled) {
        for (int id : ANSWERS) {
            assertEquals(enabled, game.findViewById(id).isEnabled());
        }
    }

    private static int background(GameActivity game) {
        // Throws ClassCastException if the background is not a plain colour drawable.
        return ((ColorDrawable) game.findViewById(R.id.background).getBackground()).getColor();
    }

    private static int colour(Activity activity, int id) {
        // Resolves a colour resource to the same ARGB int that the background drawable reports.
        return activity.getResources().getColor(id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle(long millis) {
        // Advances the paused main looper's clock and runs each task that falls due in that time,
        // so delayed callbacks fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
