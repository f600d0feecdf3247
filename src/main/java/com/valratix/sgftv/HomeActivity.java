/*
 * Home screen that fetches a list of advertisements from the server, shows their images in a timed
 * flipper, and sends each menu button to another screen. onCreate styles the toolbar and sizes a
 * banner from the screen width. It then wires the views through init and shows any stored
 * notification message once. If the device is online it starts getAdvertisementTask, which parses
 * the JSON off the main thread into advertiseList and then calls setImage on success or shows an
 * alert on failure. Separately, every onResume with a connection sends the saved push token to the
 * server through ServerUtilities.
 */
package com.valratix.sgftv;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.valratix.sgftv.Models.AdvertiseModel;
import com.valratix.sgftv.Push.ConnectionDetector;
import com.valratix.sgftv.Push.ServerUtilities;
import com.valratix.sgftv.Utils.ApiCommunication;
import com.valratix.sgftv.Utils.CommonMethod;
import com.valratix.sgftv.Utils.Constant;
import com.valratix.sgftv.Utils.NetworkState;
import com.valratix.sgftv.Utils.ProgressBarHandler;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener
{

    private Toolbar mToolbar;

    public static String TAG = HomeActivity.class.getSimpleName();

    ViewFlipper viewFlipper_image;
    ImageView imageView_Ads;
    ViewPager viewPager_Image;
    private Button button_LatestVideo, button_WhatsFresh, button_WhatsCooking, button_TVSeriesShow, button_BrandsPartner,
           button_ChefforChef, button_FoodieFriend, button_Shop, button_ProducerPartner, button_Facebook,
           button_Twitter, button_Instagram, button_ContactUs, button_Recipes, button_SuggestRecipe;

    public static ArrayList<AdvertiseModel> list;

    public static String SENDER_ID = "YOUR_SENDER_ID";

    ProgressBarHandler mProgressBarHandler;

    private static int currentPage = 0;
    private static int NUM_PAGES = 0;

    /**
     * Banner size built in onCreate before init runs; init applies it to imageView_Ads and
     * setImage applies it to the flipper, so onCreate must build it first.
     */
    LinearLayout.LayoutParams params;

    /**
     * Notifications Variables declaration
     */
    public static final String SERVER_URL = "http://newadmin.example/api/chefapi/RegisterDevice";
    AsyncTask<Void, Void, Void> mRegisterTask;
    ConnectionDetector cd;
    /**
     * Read and reset only in onCreate here; while it is true, the next onCreate shows the saved
     * notification message once.
     */
    public static Boolean isNotification=false;

    CommonMethod commonMethod = new CommonMethod();
    /**
     * Filled on the background thread by getAdvertisementTask and read on the main thread by
     * setImage and the flipper click handler. setImage adds one flipper child per entry in list
     * order, and the click handler finds the entry by the displayed child index, so both orders
     * must stay in step.
     */
    private List<AdvertiseModel> advertiseList;
    /**
     * Reused by the parse loop; each row assigns a fresh instance before it is added to the list,
     * so list entries are not shared.
     */
    AdvertiseModel advertisementModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        advertiseList = new ArrayList<>();

        /**
         * Sets the Home toolbar and Define the Object
         */
        mToolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(mToolbar);
        // The action bar's own title is hidden because the custom TextView inside the toolbar
        // shows the title instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView title = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/din-bold.ttf"));
        title.setTextColor(getResources().getColor(R.color.textWhite));

        // Draws the logo to the left of the title text, at the drawable's own size.
        title.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.bar_logo), null, null, null);
        title.setText(getResources().getString(R.string.actionbar_title));


        /**
         * Screen Height and Width
         */
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        float dp = getResources().getDisplayMetrics().density;
        int screenHeight = metrics.heightPixels;
        float screenWidthDP = metrics.widthPixels / dp;

        // Banner height is the width divided by 1.28, converted from dp back to pixels. Example:
        // 1080 px wide at density 3 gives 360 dp, and 360 / 1.28 = 281.25 dp; times 3 that is
        // 843.75, which rounds to 844 px.
        double div = 1.28;
        double heightDP = screenWidthDP / div;
        int pxhgt =Math.round((float) heightDP*dp);
        params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                pxhgt);

        mProgressBarHandler = new ProgressBarHandler(this);


        /**
         * Initialize all the View
         */
        init();

        // The flag is reset before the dialog is built so a later recreate does not show the
        // message again. The text comes from the "notification" preferences under "nMsg" and is
        // empty if nothing was saved.
        if (isNotification) {
            isNotification=false;
            SharedPreferences pref = getSharedPreferences("notification", MODE_PRIVATE);
            String str_Msg = pref.getString("nMsg", "");

            AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
            builder.setTitle("Message");
            // Not cancelable, so OK is the only way out, and that handler is what clears the
            // stored message.
            builder.setCancelable(false);
            builder.setMessage(str_Msg);


            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    SharedPreferences pref = getSharedPreferences("notification", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    // Once the message is acknowledged it is blanked; commit writes it
                    // synchronously before returning.
                    editor.putString("nMsg", "");
                    editor.commit(); // commit change
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }

        // Ads are requested only when online. Offline, the user sees the internet alert, and the
        // static ad image and the flipper keep their visibility from the layout.
        if (NetworkState.getInstance(this).isOnline()) {
            new getAdvertisementTask().execute();
        } else {
            commonMethod.showAlert(getResources().getString(R.string.actionbar_title), Constant.str_Internet_Msg, HomeActivity.this);
        }



    }

    /**
     * Binds every button, gives each the bold asset font, and registers the activity as the shared
     * click listener, so onClick must have a case for each id. It uses params, so it must run
     * after onCreate builds them.
     */
    private void init()
    {
        viewFlipper_image = (ViewFlipper) findViewById(R.id.viewFlipper_image);
        imageView_Ads = (ImageView) findViewById(R.id.imageView_Ads);
        imageView_Ads.setLayoutParams(params);

        button_LatestVideo = (Button) findViewById(R.id.button_LatestVideo);
        button_WhatsFresh = (Button) findViewById(R.id.button_WhatsFresh);
        button_WhatsCooking = (Button) findViewById(R.id.button_WhatsCooking);
        button_TVSeriesShow = (Button) findViewById(R.id.button_TVSeriesShow);

        button_BrandsPartner = (Button) findViewById(R.id.button_BrandsPartner);
        // Bound to the button_ProKitchen id, which is the id onClick switches on for this button.
        button_ChefforChef = (Button) findViewById(R.id.button_ProKitchen);
        button_FoodieFriend = (Button) findViewById(R.id.button_FoodieFriend);
        button_Shop = (Button) findViewById(R.id.button_Shop);

        button_ProducerPartner = (Button) findViewById(R.id.button_ProducerPartner);
        button_Facebook = (Button) findViewById(R.id.button_Facebook);
        button_Twitter = (Button) findViewById(R.id.button_Twitter);
        button_Instagram = (Button) findViewById(R.id.button_Instagram);

        button_ContactUs  = (Button) findViewById(R.id.button_ContactUs);
        button_Recipes  = (Button) findViewById(R.id.button_Recipes);

        button_SuggestRecipe  = (Button) findViewById(R.id.button_SuggestRecipe);

        // The typeface is loaded from assets once and shared by all the buttons.
        Typeface custom_fonts = Typeface.createFromAsset(getAssets(), "fonts/din-bold.ttf");
        button_LatestVideo.setTypeface(custom_fonts);
        button_TVSeriesShow.setTypeface(custom_fonts);
        button_ProducerPartner.setTypeface(custom_fonts);
        button_Shop.setTypeface(custom_fonts);
        button_FoodieFriend.setTypeface(custom_fonts);
        button_Instagram.setTypeface(custom_fonts);
        button_Twitter.setTypeface(custom_fonts);
        button_Facebook.setTypeface(custom_fonts);
        button_BrandsPartner.setTypeface(custom_fonts);
        button_ChefforChef.setTypeface(custom_fonts);
        button_WhatsCooking.setTypeface(custom_fonts);
        button_WhatsFresh.setTypeface(custom_fonts);

        button_SuggestRecipe.setTypeface(custom_fonts);
        button_Recipes.setTypeface(custom_fonts);
        button_ContactUs.setTypeface(custom_fonts);

        button_LatestVideo.setOnClickListener(this);
        button_WhatsFresh.setOnClickListener(this);
        button_WhatsCooking.setOnClickListener(this);
        button_TVSeriesShow.setOnClickListener(this);
        button_FoodieFriend.setOnClickListener(this);
        button_Shop.setOnClickListener(this);
        button_ProducerPartner.setOnClickListener(this);
        button_Facebook.setOnClickListener(this);
        button_Twitter.setOnClickListener(this);
        button_Instagram.setOnClickListener(this);
        button_BrandsPartner.setOnClickListener(this);
        button_ChefforChef.setOnClickListener(this);

        button_ContactUs.setOnClickListener(this);
        button_Recipes.setOnClickListener(this);
        button_SuggestRecipe.setOnClickListener(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Setting the Menu to the toolbar
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the search item is handled here; any other item falls through to the superclass.
        if(id == R.id.action_search)
        {
            Intent intent = new Intent(HomeActivity.this, SearchActivity.class);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every resume, so the token is re-sent to the server each time the screen returns
        // to the foreground with a connection.
        cd = new ConnectionDetector(getApplicationContext());
        if (cd.isConnectingToInternet()) {
            doDeviceRegistrationWithGCMAndOurServer();
        }
    }


    @Override
    public void onClick(View view)
    {
        // Dispatches by view id. The shop, social and recipe buttons all reuse ShopActivity,
        // telling it what to show through a label under Constant.str_Class and an address under
        // Constant.str_Url. Contact Us and Suggest Recipe pass only a label, and the other buttons
        // pass no extras.
        switch (view.getId()) {

            case R.id.button_LatestVideo:
                Intent intent_LatestVideo = new Intent(HomeActivity.this, LatestVideoActivity.class);
                startActivity(intent_LatestVideo);

                break;

            case R.id.button_WhatsFresh:
                Intent intent_WhatsFresh = new Intent(HomeActivity.this, WhatsFreshActivity.class);
                startActivity(intent_WhatsFresh);
                break;


            case R.id.button_WhatsCooking:
                Intent intent_WhatsCooking = new Intent(HomeActivity.this, WhatsCookingActivity.class);
                startActivity(intent_WhatsCooking);
                break;

            case R.id.button_TVSeriesShow:
                Intent intent_TVShow = new Intent(HomeActivity.this, TVShowActivity.class);
                startActivity(intent_TVShow);
                break;

            case R.id.button_BrandsPartner:
                Intent intent_BrandsPartner = new Intent(HomeActivity.this, BrandsPartnerActivity.class);
                startActivity(intent_BrandsPartner);
                break;


            case R.id.button_ProKitchen:
                Intent intent_ChefforChef = new Intent(HomeActivity.this, ProKitchenActivity.class);
                startActivity(intent_ChefforChef);
                break;

            case R.id.button_FoodieFriend:
                Intent intent_FoodieFriend = new Intent(HomeActivity.this, FoodieFriendActivity.class);
                startActivity(intent_FoodieFriend);
                break;

            case R.id.button_Shop:
                Intent intent_Shop = new Intent(HomeActivity.this, ShopActivity.class);
                intent_Shop.putExtra(Constant.str_Class, getResources().getString(R.string.button_Shop));
                intent_Shop.putExtra(Constant.str_Url, "https://www.channel.example/shop-2");
                startActivity(intent_Shop);
                break;

            case R.id.button_ProducerPartner:
                Intent intent_Producer = new Intent(HomeActivity.this, ProducerPartnerActivity.class);
                startActivity(intent_Producer);
                break;

            case R.id.button_Facebook:
                // Facebook, Twitter and Instagram take the same path as Shop and differ only in
                // the label resource and the address.
                Intent intent_Facebook = new Intent(HomeActivity.this, ShopActivity.class);
                intent_Facebook.putExtra(Constant.str_Class, getResources().getString(R.string.button_Facebook));
                intent_Facebook.putExtra(Constant.str_Url, "https://www.facebook.com/examplechannel/?ref=bookmarks");
                startActivity(intent_Facebook);
                break;

            case R.id.button_Twitter:

                Intent intent_Twitter = new Intent(HomeActivity.this, ShopActivity.class);
                intent_Twitter.putExtra(Constant.str_Class, getResources().getString(R.string.button_Twitter));
                intent_Twitter.putExtra(Constant.str_Url, "https://twitter.com/examplechannel");
                startActivity(intent_Twitter);
                break;

            case R.id.button_Instagram:

                Intent intent_Instagram = new Intent(HomeActivity.this, ShopActivity.class);
                intent_Instagram.putExtra(Constant.str_Class, getResources().getString(R.string.button_Instagram));
                intent_Instagram.putExtra(Constant.str_Url, "https://www.instagram.com/examplechannel/");
                startActivity(intent_Instagram);

                break;
            case R.id.button_ContactUs:

                Intent intent_ContactUs = new Intent(HomeActivity.this, ContactusActivity.class);
                intent_ContactUs.putExtra(Constant.str_Class, getResources().getString(R.string.button_ContactUs));
                startActivity(intent_ContactUs);

                break;

            case R.id.button_Recipes:

                Intent intent_Recipes = new Intent(HomeActivity.this, ShopActivity.class);
                intent_Recipes.putExtra(Constant.str_Class, getResources().getString(R.string.button_Recipes));
                intent_Recipes.putExtra(Constant.str_Url, "https://www.channel.example/recipes");
                startActivity(intent_Recipes);

                break;

            case R.id.button_SuggestRecipe:

                Intent intent_suggestRecipe = new Intent(HomeActivity.this, SuggestionActivity.class);
                // This label is a literal string, unlike the others, which come from string
                // resources.
                intent_suggestRecipe.putExtra(Constant.str_Class, "Suggest Recipe");
                startActivity(intent_suggestRecipe);
                break;

        }
    }


    /**
     * Notifications Method
     */

    public void doDeviceRegistrationWithGCMAndOurServer() {

        // Reads the push token saved under "TOKEN" in the "FCM_TOKEN" preferences; the default is
        // an empty string.
        SharedPreferences pref = getSharedPreferences("FCM_TOKEN", MODE_PRIVATE);
        final String mToken = pref.getString("TOKEN","");
        // The task is built on every call but runs only when a token exists; the server call in
        // doInBackground stays off the main thread.
        mRegisterTask = new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                ServerUtilities.register(mToken);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // Drops the reference once registration has finished.
                mRegisterTask = null;
            }

        };

        // With no saved token, no request is made.
        if (!mToken.isEmpty()) {
            // execute AsyncTask
            mRegisterTask.execute(null, null, null);
        }


    }


    private void setImage()
    {
        // For each ad, creates an ImageView, starts an asynchronous Picasso load into it and adds
        // it to the flipper. When there is at least one ad, it starts auto-flipping and attaches
        // the click handler. In every case it swaps the static ad image out for the flipper.
        String imageurl = null;
        for (int i = 0; i < advertiseList.size(); i++)
        {
            ImageView imageView = new ImageView(this);
            // The same params object is applied on each pass; setting it once per ad gives the
            // same result as setting it once.
            viewFlipper_image.setLayoutParams(params);
            imageurl = advertiseList.get(i).getStr_ImageUrl();
            // Picasso loads in the background, so each slide stays blank until its download
            // completes.
            Picasso.with(this).load(imageurl).into(imageView);

            viewFlipper_image.addView(imageView);
        }


        // With an empty list there is no flipping and no click handler, but the flipper still
        // replaces the static image below.
        if (advertiseList.size() > 0)
        {
            viewFlipper_image.setAutoStart(true);
            viewFlipper_image.setDisplayedChild(0);
            // Each ad stays on screen for 6000 ms, that is 6 seconds.
            viewFlipper_image.setFlipInterval(6000);
            viewFlipper_image.startFlipping();

            viewFlipper_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent_advertise = new Intent(HomeActivity.this, ShopActivity.class);
                    intent_advertise.putExtra(Constant.str_Class, "Advertisement");
                    // The displayed child index picks both the position extra and the target
                    // address. Example: while the third ad shows, the index is 2, so
                    // advertiseList.get(2).getStr_Url() is opened.
                    intent_advertise.putExtra("position",viewFlipper_image.getDisplayedChild());
                    intent_advertise.putExtra(Constant.str_Url, advertiseList.get(viewFlipper_image.getDisplayedChild()).getStr_Url());
                    startActivity(intent_advertise);
                }
            });
        }

        // Runs whether or not any ads were loaded.
        imageView_Ads.setVisibility(View.GONE);
        viewFlipper_image.setVisibility(View.VISIBLE);
    }

    /**
     * GetAdvertisement
     */

    private class getAdvertisementTask extends AsyncTask<Void, Void, Void>
    {

        /**
         * The return code stays null when the response is empty or fails to parse. onPostExecute
         * then takes the alert branch with Constant.str_Error_Msg.
         */
        String str_Returncode, str_Description = Constant.str_Error_Msg, str_Response;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            ApiCommunication api = new ApiCommunication();
            String url = Constant.BaseUrl + Constant.CenterUrl + Constant.AdvertisementUrl;
            str_Response = api.getMethodCall(url, 1);

            // A null or empty response skips parsing, leaving the return code null and the
            // description at the default error message.
            if (str_Response != null && str_Response.length() > 0) {
                try {

                    JSONObject jsonObject = new JSONObject(str_Response);
                    str_Returncode = jsonObject.getString(Constant.ReturnCode);
                    str_Description = jsonObject.getString(Constant.Description);


                    // Only a return code of "1" parses the list; any other code keeps the server's
                    // description for the alert.
                    if (str_Returncode.equalsIgnoreCase("1")) {

                        JSONObject jsonObject1 = jsonObject.getJSONObject(Constant.Data);
                        JSONArray jsonArray = jsonObject1.getJSONArray(Constant.GetAdvertisementList);

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jodata = jsonArray.getJSONObject(i);

                            advertisementModel = new AdvertiseModel();

                            advertisementModel.setStr_AdvertiseID(jodata.getString(Constant.GetAdvertisementAdvertiseID));

                            // The image path is joined to BaseUrl, while the click-through address
                            // is stored as given.
                            advertisementModel.setStr_ImageUrl(Constant.BaseUrl+jodata.getString(Constant.GetAdvertisementImageUrl));

                            advertisementModel.setStr_Priority(jodata.getString(Constant.GetAdvertisementPriority));

                            advertisementModel.setStr_Url(jodata.getString(Constant.GetAdvertisementUrl));

                            // The list is never cleared, so each run of the task appends. A
                            // missing key makes getString throw and ends parsing; the catch then
                            // clears the return code, so the alert is shown instead.
                            advertiseList.add(advertisementModel);

                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    str_Returncode = null;
                    str_Description = Constant.str_Error_Msg;

                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);


            // The literal comes first so a null return code falls to the alert branch without
            // throwing.
            if ("1".equals(str_Returncode)) {

                // Runs on the main thread, after the background parse has filled advertiseList.
                setImage();

            } else  {
                commonMethod.showAlert(getResources().getString(R.string.actionbar_title),str_Description, HomeActivity.this);
            }
        }
    }
}
