/*
 * Loads the episodes of one TV show or series, chosen by the ID passed from TVShowActivity, and
 * lists them. Tapping an episode opens VideosActivity with its video URL. onCreate reads the
 * show's position, ID and name from the intent, sets the toolbar title, binds the list and, if
 * online, starts getTVShowDeatilTask. The task POSTs the ID as JSON, parses the reply into
 * tvShowDetailList, and binds an adapter or shows an alert. Building the request body and parsing
 * the response both sit inside one try block, so a JSON failure in either step ends in the same
 * error state.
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

import com.valratix.sgftv.Adapters.TVShowDetailAdapter;
import com.valratix.sgftv.Models.TVShowDetailModel;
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

public class TVShowDetailActivity extends AppCompatActivity {


    public static String TAG = "TVShowDetailActivity";

    /* Declaring global variables to check the internet connection*/
    CommonMethod commonMethod = new CommonMethod();

    /*Declare a ProgressBarHandler*/
    ProgressBarHandler mProgressBarHandler;

    /*Declare a Toolbar*/
    private Toolbar mToolbar;

    /*Declare an Arraylist*/
    List<TVShowDetailModel> tvShowDetailList;

    /*Declare a class object*/
    TVShowDetailModel tvShowDetailModel;

    /*Declare an Adapater*/
    TVShowDetailAdapter tvShowDetailAdapter;

    /*Declare the GUI*/
    ListView listView_TVShowDetail;

    /*String decalaration*/
    String str_TVShowAndSeriesID, str_SeriesName, screenName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tvshow_detail);

        mToolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Defaults to 0 when the extra is missing.
        int catPosition = getIntent().getIntExtra("position", 0);
        // Converts the zero-based row from the list screen to one-based; row 0 becomes 1. It is
        // final so the click listener below can capture it.
        final int VideoPosition = catPosition + 1;
        // Passed to VideosActivity as its Constant.str_Class extra to identify which screen
        // launched it.
        screenName = "TvSeriesShow";

        // Null when the extra is absent. Putting a null value into an org.json object removes the
        // key, so the request would then be sent without an ID.
        str_TVShowAndSeriesID = getIntent().getStringExtra(Constant.TVShowDetailTVShowAndSeriesIDRequest);
        str_SeriesName = getIntent().getStringExtra(Constant.TvShowSeriesName);

        final TextView textView = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/din-bold.ttf");
        textView.setTypeface(myTypeface);
        // The series name chosen on the list screen becomes this screen's title.
        textView.setText(str_SeriesName);

        // Binds listView_TVShowDetail, which must happen before the listener is attached below.
        init();

        // Created before the task starts, because doInBackground calls clear() on it.
        tvShowDetailList = new ArrayList<TVShowDetailModel>();

        // Stating ProgressbarHandler class
        mProgressBarHandler = new ProgressBarHandler(this);

        // Checking the internet connection
        Boolean internetCheck = NetworkState.getInstance(this).isOnline();
        if (internetCheck == true) {
            // A new task object is needed each time, because an AsyncTask instance can execute
            // only once.
            new getTVShowDeatilTask().execute();
        } else {
            commonMethod.showListAleart(getResources().getString(R.string.actionbar_title), Constant.str_Internet_Msg, this);
        }

        listView_TVShowDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Takes the row's model from the adapter instead of indexing the list. This relies
                // on the adapter's getItem returning a TVShowDetailModel for that row.
                String url = ((TVShowDetailModel) listView_TVShowDetail.getItemAtPosition(i)).getStr_VideoUrl();
                Intent intent = new Intent(TVShowDetailActivity.this, VideosActivity.class);
                intent.putExtra(Constant.str_Class, screenName);
                // categoryposition is the one-based show index; position is the zero-based episode
                // row tapped here.
                intent.putExtra("categoryposition", VideoPosition);
                intent.putExtra("position", i);
                intent.putExtra(Constant.str_Url, url);
                startActivity(intent);
            }
        });

    }

    /* Declaring methods to initiate the GUI*/
    private void init() {
        listView_TVShowDetail = (ListView) findViewById(R.id.listView_TVShowDetail);
    }


    /* Background task to get TV shows and series detail*/
    private class getTVShowDeatilTask extends AsyncTask<Void, Void, Void> {
        /**
         * The return code is null until a response is parsed. onPostExecute treats a null return
         * code as failure.
         */
        String str_Returncode, str_Description = Constant.str_Error_Msg, str_Response;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown before the background request starts and dismissed in onPostExecute.
            mProgressBarHandler.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                ApiCommunication mApiCommunication = new ApiCommunication();
                String method = Constant.BaseUrl + Constant.CenterUrl + Constant.TVShowAndSeriesDetailUrl;
                JSONObject postDataparams = new JSONObject();
                postDataparams.put(Constant.TVShowDetailTVShowAndSeriesIDRequest, str_TVShowAndSeriesID);
                // Sends the JSON object built above as the request body; the response is read as a
                // raw string.
                str_Response = mApiCommunication.postMethodCall(method, 2, postDataparams);
                // A null or empty response leaves str_Returncode null, so the generic error
                // message is shown.
                if (str_Response != null && str_Response.length() > 0) {
                    JSONObject jsonObject = new JSONObject(str_Response);
                    str_Returncode = jsonObject.getString(Constant.ReturnCode);
                    str_Description = jsonObject.getString(Constant.Description);
                    if (str_Returncode.equalsIgnoreCase("1")) {
                        JSONObject jsonData = jsonObject.getJSONObject(Constant.Data);
                        // Cleared before refilling, so a repeated run replaces the rows instead of
                        // appending to them.
                        tvShowDetailList.clear();

                        JSONArray jsonTVShowList = jsonData.getJSONArray(Constant.TVShowAndSeriesDetailList);
                        for (int i = 0; i < jsonTVShowList.length(); i++) {
                            JSONObject jsonTVShowListObject = jsonTVShowList.getJSONObject(i);
                            tvShowDetailModel = new TVShowDetailModel();
                            tvShowDetailModel.setStr_BriefInfo(jsonTVShowListObject.getString(Constant.TVShowDetailBriefInfo));
                            tvShowDetailModel.setStr_EpisodeTitle(jsonTVShowListObject.getString(Constant.TVShowDetailEpisodeTitle));
                            tvShowDetailModel.setStr_TVShowAndSeriesDetailId(jsonTVShowListObject.getString(Constant.TVShowDetailTVShowAndSeriesDetailId));
                            tvShowDetailModel.setStr_TVShowAndSeriesId(jsonTVShowListObject.getString(Constant.TVShowDetailTVShowAndSeriesId));
                            // The image path is prefixed with Constant.BaseUrl, while the video
                            // URL on the next line is stored exactly as received.
                            tvShowDetailModel.setStr_VideoImage(Constant.BaseUrl + jsonTVShowListObject.getString(Constant.TVShowDetailVideoImage));
                            tvShowDetailModel.setStr_VideoUrl(jsonTVShowListObject.getString(Constant.TVShowDetailVideoUrl));
                            tvShowDetailList.add(tvShowDetailModel);
                        }
                    }
                }
            } catch (JSONException e) {
                // Any rows already added stay in the list, but resetting the return code means no
                // adapter is bound to show them.
                e.printStackTrace();
                str_Returncode = null;
                str_Description = Constant.str_Error_Msg;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Dismissed first, so the progress bar closes whichever branch runs.
            mProgressBarHandler.dismiss();
            // Null-safe comparison. Any code other than "1" shows the server description, or
            // Constant.str_Error_Msg when nothing readable came back.
            if ("1".equals(str_Returncode)) {
                // A new adapter is built on every success, wrapping the list the task just filled.
                tvShowDetailAdapter = new TVShowDetailAdapter(TVShowDetailActivity.this, tvShowDetailList);
                listView_TVShowDetail.setAdapter(tvShowDetailAdapter);
            } else {
                commonMethod.showListAleart(getResources().getString(R.string.actionbar_title), str_Description, TVShowDetailActivity.this);
            }
        }
    }
}
