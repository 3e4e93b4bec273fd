/*
 * Runs a ten-question arithmetic quiz for the operation named by the "mathType" intent extra:
 * "add", "sub", "mult" or "div". generateQuestion draws two random operands into number1 and
 * number2, shows the expression, and calls createAnswers to put the correct result on one button
 * and distinct offsets from it on the other three, with the correct button chosen by question
 * number. Each button's listener recomputes the result from those same fields, compares it with
 * its own text, and hands off to addAnswerSelectedCorrect or addAnswerSelectedIncorrect. Both of
 * those lock the buttons, tint the background, and post a delayed runnable on handler that updates
 * the score and either moves on or lets the player retry. Only a correct answer advances, and a
 * correct answer to question 10 sends the score to ResultsActivity and finishes this screen.
 */
package com.dravoto.kidslearninggame;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class GameActivity extends AppCompatActivity {


    /**
     * Overwritten in onCreate by the "mathType" extra; the click listeners and the delayed
     * runnable read this field when they run, not when they are created.
     */
    private String mathType="add";
    /**
     * Gets +10 for each question answered correctly and -10 at most once per question for wrong
     * taps, so each question nets 10 or 0 and a finished quiz ends between 0 and 100, which
     * ResultsActivity shows as a percentage; e.g. seven clean questions and three with a miss give
     * 70.
     */
    private int score = 0;
    /**
     * Stays 0 until the first generateQuestion, which increments it before building the question,
     * so the first question is 1; createAnswers uses it to decide which button holds the correct
     * result.
     */
    private int questionNum = 0;
    /**
     * True once the current question has already cost 10 points; only a correct answer clears it.
     */
    private boolean choseIncorrect = false;
    /**
     * Operands of the question on screen, kept in fields so the listeners can recompute the
     * expected result after generateQuestion has returned; they change only when the next question
     * is drawn.
     */
    private int number1;
    private int number2;
    /**
     * Tinted with the correct or incorrect color right after a tap and set back to defaultBG when
     * the delayed runnable runs.
     */
    private ConstraintLayout background;

    private Button answer1;
    private Button answer2;
    private Button answer3;
    private Button answer4;
    private TextView questionText;
    private TextView questionNumText;
   private AdView mAdView;

    /**
     * Created with the activity on the main thread, so the delayed feedback runnables run on the
     * UI thread and can touch views and fields without locking.
     */
    final Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        // Initializes the mobile ads SDK with the app ID, then requests a banner for the adView in
        // this layout.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //setup and intializate objects
        getSupportActionBar().hide();
        questionText = findViewById(R.id.question);
        questionNumText = findViewById(R.id.questionNum);
        answer1 = findViewById(R.id.answer1);
        answer2 = findViewById(R.id.answer2);
        answer3 = findViewById(R.id.answer3);
        answer4 = findViewById(R.id.answer4);
        background = findViewById(R.id.background);

        //GET THE MATH CATEGORY SELECTED
        Intent intent = getIntent();
        // Read before the first generateQuestion so the first question already uses the chosen
        // operation; MainActivity sets this extra to one of the four codes.
        mathType = intent.getStringExtra("mathType");
        Log.i("type", String.valueOf(mathType));



        //generate the math problem
        generateQuestion(mathType);


        // All four listeners run the same check on their own button: compute number1 and number2
        // with the current operation, turn the result into a decimal string and compare it with
        // the button's text; e.g. for 7 + 5 only the button showing "12" counts as correct.
        answer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //if type add
                if (mathType.equals("add")) {
                    if (answer1.getText().equals(String.valueOf(number1 + number2)))
                        addAnswerSelectedCorrect();
                    else
                        addAnswerSelectedIncorrect();
                    //if type subtract
                } else if (mathType.equals("sub")) {
                    // generateQuestion keeps number1 >= number2, so this expected result is never
                    // negative.
                    if (answer1.getText().equals(String.valueOf(number1 - number2)))
                        addAnswerSelectedCorrect();

                    else
                        addAnswerSelectedIncorrect();

                    //if type multiplication
                } else if (mathType.equals("mult")) {
                    if (answer1.getText().equals(String.valueOf(number1 * number2))) {
                        addAnswerSelectedCorrect();
                    } else {
                        addAnswerSelectedIncorrect();

                    }
                    //if type division
                } else if (mathType.equals("div")) {
                    // number1 is a multiple of number2 by construction, so integer division gives
                    // the exact quotient, e.g. 18 / 6 = 3.
                    if (answer1.getText().equals(String.valueOf(number1 / number2))) {
                        addAnswerSelectedCorrect();
                    } else {
                        addAnswerSelectedIncorrect();
                    }

                }
            }
        });

        // Same check as answer1, reading answer2's text instead.
        answer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mathType.equals("add")) {
                    if (answer2.getText().equals(String.valueOf(number1 + number2)))
                        addAnswerSelectedCorrect();
                    else
                        addAnswerSelectedIncorrect();
                } else if (mathType.equals("sub")) {
                    if (answer2.getText().equals(String.valueOf(number1 - number2)))
                        addAnswerSelectedCorrect();

                    else
                        addAnswerSelectedIncorrect();
                } else if (mathType.equals("mult")) {
                    if (answer2.getText().equals(String.valueOf(number1 * number2))) {
                        addAnswerSelectedCorrect();
                    } else {
                        addAnswerSelectedIncorrect();

                    }
                    //if type division
                } else if (mathType.equals("div")) {
                    if (answer2.getText().equals(String.valueOf(number1 / number2))) {
                        addAnswerSelectedCorrect();
                    } else {
                        addAnswerSelectedIncorrect();
                    }

                }
            }
        });

        answer3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mathType.equals("add")) {
                    if (answer3.getText().equals(String.valueOf(number1 + number2)))
                        addAnswerSelectedCorrect();
                    else
                        addAnswerSelectedIncorrect();
                } else if (mathType.equals("sub")) {
                    if (answer3.getText().equals(String.valueOf(number1 - number2)))
                        addAnswerSelectedCorrect();

                    else
                        addAnswerSelectedIncorrect();
                } else if (mathType.equals("mult")) {
                    if (answer3.getText().equals(String.valueOf(number1 * number2))) {
                        addAnswerSelectedCorrect();
                    } else {
                        addAnswerSelectedIncorrect();

                    }
                    //if type division
                } else if (mathType.equals("div")) {
                    if (answer3.getText().equals(String.valueOf(number1 / number2))) {
                        addAnswerSelectedCorrect();
                    } else {
                        addAnswerSelectedIncorrect();
                    }

                }
            }
        });

        answer4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mathType.equals("add")) {
                    if (answer4.getText().equals(String.valueOf(number1 + number2)))
                        addAnswerSelectedCorrect();
                    else
                        addAnswerSelectedIncorrect();
                } else if (mathType.equals("sub")) {
                    if (answer4.getText().equals(String.valueOf(number1 - number2)))
                        addAnswerSelectedCorrect();

                    else
                        addAnswerSelectedIncorrect();
                } else if (mathType.equals("mult")) {
                    if (answer4.getText().equals(String.valueOf(number1 * number2))) {
                        addAnswerSelectedCorrect();
                    } else {
                        addAnswerSelectedIncorrect();

                    }
                    //if type division
                } else if (mathType.equals("div")) {
                    if (answer4.getText().equals(String.valueOf(number1 / number2))) {
                        addAnswerSelectedCorrect();
                    } else {
                        addAnswerSelectedIncorrect();
                    }
                }
            }
        });

    }
    //FUNCTIONS
    public void addAnswerSelectedCorrect(){
        // The buttons are disabled before the delay so no second tap can be scored while the
        // feedback color shows; enableButton in the runnable opens them again.
        background.setBackgroundColor(getResources().getColor(R.color.correct));
        disableButton();
        // Scoring and the next question wait 1 s, so number1 and number2 still belong to the
        // question just answered while the correct color is visible.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //change interface back to normal
                background.setBackgroundColor(getResources().getColor(R.color.defaultBG));
                //give 10 points for selecting the correct answer
                score +=10;
                // Cleared so the next question can again cost at most 10 points.
                choseIncorrect = false;
                // questionNum still holds the number of the question just answered, so the check
                // below opens the results right after question 10 is answered correctly.
                enableButton();

                //check that the user hasn't completed 10 questions
                if (questionNum != 10) {
                    //generate a new question
                    generateQuestion(mathType);
                }else {
                    //switch activity to results page
                    Intent intent = new Intent(GameActivity.this,ResultsActivity.class);
                    // Sent as a string because ResultsActivity reads it with getStringExtra and
                    // Integer.parseInt.
                    intent.putExtra("score",String.valueOf(score));
                    startActivity(intent);
                    // The quiz is over: Back from the results must not return to it.
                    finish();
                }
            }
        }, 1000);//wait 1 sec and run the code inside
    }

    /**
     * A wrong tap does not change the question: after 500 ms the buttons unlock on the same
     * operands so the player can try again.
     */
    public void addAnswerSelectedIncorrect(){
        background.setBackgroundColor(getResources().getColor(R.color.incorrect));
        disableButton();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //change interface back to normal
                background.setBackgroundColor(getResources().getColor(R.color.defaultBG));
                enableButton();
                //only subtract 10 points once per question for choosing the wrong answer
                if(!choseIncorrect) {
                    // enableButton runs first, but both this runnable and the click handlers run
                    // on the main thread, so the flag is set before any next tap can be checked.
                    choseIncorrect = true;
                    score -= 10;
                }
            }
        }, 500);//wait 1/2 second and run the code inside
    }

    //quick disable button function
    public  void disableButton(){
        // Locks all four answers for the feedback delay; each posted runnable calls enableButton
        // to undo it.
        answer1.setEnabled(false);
        answer2.setEnabled(false);
        answer3.setEnabled(false);
        answer4.setEnabled(false);
    }
    //quick enable button function
    public  void enableButton(){
        answer1.setEnabled(true);
        answer2.setEnabled(true);
        answer3.setEnabled(true);
        answer4.setEnabled(true);
    }

    /**
     * Must run before any answer is tapped, since the listeners read number1 and number2. Each
     * call counts as a new question even when mathType matches none of the four branches.
     */
    public void generateQuestion(String mathType){
        //iterate the question counter by 1
        questionNum++;

        //if addition generate addition problem
        if(mathType.equals("add")){
            //generate 2 numbers for addition problem and display them
            number1 = new Random().nextInt(20) + 1;
            // nextInt(20) + 1 gives 1 to 20 for each operand, so sums range from 2 to 40.
            number2 = new Random().nextInt(20) + 1;
            questionText.setText(String.valueOf(number1)+" + "+String.valueOf(number2));
            createAnswers("add");

            //if subtraction generate subtraction problem
        }else if(mathType.equals("sub")){
            //generate 2 numbers for subtraction problem and display them
            //make sure the first number is greater than the second number to avoid negatives
            number1 = new Random().nextInt(20) + 1;
            number2 = new Random().nextInt(20) + 1;
            // Redraws both operands until number1 >= number2, so the difference is 0 to 19; equal
            // operands are kept, e.g. 9 - 9 = 0.
            while(number1<number2){
                number1 = new Random().nextInt(20) + 1;
                number2 = new Random().nextInt(20) + 1;
            }
            questionText.setText(String.valueOf(number1 )+" - "+String.valueOf(number2));
            createAnswers("sub");
        }else if(mathType.equals("mult")){
            //generate 2 numbers for multiplication problem and display them
            number1 = new Random().nextInt(10) + 1;
            // Factors are 1 to 10, so products range from 1 to 100.
            number2 = new Random().nextInt(10) + 1;
            questionText.setText(String.valueOf(number1 )+" X "+String.valueOf(number2));
            createAnswers("mult");
        }else if(mathType.equals("div")){
            //generate 2 numbers for division problem and display them
            number1 = new Random().nextInt(20)+1;
            number2 = new Random().nextInt(20)+1;
            // Redraws until number1 >= number2 and number2 divides number1 exactly, so the
            // quotient is a whole number from 1 (e.g. 7 / 7) to 20 (20 / 1); number2 is at least
            // 1, so the modulo never divides by zero.
            while(number1<number2 || (number1%number2) != 0){
                number1 = new Random().nextInt(20)+1;
                number2 = new Random().nextInt(20)+1;
            }
            questionText.setText(String.valueOf(number1 )+" / "+String.valueOf(number2));
            createAnswers("div");
        }
        // Set after the operands, so it shows the already incremented counter, e.g. "Question
        // 3/10".
        questionNumText.setText("Question "+String.valueOf(questionNum)+"/10");
    }

    //create answer choices
    public void createAnswers(String type){
        //if addition
        if(type.equals("add")){
            //ask the questionNum is even or odd
            //if even then show even options
            if(questionNum == 1){
                //first question uses its own layout of options
                answer1.setText(String.valueOf( (number1+number2)+2));
                // Question 1 puts the sum on answer2, with offsets +2, -3 and +6 on the others;
                // e.g. 4 + 5 shows 11, 9, 6, 15. In every layout the four offsets differ, so no
                // two buttons show the same number.
                answer2.setText(String.valueOf(number1 + number2));
                answer3.setText(String.valueOf( (number1+number2)-3));
                answer4.setText(String.valueOf( (number1+number2)+6));
            }else if (questionNum%2 == 0) {
                // Even questions (2, 4, 6, 8, 10) put the correct result on answer3 with offsets
                // +3, -8 and +1, in the same layout for all four operations; e.g. a sum of 12
                // shows 15, 4, 12, 13.
                answer1.setText(String.valueOf( (number1+number2)+3));
                answer2.setText(String.valueOf( (number1+number2)-8));
                answer3.setText(String.valueOf((number1 + number2)));
                answer4.setText(String.valueOf( (number1+number2)+1));
            } else if (questionNum%2 != 0) {
                // Reached only for questions 3, 5, 7 and 9, which put the result on answer4 with
                // offsets +3, -8 and +7.
                answer1.setText(String.valueOf( (number1+number2)+3));
                answer2.setText(String.valueOf( (number1+number2)-8));
                answer3.setText(String.valueOf( (number1+number2)+7));
                answer4.setText(String.valueOf((number1 + number2)));
            }


        }else if(type.equals("sub")){
            //ask the questionNum is even or odd
            //if even then show even options
            if(questionNum == 1){
                //first question uses its own layout of options
                answer1.setText(String.valueOf( (number1-number2)+2));
                // Same placement as addition, applied to the difference; small differences give
                // values below zero, e.g. 5 - 4 shows 3, 1, -2, 7.
                answer2.setText(String.valueOf(number1 - number2));
                answer3.setText(String.valueOf( (number1-number2)-3));
                answer4.setText(String.valueOf( (number1-number2)+6));
            }else if (questionNum%2 == 0) {
                answer1.setText(String.valueOf( (number1-number2)+3));
                answer2.setText(String.valueOf( (number1-number2)-8));
                answer3.setText(String.valueOf((number1 - number2)));
                answer4.setText(String.valueOf( (number1-number2)+1));
            } else if (questionNum%2 != 0) {
                answer1.setText(String.valueOf( (number1-number2)+3));
                answer2.setText(String.valueOf( (number1-number2)-8));
                answer3.setText(String.valueOf( (number1-number2)+7));
                answer4.setText(String.valueOf((number1 - number2)));
            }
        }else if(type.equals("mult")){
            //ask the questionNum is even or odd
            //if even then show even options

            if(questionNum == 1){
                //first question uses its own layout of options
                answer1.setText(String.valueOf(number1 * number2));
                // Multiplication's first question instead has the product on answer1, with +2, -6
                // and +3 here; e.g. 3 X 4 shows 12, 14, 6, 15.
                answer2.setText(String.valueOf( (number1*number2)+2));
                answer3.setText(String.valueOf( (number1*number2)-6));
                answer4.setText(String.valueOf( (number1*number2)+3));
            }else if (questionNum%2 == 0) {
                answer1.setText(String.valueOf( (number1*number2)+3));
                answer2.setText(String.valueOf( (number1*number2)-8));
                answer3.setText(String.valueOf( (number1*number2)));
                answer4.setText(String.valueOf( (number1*number2)+1));
            } else if (questionNum%2 != 0) {
                answer1.setText(String.valueOf( (number1*number2)+3));
                answer2.setText(String.valueOf( (number1*number2)-8));
                answer3.setText(String.valueOf( (number1*number2)+7));
                answer4.setText(String.valueOf((number1 * number2)));
            }
        }else if(type.equals("div")){
            //ask the questionNum is even or odd
            //if even then show even options

            if(questionNum == 1){
                //first question uses its own layout of options
                answer1.setText(String.valueOf( (number1 / number2)+2));
                // The first division question puts the quotient on answer2, e.g. 18 / 6 shows 5,
                // 3, 0, 9.
                answer2.setText(String.valueOf( (number1 / number2)));
                answer3.setText(String.valueOf( (number1 / number2)-3));
                answer4.setText(String.valueOf( (number1 / number2)+6));
            }else if (questionNum%2 == 0) {
                answer1.setText(String.valueOf( (number1 / number2)+3));
                answer2.setText(String.valueOf( (number1 / number2)-8));
                answer3.setText(String.valueOf((number1 / number2)));
                answer4.setText(String.valueOf( (number1 / number2)+1));
            } else if (questionNum%2 != 0) {
                // Odd division questions after the first put the quotient on answer1, whereas the
                // other operations use answer4.
                answer1.setText(String.valueOf((number1 / number2)));
                answer2.setText(String.valueOf( (number1 / number2)-8));
                answer3.setText(String.valueOf( (number1 / number2)+7));
                answer4.setText(String.valueOf( (number1 / number2)+1));
            }
        }
    }


}
