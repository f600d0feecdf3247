/*
 * Shows the food categories fetched from a server in both a ListView and a GridView, and opens the
 * products screen for the category the user taps. onCreate sets up the toolbar and analytics,
 * looks up both views, and starts getFoodieFriendTask only when the device reports being online;
 * otherwise it shows an alert and the views stay without an adapter. The task shows a progress
 * indicator, fills foodieFriendList from JSON on a background thread, and then, on the UI thread,
 * binds one adapter to both views or shows an alert. The click handlers read foodieFriendList by
 * position, so the list and the adapter must hold the same entries.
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
import com.valratix.sgftv.Adapters.FoodieFriendAdapter;
import com.valratix.sgftv.Models.FoodieFriendModel;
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

public class FoodieFriendActivity extends AppCompatActivity {

    public static String TAG = FoodieFriendActivity.class.getSimpleName();
    private Toolbar mToolbar;
    private FirebaseAnalytics mFirebaseAnalytics;
    ProgressBarHandler mProgressBarHandler;
    /**
     * The background task fills this list and the click handlers read it. onCreate creates it
     * empty before the task can start, so it is never null when read.
     */
    List<FoodieFriendModel> foodieFriendList;
    ListView listView_FoodieFriend;
    GridView gridView_FoodieFriend;
    FoodieFriendAdapter foodieFriendAdapter;
    /**
     * A new instance is assigned on each parse step, so entries already added to the list are not
     * overwritten.
     */
    FoodieFriendModel foodieFriendModel;
    CommonMethod commonMethod = new CommonMethod();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foodie_friend);
        mToolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView toolbarTextView = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        Typeface myFont = Typeface.createFromAsset(this.getAssets(), "fonts/din-bold.ttf");
        toolbarTextView.setTypeface(myFont);
        toolbarTextView.setText("Foodie Friend");
        // Must exist before the task starts, because onPreExecute calls show and onPostExecute
        // calls dismiss.
        mProgressBarHandler = new ProgressBarHandler(this);
        foodieFriendList = new ArrayList<>();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("Screen_Name","FoodieFriend");
        mFirebaseAnalytics.logEvent("FoodieFriendScreen",bundle);
        mFirebaseAnalytics.setCurrentScreen(this, "FoodieFriend", FoodieFriendActivity.class.getSimpleName());

        // Must run before the listeners below are attached, or the two view fields would still be
        // null.
        init();
        if(NetworkState.getInstance(this).isOnline()) {
            new getFoodieFriendTask().execute();
        }
        else {
            commonMethod.showListAleart(getResources().getString(R.string.actionbar_title),Constant.str_Internet_Msg,FoodieFriendActivity.this);
        }

        // The position maps straight to a foodieFriendList index because the adapter is built over
        // that same list. The category id and title are passed on to the products screen.
        listView_FoodieFriend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(FoodieFriendActivity.this, FoodieFriendProductsActivity.class);
                intent.putExtra(Constant.ProductCategoryIDRequest, foodieFriendList.get(position).getStr_CategoryId());
                intent.putExtra(Constant.FoodieFriendCategoryTitle,foodieFriendList.get(position).getStr_CategoryTitle());
                startActivity(intent);
            }
        });

        // Both views share one adapter instance, so the same position-to-index mapping holds here.
        gridView_FoodieFriend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(FoodieFriendActivity.this, FoodieFriendProductsActivity.class);
                intent.putExtra(Constant.ProductCategoryIDRequest, foodieFriendList.get(position).getStr_CategoryId());
                intent.putExtra(Constant.FoodieFriendCategoryTitle,foodieFriendList.get(position).getStr_CategoryTitle());
                startActivity(intent);
            }
        });
    }

    private void init()
    {
        listView_FoodieFriend = (ListView)findViewById(R.id.listView_FoodieFriend);
        gridView_FoodieFriend = (GridView)findViewById(R.id.gridView_FoodieFriend);
    }

    /**
     * Runs in three steps: show the progress indicator, fetch and parse off the UI thread, then
     * bind or alert on the UI thread. All results pass through its fields and the shared
     * foodieFriendList.
     */
    private class getFoodieFriendTask extends AsyncTask<Void, Void, Void> {

        /**
         * These are written in doInBackground and read in onPostExecute. The return code stays
         * null when the response is empty or cannot be parsed, and onPostExecute then takes the
         * alert branch with Constant.str_Error_Msg.
         */
        String str_Returncode, str_Description = Constant.str_Error_Msg, str_Response;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressBarHandler.show();
        }

        @Override
        protected Void doInBackground(Void... params) {

            ApiCommunication apiCommunication = new ApiCommunication();
            // The request URL is the three constants joined in order.
            str_Response = apiCommunication.getMethodCall(Constant.BaseUrl + Constant.CenterUrl + Constant.FoodieFriendCategoryUrl, 1);
            // A null or empty response skips parsing, so the return code stays null and
            // onPostExecute alerts with the default error text.
            if (str_Response != null && str_Response.length() > 0) {
                try {
                    JSONObject jsonObject = new JSONObject(str_Response);

                    str_Returncode = jsonObject.getString(Constant.ReturnCode);
                    str_Description = jsonObject.getString(Constant.Description);
                    // Any code other than "1" keeps the description sent by the server. For
                    // example, a return code of "0" with description "X" leads onPostExecute to
                    // alert with "X".
                    if (str_Returncode.equalsIgnoreCase("1")) {

                        JSONObject jsonObject_Data = jsonObject.getJSONObject(Constant.Data);

                        // Clearing first means a repeated run replaces the entries instead of
                        // appending duplicates.
                        foodieFriendList.clear();

                        JSONArray jsonArray_ProductCategoryList = jsonObject_Data.getJSONArray(Constant.FoodieFriendCategoryList);

                        for (int i = 0; i < jsonArray_ProductCategoryList.length(); i++) {
                            JSONObject jsonObject_ProductCategory = jsonArray_ProductCategoryList.getJSONObject(i);
                            foodieFriendModel = new FoodieFriendModel();

                            foodieFriendModel.setStr_CategoryId(jsonObject_ProductCategory.getString(Constant.FoodieFriendCategoryId));
                            foodieFriendModel.setStr_CategoryTitle(jsonObject_ProductCategory.getString(Constant.FoodieFriendCategoryTitle));
                            // The server sends a relative image path, which is prefixed with
                            // BaseUrl to form a full URL.
                            foodieFriendModel.setStr_CategoryImage(Constant.BaseUrl + jsonObject_ProductCategory.getString(Constant.FoodieFriendCategoryImage));
                            foodieFriendModel.setStr_CategoryDescription(jsonObject_ProductCategory.getString(Constant.FoodieFriendCategoryDescription));


                            foodieFriendList.add(foodieFriendModel);

                        }

                    }
                } catch (JSONException e) {
                    // A JSONException after the return code was read as "1" clears that code, so
                    // onPostExecute shows the error alert instead of a partial list.
                    e.printStackTrace();
                    str_Returncode = null;
                    str_Description = Constant.str_Error_Msg;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            mProgressBarHandler.dismiss();

            // Calling equals on the literal also handles a null return code, which then takes the
            // alert branch.
            if ("1".equals(str_Returncode)) {
                // The same adapter instance is set on both views, so they show the same data.
                foodieFriendAdapter = new FoodieFriendAdapter(FoodieFriendActivity.this, foodieFriendList);
                listView_FoodieFriend.setAdapter(foodieFriendAdapter);
                gridView_FoodieFriend.setAdapter(foodieFriendAdapter);
            }else {
                commonMethod.showListAleart(getResources().getString(R.string.actionbar_title),str_Description,FoodieFriendActivity.this);
            }
        }
    }
}
