/*
 * Shows the score passed from GameActivity as an accuracy percentage and offers a button that
 * opens MainActivity again. The "score" extra arrives as a decimal string and is parsed to an int.
 * Because each of the ten questions adds 10 or 0, the value reads directly as a percent, e.g. 80
 * gives "Accuracy: 80%".
 */
package com.dravoto.kidslearninggame;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class ResultsActivity extends AppCompatActivity {

    private TextView accuracyText;
    private Button backBtn;
    private int accuracy;
    String[] phrases = {"Good Job!","Nice Work!","Well Done!","Excellent!","Terrific Job!"};
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_results);

        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //initilize accuracyText View, backBtn and hide the activity bar
        getSupportActionBar().hide();
        backBtn = findViewById(R.id.backBtn);
        accuracyText = findViewById(R.id.accuracyText);
        //get users score from the completed game
        Intent intent = getIntent();
        // parseInt needs the extra to be present and numeric; GameActivity sends it as
        // String.valueOf(score).
        accuracy = Integer.parseInt(intent.getStringExtra("score"));

        //display the users result
        accuracyText.setText("Accuracy: "+String.valueOf(accuracy)+"%");


        //back button goes back to the main activity
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the main menu so another operation can be picked; this activity is not
                // finished here.
                Intent intent = new Intent(ResultsActivity.this, MainActivity.class);
                //go back to the main activity
                startActivity(intent);
            }
        });
    }
}
