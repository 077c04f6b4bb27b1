/* Stand-in for the ad service: a banner that takes the calls (a() resume, b() pause, c() destroy). */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void a() {
    }

    public void b() {
    }

    public void c() {
    }
}
