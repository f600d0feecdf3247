/*
 * Holds one search result as six strings: an id, a title, an image, a video URL, a description and
 * str_From. Plain getters and setters move the values, with nothing computed or checked.
 */
package com.valratix.sgftv.Models;

public class SearchModel {
    /**
     * str_From is stored and returned as given. No value for it is defined or checked here, and it
     * stays null unless set.
     */
    String str_Id, str_Title, str_Image, str_VideoUrl, str_Description, str_From;

    public String getStr_Id() {
        return str_Id;
    }

    public void setStr_Id(String str_Id) {
        this.str_Id = str_Id;
    }

    public String getStr_Title() {
        return str_Title;
    }

    public void setStr_Title(String str_Title) {
        this.str_Title = str_Title;
    }

    public String getStr_Image() {
        return str_Image;
    }

    public void setStr_Image(String str_Image) {
        this.str_Image = str_Image;
    }

    public String getStr_VideoUrl() {
        return str_VideoUrl;
    }

    public void setStr_VideoUrl(String str_VideoUrl) {
        this.str_VideoUrl = str_VideoUrl;
    }

    public String getStr_Description() {
        return str_Description;
    }

    public void setStr_Description(String str_Description) {
        this.str_Description = str_Description;
    }

    public String getStr_From() {
        return str_From;
    }

    public void setStr_From(String str_From) {
        this.str_From = str_From;
    }
}
