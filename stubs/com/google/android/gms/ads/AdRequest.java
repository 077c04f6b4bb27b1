/* Stand-in for the ad service: an ad request, built by Builder.build(). */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
