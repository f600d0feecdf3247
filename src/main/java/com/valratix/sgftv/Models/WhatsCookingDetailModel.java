/*
 * Data holder for one video of a channel: setters store each value as given, and getters return
 * the title, the description, the image URL and the video URL.
 */
package com.valratix.sgftv.Models;

/**
 * Holds one video of a cooking channel. Fields are Strings, null until set.
 */
public class WhatsCookingDetailModel {
    /**
     * The two channel ids and the chef name have setters but no getters, so outside this package
     * they can be written but not read back; each field stays null until its setter runs.
     */
    String str_ChannelId, str_VideoChannelId, str_Title, str_ChefName, str_Description, str_Image, str_VideoUrl;

    public void setStr_ChannelId(String str_ChannelId) {
        this.str_ChannelId = str_ChannelId;
    }

    public void setStr_VideoChannelId(String str_VideoChannelId) {
        this.str_VideoChannelId = str_VideoChannelId;
    }

    public String getStr_Title() {
        return str_Title;
    }

    public void setStr_Title(String str_Title) {
        this.str_Title = str_Title;
    }

    public void setStr_ChefName(String str_ChefName) {
        this.str_ChefName = str_ChefName;
    }

    public String getStr_Description() {
        return str_Description;
    }

    public void setStr_Description(String str_Description) {
        this.str_Description = str_Description;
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
}
