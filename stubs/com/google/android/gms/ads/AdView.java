// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ads are fetched.
// The banner is a plain placeholder that shows once loadAd is called.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows fixed text at once; the SDK fetches an ad.
     */
    public void loadAd(AdRequest adRequest) {
        setText("Anuncio");
        setGravity(Gravity.CENTER);
        setPadding(0, 16, 0, 16);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
    }
}
