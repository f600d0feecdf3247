/*
 * Shows producer partner categories fetched from the server in both a list and a grid, and opens
 * ProducerPartnerProductActivity for the tapped category. onCreate sets up the toolbar, analytics
 * and views. It then starts getProducerPartnerTask only when the device is online, and otherwise
 * shows an alert. The task fills ProducerPartnerList in the background and, on a success return
 * code, binds one FoodieFriendAdapter over that list to both views. The click handlers read the
 * category id and title from ProducerPartnerList at the tapped position, so the list order must
 * match what the adapter shows.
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

public class ProducerPartnerActivity extends AppCompatActivity {
    public static String TAG = "ProducerPartnerActivity";

    ListView listView_ProducerPartner;
    GridView gridView_ProducerPartner;
    ProgressBarHandler mProgressBarHandler;
    /**
     * Created in onCreate, cleared and refilled by the task, wrapped by the adapter and indexed by
     * both click handlers; every reader depends on this single instance.
     */
    List<FoodieFriendModel> ProducerPartnerList;
    /**
     * Reassigned for every parsed array entry; each new object is what goes into the list.
     */
    FoodieFriendModel producerPartnerModel;
    FoodieFriendAdapter producerPartnerAdapter;
    private Toolbar mToolbar;
    CommonMethod commonMethod = new CommonMethod();

    private FirebaseAnalytics mFirebaseAnalytics;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_producer_partner);

        mToolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(mToolbar);
        // The built-in title is hidden so that only the toolbar_title TextView set below shows
        // text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        TextView title = (TextView) mToolbar.findViewById(R.id.toolbar_title);

        // Apply a custom typeface
        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/din-bold.ttf");
        title.setTypeface(myCustomFont);
        title.setText("Producer Partner");

        mProgressBarHandler = new ProgressBarHandler(this);
        // Created before init and the task so the click handlers and adapter never see a null
        // list. Until the task succeeds the list is empty and no adapter is set, so no item can be
        // tapped.
        ProducerPartnerList = new ArrayList<FoodieFriendModel>();

        // Log Firebase Analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Logs a ProducerPartnerScreen event carrying the screen name, then also records the
        // current screen.
        Bundle bundle = new Bundle();
        bundle.putString("Screen_Name", "ProducerPartner");
        mFirebaseAnalytics.logEvent("ProducerPartnerScreen", bundle);

        mFirebaseAnalytics.setCurrentScreen(this, "ProducerPartner", ProducerPartnerActivity.class.getSimpleName());

        // Must run before the listeners below are set, because the list and grid fields stay null
        // until init looks them up.
        init();

        NetworkState instance = NetworkState.getInstance(this);
        // Offline, no task starts, so both views keep no adapter and only the alert appears.
        if (instance.isOnline()) {
            new getProducerPartnerTask().execute();
        }else {
            commonMethod.showListAleart(getResources().getString(R.string.actionbar_title), Constant.str_Internet_Msg, ProducerPartnerActivity.this);

        }

        listView_ProducerPartner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent= new Intent(ProducerPartnerActivity.this,ProducerPartnerProductActivity.class);
                // The position indexes ProducerPartnerList directly, which matches the tapped row
                // because the adapter is built on that same list; the grid handler below does the
                // same.
                intent.putExtra(Constant.ProducerPartnerCategoryId,ProducerPartnerList.get(position).getStr_CategoryId());
                intent.putExtra(Constant.ProducerPartnerCategoryTitle,ProducerPartnerList.get(position).getStr_CategoryTitle());
                startActivity(intent);
            }
        });
        gridView_ProducerPartner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent= new Intent(ProducerPartnerActivity.this,ProducerPartnerProductActivity.class);
                intent.putExtra(Constant.ProducerPartnerCategoryId,ProducerPartnerList.get(position).getStr_CategoryId());
                intent.putExtra(Constant.ProducerPartnerCategoryTitle,ProducerPartnerList.get(position).getStr_CategoryTitle());
                startActivity(intent);
            }
        });
    }

    private void init() {
        listView_ProducerPartner = (ListView) findViewById(R.id.listView_ProducerPartner);
        gridView_ProducerPartner = (GridView) findViewById(R.id.gridView_ProducerPartner);
    }
    /**
     * Runs in three steps: onPreExecute shows the progress bar on the UI thread, doInBackground
     * fetches and parses the response, and onPostExecute dismisses the bar and either binds the
     * adapter or shows an alert.
     */
    private class getProducerPartnerTask extends AsyncTask<Void, Void, Void> {
        /**
         * Only str_Description gets the initializer; str_Response and str_Returncode start as
         * null, which onPostExecute treats as a failure.
         */
        String str_Response,str_Returncode,str_Description = Constant.str_Error_Msg;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressBarHandler.show();
        }
        @Override
        protected Void doInBackground(Void... params) {
            ApiCommunication apiCommunication = new ApiCommunication();
            // A null or empty response skips parsing and leaves str_Returncode null.
            // onPostExecute then takes the alert branch with Constant.str_Error_Msg.
            str_Response = apiCommunication.getMethodCall(Constant.BaseUrl+Constant.CenterUrl+Constant.ProducerPartnerAllCategoryUrl, 1);
            if (str_Response != null && str_Response.length() > 0) {

                try {
                    JSONObject jsonObject = new JSONObject(str_Response);
                    // getString throws JSONException when a key is missing, which lands in the
                    // catch block below.
                    str_Returncode = jsonObject.getString(Constant.ReturnCode);
                    str_Description= jsonObject.getString(Constant.Description);


                    // Only the return code "1" leads to parsing the data; any other code keeps the
                    // server's description for the alert.
                    if (str_Returncode.equalsIgnoreCase("1")) {
                        JSONObject object = jsonObject.getJSONObject(Constant.Data);

                        // Cleared before refilling so a repeated run does not append duplicates.
                        ProducerPartnerList.clear();
                        JSONArray jsonArray = object.getJSONArray(Constant.ProducerPartnerCategoryList);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject temp = jsonArray.getJSONObject(i);
                            producerPartnerModel = new FoodieFriendModel();

                            producerPartnerModel.setStr_CategoryId(temp.getString(Constant.ProducerPartnerCategoryId));
                            producerPartnerModel.setStr_CategoryTitle(temp.getString(Constant.ProducerPartnerCategoryTitle));
                            // The image value is a path that gets BaseUrl prepended, so a value
                            // like /img/a.png becomes BaseUrl followed by /img/a.png.
                            producerPartnerModel.setStr_CategoryImage(Constant.BaseUrl+temp.getString(Constant.ProducerPartnerCategoryImage));
                            producerPartnerModel.setStr_CategoryDescription(temp.getString(Constant.ProducerPartnerDescription));

                            ProducerPartnerList.add(producerPartnerModel);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Resetting the return code forces the alert branch even if "1" was already
                    // read. Entries added before the failing element stay in the list, but no
                    // adapter is bound.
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

            // Written as "1".equals so a null return code goes to the alert instead of throwing.
            if("1".equals(str_Returncode))
            {
                // One adapter instance serves both the list and the grid, so both show the same
                // items.
                producerPartnerAdapter = new FoodieFriendAdapter(ProducerPartnerActivity.this, ProducerPartnerList);

                listView_ProducerPartner.setAdapter(producerPartnerAdapter);
                gridView_ProducerPartner.setAdapter(producerPartnerAdapter);
            }else
            {
                commonMethod.showListAleart(getResources().getString(R.string.actionbar_title), str_Description, ProducerPartnerActivity.this);
            }
        }
    }
}
