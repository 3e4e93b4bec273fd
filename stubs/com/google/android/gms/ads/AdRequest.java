// Stand-in for Google's mobile ad service (com.google.android.gms.ads), which is not rebuilt here:
// a request carries nothing, as no ad is served.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
