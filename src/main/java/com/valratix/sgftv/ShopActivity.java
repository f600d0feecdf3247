/*
 * Shows a web page in a WebView under a toolbar whose title comes from the launching intent.
 * onCreate sets the title font, reads the title from the Constant.str_Class extra and logs one
 * analytics event named after it. It then loads the URL from the Constant.str_Url extra with
 * JavaScript and zoom enabled. Links followed inside the page load in the same WebView through
 * MyWebViewClient.
 */
package com.valratix.sgftv;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valratix.sgftv.Utils.Constant;

public class ShopActivity extends AppCompatActivity {
    private FirebaseAnalytics mFirebaseAnalytics;
    private Toolbar mToolbar;
    WebView webView_Url;
    public static String TAG = "ShopActivity";
    String str_Url,str_Title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);

        mToolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // to change the font of toolbar
        TextView mTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/din-bold.ttf");
        mTitle.setTypeface(myTypeface);
        init();
        // The title is both shown in the toolbar and used to build the analytics event name.
        str_Title=getIntent().getStringExtra(Constant.str_Class);
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Advertisement screens log one event per slot, numbered from 1. Position 0 logs
        // "Advertisement_1" and position 2 logs "Advertisement_3".
        if (str_Title.equals("Advertisement")){
            int position=getIntent().getIntExtra("position",0);
            String str_EventName=str_Title+"_";
            int int_Position=position+1;
            Bundle bundle = new Bundle();
            bundle.putString("Screen_Name", str_EventName);
            mFirebaseAnalytics.logEvent(str_EventName+int_Position, bundle);
            mTitle.setText(str_Title);
        }else{
            String str_EventName=str_Title;
            Bundle bundle = new Bundle();
            bundle.putString("Screen_Name", str_EventName);
            // Any other title logs the title followed by "Screen", so a title "Shop" logs
            // "ShopScreen".
            mFirebaseAnalytics.logEvent(str_EventName+"Screen", bundle);
            mTitle.setText(str_Title);
        }
        Bundle extras = getIntent().getExtras();

        if (extras != null)
        {
            // The client is set before loadUrl, so the first page and every link after it go
            // through MyWebViewClient.
            webView_Url.setWebViewClient(new MyWebViewClient());
            str_Url= (String) extras.get(Constant.str_Url);
            WebSettings webSettings = webView_Url.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDisplayZoomControls(false);
            // Pinch zoom works while the on-screen zoom buttons stay hidden.
            webSettings.setSupportZoom(true);
            webView_Url.loadUrl(str_Url);
        }
    }
    private void init()
    {
        webView_Url=(WebView)findViewById(R.id.webView_Url);

    }
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url){
            view.loadUrl(url);
            return false;
        }
    }
}
