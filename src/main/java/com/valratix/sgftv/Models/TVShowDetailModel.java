/*
 * Plain data holder for one episode entry: setters fill it, and getters read back the title, the
 * brief text, the image and the video URL. The two id fields have setters but no getters, so code
 * outside this package can write them but cannot read them back through this class.
 */
package com.valratix.sgftv.Models;

/**
 * Holds one episode of a TV series or show. Fields are Strings, null until set.
 */
public class TVShowDetailModel {
    /**
     * No setter checks its input; null or empty text is stored exactly as given and returned as is
     * by the matching getter.
     */
    String str_TVShowAndSeriesDetailId, str_TVShowAndSeriesId, str_EpisodeTitle, str_BriefInfo, str_VideoImage, str_VideoUrl;

    public void setStr_TVShowAndSeriesDetailId(String str_TVShowAndSeriesDetailId) {
        this.str_TVShowAndSeriesDetailId = str_TVShowAndSeriesDetailId;
    }

    public void setStr_TVShowAndSeriesId(String str_TVShowAndSeriesId) {
        this.str_TVShowAndSeriesId = str_TVShowAndSeriesId;
    }

    public String getStr_EpisodeTitle() {
        return str_EpisodeTitle;
    }

    public void setStr_EpisodeTitle(String str_EpisodeTitle) {
        this.str_EpisodeTitle = str_EpisodeTitle;
    }

    public String getStr_BriefInfo() {
        return str_BriefInfo;
    }

    public void setStr_BriefInfo(String str_BriefInfo) {
        this.str_BriefInfo = str_BriefInfo;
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
}
