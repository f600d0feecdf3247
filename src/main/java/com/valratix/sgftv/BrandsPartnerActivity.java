/*
 * Shows a list of brands and partners fetched from the server and opens a detail screen for the
 * one tapped. onCreate sets up the toolbar, logs a screen event, looks up the views and starts
 * getBrandsPartnerTask only when online; offline, an alert is shown and nothing loads. The task
 * fetches the list with a GET call on a worker thread and parses it into brandsPartnerList. On the
 * UI thread it binds one adapter over that list to both the list view and the grid view. Both
 * click listeners read brandsPartnerList by position, so its indices must match the adapter's
 * rows.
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

public class BrandsPartnerActivity extends AppCompatActivity {
    public static String TAG = "BrandsPartnerActivity";

    /**
     * Filled on the task's worker thread and read by position in both click listeners; it is
     * created in onCreate before the task starts, so parsing never meets a null list.
     */
    List<BrandsPartnerModel> brandsPartnerList;
    /**
     * Holds the most recently parsed model; each loop pass replaces it with a new instance before
     * adding it to the list.
     */
    BrandsPartnerModel brandsPartnerModel;
    BrandsPartnerAdapter brandsPartnerAdapter;

    CommonMethod commonMethod = new CommonMethod();
    ProgressBarHandler mProgressBarHandler;

    GridView gridView_BrandsPartner;
    ListView listView_BrandsPartner;

    private FirebaseAnalytics mFirebaseAnalytics;
    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brands_partner);

        mToolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView toolbar_title = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        Typeface fontBold = Typeface.createFromAsset(getAssets(), "fonts/din-bold.ttf");
        toolbar_title.setTypeface(fontBold);
        toolbar_title.setText("Brands & Partner");
        // Must be built before the task is executed below, because onPreExecute calls show on it.
        mProgressBarHandler = new ProgressBarHandler(this);

        // Firebase Analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("Screen_Name", "BrandsPartner");
        mFirebaseAnalytics.logEvent("BrandsPartnerScreen", bundle);
        mFirebaseAnalytics.setCurrentScreen(this, bundle.getString("Screen_Name"), BrandsPartnerActivity.class.getSimpleName());

        // Runs before the listeners are attached, since they are set on the views it looks up.
        init();

        brandsPartnerList = new ArrayList<>();

        // Offline, the task never runs, no adapter is set and both views stay empty, so neither
        // click listener can fire.
        if (NetworkState.getInstance(BrandsPartnerActivity.this).isOnline()) {
            new getBrandsPartnerTask().execute();
        } else {
            commonMethod.showListAleart(getResources().getString(R.string.actionbar_title), Constant.str_Internet_Msg, BrandsPartnerActivity.this);
        }

        listView_BrandsPartner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // Passes the row index, id and name; the detail screen turns the index into a
                // 1-based value and shows the name as its title. Indexing brandsPartnerList by
                // position works because the adapter was built over that same list.
                Intent intent = new Intent(BrandsPartnerActivity.this, BrandsPartnerDetailActivity.class);
                intent.putExtra("position", position);
                intent.putExtra(Constant.BrandPartnerIDRequest, brandsPartnerList.get(position).getStr_Id());
                intent.putExtra(Constant.BrandPartnerName, brandsPartnerList.get(position).getStr_Name());
                startActivity(intent);
            }
        });

        gridView_BrandsPartner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // Same hand-off as the list listener, so a tap in either the grid or the list
                // opens the same detail screen.
                Intent intent = new Intent(BrandsPartnerActivity.this, BrandsPartnerDetailActivity.class);
                intent.putExtra("position", position);
                intent.putExtra(Constant.BrandPartnerIDRequest, brandsPartnerList.get(position).getStr_Id());
                intent.putExtra(Constant.BrandPartnerName, brandsPartnerList.get(position).getStr_Name());
                startActivity(intent);
            }
        });
    }

    private void init() {
        gridView_BrandsPartner = (GridView) findViewById(R.id.gridView_BrandsPartner);
        listView_BrandsPartner = (ListView) findViewById(R.id.listView_BrandsPartner);
    }

    /**
     * Runs one fetch: onPreExecute shows the progress bar, doInBackground fills brandsPartnerList
     * and the two status strings, and onPostExecute hides the bar and either binds the adapter or
     * shows an alert.
     */
    private class getBrandsPartnerTask extends AsyncTask<Void, Void, Void> {

        /**
         * Only str_Description starts with a value; str_Returncode stays null unless a reply is
         * parsed.
         */
        String str_Response, str_Returncode, str_Description = Constant.str_Error_Msg;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressBarHandler.show();
        }

        @Override
        protected Void doInBackground(Void... params) {

            ApiCommunication apiCommunication = new ApiCommunication();
            str_Response = apiCommunication.getMethodCall(Constant.BaseUrl + Constant.CenterUrl + Constant.BrandPartnerUrl, 1);
            // For example, a null or empty response skips parsing, str_Returncode stays null, and
            // onPostExecute shows Constant.str_Error_Msg.
            if (str_Response != null && str_Response.length() > 0) {

                try {
                    JSONObject mainJsonObj = new JSONObject(str_Response);
                    // getString throws JSONException if the key is absent. That ends parsing and
                    // the catch clears the return code, so the alert is shown.
                    str_Returncode = mainJsonObj.getString(Constant.ReturnCode);
                    str_Description = mainJsonObj.getString(Constant.Description);
                    // Any other return code leaves the list untouched and keeps the server's
                    // description for the alert.
                    if (str_Returncode.equalsIgnoreCase("1")) {

                        JSONObject dataJsonObject = mainJsonObj.getJSONObject(Constant.Data);
                        // Cleared before refilling, so running the task again replaces the
                        // previous rows rather than appending to them.
                        brandsPartnerList.clear();
                        JSONArray brandPartnerJsonArray = dataJsonObject.getJSONArray(Constant.BrandPartnerList);

                        for (int i = 0; i < brandPartnerJsonArray.length(); i++) {

                            JSONObject jsonObject = brandPartnerJsonArray.getJSONObject(i);

                            brandsPartnerModel = new BrandsPartnerModel();

                            brandsPartnerModel.setStr_Id(jsonObject.getString(Constant.BrandPartnerId));
                            brandsPartnerModel.setStr_Name(jsonObject.getString(Constant.BrandPartnerName));
                            // The server's image value is prefixed with Constant.BaseUrl, so the
                            // stored image address is the base URL followed by that value.
                            brandsPartnerModel.setStr_Image(Constant.BaseUrl + jsonObject.getString(Constant.BrandPartnerImage));
                            // Every field is read with getString, so one item missing any key
                            // aborts the whole parse; items added before it stay in the list but
                            // no adapter is bound.
                            brandsPartnerModel.setStr_Rank(jsonObject.getString(Constant.BrandPartnerRank));

                            brandsPartnerList.add(brandsPartnerModel);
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
            mProgressBarHandler.dismiss();
            // Written as "1".equals rather than the reverse because str_Returncode is null after
            // an empty fetch or a parse failure.
            if ("1".equals(str_Returncode)) {

                brandsPartnerAdapter = new BrandsPartnerAdapter(BrandsPartnerActivity.this, brandsPartnerList);
                // The same adapter instance backs both the list and the grid, so they show
                // identical rows in the same order.
                listView_BrandsPartner.setAdapter(brandsPartnerAdapter);
                gridView_BrandsPartner.setAdapter(brandsPartnerAdapter);
            } else {
                // Shows the server's description for a return code other than 1, or the default
                // error message after an empty response or a parse failure.
                commonMethod.showListAleart(getResources().getString(R.string.actionbar_title), str_Description, BrandsPartnerActivity.this);
            }
        }
    }
}
