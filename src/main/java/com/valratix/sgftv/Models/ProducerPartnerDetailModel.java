/*
 * Holds one producer partner product as seventeen strings with plain getters and setters. The
 * fields are ids linking it to a category and subcategory, title and subtitle, a main image, a
 * description and its title, website and web shop links, four detail image slots and three social
 * links. It matches FoodieFriendProductModel field for field, minus phone, latitude and longitude.
 * No validation happens, so any field may be null or empty when read.
 */
package com.valratix.sgftv.Models;

public class ProducerPartnerDetailModel {
    /**
     * Identity, text and link fields, all null until set.
     */
    String str_ProductId, str_SubCategoryId, str_CategoryId, str_Title, str_SubTitle, str_Image, str_Description, str_DTitle, str_Website, str_WebShop;
    /**
     * Four fixed detail image slots followed by three social links.
     */
    String str_DetailImage1, str_DetailImage2, str_DetailImage3, str_DetailImage4, str_Facebook, str_Twitter, str_Instagram;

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

    /**
     * Main image reference, kept separate from the four detail image slots.
     */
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

    /**
     * A second title held apart from str_Title. Nothing in this class ties it to str_Description.
     */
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
     * The web shop link is stored separately from the website link; either may be set without the
     * other.
     */
    public String getStr_WebShop() {
        return str_WebShop;
    }

    public void setStr_WebShop(String str_WebShop) {
        this.str_WebShop = str_WebShop;
    }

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

    /**
     * The category id pairs with str_SubCategoryId above. This class does not check that the two
     * agree.
     */
    public String getStr_CategoryId() {
        return str_CategoryId;
    }

    public void setStr_CategoryId(String str_CategoryId) {
        this.str_CategoryId = str_CategoryId;
    }
}
