package com.valratix.sgftv;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * Shows the splash image and text, then replaces itself with HomeActivity once the delay ends.
 */
public class SplashActivity extends AppCompatActivity {
    // Splash screen timer
    private final int SPLASH_DISPLAY_LENGTH = 4000;
    private final Handler mHandler = new Handler();
    ImageView imageView_splash;
    TextView textView_SplashText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        init();
        Picasso.with(this).load(R.drawable.splash_icon).into(imageView_splash);
        // The Handler is created on the main thread, so the runnable also runs there and can start
        // an activity. onDestroy removes it, so leaving the splash with back starts nothing.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This method will be executed once the timer is over
                // Start your app main activity
                Intent intent=new Intent(SplashActivity.this,HomeActivity.class);
                startActivity(intent);
                // close this activity
                finish();
            }
        }, SPLASH_DISPLAY_LENGTH);
    }
    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    private void init()
    {
        imageView_splash=(ImageView)findViewById(R.id.imageView_splash);
        textView_SplashText=(TextView)findViewById(R.id.textView_SplashText);
        // This path must match a font file under the app's assets folder, or createFromAsset
        // fails.
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/din-bold.ttf");
        textView_SplashText.setTypeface(myTypeface);
    }
}
