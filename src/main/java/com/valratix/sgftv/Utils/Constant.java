/*
 * Holds the app's shared string constants: the server base address and API path, endpoint names,
 * the JSON keys read from responses and sent in requests, and two user-facing messages. Every
 * field is public, static and not final, so an assignment anywhere changes the value every later
 * reader sees. Several names hold the same key text, and others differ from their field name or
 * only in letter case, so go by each value, not the name.
 */
package com.valratix.sgftv.Utils;

public class Constant {

    /**
     * Has no trailing slash, because CenterUrl supplies the leading one; joined as BaseUrl +
     * CenterUrl + LeftUrl the parts give the base followed by /api/chefapi/GetLeftHome with no
     * doubled or missing slash.
     */
    public  static  String BaseUrl ="http://newadmin.videoportal.example";
     public static  String CenterUrl="/api/chefapi/";
     /**
      * Endpoint names carry no slashes, as they fit directly after CenterUrl's trailing slash.
      */
     public static  String LeftUrl="GetLeftHome";
    public static  String RightUrl="GetRightHome";
    public static  String WhatsFreshUrl="GetWhatsCooking";
    public static  String WhatsCookingUrl="GetWhatsfresh";
    public static  String AdvertisementUrl="GetAdvertisement";

  //  RightHome Json
  public static  String  Data="Data";
    /**
     * Title, Description, Image, ChefName and VideoUrl in this group share their text with keys in
     * later groups, while TotalCount, PageSize and StartPoint appear only here.
     */
    public static  String  RHomeId="HomeId";
    public static  String  RTitle="Title";
    public static  String  RDescription="Description";
    public static  String  RImage="Image";
    public static  String  RChefName="ChefName";
    public static  String  RUserId="UserId";
    public static  String  ROrderNumber="OrderNumber";
    public static  String  RVideoUrl="VideoUrl";
    public static  String  RTotalCount="TotalCount";
    public static  String  RPageSize="PageSize";
    public static  String  RStartPoint="StartPoint";
    public static  String  RRightHomeList="RightHomeList";
    public static  String  ReturnCode="ReturnCode";

//    WhatsFresh Json
    public static  String  LTitle="Title";
    /**
     * Same text as the matching R-prefixed keys, but separate fields, so reassigning one set
     * leaves the other unchanged.
     */
    public static  String  LDescription="Description";
    public static  String  LImage="Image";
    public static  String  LChefName="ChefName";
    public static  String  LVideoUrl="VideoUrl";
    public static  String  LatestVideoObject="LatestVideo";

//    WhatsCooking Json
    public static  String  CookingId="CookingId";
    public static  String  CookingTitle="Title";
    public static  String  CookingImage="Image";
    /**
     * Same text as CookingImage; either reads that key, but reassigning one does not update the
     * other.
     */
    public static  String  Image="Image";
    public static  String  CookingVideoUrl="VideoUrl";
    public static  String  CookingsObject="Cookings";
    public static  String  CookingList="CookingList";
    public static  String  ChefName="ChefName";
    public static  String  Title="Title";

    //    ChefForChef Json
    public static  String ChefForChefUrl="GetChefForChef";
    /**
     * Paired in naming with the request key ChefForChefIDRequest below, whose text ends in capital
     * ID while the response keys here end in Id; JSON keys are case-sensitive, so the two are not
     * interchangeable.
     */
    public static  String ChefForChefDetailUrl="GetChefForChefDetail";

    public static   String ChefForChefDetailId="ChefForChefDetailId";
    /**
     * Same text as ChefForChefId below, so both name the same key.
     */
    public static  String  ChefForChefDetailChefForChefId="ChefForChefId";
    public static  String  VideoTitle="VideoTitle";
    public static  String  VideoDescription="VideoDescription";
    public static  String  VideoImage="VideoImage";
    public static  String  VideoUrl="VideoUrl";
    public static   String ChefForChefDetailList="ChefForChefDetailList";
    public static  String   ChefForChefId="ChefForChefId";
    public static  String   ChefForChefName="ChefForChefName";
    public static  String   ChefForChefImage="ChefForChefImage";
    public static  String   ChefForChefRank="ChefForChefRank";
    public static  String   ChefForChefsObject="ChefForChefs";
     public static  String   ChefForChefList="ChefForChefList";

