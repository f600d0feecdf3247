/*
 * Data holder for one series or show tile: each of its four String fields has a plain getter and
 * setter, with no checks, parsing or conversion in between.
 */
package com.valratix.sgftv.Models;

/**
 * Holds one TV series or show: id, name, image URL and rank, all as Strings.
 */
public class TVShowModel {
    /**
     * The rank is kept as text, not as a number, so nothing here orders or compares entries by it;
     * any field never set reads back as null.
     */
    String str_TvShowAndSeriesId, str_SeriesName, str_SeriesImage, str_SeriesRank;

    public String getStr_TvShowAndSeriesId() {
        return str_TvShowAndSeriesId;
    }

    public void setStr_TvShowAndSeriesId(String str_TvShowAndSeriesId) {
        this.str_TvShowAndSeriesId = str_TvShowAndSeriesId;
    }

    public String getStr_SeriesName() {
        return str_SeriesName;
    }

    public void setStr_SeriesName(String str_SeriesName) {
        this.str_SeriesName = str_SeriesName;
    }

    public String getStr_SeriesImage() {
        return str_SeriesImage;
    }

    public void setStr_SeriesImage(String str_SeriesImage) {
        this.str_SeriesImage = str_SeriesImage;
    }

    public String getStr_SeriesRank() {
        return str_SeriesRank;
    }

    public void setStr_SeriesRank(String str_SeriesRank) {
        this.str_SeriesRank = str_SeriesRank;
    }
}
