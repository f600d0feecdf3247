/*
 * Runs a text search against the server and shows the results as a list of six video groups that
 * stay expanded. Typing only records the text. Tapping the search icon checks connectivity, hides
 * the keyboard and starts getSearchTask. The task posts the text and parses each section of the
 * reply into an AllSearchModel that holds a copy of its SearchModel rows, then replaces the static
 * searchList. Its onPostExecute builds a new Adapter over searchList and expands every group.
 * Tapping a row opens VideosActivity with that row's video URL and its position within its group.
 */
package com.valratix.sgftv;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valratix.sgftv.Adapters.Adapter;
import com.valratix.sgftv.Models.AllSearchModel;
import com.valratix.sgftv.Models.DataModel;
import com.valratix.sgftv.Models.SearchModel;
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

public class SearchActivity extends AppCompatActivity {
    private Toolbar mToolbar;
    private Menu mMenu;
    public SearchView searchView;
    EditText editText_Search;
    ImageView imageView_SearchImage;
    ImageView imageView_back;
    public static String TAG = "SearchActivity";
    private ExpandableListView listView_Search;
    TextView textView_Empty;
    CommonMethod commonMethod=new CommonMethod();
    /**
     * Holds the latest text of the search box. It stays null until the first edit, and the task
     * sends whatever it holds at the moment it starts.
     */
    String str_RequestString;
    private Adapter mAdapter;
    private SearchModel searchModel;
    ProgressBarHandler mProgressBarHandler;
    /**
     * Scratch lists, one per section, reused on every search. Each is cleared before its section
     * is parsed and then copied into the group model, so a later search does not change rows an
     * earlier adapter already holds.
     */
    private List<SearchModel> latestVideoSearchList,channelVideoSearchList,chefForChefVideoSearchList,
            cookingVideoSearchList,brandPartnerVideoSearchList,tVSeriesVideoSearchList;
    /**
     * Static and read by the child-click listener, which indexes it by group and then child
     * position. Its group order must therefore match the order the adapter shows.
     */
    public static List<AllSearchModel> searchList;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        mToolbar = (Toolbar) findViewById(R.id.toolbar_Search);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        /**
         * To set edittext in toolbar
         */

        editText_Search=(EditText)mToolbar.findViewById(R.id.editText_Search);
        // Created before any search can run, because getSearchTask shows the bar in onPreExecute
        // and dismisses it in onPostExecute.
        mProgressBarHandler = new ProgressBarHandler(this);
        // Must run before the listeners below are attached, since it looks up the search icon and
        // the list they are set on.
        init();
        // To set the hint and text color if toolbar
        editText_Search.setHintTextColor(getResources().getColor(R.color.textWhite));
        editText_Search.setTextColor(getResources().getColor(R.color.textWhite));
        //to get textwatcher for editext
        editText_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

