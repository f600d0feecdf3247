/*
 * Shows the video entries for one Pro Kitchen item chosen in ProKitchenActivity, and opens
 * VideosActivity for a tapped video. onCreate reads the item's id, name and list position from the
 * intent and titles the toolbar with the name. When online, it runs getProKitchenDetailTask, which
 * posts the id as JSON and fills proKitchenDetailList in the background. onPostExecute then sets
 * an adapter over that list. Each tap passes the video's URL, this screen's name and both
 * positions to VideosActivity.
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

public class ProKitchenDetailActivity extends AppCompatActivity {

    public static String TAG = "ProKitchenDetailActivity";
    private Toolbar mToolbar;
    ListView listView_ProKitchenDetails;
    CommonMethod commonMethod = new CommonMethod();
    String str_ChefForChefID, str_ChefForChefName;
    BrandPartnerDetailModel proKitchenDetailModel;
    List<BrandPartnerDetailModel> proKitchenDetailList;
    BrandPartnerDetailAdapter proKitchenDetailAdapter;
    ProgressBarHandler mProgressBarHandler;
    /**
     * Sent as the Constant.str_Class extra, so VideosActivity receives "ProKitchen" as the calling
     * screen.
     */
    String screenName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_kitchen_detail);

        mToolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Gives the one-based position of the item in ProKitchenActivity: a tap on row 0 gives 1,
        // and a missing extra also gives 1. It is final so the click listener below can capture
        // it.
        final int VideoPosition = getIntent().getIntExtra("position", 0) + 1;
        screenName = "ProKitchen";
        // Both keys match the extras ProKitchenActivity puts on its intent. A missing id leaves
        // the field out of the request body, because JSONObject.put with a null value removes the
        // key.
        str_ChefForChefID = getIntent().getStringExtra(Constant.ChefForChefIDRequest);
        str_ChefForChefName = getIntent().getStringExtra(Constant.ChefForChefName);

        TextView mTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        Typeface custom_font = Typeface.createFromAsset(this.getAssets(), "fonts/din-bold.ttf");
        mTitle.setTypeface(custom_font);
        mTitle.setText(str_ChefForChefName);

        init();
        proKitchenDetailList = new ArrayList<BrandPartnerDetailModel>();
        // Must be created before execute below, because onPreExecute shows it.
        mProgressBarHandler = new ProgressBarHandler(this);
        boolean isOnline = NetworkState.getInstance(ProKitchenDetailActivity.this).isOnline();
        if (isOnline) {
            new getProKitchenDetailTask().execute();
        } else {
            commonMethod.showListAleart(getResources().getString(R.string.actionbar_title), Constant.str_Internet_Msg, ProKitchenDetailActivity.this);
        }

        listView_ProKitchenDetails.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the model through the ListView's adapter, which yields the item at the
                // tapped row.
                BrandPartnerDetailModel data = (BrandPartnerDetailModel) listView_ProKitchenDetails.getItemAtPosition(position);
                String str_Url = data.getStr_VideoUrl();

                Intent intent = new Intent(ProKitchenDetailActivity.this, VideosActivity.class);
                intent.putExtra(Constant.str_Class, screenName);
                // categoryposition carries the one-based item position from the previous screen
                // and position carries the zero-based row here. str_Url is the video URL exactly
                // as the server sent it, with no BaseUrl prefix.
                intent.putExtra("categoryposition", VideoPosition);
                intent.putExtra("position", position);
                intent.putExtra(Constant.str_Url, str_Url);
                startActivity(intent);

            }
        });
    }

    private void init() {
        listView_ProKitchenDetails = (ListView) findViewById(R.id.listView_ProKitchenDetails);
    }


    /**
     * Posts the item id and parses the reply off the UI thread; results reach onPostExecute
     * through str_Returncode, str_Description and proKitchenDetailList.
     */
    private class getProKitchenDetailTask extends AsyncTask<Void, Void, Void> {
        String str_Returncode;
        String str_Response;
        String str_Description = Constant.str_Error_Msg;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressBarHandler.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                ApiCommunication ac = new ApiCommunication();
                JSONObject reqParams = new JSONObject();
                // The same constant serves as the intent key and as the JSON field name of this
                // request.
                reqParams.put(Constant.ChefForChefIDRequest, str_ChefForChefID);
                String str_url = Constant.BaseUrl + Constant.CenterUrl + Constant.ChefForChefDetailUrl;
                str_Response = ac.postMethodCall(str_url, 2, reqParams);
                if (str_Response != null && str_Response.length() > 0) {

                    JSONObject jobj = new JSONObject(str_Response);
                    str_Returncode = jobj.getString(Constant.ReturnCode);
                    str_Description = jobj.getString(Constant.Description);
                    // Only code "1" clears and refills the list; other codes leave it unchanged
                    // and lead to the alert.
                    if (str_Returncode.equalsIgnoreCase("1")) {
                        JSONObject dataObject = jobj.getJSONObject(Constant.Data);
                        proKitchenDetailList.clear();
                        JSONArray jarray = dataObject.getJSONArray(Constant.ChefForChefDetailList);
                        for (int i = 0; i < jarray.length(); i++) {
                            JSONObject c = jarray.getJSONObject(i);
                            proKitchenDetailModel = new BrandPartnerDetailModel();
                            proKitchenDetailModel.setStr_DetailId(c.getString(Constant.ChefForChefDetailId));
                            proKitchenDetailModel.setStr_Id(c.getString(Constant.ChefForChefDetailChefForChefId));
                            proKitchenDetailModel.setStr_VideoDescription(c.getString(Constant.VideoDescription));
                            proKitchenDetailModel.setStr_VideoTitle(c.getString(Constant.VideoTitle));
                            // The thumbnail path is prefixed with BaseUrl, so "v/1.jpg" becomes
                            // BaseUrl followed by "v/1.jpg"; the video URL on the next line is
                            // stored as received.
                            proKitchenDetailModel.setStr_VideoImage(Constant.BaseUrl + c.getString(Constant.VideoImage));
                            proKitchenDetailModel.setStr_VideoUrl(c.getString(Constant.VideoUrl));
                            proKitchenDetailList.add(proKitchenDetailModel);

                        }

                    }

                }


            } catch (JSONException e) {
                e.printStackTrace();
                // Reset so that a parse failure after the code was read as "1" is not reported as
                // success with a half-filled list.
                str_Returncode = null;
                str_Description = Constant.str_Error_Msg;
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            mProgressBarHandler.dismiss();
            // On success the adapter is rebuilt over the filled list; otherwise the server's
            // description, or Constant.str_Error_Msg, goes into the alert.
            if ("1".equals(str_Returncode)) {
                proKitchenDetailAdapter = new BrandPartnerDetailAdapter(ProKitchenDetailActivity.this, proKitchenDetailList);
                listView_ProKitchenDetails.setAdapter(proKitchenDetailAdapter);
            } else {
                commonMethod.showListAleart(getResources().getString(R.string.actionbar_title), str_Description, ProKitchenDetailActivity.this);

            }
        }
    }
}
