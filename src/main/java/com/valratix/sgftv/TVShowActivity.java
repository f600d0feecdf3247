/*
 * Fetches the list of TV shows and series from the server and shows it in a ListView and a
 * GridView that share one adapter. Tapping a row in either view opens TVShowDetailActivity for
 * that show. onCreate sets up the toolbar, logs an analytics event, binds both views and, if
 * online, starts getTVShowAndSeriesTask. The task shows a progress bar, fills tvShowList off the
 * main thread, then in onPostExecute either binds the adapter or shows an alert. The click
 * listeners index into that same tvShowList, so a row position always matches the list entry it
 * was built from.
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
import com.valratix.sgftv.Adapters.TVShowAdapter;
import com.valratix.sgftv.Models.TVShowModel;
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

public class TVShowActivity extends AppCompatActivity {

    public static String TAG = "TVShowActivity";

    /* Declaring global variables to check the internet connection*/
    CommonMethod commonMethod = new CommonMethod();

    /*Declare a ProgressBarHandler*/
    ProgressBarHandler mProgressBarHandler;

    /*Declare a Toolbar*/
    private Toolbar mToolbar;

    private FirebaseAnalytics mFirebaseAnalytics;

    /*Declare an Arraylist*/
    List<TVShowModel> tvShowList;

    /*Declare a class object*/
    TVShowModel tvShowModel;

    /*Declare an Adapater*/
    TVShowAdapter tvShowAdapter;

    /*Declare the GUI*/
    ListView listView_TVShow;
    GridView gridView_TVShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tvshow);

        mToolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        final TextView textView = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/din-bold.ttf");
        textView.setTypeface(myTypeface);
        // The title here is fixed text, while the other screens take their title from the intent.
        textView.setText("TV Series & Show");

        // Stating ProgressbarHandler class
        mProgressBarHandler = new ProgressBarHandler(this);

        // The adapter later wraps this same instance, and the click listeners read from it. The
        // task therefore clears and refills it instead of replacing it.
        tvShowList = new ArrayList<TVShowModel>();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("Screen_Name", "TVSeriesShow");
        // Logged on every onCreate, which includes activity recreation such as a configuration
        // change.
        mFirebaseAnalytics.logEvent("TVSeriesShowScreen", bundle);

        init();

        // Checking the internet connection
        Boolean internetCheck = NetworkState.getInstance(this).isOnline();
        if (internetCheck == true) {
            // A fresh task object is needed each time, because an AsyncTask instance can execute
            // only once.
            new getTVShowAndSeriesTask().execute();
        } else {
            // There is no retry when offline. The list stays empty, no adapter is set, and rows
            // can only appear by reopening the screen.
            commonMethod.showListAleart(getResources().getString(R.string.actionbar_title), Constant.str_Internet_Msg, this);
        }

        // i is used directly as an index into tvShowList. This is valid because the adapter is
        // built from that same list.
        listView_TVShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(TVShowActivity.this, TVShowDetailActivity.class);
                // The detail screen adds 1 to this value. For example, tapping the third row (i =
                // 2) is forwarded from there as categoryposition 3.
                intent.putExtra("position", i);
                intent.putExtra(Constant.TVShowDetailTVShowAndSeriesIDRequest, tvShowList.get(i).getStr_TvShowAndSeriesId());
                intent.putExtra(Constant.TvShowSeriesName, tvShowList.get(i).getStr_SeriesName());
                startActivity(intent);
            }
        });

        // Identical to the list listener. Both views share one adapter, so a given index names the
        // same show in either view.
        gridView_TVShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(TVShowActivity.this, TVShowDetailActivity.class);
                intent.putExtra("position", i);
                intent.putExtra(Constant.TVShowDetailTVShowAndSeriesIDRequest, tvShowList.get(i).getStr_TvShowAndSeriesId());
                intent.putExtra(Constant.TvShowSeriesName, tvShowList.get(i).getStr_SeriesName());
                startActivity(intent);
            }
        });

    }

    /* Declaring methods to initiate the GUI*/
    private void init() {
        listView_TVShow = (ListView) findViewById(R.id.listView_TVShow);
        gridView_TVShow = (GridView) findViewById(R.id.gridView_TVShow);
    }

    private class getTVShowAndSeriesTask extends AsyncTask<Void, Void, Void> {

        /**
         * str_Description starts as the generic error text. A null or empty response therefore
         * still gives onPostExecute a message to show.
         */
        String str_Returncode, str_Description = Constant.str_Error_Msg, str_Response;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressBarHandler.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            ApiCommunication mApiCommunication = new ApiCommunication();
            String method = Constant.BaseUrl + Constant.CenterUrl + Constant.TVShowAndSeriesUrl;
            str_Response = mApiCommunication.getMethodCall(method, 1);

            // A null or empty response skips parsing entirely and leaves str_Returncode null,
            // which leads to the alert branch.
            if (str_Response != null && str_Response.length() > 0) {
                try {
                    JSONObject jsonObject = new JSONObject(str_Response);
                    // getString throws if ReturnCode or Description is missing; the catch below
                    // handles that.
                    str_Returncode = jsonObject.getString(Constant.ReturnCode);
                    str_Description = jsonObject.getString(Constant.Description);
                    if (str_Returncode.equalsIgnoreCase("1")) {

                        JSONObject jsonData = jsonObject.getJSONObject(Constant.Data);
                        // Cleared before refilling, so running the task again does not append
                        // duplicate rows.
                        tvShowList.clear();

                        JSONArray jsonTVShowList = jsonData.getJSONArray(Constant.TvShowAndSeriesList);
                        for (int i = 0; i < jsonTVShowList.length(); i++) {
                            JSONObject jsonTVShowListObject = jsonTVShowList.getJSONObject(i);
                            tvShowModel = new TVShowModel();
                            tvShowModel.setStr_TvShowAndSeriesId(jsonTVShowListObject.getString(Constant.TvShowAndSeriesId));
                            tvShowModel.setStr_SeriesName(jsonTVShowListObject.getString(Constant.TvShowSeriesName));
                            // The server sends a relative image path, which is appended directly
                            // to Constant.BaseUrl.
                            tvShowModel.setStr_SeriesImage(Constant.BaseUrl + jsonTVShowListObject.getString(Constant.TvShowSeriesImage));
                            tvShowModel.setStr_SeriesRank(jsonTVShowListObject.getString(Constant.TvShowSeriesRank));
                            tvShowList.add(tvShowModel);
                        }
                    }
                } catch (JSONException e) {
                    // A failure mid-loop clears the return code, so the alert is shown instead of
                    // the rows added so far.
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
            // Dismissed before branching, so the progress bar closes on success and failure alike.
            mProgressBarHandler.dismiss();
            // Written this way so a null return code takes the alert branch. After an empty
            // response str_Description is still Constant.str_Error_Msg.
            if ("1".equals(str_Returncode)) {
                // The adapter is created only on success, and one instance is set on both views so
                // they show identical data.
                tvShowAdapter = new TVShowAdapter(TVShowActivity.this, tvShowList);
                listView_TVShow.setAdapter(tvShowAdapter);
                gridView_TVShow.setAdapter(tvShowAdapter);
            } else {
                commonMethod.showListAleart(getResources().getString(R.string.actionbar_title), str_Description, TVShowActivity.this);
            }
        }
    }
}
