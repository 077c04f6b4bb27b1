/*
 * Pages through the images of one asset folder full screen, starting at the position passed in the
 * Intent. onCreate finds the pager, then setupContent reads the extras, fills the static
 * imageNames, sets the adapter and builds the interstitial; after that the page listener is
 * attached and the banner loaded. The order matters because each step uses a field set by the one
 * before. Page changes drive interstitials through onPageSelected, showAdOrNext and
 * requestInterstitial, sharing the adLoading flag. The back key saves the current page and
 * finishes.
 */
package com.brivetor.hindidrood.activities.imagesViewPager;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.brivetor.hindidrood.activities.ParentActivity;
import com.brivetor.hindidrood.adapters.MyCustomViewPager;
import com.brivetor.hindidrood.utilities.CustomImageView;
import com.brivetor.hindidrood.utilities.PrefsHelper;

import java.io.IOException;
import java.io.InputStream;

import urdu.punjabi.naats.tahateyaseen.R;

public class ViewPagerActivity extends ParentActivity implements ViewPager.OnPageChangeListener {

    /**
     * Static, so it is shared by every instance; setupContent refills it and the adapter reads it
     * for count and file names.
     */
    private static String[] imageNames;
    /**
     * True from the moment a load is started until it loads or fails, so requestInterstitial does
     * not start a second one meanwhile.
     */
    private boolean adLoading;
    private InterstitialAd interstitialAd;
    private AdView adView;
    private MyCustomViewPager pager;
    private String folder;

    // Images are named 1.png, 2.png, ... up to the number of files in the folder
    private String[] listImageNames(String folder) {
        String[] iNames = null;
        try {
            String[] names = getAssets().list(folder);
            if (!(names == null || names.length <= 0)) {
                iNames = new String[names.length];
                int loop = 0;
                while (loop < names.length) {
                    iNames[loop] = (loop + 1) + ".png";
                    loop++;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return iNames;
    }

    private void initPager() {
        try {
            pager = findViewById(R.id.view_pager);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupContent() {
        try {
            Intent intent = getIntent();
            int position = intent.getIntExtra("position", 0);
            folder = intent.getStringExtra("Folder");
            imageNames = listImageNames(folder);
            pager.setAdapter(new ImagePagerAdapter());
            // The listener is attached only later in onCreate, so jumping to the start page here
            // never triggers an ad.
            pager.setCurrentItem(position);

            // Interstitial ad setup
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(
                    getString(R.string.string_interstitial_ad_unit_id));
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Starts loading the next ad as soon as one is dismissed, so a later fifth
                    // page can show it.
                    requestInterstitial();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    adLoading = false;
                }

                @Override
                public void onAdLoaded() {
                    adLoading = false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void attachPageListener() {
        pager.setOnPageChangeListener(this);
    }

    /**
     * No ad is loaded in setup; for example, reaching position 5 finds none loaded and starts a
     * load, and position 10 shows it if it has loaded by then.
     */
    private void showAdOrNext() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            requestInterstitial();
        }
    }

    private void requestInterstitial() {
        // Skips the request when one is already in flight or an ad is already waiting to be shown.
        if (!adLoading && !interstitialAd.isLoaded()) {
            adLoading = true;
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            interstitialAd.loadAd(adRequest);
        }
    }

    private void setupBannerAd() {
        try {
            adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
            // The listener is attached after loadAd, and only onAdClosed does anything.
            adView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClosed() {
                    // Reloads the banner by rerunning this setup.
                    setupBannerAd();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                  int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // Show an interstitial ad on every fifth page
        int interstitialDensity = 5;

        // Positions are zero based, so ads come at positions 5, 10, 15 (the sixth, eleventh and
        // sixteenth pages); without the zero check the first page would match too, since 0 % 5 ==
        // 0.
        if (position != 0 && position % interstitialDensity == 0) {
            showAdOrNext();
        }
    }

    @Override
    public void onBackPressed() {
        // Saves the zero-based page index under "READING_NOW", then finishes without calling the
        // superclass handler.
        PrefsHelper.getInstance().putInt("READING_NOW", pager.getCurrentItem());
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager);
        initPager();
        setupContent();
        attachPageListener();
        setupBannerAd();
    }

    @Override
    protected void onDestroy() {
        // adView can be null if setupBannerAd failed before finding it, so each lifecycle forward
        // checks it.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    public class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Count equals the number of files listed in the folder when setupContent ran.
            return imageNames.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createImageView(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                            Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View v, Object object) {
            // Works by identity because createImageView returns the very view it adds to the
            // container.
            return v == object;
        }

        /**
         * Index 0 maps to "1.png", so page i opens folder + "/" + (i + 1) + ".png" from the
         * assets.
         */
        public View createImageView(ViewGroup container, int imageIndex) {

            CustomImageView imageView = new CustomImageView(container.getContext());
            InputStream is = null;
            try {

                is = getAssets().open(folder + "/" + imageNames[imageIndex]);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // If opening failed, is is still null here and the page is built from that.
            Drawable image = Drawable.createFromStream(is, null);
            try {
                // Errors on close are ignored; the drawable has already been read.
                if (is != null) is.close();
            } catch (IOException e) {
            }
            imageView.setImageDrawable(image);
            container.addView(imageView, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            return imageView;
        }
    }
}