                // Keeps the whole current text rather than the changed part, so a search uses
                // exactly what the box held when the icon was tapped.
                str_RequestString=String.valueOf(cs);
            }
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,int arg3) {
            }
            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
        imageView_SearchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no connection no task starts; an alert with the app title and the internet
                // message is shown instead.
                if (NetworkState.getInstance(SearchActivity.this).isOnline())
                {
                    // To hide keyboard
                    InputMethodManager inputManager = (InputMethodManager) SearchActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The window token comes from the focused view. HIDE_NOT_ALWAYS leaves open a
                    // keyboard that was shown with SHOW_FORCED.
                    inputManager.hideSoftInputFromWindow(SearchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // A new task is made on each tap, because an AsyncTask instance can be
                    // executed only once.
                    new getSearchTask().execute();
                }
                else
                {
                    commonMethod.showListAleart(getResources().getString(R.string.actionbar_title), Constant.str_Internet_Msg,SearchActivity.this);
                }
            }
        });
        // All these lists are created in onCreate, before any tap can start the task, so the task
        // and the child listener never find them null.
        searchList=new ArrayList<>();
        latestVideoSearchList=new ArrayList<>();
        channelVideoSearchList=new ArrayList<>();
        chefForChefVideoSearchList=new ArrayList<>();
        cookingVideoSearchList=new ArrayList<>();
        brandPartnerVideoSearchList=new ArrayList<>();
        tVSeriesVideoSearchList=new ArrayList<>();
        listView_Search.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Consume group clicks so the groups stay expanded
                return true;
            }
        });
        listView_Search.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition,
                                        long id) {
                // groupPosition picks the section in the order the task added them: 0 latest, 1
                // chef for chefs, 2 brands and partners, 3 channel, 4 TV shows and series, 5
                // cooking. For example, tapping the second row of the third group reads
                // searchList.get(2), the brands and partners group, and its row at index 1.
                String str_VideoUrl=searchList.get(groupPosition).getSearchModelList().get(childPosition).getStr_VideoUrl();
                Intent intent=new Intent(SearchActivity.this,VideosActivity.class);
                intent.putExtra(Constant.str_Class,"Search");
                // The position sent is the row index within its own group, not across all groups.
                // The third row of any group sends 2.
                intent.putExtra("position",childPosition);
                intent.putExtra(Constant.str_Url, str_VideoUrl);
                startActivity(intent);
                // Returning false leaves the click unconsumed after the activity has been started.
                return false;
            }
        });
    }
    /**
     * Looks up the views that the listeners and the task use. Called from onCreate after
     * setContentView, which these lookups need.
     */
    private void init()
    {
        textView_Empty=(TextView)findViewById(R.id.textView_Empty);
        imageView_SearchImage=(ImageView)findViewById(R.id.imageView_SearchImage);
        listView_Search=(ExpandableListView)findViewById(R.id.listView_Search);

    }
    /**
     * Runs one search. onPreExecute shows the progress bar on the main thread, doInBackground
     * posts the request and parses the reply off the main thread, and onPostExecute dismisses the
     * bar and shows either the groups or an alert. The fields declared here carry the outcome from
     * the background step to the main thread.
     */
    public class getSearchTask extends AsyncTask<Void,Void,Void>
    {

        /**
         * These fields are read in onPostExecute. If the response is empty or parsing fails, the
         * return code is null, and onPostExecute takes the alert branch with
         * Constant.str_Error_Msg.
         */
        String str_Response,str_Description = Constant.str_Error_Msg,str_Returncode;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressBarHandler.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try
            {
                ApiCommunication communication=new ApiCommunication();
                JSONObject json_SearchParamenter=new JSONObject();
                // The request body is a JSON object with one key holding the search text. If
                // nothing was ever typed the value is null, and JSONObject.put with a null value
                // removes the key, so an empty object is sent.
                json_SearchParamenter.put(Constant.SearchSearchStringRequest,str_RequestString);
                // The endpoint is the base, center and search parts of Constant joined in that
                // order.
                str_Response=communication.postMethodCall(Constant.BaseUrl+Constant.CenterUrl+Constant.SearchUrl,2,json_SearchParamenter);
                if (str_Response!=null && str_Response.length()>0) {
                    JSONObject json_Object = new JSONObject(str_Response);
                    // getString throws JSONException if either key is missing, which jumps to the
                    // catch below before any list is touched.
                    str_Returncode = json_Object.getString(Constant.ReturnCode);
                    str_Description = json_Object.getString(Constant.Description);
                    // The code is compared ignoring case. Any other code skips parsing but keeps
                    // the server's description, which onPostExecute then shows in the alert.
                    if (str_Returncode.equalsIgnoreCase("1")) {
                        /**
                         * Header Data
                         */
                        JSONObject json_Data = json_Object.getJSONObject(Constant.Data);
                        // Model for group 0. Each section gets its own AllSearchModel holding a
                        // heading and a copied row list.
                        AllSearchModel model=new AllSearchModel();
                        // A new list is made only once success is known, so a failed search keeps
                        // the earlier results, and the adapter's list is never changed here.
                        searchList=new ArrayList<>();
                        /**
                         * LatestVideo
                         */
                        latestVideoSearchList.clear();
                        // A missing key here or in any later section throws JSONException. The
                        // catch below then ends parsing and clears str_Returncode, so
                        // onPostExecute shows the alert instead of partial groups.
                        JSONObject json_LatestVideo=json_Data.getJSONObject(Constant.LatestVideoObject);
                        // This group keeps the heading sent by the server.
                        model.setStr_From(json_LatestVideo.getString(Constant.SearchFrom));
                        JSONArray json_LatestVideoSearchResultList=json_LatestVideo.getJSONArray(Constant.SearchLatestVideoSearchResultList);
                        // An empty result array gives the group an empty row list, and the group
                        // is still added, so the group count stays six.
                        for (int i=0;i<json_LatestVideoSearchResultList.length();i++)
                        {
                            JSONObject json_LatestVideoData=json_LatestVideoSearchResultList.getJSONObject(i);
                            // A fresh SearchModel is made per row. The field searchModel only
                            // points at the newest one, and each list keeps its own reference, so
                            // earlier rows are not overwritten.
                            searchModel = new SearchModel();
                            searchModel.setStr_Id(json_LatestVideoData.getString(Constant.SearchId));
                            searchModel.setStr_From(json_LatestVideoData.getString(Constant.SearchFrom));
                            searchModel.setStr_Description(json_LatestVideoData.getString(Constant.SearchDescription));
                            // The image value is appended to BaseUrl, so a value "img/a.jpg"
                            // becomes BaseUrl + "img/a.jpg".
                            searchModel.setStr_Image(Constant.BaseUrl+json_LatestVideoData.getString(Constant.SearchImage));
                            searchModel.setStr_Title(json_LatestVideoData.getString(Constant.SearchTitle));
                            // The video URL is stored as received, with no BaseUrl prefix. This is
                            // the value the child click passes to VideosActivity.
                            searchModel.setStr_VideoUrl(json_LatestVideoData.getString(Constant.SearchVideoUrl));
                            latestVideoSearchList.add(searchModel);
                        }
                        // The copy matters because latestVideoSearchList is cleared at the start
                        // of the next search; a group holding the list itself would be emptied by
                        // that clear.
                        model.setSearchModelList(new ArrayList<>(latestVideoSearchList));
                        // Each index equals the list's current size, because searchList was just
                        // replaced and the groups are added in sequence. Skipping a section or
                        // reordering these calls would make add throw IndexOutOfBoundsException.
                        searchList.add(0, model);
                        /**
                         * ChefForChefVideoList
                         */
                        chefForChefVideoSearchList.clear();
                        AllSearchModel model1=new AllSearchModel();
                        JSONObject json_ChefForChefData=json_Data.getJSONObject(Constant.ChefForChefsObject);
                        model1.setStr_From(json_ChefForChefData.getString(Constant.SearchFrom));
                        // This second call replaces the server heading with a local string
                        // resource. The server value is still read first, so a missing key still
                        // fails the whole parse.
                        model1.setStr_From(getResources().getString(R.string.search_ProKitchen));
                        JSONArray json_ChefForChefSearchResultList=json_ChefForChefData.getJSONArray(Constant.SearchChefForChefSearchResultList);
                        for (int i=0;i<json_ChefForChefSearchResultList.length();i++)
                        {
                            JSONObject json_channelVideoListData=json_ChefForChefSearchResultList.getJSONObject(i);
                            searchModel = new SearchModel();
                            searchModel.setStr_Id(json_channelVideoListData.getString(Constant.SearchId));
                            searchModel.setStr_From(json_channelVideoListData.getString(Constant.SearchFrom));
                            searchModel.setStr_Description(json_channelVideoListData.getString(Constant.SearchDescription));
                            searchModel.setStr_Image(Constant.BaseUrl+json_channelVideoListData.getString(Constant.SearchImage));
                            searchModel.setStr_Title(json_channelVideoListData.getString(Constant.SearchTitle));
                            searchModel.setStr_VideoUrl(json_channelVideoListData.getString(Constant.SearchVideoUrl));
                            chefForChefVideoSearchList.add(searchModel);
                        }
                        model1.setSearchModelList(new ArrayList<>(chefForChefVideoSearchList));
                        searchList.add(1, model1);
                        /**
                         * BrandPartnerVideoList
                         */
                        brandPartnerVideoSearchList.clear();
                        AllSearchModel model2=new AllSearchModel();
                        JSONObject json_BrandPartnerData=json_Data.getJSONObject(Constant.BrandAndPartnerObject);
                        model2.setStr_From(json_BrandPartnerData.getString(Constant.SearchFrom));
                        // As in group 1, the local string replaces the server heading just read.
                        model2.setStr_From(getResources().getString(R.string.search_BrandsPartner));
                        JSONArray json_BrandAndPartnerSearchResultList=json_BrandPartnerData.getJSONArray(Constant.SearchBrandPartnerSearchResultList);
                        for (int i=0;i<json_BrandAndPartnerSearchResultList.length();i++)
                        {
                            JSONObject json_BrandAndPatnerVideoListData=json_BrandAndPartnerSearchResultList.getJSONObject(i);
                            searchModel = new SearchModel();
                            searchModel.setStr_Id(json_BrandAndPatnerVideoListData.getString(Constant.SearchId));
                            searchModel.setStr_From(json_BrandAndPatnerVideoListData.getString(Constant.SearchFrom));
                            searchModel.setStr_Description(json_BrandAndPatnerVideoListData.getString(Constant.SearchDescription));
                            searchModel.setStr_Image(Constant.BaseUrl+json_BrandAndPatnerVideoListData.getString(Constant.SearchImage));
                            searchModel.setStr_Title(json_BrandAndPatnerVideoListData.getString(Constant.SearchTitle));
                            searchModel.setStr_VideoUrl(json_BrandAndPatnerVideoListData.getString(Constant.SearchVideoUrl));
                            brandPartnerVideoSearchList.add(searchModel);
                        }
                        model2.setSearchModelList(new ArrayList<>(brandPartnerVideoSearchList));
                        searchList.add(2, model2);

                        /**
                         * ChannelVideoList
                         */
                        channelVideoSearchList.clear();
                        AllSearchModel model3=new AllSearchModel();
                        JSONObject json_ChannelVideoData=json_Data.getJSONObject(Constant.ChannelVideoObject);
                        // Like group 0, the channel group keeps the server heading.
                        model3.setStr_From(json_ChannelVideoData.getString(Constant.SearchFrom));
                        JSONArray json_SearchChannelVideoSearchResultList=json_ChannelVideoData.getJSONArray(Constant.SearchChannelVideoSearchResultList);
                        for (int i=0;i<json_SearchChannelVideoSearchResultList.length();i++)
                        {
                            JSONObject json_ChannelVideoListData=json_SearchChannelVideoSearchResultList.getJSONObject(i);
                            searchModel = new SearchModel();
                            searchModel.setStr_Id(json_ChannelVideoListData.getString(Constant.SearchId));
                            searchModel.setStr_From(json_ChannelVideoListData.getString(Constant.SearchFrom));
                            searchModel.setStr_Description(json_ChannelVideoListData.getString(Constant.SearchDescription));
                            searchModel.setStr_Image(Constant.BaseUrl+json_ChannelVideoListData.getString(Constant.SearchImage));
                            searchModel.setStr_Title(json_ChannelVideoListData.getString(Constant.SearchTitle));
                            searchModel.setStr_VideoUrl(json_ChannelVideoListData.getString(Constant.SearchVideoUrl));
                            channelVideoSearchList.add(searchModel);
                        }
                        model3.setSearchModelList(new ArrayList<>(channelVideoSearchList));
                        searchList.add(3, model3);
                        /**
                         * TVShowSeriesList
                         */
                        tVSeriesVideoSearchList.clear();
                        AllSearchModel model4=new AllSearchModel();
                        JSONObject json_TVSeriesData=json_Data.getJSONObject(Constant.TVShowAndSeriresObject);
                        model4.setStr_From(json_TVSeriesData.getString(Constant.SearchFrom));
                        // The local string again replaces the server heading just read.
                        model4.setStr_From(getResources().getString(R.string.search_TvSeriesShow));
                        JSONArray json_SearchTVShowsAndSeriesSearchResultList=json_TVSeriesData.getJSONArray(Constant.SearchTVShowsAndSeriesSearchResultList);
                        for (int i=0;i<json_SearchTVShowsAndSeriesSearchResultList.length();i++)
                        {
                            JSONObject json_TVSeriesListData=json_SearchTVShowsAndSeriesSearchResultList.getJSONObject(i);
                            searchModel = new SearchModel();
                            searchModel.setStr_Id(json_TVSeriesListData.getString(Constant.SearchId));
                            searchModel.setStr_From(json_TVSeriesListData.getString(Constant.SearchFrom));
                            searchModel.setStr_Description(json_TVSeriesListData.getString(Constant.SearchDescription));
                            searchModel.setStr_Image(Constant.BaseUrl+json_TVSeriesListData.getString(Constant.SearchImage));
                            searchModel.setStr_Title(json_TVSeriesListData.getString(Constant.SearchTitle));
                            searchModel.setStr_VideoUrl(json_TVSeriesListData.getString(Constant.SearchVideoUrl));
                            tVSeriesVideoSearchList.add(searchModel);
                        }
                        // Like the first four groups, this group gets a copy of the reused list.
                        model4.setSearchModelList(new ArrayList<>(tVSeriesVideoSearchList));
                        searchList.add(4, model4);
                        /**
                         * CookingVideoList
                         */
                        cookingVideoSearchList.clear();
                        AllSearchModel model5=new AllSearchModel();
                        JSONObject json_CookingData=json_Data.getJSONObject(Constant.CookingsObject);
                        // The cooking group keeps the server heading, as groups 0 and 3 do.
                        model5.setStr_From(json_CookingData.getString(Constant.SearchFrom));

                        JSONArray json_SearchCookingSearchResultList=json_CookingData.getJSONArray(Constant.SearchCookingSearchResultList);
                        for (int i=0;i<json_SearchCookingSearchResultList.length();i++)
                        {
                            JSONObject json_LatestVideoListData=json_SearchCookingSearchResultList.getJSONObject(i);
                            searchModel = new SearchModel();
                            searchModel.setStr_Id(json_LatestVideoListData.getString(Constant.SearchId));
                            searchModel.setStr_From(json_LatestVideoListData.getString(Constant.SearchFrom));
                            searchModel.setStr_Description(json_LatestVideoListData.getString(Constant.SearchDescription));
                            searchModel.setStr_Image(Constant.BaseUrl+json_LatestVideoListData.getString(Constant.SearchImage));
                            searchModel.setStr_Title(json_LatestVideoListData.getString(Constant.SearchTitle));
                            searchModel.setStr_VideoUrl(json_LatestVideoListData.getString(Constant.SearchVideoUrl));
                            cookingVideoSearchList.add(searchModel);
                        }
                        model5.setSearchModelList(new ArrayList<>(cookingVideoSearchList));
                        // Last group. Only after this add is the new searchList complete, with
                        // str_Returncode still "1" for onPostExecute.
                        searchList.add(5, model5);
                    }
                }
            } catch (JSONException ex) {
                // The exception is logged and the return code cleared. The task still returns
                // normally and onPostExecute shows the alert.
                ex.printStackTrace();
                str_Returncode = null;
                str_Description = Constant.str_Error_Msg;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            mProgressBarHandler.dismiss();
            // Results are shown only when the code equals "1". A null code from a failed parse or
            // an empty reply falls through to the alert.
            if ("1".equals(str_Returncode))
            {
                // A new adapter is built for each successful search, over the list doInBackground
                // just built.
                mAdapter=new Adapter(SearchActivity.this,searchList);
                listView_Search.setAdapter(mAdapter);
                // Every group is expanded here. Because group clicks are consumed, the user cannot
                // collapse them.
                for(int i=0; i < mAdapter.getGroupCount(); i++)
                    listView_Search.expandGroup(i);
                mAdapter.notifyDataSetChanged();
            }
            else
            {
                // Shows the server's description for a non-success code, or
                // Constant.str_Error_Msg if the response never parsed.
                commonMethod.showListAleart(getResources().getString(R.string.actionbar_title),str_Description,SearchActivity.this);
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Just finish the current activity
        finish();
        return true;
    }
    @Override
    public void onBackPressed() {
        // Just finish the current activity
        finish();
        super.onBackPressed();
    }

    private List<DataModel> filter(List<DataModel> dataModels, String query) {
        query = query.toLowerCase();

        final List<DataModel> filteredModelList = new ArrayList<>();
        for (DataModel model : dataModels) {
            final String text = model.getName().toLowerCase();
            if (text.contains(query) || model.getAddress().toLowerCase().contains(query) || model.getNumber().toLowerCase().contains(query)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }
}
