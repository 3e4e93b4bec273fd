// Stand-in for Google's mobile ad service (com.google.android.gms.ads), which is not rebuilt here:
// it serves no ad and calls no server; it only lets the app's code run.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
