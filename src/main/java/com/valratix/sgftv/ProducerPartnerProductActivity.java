/*
 * Shows the subcategories of one producer-partner category, identified by the ID and title that
 * the launching intent carries. onCreate sets the toolbar title and looks up a list view and a
 * grid view. If the device is online, it then starts a background task that fetches the
 * subcategories with a GET whose URL ends with that ID. The task fills producerPartnerProductList,
 * and on success one adapter over that list is attached to both views. A tap in either view opens
 * the product screen with the tapped item's ID and title, read from the same list by position.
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

public class ProducerPartnerProductActivity extends AppCompatActivity {

    private Toolbar mToolbar;
    CommonMethod commonMethod = new CommonMethod();
    public static String TAG = ProducerPartnerProductActivity.class.getSimpleName();

    /**
     * The list and the grid get identical adapter and click handling; which of them appears
     * depends on the layout.
     */
    ListView listView_ProducerPartnerProducts;
    GridView gridView_ProducerPartnerProducts;
    /**
     * Filled on the background thread and read by position in the click handlers; it is created in
     * onCreate before the task starts, so the task never sees null.
     */
    List<FoodieFriendModel> producerPartnerProductList;
    /**
     * Holder for the item being parsed; each loop pass assigns a fresh model before adding it.
     */
    FoodieFriendModel producerPartnerProductModel;

    String str_CategoryID, str_Title;
    FoodieFriendAdapter producerPratnetProductAdapter;
    ProgressBarHandler mProgressBarHandler;

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_producer_partner_product);

        mToolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Either extra may be absent and come back null; the ID is appended straight to the
        // request URL, where a null becomes the text "null".
        str_CategoryID = getIntent().getStringExtra(Constant.ProducerPartnerCategoryId);
        str_Title = getIntent().getStringExtra(Constant.ProducerPartnerCategoryTitle);

        TextView mTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/din-bold.ttf");
        mTitle.setTypeface(font);
        mTitle.setText(str_Title);
        mProgressBarHandler = new ProgressBarHandler(ProducerPartnerProductActivity.this);
        producerPartnerProductList = new ArrayList<FoodieFriendModel>();


        // init has to run before the listeners below are attached, because they are set on the
        // views it looks up.
        init();
        // Offline, no request is made and the views get no adapter, so the screen stays empty
        // under the alert.
        if (NetworkState.getInstance(ProducerPartnerProductActivity.this).isOnline()) {
            new getProducerPartnerProductsTask().execute();
        } else {
            commonMethod.showListAleart(getResources().getString(R.string.actionbar_title), Constant.str_Internet_Msg, ProducerPartnerProductActivity.this);
        }


        // position indexes producerPartnerProductList directly, which matches the rows because the
        // adapter is built over that same list. The item's ID goes out under the
        // subcategory-request key, which the product screen reads as its own ID.
        listView_ProducerPartnerProducts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent =new Intent(ProducerPartnerProductActivity.this,ProducerPartnerProductDetailActivity.class);
                intent.putExtra(Constant.ProducerPartnerSubCatSubCategoryIDRequest,producerPartnerProductList.get(position).getStr_CategoryId());
                intent.putExtra(Constant.ProducerPartnerCategoryTitle,producerPartnerProductList.get(position).getStr_CategoryTitle());
                startActivity(intent);
            }
        });

        // Same handling as the list, so either view leads to the same product screen with the same
        // extras.
        gridView_ProducerPartnerProducts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent =new Intent(ProducerPartnerProductActivity.this,ProducerPartnerProductDetailActivity.class);
                intent.putExtra(Constant.ProducerPartnerSubCatSubCategoryIDRequest,producerPartnerProductList.get(position).getStr_CategoryId());
                intent.putExtra(Constant.ProducerPartnerCategoryTitle,producerPartnerProductList.get(position).getStr_CategoryTitle());
                startActivity(intent);
            }
        });

    }

    private void init() {
        listView_ProducerPartnerProducts = (ListView) findViewById(R.id.listView_ProducerPartnerProducts);
        gridView_ProducerPartnerProducts = (GridView) findViewById(R.id.gridView_ProducerPartnerProducts);
    }

    /**
     * One fetch. onPreExecute shows progress on the UI thread, doInBackground does the network
     * call and parsing off it, and onPostExecute dismisses progress and either binds the list or
     * alerts.
     */
    private class getProducerPartnerProductsTask extends AsyncTask<Void, Void, Void> {

        /**
         * str_Description starts as the generic error so the alert has text when nothing is
         * parsed; a description read from the server replaces it.
         */
        String str_Returncode, str_Description = Constant.str_Error_Msg, str_Response;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressBarHandler.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                ApiCommunication communication = new ApiCommunication();
                // For category ID "12" the URL is BaseUrl + CenterUrl +
                // ProducerPartnerAllSubCategoryUrl + "12", with no request body.
                str_Response = communication.getMethodCall(Constant.BaseUrl + Constant.CenterUrl + Constant.ProducerPartnerAllSubCategoryUrl+str_CategoryID,1);

                // With no response, str_Returncode stays null, so onPostExecute takes the alert
                // branch with Constant.str_Error_Msg.
                if (str_Response != null && str_Response.length() > 0) {
                    JSONObject jsonObject = new JSONObject(str_Response);
                    str_Returncode = jsonObject.getString(Constant.ReturnCode);
                    str_Description = jsonObject.getString(Constant.Description);
                    // Any other code, for example "0", skips parsing and leaves the server's
                    // description for the alert.
                    if (str_Returncode.equalsIgnoreCase("1")) {

                        JSONObject data_Obj = jsonObject.getJSONObject(Constant.Data);
                        // Clearing first keeps a repeated fetch from appending to earlier results.
                        producerPartnerProductList.clear();
                        JSONArray jsonArray = data_Obj.getJSONArray(Constant.ProducerPartnerSubCategoryList);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);

                            producerPartnerProductModel = new FoodieFriendModel();
                            producerPartnerProductModel.setStr_CategoryTitle(object.getString(Constant.ProducerPartnerSubCategoryTitle));
                            producerPartnerProductModel.setStr_CategoryId(object.getString(Constant.ProducerPartnerSubCategoryId));
                            producerPartnerProductModel.setStr_CategoryDescription(object.getString(Constant.ProducerPartnerSubCategoryDescription));
                            // The image field is a path relative to BaseUrl, so "img/a.png"
                            // becomes BaseUrl + "img/a.png".
                            producerPartnerProductModel.setStr_CategoryImage(Constant.BaseUrl + object.getString(Constant.ProducerPartnerSubCategoryImage));

                            producerPartnerProductList.add(producerPartnerProductModel);

                        }
                    }
                }

            } catch (JSONException e) {
                // A missing key ends the loop here. The return code is cleared, so
                // onPostExecute shows the alert instead of the items parsed so far.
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
            // An empty array still counts as success: the adapters are set over an empty list and
            // no alert appears.
            if ("1".equals(str_Returncode)) {
                // One adapter instance serves both views, so a position from either view refers to
                // the same list entry.
                producerPratnetProductAdapter = new FoodieFriendAdapter(ProducerPartnerProductActivity.this, producerPartnerProductList);
                listView_ProducerPartnerProducts.setAdapter(producerPratnetProductAdapter);
                gridView_ProducerPartnerProducts.setAdapter(producerPratnetProductAdapter);
            } else {
                commonMethod.showListAleart(getResources().getString(R.string.actionbar_title), str_Description, ProducerPartnerProductActivity.this);
            }
        }
    }
}
