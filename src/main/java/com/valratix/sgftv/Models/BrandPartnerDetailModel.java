/*
 * Carries one detail entry of a brand partner's video content as six strings: two ids, a title, a
 * description, an image reference and a video URL. Values enter only through setters and are
 * returned unchanged by the getters.
 */
package com.valratix.sgftv.Models;

public class BrandPartnerDetailModel {
    /**
     * Both str_DetailId and str_Id exist side by side. Nothing here links them, and each stays
     * null until its setter is called.
     */
    String str_DetailId, str_VideoTitle, str_VideoDescription, str_VideoImage, str_VideoUrl, str_Id;

    public String getStr_DetailId() {
        return str_DetailId;
    }

    public void setStr_DetailId(String str_DetailId) {
        this.str_DetailId = str_DetailId;
    }

    public String getStr_VideoTitle() {
        return str_VideoTitle;
    }

    public void setStr_VideoTitle(String str_VideoTitle) {
        this.str_VideoTitle = str_VideoTitle;
    }

    public String getStr_VideoDescription() {
        return str_VideoDescription;
    }

    public void setStr_VideoDescription(String str_VideoDescription) {
        this.str_VideoDescription = str_VideoDescription;
    }

    public String getStr_VideoImage() {
        return str_VideoImage;
    }

    public void setStr_VideoImage(String str_VideoImage) {
        this.str_VideoImage = str_VideoImage;
    }

    public String getStr_VideoUrl() {
        return str_VideoUrl;
    }

    public void setStr_VideoUrl(String str_VideoUrl) {
        this.str_VideoUrl = str_VideoUrl;
    }

    public String getStr_Id() {
        return str_Id;
    }

    public void setStr_Id(String str_Id) {
        this.str_Id = str_Id;
    }
}