    //    ChannelVideo Json


    public static  String   Description="Description";
    /**
     * ChannelId here and VideoChanneChannelId below share their text; the request key
     * ChannelIDRequest differs from both in case.
     */
    public static  String   ChannelId="ChannelId";
    public static  String   ChannelName="ChannelName";
    public static  String   ChannelImage="ChannelImage";
    public static  String   ChannelRank="ChannelRank";
    /**
     * Repeats the VideoUrl and Description key texts under channel-specific names.
     */
    public static  String  VideoChanneVideoUrl="VideoUrl";
    public static  String  VideoChannelDescription="Description";


    public static  String  TVShowAndSeriresObject="TVShowAndSerires";
    public static  String   VideoChanneChannelId="ChannelId";
    public static  String   VideoChannelId="VideoChannelId";
    public static  String   VideoChannelList="VideoChannelList";
    public static  String   ChannelList="ChannelList";
    public static  String  ChannelVideoObject="ChannelVideo";

    //   BrandPartner Json
    public static  String  BrandPartnerUrl="GetBrandPartner";
    public static  String  BrandPartnerName="BrandPartnerName";
    public static  String  BrandPartnerImage="BrandPartnerImage";
    public static  String  BrandPartnerId="BrandPartnerId";
    public static  String  BrandPartnerRank="BrandPartnerRank";
    public static  String  BrandAndPartnerObject="BrandAndPartner";
    public static  String  BrandPartnerList="BrandPartnerList";


    //    BrandPartnerDetail Json

    public static  String   BrandPartnerDetailUrl="GetBrandPartnerDetail";
    /**
     * Same key text as BrandPartnerId above, ending in Id, while BrandPartnerIDRequest ends in
     * capital ID; the two are distinct keys.
     */
    public static  String   BrandPartnerDetailBrandPartnerId="BrandPartnerId";
    public static  String   BrandPartnerDetailId="BrandPartnerDetailId";
    public static  String  BrandPartnerDetailVideoTitle="VideoTitle";
    public static  String  BrandPartnerDetailVideoDescription="VideoDescription";
    public static  String  BrandPartnerDetailVideoImage="VideoImage";
    public static  String  BrandPartnerDetailVideoUrl="VideoUrl";
    public static  String   BrandPartnerDetailList="BrandPartnerDetailList";




    //    Advertisement Json

    public static  String  GetAdvertisementPriority="Priority";
    /**
     * AdvertiseID ends in capital ID, unlike the Id-ending response keys elsewhere.
     */
    public static  String  GetAdvertisementAdvertiseID="AdvertiseID";
    public static  String  GetAdvertisementUrl="Url";
    /**
     * The advertisement list sits under the generic key List, not a named list key like the other
     * groups use.
     */
    public static  String  GetAdvertisementList="List";
    public static  String  GetAdvertisementImageUrl="ImageUrl";


    // TV Show And Series
    public static  String TVShowAndSeriesUrl="GetTVShowAndSeries";

    //    TV Show And Series DetailJson


    public static  String TVShowAndSeriesDetailUrl="GetTVShowAndSeriesDetail";
    public static  String TVShowDetailTVShowAndSeriesDetailId="TVShowAndSeriesDetailId";
    /**
     * Ends in Id, while the request key TVShowAndSeriesID ends in capital ID and TvShowAndSeriesId
     * below starts with Tv; JSON keys are case-sensitive, so these are three distinct keys.
     */
    public static  String TVShowDetailTVShowAndSeriesId="TVShowAndSeriesId";
    public static  String TVShowDetailEpisodeTitle="EpisodeTitle";
    public static  String TVShowDetailBriefInfo="BriefInfo";
    public static  String TVShowDetailVideoImage="VideoImage";
    public static  String TVShowDetailVideoUrl="VideoUrl";
    public static  String TVShowAndSeriesDetailList="TVShowAndSeriesDetailList";

