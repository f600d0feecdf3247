/*
 * Lists the videos of one What's Cooking channel and opens a tapped video in VideosActivity.
 * onCreate reads the channel id, the title and a 1-based category position from the intent and
 * titles the toolbar. When online it starts getWhatsCookingDetailTask; offline it shows an alert.
 * The task posts the channel id as JSON to the video list endpoint and parses the reply into
 * whatsCookingDetailList on a background thread; onPostExecute binds that list to the ListView. A
 * tap passes the video URL, the screen name and both positions, which VideosActivity turns into an
 * analytics event.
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
import android.widget.ListView;
import android.widget.TextView;

import com.valratix.sgftv.Adapters.WhatsCookingDetailAdapter;
import com.valratix.sgftv.Models.WhatsCookingDetailModel;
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

public class WhatsCookingDetailActivity extends AppCompatActivity {
    private Toolbar mToolbar;
    public static String TAG = "WhatsCookingDetailActivity";
    CommonMethod commonMethod=new CommonMethod();
    ProgressBarHandler mProgressBarHandler;
    String str_ChannelID;
    /**
     * Sent to VideosActivity as its caller class name, where it also becomes the analytics event
     * name.
     */
    String screenName;
    String str_ChannelName;

    WhatsCookingDetailModel whatsCookingDetailModel;
    List<WhatsCookingDetailModel> whatsCookingDetailList;
    WhatsCookingDetailAdapter whatsCookingDetailAdapter;
    /* ListView*/
    ListView listView_CookingDetail;
    /* End*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whats_cooking_detail);
        mToolbar = (Toolbar)findViewById( R.id.my_toolbar );
        setSupportActionBar( mToolbar );
        getSupportActionBar().setDisplayShowTitleEnabled( false );
        // Stored 1-based, so a channel at index 2 arrives as 2 and becomes 3, and a missing extra
        // gives 1. The click listener below captures this local.
        int VideoPosition = getIntent().getIntExtra("position",0)+1;
        // This name is not "Search", "LatestVideo" or "WhatsFresh", so VideosActivity takes its
        // branch that also reads "categoryposition".
        screenName="WhatsCooking";
        str_ChannelID=getIntent().getStringExtra(Constant.ChannelIDRequest);
        str_ChannelName=getIntent().getStringExtra(Constant.ChannelName);
        TextView mTitle = (TextView)mToolbar.findViewById(R.id.toolbar_title);
        Typeface myCustomFont = Typeface.createFromAsset(getAssets(),"fonts/din-bold.ttf");
        mTitle.setTypeface(myCustomFont);
        mTitle.setText(str_ChannelName);
        init();
        whatsCookingDetailList =new ArrayList<>();
        // Must exist before the task runs, since onPreExecute calls show on it.
        mProgressBarHandler=new ProgressBarHandler(this);
        if(NetworkState.getInstance(WhatsCookingDetailActivity.this).isOnline()){
            new getWhatsCookingDetailTask().execute();
        } else {
            commonMethod.showListAleart(getResources().getString(R.string.actionbar_title), Constant.str_Internet_Msg, WhatsCookingDetailActivity.this);
        }
            // Rows appear only after onPostExecute sets an adapter, which it does only on success,
            // so a click always follows a successful load.
            listView_CookingDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // getItemAtPosition asks the bound adapter for the row's item, which is cast
                    // here to the model type.
                    WhatsCookingDetailModel whatsCookingDetailModel = (WhatsCookingDetailModel) listView_CookingDetail.getItemAtPosition(position);
                    String str_VideoUrl = whatsCookingDetailModel.getStr_VideoUrl();
                    Intent intent = new Intent(WhatsCookingDetailActivity.this, VideosActivity.class);
                    intent.putExtra(Constant.str_Class, screenName);
                    intent.putExtra("categoryposition", VideoPosition);
                    // This is the 0-based video index. VideosActivity adds 1 to it, so category 3
                    // with video index 0 gives the label "3_1".
                    intent.putExtra("position", position);
                    intent.putExtra(Constant.str_Url, str_VideoUrl);
                    startActivity(intent);
                }
            });

    }
    private void init() {
        listView_CookingDetail=(ListView)findViewById(R.id.listView_CookingDetail);
    }

    private class getWhatsCookingDetailTask extends AsyncTask<Void,Void,Void> {
        /**
         * str_Returncode starts null and str_Description holds the generic error, so an empty or
         * failed call ends in that alert.
         */
        String str_Returncode,str_Description=Constant.str_Error_Msg,str_Response;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressBarHandler.show();
        }
        @Override
        protected Void doInBackground(Void... voids) {
            // One try block covers both building the request and parsing the reply, so a
            // JSONException from either one lands in the same catch.
            try {
                ApiCommunication apiCommunication=new ApiCommunication();
                JSONObject jsonObject=new JSONObject();
                // The request body holds a single field, the channel id, under the same
                // Constant.ChannelIDRequest key that carried it in the intent.
                jsonObject.put(Constant.ChannelIDRequest,str_ChannelID);
                str_Response=apiCommunication.postMethodCall(Constant.BaseUrl + Constant.CenterUrl + Constant.VideoListUrl,2,jsonObject);
                if(str_Response!=null && str_Response.length()>0){
                    JSONObject jsonObjectRes=new JSONObject(str_Response);
                    str_Returncode=jsonObjectRes.getString(Constant.ReturnCode);
                    str_Description=jsonObjectRes.getString(Constant.Description);
                    // Only return code "1", compared with case ignored, fills the list; otherwise
                    // the server's description is kept for the alert.
                    if(str_Returncode.equalsIgnoreCase("1")){
                        JSONObject jsonDataRes=jsonObjectRes.getJSONObject(Constant.Data);
                        whatsCookingDetailList.clear();
                        JSONArray jsonArrayChannelList=jsonDataRes.getJSONArray(Constant.VideoChannelList);
                        for (int i=0;i<jsonArrayChannelList.length();i++){
                            JSONObject channelListObj=jsonArrayChannelList.getJSONObject(i);
                            whatsCookingDetailModel=new WhatsCookingDetailModel();
                            whatsCookingDetailModel.setStr_ChannelId(channelListObj.getString(Constant.VideoChanneChannelId));
                            whatsCookingDetailModel.setStr_ChefName(channelListObj.getString(Constant.ChefName));
                            whatsCookingDetailModel.setStr_Description(channelListObj.getString(Constant.VideoChannelDescription));
                            whatsCookingDetailModel.setStr_VideoChannelId(channelListObj.getString(Constant.VideoChannelId));
                            whatsCookingDetailModel.setStr_Title(channelListObj.getString(Constant.Title));
                            // The image value is appended to Constant.BaseUrl. The video URL on
                            // the next line is stored as received, and VideosActivity later loads
                            // it directly.
                            whatsCookingDetailModel.setStr_Image(Constant.BaseUrl+channelListObj.getString(Constant.Image));
                            whatsCookingDetailModel.setStr_VideoUrl(channelListObj.getString(Constant.VideoChanneVideoUrl));
                            whatsCookingDetailList.add(whatsCookingDetailModel);
                        }
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Cleared so that onPostExecute shows the default error even when "1" was already
                // read before a field failed.
                str_Returncode=null;
                str_Description=Constant.str_Error_Msg;
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            mProgressBarHandler.dismiss();
            // On success the list is bound; any other code, including null, shows the stored
            // description in an alert.
            if("1".equals(str_Returncode)){
                whatsCookingDetailAdapter=new WhatsCookingDetailAdapter(WhatsCookingDetailActivity.this,whatsCookingDetailList);
                listView_CookingDetail.setAdapter(whatsCookingDetailAdapter);
            }else {
                commonMethod.showListAleart(getResources().getString(R.string.actionbar_title),str_Description,WhatsCookingDetailActivity.this);
            }
        }
    }

}
