/*
 * Lists the products of one producer-partner subcategory, whose ID and title arrive in the
 * launching intent from the subcategory screen. onCreate sets the toolbar title, looks up a list
 * view and a grid view, and replaces the public static producerPartnerDetailList with a new empty
 * list. If the device is online, it then starts a background task. That task POSTs the subcategory
 * ID as a JSON body and parses each product's text, image and link fields into models in the
 * static list. On return code "1" it binds one adapter over that list to both views. A tap opens
 * ProducerPartnerDetailActivity and passes only the tapped position, which indexes the static
 * list.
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
import com.valratix.sgftv.Adapters.ProducerPartnerDetailAdapter;
import com.valratix.sgftv.Models.FoodieFriendProductModel;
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

public class ProducerPartnerProductDetailActivity extends AppCompatActivity {

    private Toolbar mToolbar;
    CommonMethod commonMethod = new CommonMethod();
    public static String TAG = ProducerPartnerProductDetailActivity.class.getSimpleName();

    ListView listView_ProducerPartnerProducts;
    GridView gridView_ProducerPartnerProducts;
    /**
     * Static, so it is shared by every instance of this screen and reachable from other classes;
     * each onCreate replaces it, so it holds the products of the most recently created instance.
     */
    public static List<FoodieFriendProductModel> producerPartnerDetailList;
    /**
     * Holder for the product being parsed; each loop pass assigns a new model before adding it.
     */
    FoodieFriendProductModel producerPartnerDetailModel;

    /**
     * str_CategoryID holds a subcategory ID here, because the previous screen passes the tapped
     * item's ID under the subcategory-request key.
     */
    String str_CategoryID, str_Title;
    ProducerPartnerDetailAdapter producerPartnerDetailAdapter;
    ProgressBarHandler mProgressBarHandler;

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_producer_partner_product_detail);

        mToolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Read with the same key the request body uses below, so the ID is forwarded unchanged.
        str_CategoryID = getIntent().getStringExtra(Constant.ProducerPartnerSubCatSubCategoryIDRequest);
        str_Title = getIntent().getStringExtra(Constant.ProducerPartnerCategoryTitle);

        TextView mTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/din-bold.ttf");
        mTitle.setTypeface(font);
        mTitle.setText(str_Title);
        mProgressBarHandler = new ProgressBarHandler(ProducerPartnerProductDetailActivity.this);

        // init has to run before the listeners below are attached, because they are set on the
        // views it looks up.
        init();

        // Created before the task starts, since doInBackground clears and fills it. On a first
        // launch the static field is still null until this line runs.
        producerPartnerDetailList = new ArrayList<FoodieFriendProductModel>();

        // Offline, no request is made and both views keep no adapter, so the screen stays empty
        // under the alert.
        if (NetworkState.getInstance(ProducerPartnerProductDetailActivity.this).isOnline()) {
            new getProducerPartnerSubCategoryTask().execute();
        } else {
            commonMethod.showListAleart(getResources().getString(R.string.actionbar_title), Constant.str_Internet_Msg, ProducerPartnerProductDetailActivity.this);
        }

        listView_ProducerPartnerProducts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ProducerPartnerProductDetailActivity.this, ProducerPartnerDetailActivity.class);
                // The extra is an int position in producerPartnerDetailList, not an ID from the
                // response.
                intent.putExtra(Constant.ProductCategoryIDRequest,position);
                startActivity(intent);
            }
        });

        // Same handling as the list, so either view passes the same kind of position.
        gridView_ProducerPartnerProducts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ProducerPartnerProductDetailActivity.this, ProducerPartnerDetailActivity.class);
                intent.putExtra(Constant.ProductCategoryIDRequest,position);
                startActivity(intent);
            }
        });
    }

    private void init() {
        gridView_ProducerPartnerProducts = (GridView) findViewById(R.id.gridView_ProducerPartnerProducts);
        listView_ProducerPartnerProducts = (ListView) findViewById(R.id.listView_ProducerPartnerProducts);
    }

    /**
     * One fetch. onPreExecute shows progress on the UI thread, doInBackground posts and parses off
     * it, and onPostExecute dismisses progress and either binds the list or alerts.
     */
    private class getProducerPartnerSubCategoryTask extends AsyncTask<Void, Void, Void> {

        /**
         * str_Description defaults to the generic error so the alert has text when nothing is
         * parsed; a description from the server replaces it.
         */
        String str_Returncode, str_Description = Constant.str_Error_Msg, str_Response,str_SubCategory;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressBarHandler.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                ApiCommunication communication = new ApiCommunication();
                // The body has a single field; for ID "5" it maps the
                // ProducerPartnerSubCatSubCategoryIDRequest key to "5".
                JSONObject obj = new JSONObject();
                obj.put(Constant.ProducerPartnerSubCatSubCategoryIDRequest, str_CategoryID);
                str_Response = communication.postMethodCall(Constant.BaseUrl + Constant.CenterUrl + Constant.ProducerPartnerAllProductFromSubCatUrl, 2, obj);

                if (str_Response != null && str_Response.length() > 0) {
                    JSONObject jsonObject = new JSONObject(str_Response);
                    str_Returncode = jsonObject.getString(Constant.ReturnCode);
                    str_Description = jsonObject.getString(Constant.Description);
                    // Any other code, for example "0", skips parsing and leaves the server's
                    // description for the alert.
                    if (str_Returncode.equalsIgnoreCase("1")) {

                        JSONObject data_Obj = jsonObject.getJSONObject(Constant.Data);
                        // The list is cleared before the remaining fields of data are read. If the
                        // next required field is missing, the catch clears the return code, so
                        // onPostExecute shows the alert.
                        producerPartnerDetailList.clear();
                        // This field is required: if it is missing, the method throws before any
                        // product is read, after the list has already been cleared.
                        str_SubCategory = data_Obj.getString(Constant.ProducerPartnerSubCatSubCategoryId);
                        JSONArray jsonArray = data_Obj.getJSONArray(Constant.ProducerPartnerSubCatProductList);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);

                            producerPartnerDetailModel = new FoodieFriendProductModel();
                            // Every field read with getString is required. A number in the
                            // response is turned into its text form rather than rejected.
                            producerPartnerDetailModel.setStr_ProductId(object.getString(Constant.ProducerPartnerSubCatProductId));
                            producerPartnerDetailModel.setStr_CategoryId(object.getString(Constant.ProducerPartnerSubCatCategoryId));
                            producerPartnerDetailModel.setStr_Description(object.getString(Constant.ProducerPartnerSubCatDescription));
                            // Image fields are paths relative to BaseUrl. All five are required: a
                            // missing one throws and stops the loop, and the alert is shown.
                            producerPartnerDetailModel.setStr_DetailImage1(Constant.BaseUrl + object.getString(Constant.ProducerPartnerSubCatDetailImage1));
                            producerPartnerDetailModel.setStr_DetailImage2(Constant.BaseUrl + object.getString(Constant.ProducerPartnerSubCatDetailImage2));
                            producerPartnerDetailModel.setStr_DetailImage3(Constant.BaseUrl + object.getString(Constant.ProducerPartnerSubCatDetailImage3));
                            producerPartnerDetailModel.setStr_DetailImage4(Constant.BaseUrl + object.getString(Constant.ProducerPartnerSubCatDetailImage4));
                            // Social and shop links are stored exactly as received, without the
                            // BaseUrl prefix that the image paths get.
                            producerPartnerDetailModel.setStr_Facebook(object.getString(Constant.ProducerPartnerSubCatFacebook));
                            producerPartnerDetailModel.setStr_Image(Constant.BaseUrl + object.getString(Constant.ProducerPartnerSubCatImage));

                            producerPartnerDetailModel.setStr_Instagram(object.getString(Constant.ProducerPartnerSubCatInstagram));
                            producerPartnerDetailModel.setStr_SubTitle(object.getString(Constant.ProducerPartnerSubCatSubTitle));
                            producerPartnerDetailModel.setStr_Title(object.getString(Constant.ProducerPartnerSubCatTitle));
                            producerPartnerDetailModel.setStr_DTitle(object.getString(Constant.ProducerPartnerSubCatDTitle));
                            producerPartnerDetailModel.setStr_Twitter(object.getString(Constant.ProducerPartnerSubCatTwitter));
                            producerPartnerDetailModel.setStr_WebShop(object.getString(Constant.ProducerPartnerSubCatWebShop));
                            producerPartnerDetailModel.setStr_Website(object.getString(Constant.ProducerPartnerSubCatWebsite));

                            // Items are appended in array order, so a row position equals the
                            // product's index in the response array.
                            producerPartnerDetailList.add(producerPartnerDetailModel);

                        }
                    }
                }

            } catch (JSONException e) {
                // A parse error clears the return code, so the screen shows the alert instead of
                // whatever was parsed before the throw.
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
            // Adapters are set only for return code "1". A null code (no response) or any other
            // code shows the description instead.
            if ("1".equals(str_Returncode)) {
                // One adapter over the static list is shared by both views, so a position tapped
                // in either view maps to the same product.
                producerPartnerDetailAdapter = new ProducerPartnerDetailAdapter(ProducerPartnerProductDetailActivity.this, producerPartnerDetailList);
                listView_ProducerPartnerProducts.setAdapter(producerPartnerDetailAdapter);
                gridView_ProducerPartnerProducts.setAdapter(producerPartnerDetailAdapter);
            } else {
                commonMethod.showListAleart(getResources().getString(R.string.actionbar_title), str_Description, ProducerPartnerProductDetailActivity.this);
            }
        }
    }
}