    //    TV Show And Series Json
    public static  String TvShowSeriesName="SeriesName";
    public static  String TvShowSeriesImage="SeriesImage";
    public static  String TvShowSeriesRank="SeriesRank";
    public static  String  TvShowAndSeriesId="TvShowAndSeriesId";
    public static  String   TvShowAndSeriesList="TvShowAndSeriesList";



    //  TV Show And Series Detail Json Request
    public static  String TVShowDetailTVShowAndSeriesIDRequest="TVShowAndSeriesID";



    //  Channel Json Request
    public static  String ChannelIDRequest="ChannelID";

    //  BrandPartner Json Request
    public static  String BrandPartnerIDRequest="BrandPartnerID";

    //  ChefForChef Json Request
    public static  String ChefForChefIDRequest="ChefForChefID";

    //  Cooking Json  Request
    public static  String ProductCategoryIDRequest="CategoryID";



    // Video By Channel Url
    public static  String VideoListUrl="GetVideoByChannel";



//    ProducerPartner Json

    public static   String ProducerPartnerCategoryId="ProducerPartnerCategoryId";
    public static   String ProducerPartnerCategoryImage="ProducerPartnerCategoryImage";
    public static   String ProducerPartnerCategoryTitle="ProducerPartnerCategoryTitle";
    public static   String ProducerPartnerDescription="ProducerPartnerDescription";
    public static   String ProducerPartnerSubCategoryId="ProducerPartnerSubCategoryId";
    public static   String ProducerPartnerSubCategoryImage="ProducerPartnerSubCategoryImage";
    public static   String ProducerPartnerSubCategoryTitle="ProducerPartnerSubCategoryTitle";
    /**
     * Key text is ProducerPartnerSubDescription, which differs from the field name.
     */
    public static   String ProducerPartnerSubCategoryDescription="ProducerPartnerSubDescription";
    public static   String ProducerPartnerCategoryList="ProducerPartnerCategoryList";
    public static   String ProducerPartnerSubCategoryList="ProducerPartnerSubCategoryList";


    //    All ProducerPartner Json
    public static   String ProducerPartnerAllCategoryUrl="GetProducerPartnerAllCategory";
    public static   String ProducerPartnerAllProductFromSubCatUrl="GetProducerPartnerAllProductFromSubCat";
    /**
     * Ends in the query prefix ?categoryid=, so the category id must be appended right after it;
     * for id 7 the endpoint part becomes GetProducerPartnerAllSubCategory?categoryid=7.
     */
    public static   String ProducerPartnerAllSubCategoryUrl="GetProducerPartnerAllSubCategory?categoryid=";



    /**
     * Request key ends in capital ID, while the response key SubCategoryId two lines below ends in
     * Id.
     */
    public static   String ProducerPartnerSubCatSubCategoryIDRequest="SubCategoryID";
    public static   String ProducerPartnerSubCatCategoryId="CategoryId";
    public static   String ProducerPartnerSubCatSubCategoryId="SubCategoryId";
    public static   String ProducerPartnerSubCatProductId="ProductId";
    /**
     * DTitle is a separate key from Title, which is declared below as ProducerPartnerSubCatTitle.
     */
    public static   String ProducerPartnerSubCatDTitle="DTitle";
    public static   String ProducerPartnerSubCatSubTitle="SubTitle";
    public static   String ProducerPartnerSubCatDescription="Description";
    public static   String ProducerPartnerSubCatImage="Image";
    public static   String ProducerPartnerSubCatProductList="ProductList";

    /**
     * One key per detail image, numbered 1 to 4, rather than a single array key.
     */
    public static   String ProducerPartnerSubCatDetailImage1="DetailImage1";
    public static   String ProducerPartnerSubCatDetailImage2="DetailImage2";
    public static   String ProducerPartnerSubCatDetailImage3="DetailImage3";
    public static   String ProducerPartnerSubCatDetailImage4="DetailImage4";

