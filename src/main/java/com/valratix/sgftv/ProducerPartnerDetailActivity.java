/*
 * Shows the detail page of one producer partner entry, taken from the static
 * ProducerPartnerProductDetailActivity.producerPartnerDetailList at the index passed in the
 * intent. onCreate looks up the views in init, sets the toolbar title, loads four detail images
 * with Picasso, renders the description as HTML in a WebView and sets the detail title. Each link
 * (Facebook, Instagram, Twitter, website, web shop) shows an active icon with a click handler when
 * its value is non-empty, and a disabled icon with no handler otherwise. Clicking an active icon
 * opens ShopActivity with the link and a label naming its kind.
 */
package com.valratix.sgftv;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.valratix.sgftv.Utils.Constant;
import com.squareup.picasso.Picasso;

public class ProducerPartnerDetailActivity extends AppCompatActivity {
    public static String TAG = "ProducerPartnerDetailActivity";
    ImageView imageView_ProducerDetail_img1, imageView_ProducerDetail_img2, imageView_ProducerDetail_img3, imageView_ProducerDetail_img4;
    /**
     * Index into producerPartnerDetailList. Every lookup in onCreate and in the click handlers
     * uses it, so it must be a valid index of that list when this screen opens.
     */
    int Position;

    private Toolbar mToolbar;

    WebView webView_ProducerDetail_Description;
    TextView textView_ProducerDetail_Title;
    private ImageView imageView_ProducerDetail_facebook;
    private ImageView imageView_ProducerDetail_googlemap;
    private ImageView imageView_ProducerDetail_call;
    private ImageView imageView_ProducerDetail_website;
    private ImageView imageView_ProducerDetail_twiter;
    private ImageView imageView_ProducerDetail_instagram;

