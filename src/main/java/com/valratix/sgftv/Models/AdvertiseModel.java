/*
 * Holds one advertisement record as four strings: an id, an image URL, a target URL and a
 * priority, each set and read through its own accessor pair.
 */
package com.valratix.sgftv.Models;

public class AdvertiseModel {
    /**
     * All four fields start as null until set. The priority is text, so any numeric ordering by it
     * needs a parse by the caller.
     */
    String str_AdvertiseID, str_ImageUrl, str_Url, str_Priority;

    public String getStr_AdvertiseID() {
        return str_AdvertiseID;
    }

    public void setStr_AdvertiseID(String str_AdvertiseID) {
        this.str_AdvertiseID = str_AdvertiseID;
    }

    public String getStr_ImageUrl() {
        return str_ImageUrl;
    }

    public void setStr_ImageUrl(String str_ImageUrl) {
        this.str_ImageUrl = str_ImageUrl;
    }

    public String getStr_Url() {
        return str_Url;
    }

    public void setStr_Url(String str_Url) {
        this.str_Url = str_Url;
    }

    public String getStr_Priority() {
        return str_Priority;
    }

    public void setStr_Priority(String str_Priority) {
        this.str_Priority = str_Priority;
    }
}
