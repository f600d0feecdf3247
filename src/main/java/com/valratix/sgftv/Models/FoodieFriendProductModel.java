/*
 * Holds the full record of one product as twenty strings with no logic beyond getters and setters.
 * The record has ids that tie it to a category and subcategory, text for list and detail views,
 * contact and web links, up to four detail image references, map coordinates and three social
 * links. ProducerPartnerDetailModel has the same fields except phone, latitude and longitude. No
 * shared type links the two classes, so moving data between them means copying field by field.
 */
package com.valratix.sgftv.Models;

public class FoodieFriendProductModel {
    /**
     * Identity, display text and contact fields. Each defaults to null until its setter runs.
     */
    String str_ProductId,str_SubCategoryId, str_Title, str_SubTitle, str_Image, str_Description, str_DTitle, str_Website, str_Phone, str_WebShop;
    /**
     * Detail images, coordinates, social links and the category id. str_CategoryId is declared
     * last here, but it sits beside str_SubCategoryId in ProducerPartnerDetailModel.
     */
    String str_DetailImage1, str_DetailImage2, str_DetailImage3, str_DetailImage4, str_Latitude, str_Longitude, str_Facebook, str_Twitter, str_Instagram,str_CategoryId;

    public String getStr_SubCategoryId() {
        return str_SubCategoryId;
    }

    public void setStr_SubCategoryId(String str_SubCategoryId) {
        this.str_SubCategoryId = str_SubCategoryId;
    }

    public String getStr_ProductId() {
        return str_ProductId;
    }

    public void setStr_ProductId(String str_ProductId) {
        this.str_ProductId = str_ProductId;
    }

    public String getStr_Title() {
        return str_Title;
    }

    public void setStr_Title(String str_Title) {
        this.str_Title = str_Title;
    }

    public String getStr_SubTitle() {
        return str_SubTitle;
    }

    public void setStr_SubTitle(String str_SubTitle) {
        this.str_SubTitle = str_SubTitle;
    }

    public String getStr_Image() {
        return str_Image;
    }

    public void setStr_Image(String str_Image) {
        this.str_Image = str_Image;
    }

    public String getStr_Description() {
        return str_Description;
    }

    public void setStr_Description(String str_Description) {
        this.str_Description = str_Description;
    }

    public String getStr_DTitle() {
        return str_DTitle;
    }

    public void setStr_DTitle(String str_DTitle) {
        this.str_DTitle = str_DTitle;
    }

    public String getStr_Website() {
        return str_Website;
    }

    public void setStr_Website(String str_Website) {
        this.str_Website = str_Website;
    }

    /**
     * The phone number is stored exactly as given, with no format check.
     */
    public String getStr_Phone() {
        return str_Phone;
    }

    public void setStr_Phone(String str_Phone) {
        this.str_Phone = str_Phone;
    }

    public String getStr_WebShop() {
        return str_WebShop;
    }

    public void setStr_WebShop(String str_WebShop) {
        this.str_WebShop = str_WebShop;
    }

    /**
     * Detail images use four fixed slots rather than a collection, so unused slots simply stay
     * null.
     */
    public String getStr_DetailImage1() {
        return str_DetailImage1;
    }

    public void setStr_DetailImage1(String str_DetailImage1) {
        this.str_DetailImage1 = str_DetailImage1;
    }

    public String getStr_DetailImage2() {
        return str_DetailImage2;
    }

    public void setStr_DetailImage2(String str_DetailImage2) {
        this.str_DetailImage2 = str_DetailImage2;
    }

    public String getStr_DetailImage3() {
        return str_DetailImage3;
    }

    public void setStr_DetailImage3(String str_DetailImage3) {
        this.str_DetailImage3 = str_DetailImage3;
    }

    public String getStr_DetailImage4() {
        return str_DetailImage4;
    }

    public void setStr_DetailImage4(String str_DetailImage4) {
        this.str_DetailImage4 = str_DetailImage4;
    }

    /**
     * The latitude is kept as text and is not parsed here. A malformed value only surfaces when
     * some caller converts it to a number.
     */
    public String getStr_Latitude() {
        return str_Latitude;
    }

    public void setStr_Latitude(String str_Latitude) {
        this.str_Latitude = str_Latitude;
    }

    /**
     * Like the latitude, the longitude is stored and returned as an unparsed string.
     */
    public String getStr_Longitude() {
        return str_Longitude;
    }

    public void setStr_Longitude(String str_Longitude) {
        this.str_Longitude = str_Longitude;
    }

    public String getStr_Facebook() {
        return str_Facebook;
    }

    public void setStr_Facebook(String str_Facebook) {
        this.str_Facebook = str_Facebook;
    }

    public String getStr_Twitter() {
        return str_Twitter;
    }

    public void setStr_Twitter(String str_Twitter) {
        this.str_Twitter = str_Twitter;
    }

    public String getStr_Instagram() {
        return str_Instagram;
    }

    public void setStr_Instagram(String str_Instagram) {
        this.str_Instagram = str_Instagram;
    }

    public String getStr_CategoryId() {
        return str_CategoryId;
    }

    public void setStr_CategoryId(String str_CategoryId) {
        this.str_CategoryId = str_CategoryId;
    }
}
