/*
 * Minimal screen: it installs the toolbar with the fixed title "Main Activity" in place of the
 * action bar's own title, then binds the card view in init.
 */
package com.valratix.sgftv;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity
{
    public static String TAG = MainActivity.class.getSimpleName();
    private Toolbar mToolbar;

    int position;
    ImageView imageView;

    CardView cardView_img;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mToolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView title = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        title.setText("Main Activity");

        init();

    }

    /**
     * Only binds the card view.
     */
    private void init()
    {
        cardView_img = (CardView) findViewById(R.id.cardView_img);
    }



}