    public static   String ProducerPartnerSubCatWebShop="WebShop";
    public static   String ProducerPartnerSubCatWebsite="Website";
    public static   String ProducerPartnerSubCatFacebook="Facebook";
    public static   String ProducerPartnerSubCatTwitter="Twitter";
    public static   String ProducerPartnerSubCatInstagram="Instagram";
     public static   String ProducerPartnerSubCatTitle="Title";


    /**
     * The Product keys repeat every ProducerPartnerSubCat key except SubCategoryId, with the same
     * text, and add Longitude, Latitude and Phone, which no other group declares.
     */
    public static   String ProductId="ProductId";
    /**
     * CategoryId here differs in case from the request key CategoryID held by
     * ProductCategoryIDRequest.
     */
    public static   String ProductCategoryId="CategoryId";
    public static   String ProductDTitle="DTitle";
    public static   String ProductSubTitle="SubTitle";
    public static   String ProductDescription="Description";
    public static   String ProductImage="Image";
    public static   String ProductList="ProductList";
    public static   String ProductDetailImage1="DetailImage1";
    public static   String ProductDetailImage2="DetailImage2";
    public static   String ProductDetailImage3="DetailImage3";
    public static   String ProductDetailImage4="DetailImage4";
    public static   String ProductLongitude="Longitude";
    public static   String ProductLatitude="Latitude";
    public static   String ProductWebShop="WebShop";
    public static   String ProductWebsite="Website";
    public static   String ProductFacebook="Facebook";
    public static   String ProductTwitter="Twitter";
    public static   String ProductInstagram="Instagram";
    public static   String ProductTitle="Title";
    public static   String ProductPhone="Phone";

//    Foodie Friend
public static   String FoodieFriendCategoryUrl="GetFoodieFriendCategory";
    public static   String FoodieFriendProductUrl="GetFoodieFriendProduct";
    public static   String FoodieFriendCategoryList="CategoryList";
    /**
     * Same text as ProductCategoryId and ProducerPartnerSubCatCategoryId.
     */
    public static   String FoodieFriendCategoryId="CategoryId";
    public static   String FoodieFriendCategoryTitle="CategoryTitle";
    public static   String FoodieFriendCategoryDescription="CategoryDescription";
    public static   String FoodieFriendCategoryImage="CategoryImage";

    //    Global Variable
    public static  String str_Internet_Msg="The internet connection appears to be offline";
    /**
     * This and str_Internet_Msg are message text for users, not keys or endpoint names.
     */
    public static  String str_Error_Msg="The server sent no readable answer. Please try again later";

    public static  String str_Class="ClassName";
    /**
     * All lower-case, unlike the capitalized keys elsewhere, so lookups must use exactly this
     * text.
     */
    public static  String str_Url="url";
 public static  String SearchUrl="Search";

 //Search Link Key

    public static  String SearchSearchStringRequest="SearchString";
    public static  String SearchImage="Image";
    public static  String SearchVideoUrl="VideoUrl";
    /**
     * Search items use the short key Id instead of a type-specific id such as ChannelId.
     */
    public static  String SearchId="Id";
    /**
     * Seven result-list keys run from here to SearchLatestVideoSearchResultList; the TV one reads
     * TVShowsAndSeries with an s after TVShow, unlike the TVShowAndSeries keys above.
     */
    public static  String SearchSearchResultList="SearchResultList";
    public static  String SearchCookingSearchResultList="CookingSearchResultList";
    public static  String SearchChefForChefSearchResultList="ChefForChefSearchResultList";
    public static  String SearchTitle="Title";
    public static  String SearchDescription="Description";
    public static  String SearchChannelVideoSearchResultList="ChannelVideoSearchResultList";
    public static  String SearchTVShowsAndSeriesSearchResultList="TVShowsAndSeriesSearchResultList";
    public static  String SearchBrandPartnerSearchResultList="BrandPartnerSearchResultList";
    public static  String SearchFrom="From";
    public static  String SearchLatestVideoSearchResultList="LatestVideoSearchResultList";
 }
