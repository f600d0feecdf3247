/*
 * Shows a grid of cooking videos fetched from a web service and opens the video screen when one is
 * tapped. onCreate sets the toolbar title, logs a screen event to Firebase Analytics, finds the
 * grid and creates an empty list. It then starts WhatFreshTask when the device is online, or shows
 * an alert when it is not. The task shows a progress bar and requests the feed on a background
 * thread, parsing each cooking entry into a WhatsFreshModel in the shared list. Back on the main
 * thread it either binds a new WhatsFreshAdapter to the grid or shows the server's or a default
 * error message.
 */
package com.valratix.sgftv;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valratix.sgftv.Adapters.WhatsFreshAdapter;
import com.valratix.sgftv.Models.WhatsFreshModel;
import com.valratix.sgftv.Utils.ApiCommunication;
import com.valratix.sgftv.Utils.CommonMethod;
import com.valratix.sgftv.Utils.Constant;
import com.valratix.sgftv.Utils.NetworkState;
import com.valratix.sgftv.Utils.ProgressBarHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WhatsFreshActivity extends AppCompatActivity {


    public static String TAG = WhatsFreshActivity.class.getSimpleName();

    GridView gridView_WhatsFresh;
    /**
     * Reused as the current item while parsing. Each loop pass replaces it with a new model before
     * adding it to the list.
     */
    WhatsFreshModel whatsFreshModel;
    /**
     * Created in onCreate before the task starts, filled by doInBackground, then handed to the
     * adapter in onPostExecute.
     */
    List<WhatsFreshModel> whatsFreshList;
    /**
     * Progressbar
     */
    ProgressBarHandler mProgressBarHandler;
    /**
     * Toolbar
     */
    private Toolbar mToolbar;
    /**
     * WhatsFreshAdapter
     */
    WhatsFreshAdapter whatsFreshAdapter;
    /**
     * Firebase Analytics
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * CommonMethod
     */
    CommonMethod commonMethod = new CommonMethod();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whats_fresh);

        mToolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(mToolbar);
        /**
         * Setting toolbar settings
         */
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView mTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/din-bold.ttf");
        mTitle.setTypeface(typeFace);
        mTitle.setText("What 's Fresh");

        /**
         * Initialize Progressbar
         */
        mProgressBarHandler = new ProgressBarHandler(this);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Logs a WhatsFreshScreen event with the screen name as its only parameter.
        Bundle params = new Bundle();
        params.putString("Screen_Name", "WhatsFresh");
        mFirebaseAnalytics.logEvent("WhatsFreshScreen", params);

        /**
         * Instance
         */
        init();
        // Must exist before the task runs, because doInBackground clears and fills this list.
        whatsFreshList = new ArrayList<WhatsFreshModel>();

        // When offline, no request is made and the grid never gets an adapter.
        if (NetworkState.getInstance(this).isOnline()) {
            new WhatFreshTask().execute();
        } else {
            commonMethod.showListAleart(getResources().getString(R.string.actionbar_title), Constant.str_Internet_Msg, WhatsFreshActivity.this);
        }

        /**
         * GridView Item Click Listener
         */
        gridView_WhatsFresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition reads from the grid's adapter. The grid only has items to tap
                // after onPostExecute has set one.
                String strVideoUrl = ((WhatsFreshModel) gridView_WhatsFresh.getItemAtPosition(position)).getStrVideoUrl();

                // The tapped item's video URL, its position and the "WhatsFresh" tag travel as
                // extras to VideosActivity.
                Intent intent = new Intent(WhatsFreshActivity.this, VideosActivity.class);
                intent.putExtra(Constant.str_Class, "WhatsFresh");
                intent.putExtra("position", position);
                intent.putExtra(Constant.str_Url, strVideoUrl);
                startActivity(intent);
            }
        });
    }

    /**
     * Instantiate the view resources
     */
    private void init() {
        // Must run before onCreate attaches the click listener, which needs this view.
        gridView_WhatsFresh = (GridView) findViewById(R.id.gridView_WhatsFresh);
    }

    /**
     * WhatFreshTask calling WhatsFresh Web service
     */
    private class WhatFreshTask extends AsyncTask<Void, Void, Void> {

        /**
         * Set in doInBackground and read in onPostExecute. AsyncTask runs onPostExecute after
         * doInBackground returns, so these values are already in place when read. The return code
         * stays null if the response is empty or parsing fails, and the description then holds
         * Constant.str_Error_Msg.
         */
        String str_Response, str_Returncode, str_Description = Constant.str_Error_Msg;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown on the main thread before the request starts and dismissed in onPostExecute on
            // every outcome.
            mProgressBarHandler.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            ApiCommunication apiCommunication = new ApiCommunication();
            JSONObject object, jsonObject;
            JSONArray jsonArray;
            // Runs on the background thread. The URL joins the base, center and feed path
            // constants.
            str_Response = apiCommunication.getMethodCall(Constant.BaseUrl + Constant.CenterUrl + Constant.WhatsFreshUrl, 1);
            // A null or empty response skips parsing. onPostExecute then takes the alert branch
            // with Constant.str_Error_Msg.
            if (str_Response != null && str_Response.length() > 0) {
                try {
                    object = new JSONObject(str_Response);
                    // A missing return code or description field throws JSONException, which the
                    // catch below handles.
                    str_Returncode = object.getString(Constant.ReturnCode);
                    str_Description = object.getString(Constant.Description);

                    // Only return code "1" fills the list. Any other code leaves the list
                    // unchanged, and the server's description becomes the alert text.
                    if (str_Returncode.equalsIgnoreCase("1")) {
                        jsonObject = object.getJSONObject(Constant.Data);
                        // Clearing first keeps repeated runs from adding the same entries twice.
                        whatsFreshList.clear();
                        jsonArray = jsonObject.getJSONArray(Constant.CookingList);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jObject = jsonArray.getJSONObject(i);
                            whatsFreshModel = new WhatsFreshModel();
                            whatsFreshModel.setId(jObject.getInt(Constant.CookingId));
                            whatsFreshModel.setStrTitle(jObject.getString(Constant.CookingTitle));
                            // The feed gives a path that is appended to Constant.BaseUrl to form
                            // the full image URL.
                            whatsFreshModel.setStrImgUrl(Constant.BaseUrl + jObject.getString(Constant.CookingImage));
                            whatsFreshModel.setStrVideoUrl(jObject.getString(Constant.CookingVideoUrl));
                            whatsFreshList.add(whatsFreshModel);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Resetting the code matters when parsing fails after "1" was already read.
                    // onPostExecute then shows the error alert instead of binding a partly filled
                    // list.
                    str_Returncode = null;
                    str_Description = Constant.str_Error_Msg;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            mProgressBarHandler.dismiss();
            // Written as "1".equals so that a null code from an empty response or a failed parse
            // selects the alert branch without a NullPointerException.
            if ("1".equals(str_Returncode)) {
                // A new adapter is built over the filled list on each successful run.
                whatsFreshAdapter = new WhatsFreshAdapter(WhatsFreshActivity.this, whatsFreshList);
                gridView_WhatsFresh.setAdapter(whatsFreshAdapter);
            } else {
                commonMethod.showListAleart(getResources().getString(R.string.actionbar_title), str_Description, WhatsFreshActivity.this);
            }
        }
    }
}
