/*
 * Main screen: a colour preview fed by an HSV or RGB picker fragment, a custom action bar with a
 * mode label and swap button, and banner and interstitial ads. The picker choice lives in hsvMode
 * and the Preference_mode preference, and toggleMode keeps the two in step. Preview taps go
 * through PreviewClickListener and reach openFullscreen directly or through AdClosedListener.
 * openFullscreen hands the colour to FullscreenActivity via shared preferences.
 */
package com.calnerex.softlightfree;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.ap;
import android.support.v7.a.u;
import android.view.View;
import android.widget.TextView;

import app.colorpicker.HsvColorListener;
import app.colorpicker.HsvFragment;
import app.colorpicker.RgbColorListener;
import app.colorpicker.RgbFragment;

import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class MainActivity extends u
        implements HsvColorListener, RgbColorListener {

    //ads
    com.google.android.gms.ads.k interstitialAd;
    PublisherAdView adBanner;

    Context context;
    TextView modeLabel;
    /**
     * Its background holds the current colour, which openFullscreen reads back.
     */
    View preview;
    /**
     * Mirrors the Preference_mode preference; true selects the HSV picker.
     */
    boolean hsvMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Kept for openFullscreen, which builds its intent and reads preferences through it.
        context = this;
        preview = findViewById(R.id.preview);

        SharedPreferences prefs = getSharedPreferences(getString(R.string.Preferences), MODE_PRIVATE);
        hsvMode = prefs.getBoolean(getString(R.string.Preference_mode), false);

        preview.setOnClickListener(new PreviewClickListener(this));

        //Ads
        interstitialAd = new com.google.android.gms.ads.k(this);
        interstitialAd.a(getString(R.string.interstitional_ad_uid));
        adBanner = findViewById(R.id.ad_banner);
        // The banner is requested only when the layout contains it.
        if (adBanner != null)
            adBanner.a(buildDoubleClickAdRequest());
        if (!interstitialAd.a())
            interstitialAd.a(buildAdRequest());
        interstitialAd.a(new AdClosedListener(this));

        //setting the action bar
        android.support.v7.a.a_2 actionBar = f();
        actionBar.b(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.a(R.layout.custom_actionbar);
        // The mode label and swap button live in the custom action bar view, not in the activity
        // layout.
        modeLabel = actionBar.a().findViewById(R.id.current_mode);
        actionBar.a().findViewById(R.id.color_swap).setOnClickListener(new ColorSwapListener(this));

        ap ft = e().a();
        // A new picker is created and tagged only when e().a with the tag returns null; otherwise
        // the returned instance is passed in.
        if (hsvMode) {
            if (e().a("HSV") == null)
                ft.a(R.id.seek_fragment, new HsvFragment(), "HSV");
            else
                ft.a(R.id.seek_fragment, e().a("HSV"));
            if (modeLabel != null)
                modeLabel.setText("HSV");
        } else {
            if (e().a("RGB") == null)
                ft.a(R.id.seek_fragment, new RgbFragment(), "RGB");
            else
                ft.a(R.id.seek_fragment, e().a("RGB"));
            if (modeLabel != null)
                modeLabel.setText("RGB");
        }

        ft.a();
    }

    @Override
    public void onColorChanged(int color) {
        // Callback from either picker. openFullscreen later reads this background as the chosen
        // colour.
        preview.setBackgroundColor(color);
    }

    /**
     * Shared by onCreate and AdClosedListener, so each interstitial request is built the same way.
     */
    final d_2 buildAdRequest() {
        // Create an ad request. Check logcat output for the hashed device ID to
        // get test ads on a physical device.
        return new com.google.android.gms.ads.f()
                .b(d_2.a)
                .b("3201DBA7B1A00963C9154F6B6586F9C5")
                .b("B47B93AFA6ABE041160DA475E5E772F7")
                .a();
    }

    /**
     * Banner counterpart of buildAdRequest, using the same strings but a separate builder.
     */
    private com.google.android.gms.ads.doubleclick.d buildDoubleClickAdRequest() {
        // Create an ad request. Check logcat output for the hashed device ID to
        // get test ads on a physical device.
        return (new com.google.android.gms.ads.doubleclick.f())
                .a(d_2.a)
                .a("3201DBA7B1A00963C9154F6B6586F9C5")
                .a("B47B93AFA6ABE041160DA475E5E772F7")
                .a();
    }

    final void toggleMode() {
        SharedPreferences prefs = getSharedPreferences(getString(R.string.Preferences), MODE_PRIVATE);
        // The inverted value is stored before the field flips, so both end up equal. For example,
        // false stores true, shows the HSV picker and sets the label to HSV.
        prefs.edit().putBoolean(getString(R.string.Preference_mode), !hsvMode).apply();
        hsvMode = !hsvMode;
        if (hsvMode) {
            // Each branch runs its own transaction and reuses a tagged instance the same way
            // onCreate does.
            if (e().a("HSV") == null)
                e().a().a(R.id.seek_fragment, new HsvFragment(), "HSV").a();
            else
                e().a().a(R.id.seek_fragment, e().a("HSV")).a();
            if (modeLabel != null)
                modeLabel.setText("HSV");
        } else {
            if (e().a("RGB") == null) {
                e().a().a(R.id.seek_fragment, new RgbFragment(), "RGB").a();
            } else
                e().a().a(R.id.seek_fragment, e().a("RGB")).a();
            if (modeLabel != null)
                modeLabel.setText("RGB");
        }
    }

    @SuppressLint("CommitPrefEdits")
    public void openFullscreen() {
        Intent intent = new Intent(context, FullscreenActivity.class);
        SharedPreferences prefs = context.getSharedPreferences(getString(R.string.Preferences),
                MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The cast needs a ColorDrawable background, as set by onColorChanged.
        editor.putInt(getString(R.string.Preference_color), ((ColorDrawable) preview.getBackground()).getColor());
        // commit() writes synchronously, so FullscreenActivity.onCreate reads this colour when it
        // starts.
        editor.commit();
        startActivity(intent);
    }
}
