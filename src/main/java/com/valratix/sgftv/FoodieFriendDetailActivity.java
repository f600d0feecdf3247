/*
 * Shows one product taken from the static foodieFriendProductList of FoodieFriendProductsActivity,
 * at the index passed as an int extra. onCreate fills the toolbar title, four images, an HTML
 * description in a WebView, and seven action icons. Each icon gets an enabled image and a click
 * listener only when its field is non-empty; otherwise it gets a disabled image and no listener.
 * Link icons open ShopActivity with a URL and a label, and the map icon opens MapsActivity with
 * the coordinates. The call icon asks for the CALL_PHONE permission first, and
 * onRequestPermissionsResult places the call once the user grants it.
 */
package com.valratix.sgftv;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valratix.sgftv.Utils.Constant;
import com.squareup.picasso.Picasso;

public class FoodieFriendDetailActivity extends AppCompatActivity {

    public static String TAG = FoodieFriendDetailActivity.class.getSimpleName();
    private Toolbar mToolbar;
    ImageView imageView_FoodieDetail_img1, imageView_FoodieDetail_img2,imageView_FoodieDetail_img3, imageView_FoodieDetail_img4;
    WebView webView_FoodieDetail_Description;
    TextView textView_FoodieDetail_Title;
    /**
     * Every read of the product in this class goes through this index, so the static list must
     * still hold an entry at this position while the screen is open.
     */
    int Position;
    private ImageView imageView_FoodieProduct_facebook, imageView_FoodieProduct_twiter, imageView_FoodieProduct_instagram, imageView_FoodieProduct_googlemap, imageView_FoodieProduct_website, imageView_FoodieProduct_call, imageView_FoodieProduct_webshop;
    String str_ClassName;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foodie_friend_detail);
        mToolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The index comes from an int extra under the ProductCategoryIDRequest key. If the extra
        // is missing, it defaults to 0, which is the first product.
        Position = getIntent().getIntExtra(Constant.ProductCategoryIDRequest, 0);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("Screen_Name","FoodieFriendDetail");
        mFirebaseAnalytics.logEvent("FoodieFriendDetailScreen",bundle);
        mFirebaseAnalytics.setCurrentScreen(this, "FoodieFriendDetail", FoodieFriendDetailActivity.class.getSimpleName());
        // Binds every view field used below, so it must run before any of them are touched.
        init();

        TextView toolbarTextView = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        Typeface myFont = Typeface.createFromAsset(this.getAssets(), "fonts/din-bold.ttf");
        toolbarTextView.setTypeface(myFont);
        // The toolbar shows getStr_Title, while the title text view below shows getStr_DTitle.
        toolbarTextView.setText(FoodieFriendProductsActivity.foodieFriendProductList.get(Position).getStr_Title());

        textView_FoodieDetail_Title.setTypeface(myFont);

        // Each image shows R.drawable.top as a placeholder until Picasso finishes loading it.
        Picasso.with(FoodieFriendDetailActivity.this).load(FoodieFriendProductsActivity.foodieFriendProductList.get(Position).getStr_DetailImage1()).placeholder(R.drawable.top).into(imageView_FoodieDetail_img1);
        Picasso.with(FoodieFriendDetailActivity.this).load(FoodieFriendProductsActivity.foodieFriendProductList.get(Position).getStr_DetailImage2()).placeholder(R.drawable.top).into(imageView_FoodieDetail_img2);
        Picasso.with(FoodieFriendDetailActivity.this).load(FoodieFriendProductsActivity.foodieFriendProductList.get(Position).getStr_DetailImage3()).placeholder(R.drawable.top).into(imageView_FoodieDetail_img3);
        Picasso.with(FoodieFriendDetailActivity.this).load(FoodieFriendProductsActivity.foodieFriendProductList.get(Position).getStr_DetailImage4()).placeholder(R.drawable.top).into(imageView_FoodieDetail_img4);

        // Wraps the product description, inserted as raw HTML, in a page whose style loads a font
        // from the app's assets and justifies the text.
        String info = "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/helveticaneue.ttf\")}body {font-family: MyFont;text-align: justify;}</style></head><body>"
                + FoodieFriendProductsActivity.foodieFriendProductList.get(Position).getStr_Description() + "</body></html>";

        final String mimeType = "text/html";
        final String encoding = "utf-8";

        // MyWebViewClient keeps links tapped in the description inside this WebView.
        webView_FoodieDetail_Description.setWebViewClient(new MyWebViewClient());
        webView_FoodieDetail_Description.getSettings().setJavaScriptEnabled(true);
        // With a null base URL, the page is loaded from the string alone. The format call only
        // adds a space on each side of the HTML.
        webView_FoodieDetail_Description.loadDataWithBaseURL(null, String.format(" %s ", info), mimeType, encoding, null);

        textView_FoodieDetail_Title.setText(FoodieFriendProductsActivity.foodieFriendProductList.get(Position).getStr_DTitle());

        // The check calls equals on the getter's result, so each social, link and phone field must
        // be non-null. An empty string means the action is disabled.
        if (!FoodieFriendProductsActivity.foodieFriendProductList.get(Position).getStr_Facebook().equals("")) {
            Picasso.with(this).load(R.drawable.facebook_big).into(imageView_FoodieProduct_facebook);

            imageView_FoodieProduct_facebook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The URL is read again from the static list at click time, using the current
                    // Position.
                    String str_WebUrl = FoodieFriendProductsActivity.foodieFriendProductList.get(Position).getStr_Facebook();

                    Intent intent = new Intent(FoodieFriendDetailActivity.this, ShopActivity.class);
                    intent.putExtra(Constant.str_Url, str_WebUrl);
                    // Facebook, Instagram and Twitter pass a label from string resources, while
                    // Website and WebShop pass literal strings.
                    intent.putExtra(Constant.str_Class, getResources().getString(R.string.button_Facebook));
                    startActivity(intent);
                }
            });
        } else {
            Picasso.with(this).load(R.drawable.fb_disable).into(imageView_FoodieProduct_facebook);
        }

        if (!FoodieFriendProductsActivity.foodieFriendProductList.get(Position).getStr_Instagram().equals("")) {
            Picasso.with(this).load(R.drawable.instagram_big).into(imageView_FoodieProduct_instagram);

            imageView_FoodieProduct_instagram.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String str_WebUrl = FoodieFriendProductsActivity.foodieFriendProductList.get(Position).getStr_Instagram();

                    Intent intent = new Intent(FoodieFriendDetailActivity.this, ShopActivity.class);
                    intent.putExtra(Constant.str_Url, str_WebUrl);
                    intent.putExtra(Constant.str_Class, getResources().getString(R.string.button_Instagram));
                    startActivity(intent);
                }
            });
        } else {
            Picasso.with(this).load(R.drawable.insta_disable).into(imageView_FoodieProduct_instagram);
        }

        if (!FoodieFriendProductsActivity.foodieFriendProductList.get(Position).getStr_Twitter().equals("")) {
            Picasso.with(this).load(R.drawable.twitter_big).into(imageView_FoodieProduct_twiter);

            imageView_FoodieProduct_twiter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String str_WebUrl = FoodieFriendProductsActivity.foodieFriendProductList.get(Position).getStr_Twitter();

                    Intent intent = new Intent(FoodieFriendDetailActivity.this, ShopActivity.class);
                    intent.putExtra(Constant.str_Url, str_WebUrl);
                    intent.putExtra(Constant.str_Class, getResources().getString(R.string.button_Twitter));
                    startActivity(intent);
                }
            });
        } else {
            Picasso.with(this).load(R.drawable.twitter_disable).into(imageView_FoodieProduct_twiter);
        }

        if (!FoodieFriendProductsActivity.foodieFriendProductList.get(Position).getStr_Website().equals("")) {
            Picasso.with(this).load(R.drawable.website_big).into(imageView_FoodieProduct_website);

            imageView_FoodieProduct_website.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String str_WebUrl = FoodieFriendProductsActivity.foodieFriendProductList.get(Position).getStr_Website();

                    Intent intent = new Intent(FoodieFriendDetailActivity.this, ShopActivity.class);
                    intent.putExtra(Constant.str_Url, str_WebUrl);
                    intent.putExtra(Constant.str_Class, "Website");
                        startActivity(intent);
                }
            });
        } else {
            Picasso.with(this).load(R.drawable.web_disable).into(imageView_FoodieProduct_website);
        }

        // The map action is enabled only when both coordinates are non-empty. For example, a
        // latitude of "1.3" with an empty longitude shows the disabled map icon.
        if (!FoodieFriendProductsActivity.foodieFriendProductList.get(Position).getStr_Latitude().equals("") && !FoodieFriendProductsActivity.foodieFriendProductList.get(Position).getStr_Longitude().equals("")) {
            Picasso.with(this).load(R.drawable.google_maps_big).into(imageView_FoodieProduct_googlemap);

            imageView_FoodieProduct_googlemap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String str_Latitude = FoodieFriendProductsActivity.foodieFriendProductList.get(Position).getStr_Latitude();
                    String str_Longitude = FoodieFriendProductsActivity.foodieFriendProductList.get(Position).getStr_Longitude();

                    Intent intent = new Intent(FoodieFriendDetailActivity.this, MapsActivity.class);
                    intent.putExtra(Constant.ProductLatitude, str_Latitude);
                    intent.putExtra(Constant.ProductLongitude, str_Longitude);
                    // MapsActivity receives the product's getStr_Title as the title for the
                    // location.
                    intent.putExtra(Constant.ProductTitle, FoodieFriendProductsActivity.foodieFriendProductList.get(Position).getStr_Title());
                    startActivity(intent);
                }
            });
        } else {
            Picasso.with(this).load(R.drawable.location_disable).into(imageView_FoodieProduct_googlemap);
        }

        if (!FoodieFriendProductsActivity.foodieFriendProductList.get(Position).getStr_Phone().equals("")) {
            Picasso.with(this).load(R.drawable.call).into(imageView_FoodieProduct_call);

            imageView_FoodieProduct_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If the permission is missing, isPermissionGranted requests it and returns
                    // false, so no call happens on this tap. The call is placed later from
                    // onRequestPermissionsResult if the user grants it.
                    if (isPermissionGranted()) {
                        call_action();
                    }
                }
            });
        } else {
            Picasso.with(this).load(R.drawable.call_disable).into(imageView_FoodieProduct_call);
        }

        if (!FoodieFriendProductsActivity.foodieFriendProductList.get(Position).getStr_WebShop().equals("")) {
            Picasso.with(this).load(R.drawable.webshop).into(imageView_FoodieProduct_webshop);

            imageView_FoodieProduct_webshop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String str_WebUrl = FoodieFriendProductsActivity.foodieFriendProductList.get(Position).getStr_WebShop();

                    Intent intent = new Intent(FoodieFriendDetailActivity.this, ShopActivity.class);
                    intent.putExtra(Constant.str_Url, str_WebUrl);
                    intent.putExtra(Constant.str_Class, "WebShop");
                    startActivity(intent);

                }
            });
        } else {
            Picasso.with(this).load(R.drawable.webshop_disable).into(imageView_FoodieProduct_webshop);
        }
    }

    private void init()
    {
        imageView_FoodieDetail_img1 = (ImageView)findViewById(R.id.imageView_FoodieDetail_img1);
        imageView_FoodieDetail_img2 = (ImageView)findViewById(R.id.imageView_FoodieDetail_img2);
        imageView_FoodieDetail_img3 = (ImageView)findViewById(R.id.imageView_FoodieDetail_img3);
        imageView_FoodieDetail_img4 = (ImageView)findViewById(R.id.imageView_FoodieDetail_img4);
        webView_FoodieDetail_Description = (WebView)findViewById(R.id.webView_FoodieDetail_Description);
        textView_FoodieDetail_Title = (TextView)findViewById(R.id.textView_FoodieDetail_Title);

        imageView_FoodieProduct_facebook = (ImageView)findViewById(R.id.imageView_FoodieProduct_facebook);
        imageView_FoodieProduct_twiter = (ImageView)findViewById(R.id.imageView_FoodieProduct_twiter);
        imageView_FoodieProduct_instagram = (ImageView)findViewById(R.id.imageView_FoodieProduct_instagram);
        imageView_FoodieProduct_googlemap = (ImageView)findViewById(R.id.imageView_FoodieProduct_googlemap);
        imageView_FoodieProduct_website = (ImageView)findViewById(R.id.imageView_FoodieProduct_website);
        imageView_FoodieProduct_webshop = (ImageView)findViewById(R.id.imageView_FoodieProduct_webshop);
        imageView_FoodieProduct_call = (ImageView)findViewById(R.id.imageView_FoodieProduct_call);

    }

    /**
     * Decodes a drawable resource into a bitmap and wraps it in a RoundedBitmapDrawable with a
     * corner radius of 20 pixels.
     */
    private RoundedBitmapDrawable setCircularImage(int imageId)
    {
        Resources res = getApplicationContext().getResources();
        Bitmap src = BitmapFactory.decodeResource(res, imageId);

        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(res, src);
        circularBitmapDrawable.setCornerRadius(20);
        return circularBitmapDrawable;
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Dials the product's phone number with ACTION_CALL, which needs CALL_PHONE. It checks the
     * permission again and returns without calling if the permission is not held.
     */
    private void call_action() {
        String phone = FoodieFriendProductsActivity.foodieFriendProductList.get(Position).getStr_Phone();
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));

        if (ActivityCompat.checkSelfPermission(FoodieFriendDetailActivity.this,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    /**
     * On API 23 and above, returns true if the permission is already held; otherwise it starts the
     * request with request code 1, which onRequestPermissionsResult handles, and returns false.
     */
    public boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                return false;
            }
        } else { //permission is automatically granted on devices lower than 23
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Handles the request code 1 used by isPermissionGranted. An empty grantResults array,
            // as when the request is interrupted, counts as denied.
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getApplicationContext(), "Permission granted", Toast.LENGTH_SHORT).show();
                    // Places the call right after the grant, so the user does not have to tap the
                    // call icon again.
                    call_action();
                } else {
                    Toast.makeText(getApplicationContext(), "Permission denied", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
}
