/*
 * Shows one video page in a WebView. onCreate reads the launching intent's extras and logs an
 * analytics event named after the calling screen, skipping that step when the screen is "Search".
 * It then loads the given URL with JavaScript enabled. Browser keeps page navigations inside the
 * same WebView. MyWebClient shows fullscreen video as a landscape, immersive overlay on the
 * window's decor view. The lifecycle overrides pause, resume and destroy the WebView in step with
 * the activity.
 */
package com.valratix.sgftv;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valratix.sgftv.Utils.Constant;

public class VideosActivity extends AppCompatActivity {
    private Toolbar mToolbar;
    private FirebaseAnalytics mFirebaseAnalytics;

    public static String TAG ="VideosActivity";
      /* WebView
         views*/
    WebView webView_Videos;

    /**
     * Video page URL taken from the Constant.str_Url extra; it stays null when the intent has no
     * extras.
     */
    String str_Url;
    /* End*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);
        mToolbar = (Toolbar)findViewById( R.id.my_toolbar );
        setSupportActionBar( mToolbar );
        getSupportActionBar().setDisplayShowTitleEnabled( false );

        TextView mTitle = (TextView)mToolbar.findViewById(R.id.toolbar_title);
        Typeface myCustomFont = Typeface.createFromAsset(getAssets(),"fonts/din-bold.ttf");
        mTitle.setTypeface(myCustomFont);
        mTitle.setText(getResources().getString(R.string.app_name));

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


        // init must run before the extras are read, since the later steps in onCreate use
        // webView_Videos.
        init();
        Intent i = getIntent();
        Bundle b = i.getExtras();

        // Without extras no client is attached and nothing is loaded, so the WebView stays blank.
        if (b != null) {
            // The caller sends a 0-based row index and adding 1 makes the logged value 1-based, so
            // index 4 from LatestVideo or WhatsFresh logs "_5".
            int position = (int) b.get("position")+1;

            String ClassName = (String) b.get(Constant.str_Class);

            // A "Search" launch logs nothing but still loads the page below.
            if(!ClassName.equals("Search")) {
                if (ClassName.equals("LatestVideo") || ClassName.equals("WhatsFresh")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Position", "_" + position);
                    mFirebaseAnalytics.logEvent(ClassName, bundle);
                } else {
                    // Used as sent; WhatsCookingDetailActivity already passes this value 1-based.
                    int Categoryposition = (int) b.get("categoryposition");
                    Bundle bundle = new Bundle();
                    // The same "Position" parameter as above. Category 2 with video index 0 logs
                    // "2_1".
                    bundle.putString("Position", Categoryposition + "_" + position);
                    mFirebaseAnalytics.logEvent(ClassName, bundle);
                }
            }
            // Both clients are attached before loadUrl, so the first load and any fullscreen
            // request already go through them.
            webView_Videos.setWebViewClient(new Browser());
            webView_Videos.setWebChromeClient(new MyWebClient());
            str_Url = (String) b.get(Constant.str_Url);
            webView_Videos.getSettings().setJavaScriptEnabled(true);
            webView_Videos.loadUrl(str_Url);
        }
    }
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private void init() {
        webView_Videos=(WebView)findViewById(R.id.webView_Videos);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    public void onPause() {
        webView_Videos.onPause();
        // pauseTimers is process-wide and affects every WebView in the app; onResume calls
        // resumeTimers to undo it.
        webView_Videos.pauseTimers();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView_Videos.resumeTimers();
        webView_Videos.onResume();
    }
    @Override
    protected void onDestroy() {
        webView_Videos.destroy();
        webView_Videos = null;
        super.onDestroy();
    }
    public class MyWebClient extends WebChromeClient
    {
        /**
         * Player view supplied by the WebView. It is non-null only while fullscreen is showing,
         * which is how onShowCustomView detects a second request.
         */
        private View mCustomView;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        public Bitmap getDefaultVideoPoster()
        {
            if (VideosActivity.this == null) {
                return null;
            }
            return BitmapFactory.decodeResource(VideosActivity.this.getApplicationContext().getResources(), R.attr.buttonStyleSmall);
        }


        /**
         * Undoes onShowCustomView: it removes the overlay, restores the saved UI flags and locks
         * portrait. It then tells the WebView through the saved callback that fullscreen ended, so
         * a show must have stored that callback first.
         */
        public void onHideCustomView()
        {
            ((FrameLayout)getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback)
        {
            // A request that arrives while a view is already shown closes the current one and does
            // not display the new view.
            if (this.mCustomView != null)
            {
                onHideCustomView();
                return;
            }
            this.mCustomView = view;
            // Saved before the immersive flags below are applied, so onHideCustomView can restore
            // the exact previous state.
            this.mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            // Fullscreen video is forced to landscape. On hide, the screen always returns to
            // portrait, whatever the orientation was before.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            this.mCustomViewCallback = callback;
            ((FrameLayout)getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // These flags hide the status and navigation bars and lay content out beneath them;
            // IMMERSIVE keeps the bars hidden until the user swipes from an edge.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    /**
     * Loads every link the page follows in this same WebView and returns true to tell the WebView
     * that the navigation was handled here.
     */
    class Browser extends WebViewClient {
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
