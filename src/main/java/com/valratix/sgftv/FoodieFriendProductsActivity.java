/*
 * Shows the products of one category, passed in by the launching Intent, in both a list view and a
 * grid view. onCreate reads the category ID and title, starts the location permission request and,
 * when online, runs getFoodieFriendProductsTask. That task posts the category ID, parses the reply
 * into foodieFriendProductList on a background thread, and then attaches one adapter to both views
 * on the UI thread. A failed or rejected request shows an alert instead. A tap in either view
 * opens FoodieFriendDetailActivity with the tapped position.
 */
package com.valratix.sgftv;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valratix.sgftv.Adapters.FoodieFriendProductAdapter;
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

public class FoodieFriendProductsActivity extends AppCompatActivity {
    ListView listView_FoodieFriendProducts;
    GridView gridView_FoodieFriendProducts;
    private Toolbar mToolbar;
    String str_CategoryID, str_Title;
    FoodieFriendProductAdapter foodieFriendProductAdapter;
    /**
     * Public and static, so it outlives this instance and can be read by other classes. Each
     * onCreate replaces it with a new empty list, and the task fills it in place.
     */
    public static List<FoodieFriendProductModel> foodieFriendProductList;
    /**
     * Scratch reference for the loop in doInBackground. It holds the last parsed model and is not
     * read anywhere else here.
     */
    FoodieFriendProductModel foodieFriendProductModel;
    public  static String  TAG=FoodieFriendProductsActivity.class.getSimpleName();
    ProgressBarHandler mProgressBarHandler;
    CommonMethod commonMethod = new CommonMethod();

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foodie_friend_products);
        mToolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Either extra is null if the caller did not set it. A null category ID is still put into
        // the request body, and a null title leaves the toolbar text empty.
        str_CategoryID = getIntent().getStringExtra(Constant.ProductCategoryIDRequest);
        str_Title = getIntent().getStringExtra(Constant.FoodieFriendCategoryTitle);
        TextView toolbarTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/din-bold.ttf"));
        toolbarTitle.setText(str_Title);
        mProgressBarHandler = new ProgressBarHandler(this);
        // Must be created before the task runs, because doInBackground clears and adds to it
        // without a null check.
        foodieFriendProductList=new ArrayList<FoodieFriendProductModel>();
        init();
        // The permission request is asynchronous and does not gate the fetch, so the product
        // request below starts whatever the user answers.
        fn_permission();
        if (NetworkState.getInstance(this).isOnline()) {
            // A new task instance is needed for each load, since an AsyncTask can be executed only
            // once.
            new getFoodieFriendProductsTask().execute();
        } else {
            commonMethod.showListAleart(getResources().getString(R.string.actionbar_title), Constant.str_Internet_Msg, this);
        }
        listView_FoodieFriendProducts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent=new Intent(FoodieFriendProductsActivity.this,FoodieFriendDetailActivity.class);
                // The value stored under the category-ID key here is the tapped row's int
                // position, not a category ID string. The grid listener below does the same.
                intent.putExtra(Constant.ProductCategoryIDRequest,i);
                intent.putExtra(Constant.str_Class,"FoodieFriend");
                startActivity(intent);
            }
        });
        gridView_FoodieFriendProducts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                Intent intent=new Intent(FoodieFriendProductsActivity.this,FoodieFriendDetailActivity.class);
                intent.putExtra(Constant.ProductCategoryIDRequest,i);
                intent.putExtra(Constant.str_Class,"FoodieFriend");
                startActivity(intent);
            }
        });
    }

    private void init() {
        listView_FoodieFriendProducts= (ListView) findViewById(R.id.listView_FoodieFriendProducts);
        gridView_FoodieFriendProducts = (GridView)findViewById(R.id.gridView_FoodieFriendProducts);
    }

    /**
     * Runs on the serial AsyncTask flow: onPreExecute shows the progress bar, doInBackground fills
     * foodieFriendProductList, and onPostExecute hides the bar and either binds the adapter or
     * shows an alert. Its three fields carry results between the background and UI threads.
     */
    private class getFoodieFriendProductsTask extends AsyncTask<Void, Void, Void> {
        /**
         * Only str_Description gets the default error text. The other two start null, so a request
         * that returns nothing still gives onPostExecute a message to show.
         */
        String str_Returncode, str_Response, str_Description = Constant.str_Error_Msg;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressBarHandler.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                ApiCommunication apiCommunication = new ApiCommunication();
                JSONObject jobject = new JSONObject();
                jobject.put(Constant.ProductCategoryIDRequest, str_CategoryID);
                // The body is a JSON object with a single key, the category ID. The URL is joined
                // from three constants, base first.
                str_Response = apiCommunication.postMethodCall(Constant.BaseUrl + Constant.CenterUrl + Constant.FoodieFriendProductUrl, 2, jobject);
                // A null or empty response leaves str_Returncode null, so onPostExecute takes
                // the alert branch with Constant.str_Error_Msg.
                if (str_Response != null && str_Response.length() > 0) {
                    JSONObject jsonObject = new JSONObject(str_Response);
                    str_Returncode = jsonObject.getString(Constant.ReturnCode);
                    // Description is read before the return code is checked. If the reply lacks
                    // either key, getString throws, and the catch restores the generic error
                    // message.
                    str_Description = jsonObject.getString(Constant.Description);
                    if (str_Returncode.equalsIgnoreCase("1")) {
                        JSONObject jObject = jsonObject.getJSONObject(Constant.Data);
                        // The list is cleared only once the return code is "1". A JSONException
                        // partway through the loop clears str_Returncode, so onPostExecute shows
                        // the error alert instead of that partial list.
                        foodieFriendProductList.clear();
                        JSONArray jArray = jObject.getJSONArray(Constant.ProductList);
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject jsonObject1 = jArray.getJSONObject(i);
                            foodieFriendProductModel = new FoodieFriendProductModel();
                            foodieFriendProductModel.setStr_ProductId(jsonObject1.getString(Constant.ProductId));
                            foodieFriendProductModel.setStr_CategoryId(jsonObject1.getString(Constant.ProductCategoryId));
                            foodieFriendProductModel.setStr_Description(jsonObject1.getString(Constant.ProductDescription));
                            // The four detail image paths and the main image path are each
                            // prefixed with Constant.BaseUrl; every other field is stored as
                            // received. For example, a ProductImage value of "img/a.jpg" becomes
                            // BaseUrl + "img/a.jpg".
                            foodieFriendProductModel.setStr_DetailImage1(Constant.BaseUrl + jsonObject1.getString(Constant.ProductDetailImage1));
                            foodieFriendProductModel.setStr_DetailImage2(Constant.BaseUrl + jsonObject1.getString(Constant.ProductDetailImage2));
                            foodieFriendProductModel.setStr_DetailImage3(Constant.BaseUrl + jsonObject1.getString(Constant.ProductDetailImage3));
                            foodieFriendProductModel.setStr_DetailImage4(Constant.BaseUrl + jsonObject1.getString(Constant.ProductDetailImage4));
                            foodieFriendProductModel.setStr_DTitle(jsonObject1.getString(Constant.ProductDTitle));
                            foodieFriendProductModel.setStr_Facebook(jsonObject1.getString(Constant.ProductFacebook));
                            foodieFriendProductModel.setStr_Image(Constant.BaseUrl + jsonObject1.getString(Constant.ProductImage));
                            foodieFriendProductModel.setStr_Instagram(jsonObject1.getString(Constant.ProductInstagram));
                            foodieFriendProductModel.setStr_Latitude(jsonObject1.getString(Constant.ProductLatitude));
                            foodieFriendProductModel.setStr_Longitude(jsonObject1.getString(Constant.ProductLongitude));
                            foodieFriendProductModel.setStr_Phone(jsonObject1.getString(Constant.ProductPhone));
                            foodieFriendProductModel.setStr_SubTitle(jsonObject1.getString(Constant.ProductSubTitle));
                            foodieFriendProductModel.setStr_Title(jsonObject1.getString(Constant.ProductTitle));
                            foodieFriendProductModel.setStr_Twitter(jsonObject1.getString(Constant.ProductTwitter));
                            foodieFriendProductModel.setStr_WebShop(jsonObject1.getString(Constant.ProductWebShop));
                            foodieFriendProductModel.setStr_Website(jsonObject1.getString(Constant.ProductWebsite));
                            foodieFriendProductList.add(foodieFriendProductModel);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Resetting both fields makes any parse failure, even one after the return code
                // was read as "1", take the alert path in onPostExecute.
                str_Returncode = null;
                str_Description = Constant.str_Error_Msg;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            mProgressBarHandler.dismiss();
            // The constant is compared first, so a null return code simply fails the test instead
            // of throwing.
            if ("1".equals(str_Returncode)) {
                // A new adapter is built on each successful load and wraps the shared list itself.
                foodieFriendProductAdapter = new FoodieFriendProductAdapter(FoodieFriendProductsActivity.this, foodieFriendProductList);
                listView_FoodieFriendProducts.setAdapter(foodieFriendProductAdapter);
                // The same adapter instance backs both the list and the grid, so both views show
                // the same data in the same order.
                gridView_FoodieFriendProducts.setAdapter(foodieFriendProductAdapter);
            } else {
                commonMethod.showListAleart(getResources().getString(R.string.actionbar_title), str_Description, FoodieFriendProductsActivity.this);
            }
        }
    }

    /***
     * Request Runtime Permission
     */
    boolean boolean_permission;
    public static int REQUEST_PERMISSIONS = 1;

    /***
     * Requests the location permission unless it is already granted.
     */
    private void fn_permission() {
        // Checked against the application context. When the permission is already granted, only
        // the flag is set and no dialog appears.
        if ((ContextCompat.checkSelfPermission(getApplicationContext(), ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            if ((ActivityCompat.shouldShowRequestPermissionRationale(this, ACCESS_FINE_LOCATION))) {
            } else {
                // REQUEST_PERMISSIONS is the code that onRequestPermissionsResult compares against
                // to recognise this request's answer.
                ActivityCompat.requestPermissions(this, new String[]{ACCESS_FINE_LOCATION}, REQUEST_PERMISSIONS);
            }
        } else {
            boolean_permission = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS) {
            // Android delivers empty result arrays when the request is interrupted, hence the
            // length check. Only index 0 is read because exactly one permission was requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                boolean_permission = true;
            } else {
                // A denial or a cancelled request only shows this toast. The permission is not
                // requested again, and the product list is unaffected.
                Toast.makeText(getApplicationContext(), "Please allow the permission", Toast.LENGTH_LONG).show();
            }
        }
    }
}