    private ImageView imageView_ProducerDetail_webshop;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_producer_partner_detail);

        mToolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(mToolbar);
        // The built-in title is hidden so only the custom toolbar_title TextView shows text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        Intent intent = getIntent();
        // Falls back to 0 when the extra is absent, which shows the first entry of the list.
        Position = intent.getIntExtra(Constant.ProductCategoryIDRequest, 0);
        // Must come before the image, WebView and text calls below, since those fields are null
        // until init runs.
        init();
        TextView title = (TextView) mToolbar.findViewById(R.id.toolbar_title);

        // Apply a custom typeface
        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/din-bold.ttf");
        title.setTypeface(myCustomFont);
        // The toolbar uses getStr_Title, while textView_ProducerDetail_Title further down uses
        // getStr_DTitle.
        title.setText(ProducerPartnerProductDetailActivity.producerPartnerDetailList.get(Position).getStr_Title());


            // Each of the four image views shows R.drawable.top until Picasso finishes loading the
            // matching detail image URL from the same list entry.
            Picasso.with(this)
                    .load(ProducerPartnerProductDetailActivity.producerPartnerDetailList.get(Position).getStr_DetailImage1())
                    .placeholder(R.drawable.top)
                    .into(imageView_ProducerDetail_img1);



                Picasso.with(this)
                        .load(ProducerPartnerProductDetailActivity.producerPartnerDetailList.get(Position).getStr_DetailImage2())
                        .placeholder(R.drawable.top)
                        .into(imageView_ProducerDetail_img2);



                Picasso.with(this)
                        .load(ProducerPartnerProductDetailActivity.producerPartnerDetailList.get(Position).getStr_DetailImage3())
                        .placeholder(R.drawable.top)
                        .into(imageView_ProducerDetail_img3);



                Picasso.with(this)
                        .load(ProducerPartnerProductDetailActivity.producerPartnerDetailList.get(Position).getStr_DetailImage4())
                        .placeholder(R.drawable.top)
                        .into(imageView_ProducerDetail_img4);


        // Wraps the raw description in a page whose CSS loads a font from the app's assets and
        // justifies the body text. The description is inserted as is, so any HTML in it is
        // rendered.
        String text = "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/helveticaneue.ttf\")}body {font-family: MyFont;text-align: justify;}</style></head><body>"
                + ProducerPartnerProductDetailActivity.producerPartnerDetailList.get(Position).getStr_Description() +"</body></html>";
        // The custom client keeps link taps inside this WebView.
        webView_ProducerDetail_Description.setWebViewClient(new MyWebViewClient());
        webView_ProducerDetail_Description.getSettings().setJavaScriptEnabled(true);
        // The base URL is null. String.format only pads the page with a space on each side, and
        // because text is passed as an argument rather than as the pattern, a % in the description
        // is not read as a format code.
        webView_ProducerDetail_Description.loadDataWithBaseURL(null, String.format(" %s ", text), "text/html", "utf-8", null);

        textView_ProducerDetail_Title.setText(ProducerPartnerProductDetailActivity.producerPartnerDetailList.get(Position).getStr_DTitle());



        // An empty Facebook value means no link: the disabled icon is shown and no click listener
        // is attached, so tapping does nothing. The Instagram, Twitter, website and web shop
        // blocks below follow the same pattern.
        if (!ProducerPartnerProductDetailActivity.producerPartnerDetailList.get(Position).getStr_Facebook().equals("")) {
            Picasso.with(ProducerPartnerDetailActivity.this)
                    .load(R.drawable.facebook_big)
                    .into(imageView_ProducerDetail_facebook);

            imageView_ProducerDetail_facebook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is read again at click time from the static list at Position, not
                    // captured when the listener was set.
                    String str_Url = ProducerPartnerProductDetailActivity.producerPartnerDetailList.get(Position).getStr_Facebook();
                    Intent intent = new Intent(ProducerPartnerDetailActivity.this, ShopActivity.class);
                    intent.putExtra(Constant.str_Url, str_Url);
                    // The label passed as str_Class comes from a string resource here and for
                    // Instagram and Twitter, while the website and web shop handlers pass literal
                    // strings.
                    intent.putExtra(Constant.str_Class,getResources().getString(R.string.button_Facebook));
                    startActivity(intent);
                }
            });
        } else {
            Picasso.with(ProducerPartnerDetailActivity.this)
                    .load(R.drawable.fb_disable)
                    .into(imageView_ProducerDetail_facebook);
        }

        if (!ProducerPartnerProductDetailActivity.producerPartnerDetailList.get(Position).getStr_Instagram().equals("")) {
            Picasso.with(ProducerPartnerDetailActivity.this)
                    .load(R.drawable.instagram_big)
                    .into(imageView_ProducerDetail_instagram);

            imageView_ProducerDetail_instagram.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String str_Url = ProducerPartnerProductDetailActivity.producerPartnerDetailList.get(Position).getStr_Instagram();
                    Intent intent = new Intent(ProducerPartnerDetailActivity.this, ShopActivity.class);
                    intent.putExtra(Constant.str_Url, str_Url);
                    intent.putExtra(Constant.str_Class,getResources().getString(R.string.button_Instagram));
                    startActivity(intent);

                }
            });
        } else {
            Picasso.with(ProducerPartnerDetailActivity.this)
                    .load(R.drawable.insta_disable)
                    .into(imageView_ProducerDetail_instagram);
        }
        if (!ProducerPartnerProductDetailActivity.producerPartnerDetailList.get(Position).getStr_Twitter().equals("")) {
            Picasso.with(ProducerPartnerDetailActivity.this)
                    .load(R.drawable.twitter_big)
                    .into(imageView_ProducerDetail_twiter);

            imageView_ProducerDetail_twiter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String str_Url = ProducerPartnerProductDetailActivity.producerPartnerDetailList.get(Position).getStr_Twitter();
                    Intent intent = new Intent(ProducerPartnerDetailActivity.this, ShopActivity.class);
                    intent.putExtra(Constant.str_Url, str_Url);
                    intent.putExtra(Constant.str_Class,getResources().getString(R.string.button_Twitter));
                    startActivity(intent);

                }
            });
        } else {
            Picasso.with(ProducerPartnerDetailActivity.this)
                    .load(R.drawable.twitter_disable)
                    .into(imageView_ProducerDetail_twiter);
        }
        if (!ProducerPartnerProductDetailActivity.producerPartnerDetailList.get(Position).getStr_Website().equals("")) {
            Picasso.with(ProducerPartnerDetailActivity.this)
                    .load(R.drawable.website_big)
                    .into(imageView_ProducerDetail_website);

            imageView_ProducerDetail_website.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String str_Url = ProducerPartnerProductDetailActivity.producerPartnerDetailList.get(Position).getStr_Website();
                    Intent intent = new Intent(ProducerPartnerDetailActivity.this, ShopActivity.class);
                    intent.putExtra(Constant.str_Url, str_Url);
                    intent.putExtra(Constant.str_Class,"Website");
                    startActivity(intent);

                }
            });
        } else {
            Picasso.with(ProducerPartnerDetailActivity.this)
                    .load(R.drawable.web_disable)
                    .into(imageView_ProducerDetail_website);
        }
        // The web shop link uses its own webshop and webshop_disable drawables and passes WebShop
        // as the label.
        if (!ProducerPartnerProductDetailActivity.producerPartnerDetailList.get(Position).getStr_WebShop().equals("")) {
            Picasso.with(ProducerPartnerDetailActivity.this)
                    .load(R.drawable.webshop)
                    .into(imageView_ProducerDetail_webshop);

            imageView_ProducerDetail_webshop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String str_Url = ProducerPartnerProductDetailActivity.producerPartnerDetailList.get(Position).getStr_WebShop();
                    Intent intent = new Intent(ProducerPartnerDetailActivity.this, ShopActivity.class);
                    intent.putExtra(Constant.str_Url, str_Url);
                    intent.putExtra(Constant.str_Class, "WebShop");
                    startActivity(intent);

                }
            });
        } else {
            Picasso.with(ProducerPartnerDetailActivity.this)
                    .load(R.drawable.webshop_disable)
                    .into(imageView_ProducerDetail_webshop);
        }
    }

    /**
     * Returning true after loadUrl tells the WebView that the app handled the navigation, so the
     * link opens in this same view instead of in another app.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Looks up the view fields that onCreate fills with images, text and click handlers.
     */
    private void init() {
        imageView_ProducerDetail_img1 = (ImageView) findViewById(R.id.imageView_ProducerDetail_img1);
        imageView_ProducerDetail_img2 = (ImageView) findViewById(R.id.imageView_ProducerDetail_img2);
        imageView_ProducerDetail_img3 = (ImageView) findViewById(R.id.imageView_ProducerDetail_img3);
        imageView_ProducerDetail_img4 = (ImageView) findViewById(R.id.imageView_ProducerDetail_img4);

        webView_ProducerDetail_Description = (WebView) findViewById(R.id.webView_ProducerDetail_Description);

        textView_ProducerDetail_Title = (TextView) findViewById(R.id.textView_ProducerDetail_Title);

        imageView_ProducerDetail_facebook = (ImageView) findViewById(R.id.imageView_ProducerDetail_facebook);
        imageView_ProducerDetail_twiter = (ImageView) findViewById(R.id.imageView_ProducerDetail_twiter);
        imageView_ProducerDetail_instagram = (ImageView) findViewById(R.id.imageView_ProducerDetail_instagram);
        imageView_ProducerDetail_googlemap = (ImageView) findViewById(R.id.imageView_ProducerDetail_googlemap);
        imageView_ProducerDetail_website = (ImageView) findViewById(R.id.imageView_ProducerDetail_website);

        imageView_ProducerDetail_webshop = (ImageView)findViewById(R.id.imageView_ProducerDetail_webshop);



    }

    /**
     * Decodes the drawable resource into a bitmap and wraps it in a RoundedBitmapDrawable with a
     * corner radius of 20 pixels, which is returned to the caller.
     */
    private RoundedBitmapDrawable setCircularImage(int imageId) {
        Resources res = getApplicationContext().getResources();
        Bitmap src = BitmapFactory.decodeResource(res, imageId);
        RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(res, src);
        dr.setCornerRadius(20.0f);
        return dr;
    }

}
