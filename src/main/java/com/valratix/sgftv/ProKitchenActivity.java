/*
 * Shows the Pro Kitchen entries fetched from the server in both a list and a grid, and opens a
 * detail screen for the tapped entry. onCreate sets up the toolbar and analytics, finds both views
 * and creates the shared list. When online, it then runs getProKitchenTask, which fills that list
 * in doInBackground. In onPostExecute the task hands the list to one BrandsPartnerAdapter set on
 * both views. Both click handlers read the same list by position, so a tap on either view sends
 * the matching entry's id and name to ProKitchenDetailActivity.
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
import com.valratix.sgftv.Adapters.BrandsPartnerAdapter;
import com.valratix.sgftv.Models.BrandsPartnerModel;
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

public class ProKitchenActivity extends AppCompatActivity {
    public static String TAG = "ProKitchenActivity";

    private FirebaseAnalytics mFirebaseAnalytics;
    private Toolbar mToolbar;
    GridView gridView_ProKitchen;
    ListView listView_ProKitchen;
    CommonMethod commonMethod = new CommonMethod();
    /**
     * Scratch reference reassigned for each parsed JSON item; only proKitchenfList keeps every
     * instance.
     */
    BrandsPartnerModel proKitchenModel;
    /**
     * The background task clears and fills this list, and it backs the adapter, so a tapped
     * position in either view indexes straight into it.
     */
    List<BrandsPartnerModel> proKitchenfList;
    BrandsPartnerAdapter proKitchenAdapter;
    ProgressBarHandler mProgressBarHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_kitchen);

        mToolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        TextView mTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        // Loads the font from the app's assets each time onCreate runs; the path must name a file
        // that exists there.
        Typeface custom_font = Typeface.createFromAsset(this.getAssets(), "fonts/din-bold.ttf");
        mTitle.setTypeface(custom_font);
        mTitle.setText("Pro Kitchen");

        // Must be created before the task runs, since onPreExecute shows this handler and
        // onPostExecute dismisses it.
        mProgressBarHandler = new ProgressBarHandler(this);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Logs a ProKitchenScreen event with a Screen_Name parameter each time onCreate runs.
        Bundle params = new Bundle();
        params.putString("Screen_Name", "ProKitchen");
        mFirebaseAnalytics.logEvent("ProKitchenScreen", params);

        init();

        // Must exist before execute: doInBackground calls clear and add on it, and the click
        // handlers read from it.
        proKitchenfList = new ArrayList<BrandsPartnerModel>();

        // When offline no request is made and neither view gets an adapter, so both stay empty and
        // only the alert appears.
        boolean isOnline = NetworkState.getInstance(ProKitchenActivity.this).isOnline();
        if (isOnline) {
            new getProKitchenTask().execute();
        } else {
            commonMethod.showListAleart(getResources().getString(R.string.actionbar_title), Constant.str_Internet_Msg, ProKitchenActivity.this);
        }

        // ProKitchenDetailActivity reads these same two keys back, and adds one to position for
        // its own use.
        listView_ProKitchen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intentSubCategoryDetail = new Intent(ProKitchenActivity.this, ProKitchenDetailActivity.class);
                intentSubCategoryDetail.putExtra("position", position);
                intentSubCategoryDetail.putExtra(Constant.ChefForChefIDRequest, proKitchenfList.get(position).getStr_Id());
                intentSubCategoryDetail.putExtra(Constant.ChefForChefName, proKitchenfList.get(position).getStr_Name());
                startActivity(intentSubCategoryDetail);
            }
        });


        // Same intent as the list handler, so the grid and the list lead to the same detail screen
        // for the same entry.
        gridView_ProKitchen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intentSubCategoryDetail = new Intent(ProKitchenActivity.this, ProKitchenDetailActivity.class);
                intentSubCategoryDetail.putExtra("position", position);
                intentSubCategoryDetail.putExtra(Constant.ChefForChefIDRequest, proKitchenfList.get(position).getStr_Id());
                intentSubCategoryDetail.putExtra(Constant.ChefForChefName, proKitchenfList.get(position).getStr_Name());
                startActivity(intentSubCategoryDetail);
            }
        });
    }


    private void init() {
        gridView_ProKitchen = (GridView) findViewById(R.id.gridView_ProKitchen);
        listView_ProKitchen = (ListView) findViewById(R.id.listView_ProKitchen);
    }

    /**
     * Runs the GET off the UI thread and leaves its outcome in str_Returncode and str_Description
     * for onPostExecute, which runs on the UI thread.
     */
    private class getProKitchenTask extends AsyncTask<Void, Void, Void> {
        String str_Returncode;
        String str_Response;
        /**
         * Kept as the alert text when the response is empty or parsing fails; otherwise the
         * server's description replaces it, even on success.
         */
        String str_Description = Constant.str_Error_Msg;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressBarHandler.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            ApiCommunication ac = new ApiCommunication();
            String str_url = Constant.BaseUrl + Constant.CenterUrl + Constant.ChefForChefUrl;
            str_Response = ac.getMethodCall(str_url, 1);
            // A null or empty response leaves str_Returncode null, so onPostExecute shows the
            // alert branch with Constant.str_Error_Msg.
            if (str_Response != null && str_Response.length() > 0) {
                try {
                    JSONObject jobj = new JSONObject(str_Response);
                    str_Returncode = jobj.getString(Constant.ReturnCode);
                    str_Description = jobj.getString(Constant.Description);
                    // Only a return code of "1", compared case-insensitively, clears and refills
                    // the list; any other code leaves it as it was and leads to the alert.
                    if (str_Returncode.equalsIgnoreCase("1")) {
                        JSONObject dataObject = jobj.getJSONObject(Constant.Data);
                        proKitchenfList.clear();
                        JSONArray jarray = dataObject.getJSONArray(Constant.ChefForChefList);
                        for (int i = 0; i < jarray.length(); i++) {
                            JSONObject c = jarray.getJSONObject(i);
                            proKitchenModel = new BrandsPartnerModel();
                            proKitchenModel.setStr_Id(c.getString(Constant.ChefForChefId));
                            proKitchenModel.setStr_Name(c.getString(Constant.ChefForChefName));
                            // The image value is prefixed with BaseUrl, so a value such as
                            // img/a.jpg becomes BaseUrl followed by img/a.jpg.
                            proKitchenModel.setStr_Image(Constant.BaseUrl + c.getString(Constant.ChefForChefImage));
                            proKitchenModel.setStr_Rank(c.getString(Constant.ChefForChefRank));
                            proKitchenfList.add(proKitchenModel);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Resetting matters when parsing fails after the code was read as "1"; without
                    // it onPostExecute would treat a partly filled list as success.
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
            // The equals call is made on the "1" literal, so a null code left by an empty response
            // or a parse failure still reaches the alert branch.
            if ("1".equals(str_Returncode)) {
                // One adapter instance serves both views, so the list and the grid show the same
                // items in the same order.
                proKitchenAdapter = new BrandsPartnerAdapter(ProKitchenActivity.this, proKitchenfList);
                listView_ProKitchen.setAdapter(proKitchenAdapter);
                gridView_ProKitchen.setAdapter(proKitchenAdapter);
            } else {
                commonMethod.showListAleart(getResources().getString(R.string.actionbar_title), str_Description, ProKitchenActivity.this);

            }
        }
    }
}
