/*
 * Shows the menu of four operations and starts GameActivity with the chosen code in the "mathType"
 * extra; it also hides the action bar and loads a banner ad. A single Intent is built once in
 * onCreate and reused by all four buttons, and each click overwrites the extra just before
 * startActivity.
 */
package com.dravoto.kidslearninggame;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {

    private Button addBtn;
    private Button subBtn;
    private Button multBtn;
    private Button divBtn;

    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();

        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        addBtn = findViewById(R.id.addBtn);
        subBtn = findViewById(R.id.subBtn);
        multBtn = findViewById(R.id.multBtn);
        divBtn = findViewById(R.id.divButton);

        // Shared by the four listeners; putExtra replaces the earlier "mathType" value, so each
        // launch carries only the code of the button just pressed.
        Intent intent = new Intent(this, GameActivity.class);

        // The codes set in these listeners must match the strings GameActivity compares against:
        // "add", "sub", "mult" and "div".
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //add type when switch activites
                intent.putExtra("mathType","add");
                //switch to game activities
                startActivity(intent);
            }
        });

        subBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //sub put in state
                intent.putExtra("mathType","sub");
                //switch to game activities
                startActivity(intent);
            }
        });


        multBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //mult put in state
                intent.putExtra("mathType","mult");
                //switch to game activities
                startActivity(intent);
            }
        });

        divBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //div put in state
                intent.putExtra("mathType","div");
                //switch to game activities
                startActivity(intent);
            }
        });




    }


}
