/*
 * Screen listing the latest videos. onCreate logs an analytics screen event and, when online,
 * starts LatestVideoTask. The task shows a progress bar, POSTs a paging request off the main
 * thread, parses the rows into latetsVideolList, and then either binds LatestVideoAdapter or shows
 * an alert. Tapping a row opens VideosActivity with that row's video address and position.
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

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valratix.sgftv.Adapters.LatestVideoAdapter;
import com.valratix.sgftv.Models.LatetsVideoModel;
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

public class LatestVideoActivity extends AppCompatActivity
{

    private Toolbar mToolbar;
    public static String TAG = LatestVideoActivity.class.getSimpleName();
    ProgressBarHandler mProgressBarHandler;

    CommonMethod commonMethod = new CommonMethod();

    public static boolean isrefresh;
    List<LatetsVideoModel> latetsVideolList;
    /**
     * Paging values sent as strings in the request body; only this single page, starting at "1"
     * with size "100", is ever requested.
     */
    String strstartpoint = "1", strpagesize = "100";

    LatestVideoAdapter latestVideoAdapter;
    LatetsVideoModel latetsVideoModel;

    ListView listView_LatestVideo;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latest_video);

        /**
         * Sets the Home toolbar and Define the Object
         */
        mToolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView title = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/din-bold.ttf"));
        title.setText("Latest   Videos");

        mProgressBarHandler = new ProgressBarHandler(this);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("Screen_Name", "LatestVideo");
        mFirebaseAnalytics.logEvent("LatestVideoScreen", bundle);
        /**
         * Initialize all the View
         */
        init();

        // Created after the click listener's view is bound and before the task starts, because the
        // task writes into it.
        latetsVideolList = new ArrayList<>();

        if (NetworkState.getInstance(this).isOnline()) {
            new LatestVideoTask().execute();
        } else {
            commonMethod.showListAleart(getResources().getString(R.string.actionbar_title), Constant.str_Internet_Msg, this);
        }

        /*****
         * List View Item Click
         */
        listView_LatestVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The row is taken back from the adapter by position, and the same position is
                // forwarded as the "position" extra.
                LatetsVideoModel latetsVideoModel = (LatetsVideoModel) listView_LatestVideo.getItemAtPosition(i);
                String str_VideoUrl = latetsVideoModel.getStrVideoUrl();

                Intent intent_Videos = new Intent(LatestVideoActivity.this, VideosActivity.class);
                // Tags the request with the label "LatestVideo" under Constant.str_Class.
                intent_Videos.putExtra(Constant.str_Class, "LatestVideo");
                intent_Videos.putExtra("position",i);
                intent_Videos.putExtra(Constant.str_Url, str_VideoUrl);
                startActivity(intent_Videos);

            }
        });
    }


    private void init() {
        listView_LatestVideo = (ListView) findViewById(R.id.listView_LatestVideo);
    }

    /**
     * AsyncTask to get LatestVideo Data
     */

    private class LatestVideoTask extends AsyncTask<Void, Void, Void> {


        String str_Returncode, str_Description = Constant.str_Error_Msg, str_Response, UserId, TotalCount;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown before the network call; onPostExecute dismisses it on both the success and
            // alert paths.
            mProgressBarHandler.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {

                ApiCommunication api = new ApiCommunication();
                JSONObject jsonObject1 = new JSONObject();
                // Request body carrying the start point and page size.
                jsonObject1.put(Constant.RStartPoint, strstartpoint);
                jsonObject1.put(Constant.RPageSize, strpagesize);

                String url = Constant.BaseUrl + Constant.CenterUrl + Constant.RightUrl;
                // POST to BaseUrl + CenterUrl + RightUrl; the response is expected to hold a
                // return code, a description, user and count values, and the row array.
                str_Response = api.postMethodCall(url, 2, jsonObject1);

                if (str_Response != null && str_Response.length() > 0) {
                    JSONObject jsonObject = new JSONObject(str_Response);
                    str_Returncode = jsonObject.getString(Constant.ReturnCode);
                    str_Description = jsonObject.getString(Constant.Description);

                    if (str_Returncode.equalsIgnoreCase("1")) {

                        // UserId and TotalCount must be present. getString throws on a missing
                        // key, and the catch then clears the return code.
                        UserId = jsonObject.getString(Constant.RUserId);
                        TotalCount = jsonObject.getString(Constant.RTotalCount);

                        // The clear happens only after a "1" code and the required keys have been
                        // read, so a rerun replaces the rows rather than adding to them.
                        latetsVideolList.clear();

                        JSONArray jsonArray = jsonObject.getJSONArray(Constant.RRightHomeList);

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jodata = jsonArray.getJSONObject(i);

                            latetsVideoModel = new LatetsVideoModel();

                            latetsVideoModel.setStrHomeId(jodata.getString(Constant.RHomeId));

                            latetsVideoModel.setStrTitle(jodata.getString(Constant.RTitle));

                            latetsVideoModel.setStrChefName(jodata.getString(Constant.RChefName));

                            latetsVideoModel.setStrDescription(jodata.getString(Constant.RDescription));

                            // The image path is joined to BaseUrl, while the video address is
                            // stored as given and later sent to VideosActivity.
                            latetsVideoModel.setStrImage(Constant.BaseUrl + jodata.getString(Constant.RImage));

                            latetsVideoModel.setStrOrderNumber(jodata.getString(Constant.ROrderNumber));

                            latetsVideoModel.setStrVideoUrl(jodata.getString(Constant.RVideoUrl));

                            latetsVideolList.add(latetsVideoModel);

                        }
                    }
                }
            } catch (JSONException e) {
                // A failure partway through the rows clears the return code, so the alert is
                // shown instead of a partial list.
                e.printStackTrace();
                str_Returncode = null;
                str_Description = Constant.str_Error_Msg;

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            mProgressBarHandler.dismiss();


            // A null return code, from an empty response or a parse failure, goes to the alert
            // with the default error message.
            if ("1".equals(str_Returncode)) {

                // A new adapter is built on each success, over the same list instance.
                latestVideoAdapter = new LatestVideoAdapter(LatestVideoActivity.this, latetsVideolList);
                listView_LatestVideo.setAdapter(latestVideoAdapter);

            } else {
                // Shows the server's description when the code is not "1", or the default error
                // message when the response was empty or failed to parse.
                commonMethod.showListAleart(getResources().getString(R.string.actionbar_title), str_Description, LatestVideoActivity.this);
            }
        }
    }
}
