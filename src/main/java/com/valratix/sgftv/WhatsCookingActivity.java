/*
 * Shows the What's Cooking channel list and opens a channel's videos on tap. onCreate logs a
 * screen analytics event and starts getGetWhatsfreshTask when the device is online; offline it
 * only shows an alert. The task fetches the list with a GET call and parses the JSON into
 * whatsCookingList on a background thread. onPostExecute then binds one WhatsCookingAdapter to
 * both the ListView and the GridView. A click in either view sends the tapped row's position,
 * channel id and title to WhatsCookingDetailActivity.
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
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valratix.sgftv.Adapters.WhatsCookingAdapter;
import com.valratix.sgftv.Models.WhatsCookingModel;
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

public class WhatsCookingActivity extends AppCompatActivity {
    private Toolbar mToolbar;
    public static String TAG = "WhatsCookingActivity";
    ProgressBarHandler mProgressBarHandler;
    CommonMethod  commonMethod=new CommonMethod();

    /**
     * Shared by the background parse, the adapter and both click listeners, which index it by the
     * clicked position.
     */
    List<WhatsCookingModel> whatsCookingList;
    WhatsCookingModel cookingModel;
    WhatsCookingAdapter cookingAdapter;
    /* views*/
    ListView listView_WhatsCooking;
    GridView gridView_WhatsCooking;
    /* End*/
    /*FireBase Analytics*/
    private FirebaseAnalytics mFirebaseAnalytics;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whats_cooking);
        mToolbar = (Toolbar)findViewById( R.id.my_toolbar );
        setSupportActionBar( mToolbar );
        getSupportActionBar().setDisplayShowTitleEnabled( false );

        TextView mTitle = (TextView)mToolbar.findViewById(R.id.toolbar_title);
        Typeface myCustomFont = Typeface.createFromAsset(getAssets(),"fonts/din-bold.ttf");
        mTitle.setTypeface(myCustomFont);
        mTitle.setText("What 's Cooking");


        mProgressBarHandler =new ProgressBarHandler(this);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("Screen_Name", "WhatsCooking");
        mFirebaseAnalytics.logEvent("WhatsCookingScreen", bundle);
        init();
        // Created before the task starts because doInBackground clears and fills this list; when
        // offline it simply stays empty.
        whatsCookingList=new ArrayList<>();
        if (NetworkState.getInstance(this).isOnline()) {
            new getGetWhatsfreshTask().execute();
        } else {
            commonMethod.showListAleart(getResources().getString(R.string.actionbar_title), Constant.str_Internet_Msg, this);
        }
        // Listeners are registered whether or not a load started; rows only exist once
        // onPostExecute has set an adapter.
        listView_WhatsCooking.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(WhatsCookingActivity.this,WhatsCookingDetailActivity.class);
                // This is the 0-based row index. WhatsCookingDetailActivity adds 1 to it, so
                // tapping the third channel yields category 3 in its analytics labels.
                intent.putExtra("position", position);
                intent.putExtra(Constant.ChannelIDRequest,whatsCookingList.get(position).getStr_Id());
                intent.putExtra(Constant.ChannelName,whatsCookingList.get(position).getStr_Title());
                startActivity(intent);
            }
        });
        // Same as the list listener. Both views share one adapter over whatsCookingList, so a
        // given position means the same channel in either view.
        gridView_WhatsCooking.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(WhatsCookingActivity.this,WhatsCookingDetailActivity.class);
                intent.putExtra("position", position);
                intent.putExtra(Constant.ChannelIDRequest,whatsCookingList.get(position).getStr_Id());
                intent.putExtra(Constant.ChannelName,whatsCookingList.get(position).getStr_Title());
                startActivity(intent);
            }
        });
    }
    private void init() {
        listView_WhatsCooking=(ListView)findViewById(R.id.listView_WhatsCooking);
        gridView_WhatsCooking=(GridView)findViewById(R.id.gridView_WhatsCooking);
    }
    // AsyncTask that loads the What's Cooking channel list
    private class getGetWhatsfreshTask extends AsyncTask<Void,Void,Void> {
        /**
         * str_Returncode starts null and str_Description starts as the generic error, so
         * onPostExecute shows that error unless parsing reaches a return code.
         */
        String str_Returncode,str_Description=Constant.str_Error_Msg;
        String str_Response;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressBarHandler.show();
        }
        @Override
        protected Void doInBackground(Void... params) {
            ApiCommunication apiCommunication=new ApiCommunication();
            str_Response=apiCommunication.getMethodCall(Constant.BaseUrl + Constant.CenterUrl + Constant.WhatsCookingUrl,1);
            // A null or empty response leaves str_Returncode null, so onPostExecute shows the
            // alert with Constant.str_Error_Msg.
            if(str_Response!=null && str_Response.length()>0){
                try {
                    JSONObject jsonObject=new JSONObject(str_Response);
                    str_Returncode=jsonObject.getString(Constant.ReturnCode);
                    str_Description=jsonObject.getString(Constant.Description);
                    // Only a return code of "1", compared with case ignored, fills the list; any
                    // other code keeps the server's description for the alert.
                    if(str_Returncode.equalsIgnoreCase("1")){
                        JSONObject jsonData=jsonObject.getJSONObject(Constant.Data);
                        // Cleared first so that a repeated run does not append duplicates.
                        whatsCookingList.clear();
                        JSONArray jsonArray=jsonData.getJSONArray(Constant.ChannelList);
                        for (int i=0;i<jsonArray.length();i++){
                            // A missing field in any entry throws JSONException and abandons the
                            // rest of the loop.
                            JSONObject channelObj=jsonArray.getJSONObject(i);
                            cookingModel=new WhatsCookingModel();
                            cookingModel.setStr_Id(channelObj.getString(Constant.ChannelId));
                            cookingModel.setStr_Title(channelObj.getString(Constant.ChannelName));
                            // The image value is appended to Constant.BaseUrl to form the image
                            // URL that the adapter receives.
                            cookingModel.setStr_ImageUrl(Constant.BaseUrl+channelObj.getString(Constant.ChannelImage));
                            cookingModel.setStr_Rank(channelObj.getString(Constant.ChannelRank));
                            whatsCookingList.add(cookingModel);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Reset because the return code may already hold "1" when a later field fails;
                    // without the reset a partly parsed list would be bound.
                    str_Returncode=null;
                    str_Description=Constant.str_Error_Msg;
                }
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Dismissed before branching so the progress indicator closes on success and failure
            // alike.
            mProgressBarHandler.dismiss();
            // "1".equals is null-safe, so a missing return code falls through to the alert instead
            // of throwing.
            if("1".equals(str_Returncode)){
                // A new adapter is built for each successful load, and the same instance is given
                // to both views.
                cookingAdapter=new WhatsCookingAdapter(WhatsCookingActivity.this,whatsCookingList);
                listView_WhatsCooking.setAdapter(cookingAdapter);
                gridView_WhatsCooking.setAdapter(cookingAdapter);
            }else {
                // Shows the server's description for a code other than "1", or the default error
                // message when the response was empty or could not be parsed.
                commonMethod.showListAleart(getResources().getString(R.string.actionbar_title),str_Description,WhatsCookingActivity.this);
            }

        }
    }
    // Asynack Task end
}
