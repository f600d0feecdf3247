/*
 * Shows the videos of one brand or partner and opens the video screen for the one tapped. onCreate
 * reads the partner id, name and row position from the launching intent and sets the name as the
 * toolbar title. It starts getBrandPartnerDetailTask only when online. The task posts the id as a
 * JSON body on a worker thread, parses the reply into brandPartnerDetailList and binds an adapter
 * over it on the UI thread. A tap reads the video URL from the tapped row and passes it to
 * VideosActivity along with the screen name and both positions.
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
import com.valratix.sgftv.Adapters.BrandPartnerDetailAdapter;
import com.valratix.sgftv.Models.BrandPartnerDetailModel;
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

public class BrandsPartnerDetailActivity extends AppCompatActivity {
    public static String TAG = "BrandsPartnerDetailActivity";

    ListView listView_BrandParatnerDetails;
    List<BrandPartnerDetailModel> brandPartnerDetailList;
    BrandPartnerDetailModel brandPartnerDetailModel;
    BrandPartnerDetailAdapter brandPartnerDetailAdapter;

    CommonMethod commonMethod = new CommonMethod();

    ProgressBarHandler mProgressBarHandler;

    private FirebaseAnalytics mFirebaseAnalytics;
    private Toolbar mToolbar;

    /**
     * Set from the intent before the task starts; the task posts str_BrandPartnerID and the
     * toolbar shows str_BrandPartnerName.
     */
    String str_BrandPartnerID, str_BrandPartnerName;
    /**
     * Sent to VideosActivity under Constant.str_Class; it is always "BrandsPartner" here.
     */
    String screenName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brands_partner_detail);

        mToolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Converts the 0-based row tapped on the list screen to 1-based: row 0 becomes 1 and row 4
        // becomes 5. A missing extra defaults to 0 and still yields 1. The click listener captures
        // it as categoryposition.
        int VideoPosition = getIntent().getIntExtra("position", 0) + 1;
        screenName = "BrandsPartner";
        // Both extras use the same constant keys the list screen uses when it builds the intent;
        // getStringExtra returns null if either is absent.
        str_BrandPartnerID = getIntent().getStringExtra(Constant.BrandPartnerIDRequest);
        str_BrandPartnerName = getIntent().getStringExtra(Constant.BrandPartnerName);
        TextView toolbar_title = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        Typeface fontBold = Typeface.createFromAsset(getAssets(), "fonts/din-bold.ttf");
        toolbar_title.setTypeface(fontBold);
        toolbar_title.setText(str_BrandPartnerName);

        init();

        brandPartnerDetailList = new ArrayList<>();
        // Created before the task is executed, since onPreExecute calls show on it.
        mProgressBarHandler = new ProgressBarHandler(this);

        if (NetworkState.getInstance(this).isOnline()) {
            new getBrandPartnerDetailTask().execute();
        } else {
            commonMethod.showListAleart(getResources().getString(R.string.actionbar_title), Constant.str_Internet_Msg, BrandsPartnerDetailActivity.this);
        }

        listView_BrandParatnerDetails.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // Takes the row's model from the adapter rather than from brandPartnerDetailList;
                // the cast requires the adapter's item to be a BrandPartnerDetailModel.
                BrandPartnerDetailModel brandPartnerDetailModel1 = (BrandPartnerDetailModel) listView_BrandParatnerDetails.getItemAtPosition(position);
                String str_VideoUrl = brandPartnerDetailModel1.getStr_VideoUrl();

                Intent intent = new Intent(BrandsPartnerDetailActivity.this, VideosActivity.class);
                intent.putExtra(Constant.str_Class, screenName);
                intent.putExtra("categoryposition", VideoPosition);
                // Passes the 0-based video row alongside the 1-based category position computed in
                // onCreate.
                intent.putExtra("position", position);
                intent.putExtra(Constant.str_Url, str_VideoUrl);
                startActivity(intent);
            }
        });
    }

    private void init() {
        listView_BrandParatnerDetails = (ListView) findViewById(R.id.listView_BrandParatnerDetails);

    }

    private class getBrandPartnerDetailTask extends AsyncTask<Void, Void, Void> {

        /**
         * str_Returncode starts null and is set only by parsing, so an empty response leads
         * onPostExecute to the default error message.
         */
        String str_Response, str_Returncode, str_Description = Constant.str_Error_Msg;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressBarHandler.show();
        }

        @Override
        protected Void doInBackground(Void... params) {

            // The try also covers building the request body, since JSONObject.put can throw
            // JSONException.
            try {
                ApiCommunication apiCommunication = new ApiCommunication();

                JSONObject brandPartnerDetailJsonObject = new JSONObject();
                // The request body holds a single field: the partner id under the
                // Constant.BrandPartnerIDRequest key.
                brandPartnerDetailJsonObject.put(Constant.BrandPartnerIDRequest, str_BrandPartnerID);

                str_Response = apiCommunication.postMethodCall(Constant.BaseUrl + Constant.CenterUrl + Constant.BrandPartnerDetailUrl, 2, brandPartnerDetailJsonObject);
                if (str_Response != null && str_Response.length() > 0) {

                    JSONObject mainJsonObj = new JSONObject(str_Response);
                    str_Returncode = mainJsonObj.getString(Constant.ReturnCode);
                    str_Description = mainJsonObj.getString(Constant.Description);
                    if (str_Returncode.equalsIgnoreCase("1")) {

                        JSONObject dataJsonObject = mainJsonObj.getJSONObject(Constant.Data);
                        // Cleared before refilling, so a rerun replaces the old rows instead of
                        // appending.
                        brandPartnerDetailList.clear();
                        JSONArray brandPartnerDetailJsonArray = dataJsonObject.getJSONArray(Constant.BrandPartnerDetailList);

                        for (int i = 0; i < brandPartnerDetailJsonArray.length(); i++) {

                            JSONObject jsonObject = brandPartnerDetailJsonArray.getJSONObject(i);

                            brandPartnerDetailModel = new BrandPartnerDetailModel();

                            brandPartnerDetailModel.setStr_DetailId(jsonObject.getString(Constant.BrandPartnerDetailId));
                            brandPartnerDetailModel.setStr_Id(jsonObject.getString(Constant.BrandPartnerDetailBrandPartnerId));
                            brandPartnerDetailModel.setStr_VideoDescription(jsonObject.getString(Constant.BrandPartnerDetailVideoDescription));
                            brandPartnerDetailModel.setStr_VideoTitle(jsonObject.getString(Constant.BrandPartnerDetailVideoTitle));
                            // Only the image value gets the Constant.BaseUrl prefix; the video URL
                            // is stored exactly as the server sends it.
                            brandPartnerDetailModel.setStr_VideoImage(Constant.BaseUrl + jsonObject.getString(Constant.BrandPartnerDetailVideoImage));
                            brandPartnerDetailModel.setStr_VideoUrl(jsonObject.getString(Constant.BrandPartnerDetailVideoUrl));

                            // A missing key in any item throws from getString and ends the loop;
                            // the catch then clears the return code, so no adapter is bound.
                            brandPartnerDetailList.add(brandPartnerDetailModel);
                        }
                    }
                }
            } catch (JSONException e) {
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
            // Null-safe comparison: after an empty reply or a parse failure str_Returncode is
            // null, and the alert branch runs.
            if ("1".equals(str_Returncode)) {

                brandPartnerDetailAdapter = new BrandPartnerDetailAdapter(BrandsPartnerDetailActivity.this, brandPartnerDetailList);
                listView_BrandParatnerDetails.setAdapter(brandPartnerDetailAdapter);
            } else {
                commonMethod.showListAleart(getResources().getString(R.string.actionbar_title), str_Description, BrandsPartnerDetailActivity.this);
            }
        }
    }
}
