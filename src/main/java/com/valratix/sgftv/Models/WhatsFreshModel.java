package com.valratix.sgftv.Models;

/**
 * Holds one What's Fresh item. The image and video are URLs; the id is a number.
 */
public class WhatsFreshModel {
    int id;
    String strTitle, strImgUrl, strVideoUrl;

    public void setId(int id) {
        this.id = id;
    }

    public String getStrTitle() {
        return strTitle;
    }

    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    public String getStrImgUrl() {
        return strImgUrl;
    }

    public void setStrImgUrl(String strImgUrl) {
        this.strImgUrl = strImgUrl;
    }

    public String getStrVideoUrl() {
        return strVideoUrl;
    }

    public void setStrVideoUrl(String strVideoUrl) {
        this.strVideoUrl = strVideoUrl;
    }
}
