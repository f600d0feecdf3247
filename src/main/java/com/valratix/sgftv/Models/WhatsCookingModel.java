/*
 * Data holder for one channel tile: four String fields, each with a plain getter and setter and no
 * checks.
 */
package com.valratix.sgftv.Models;

/**
 * Holds one cooking channel: id, title, image URL and rank, all as Strings.
 */
public class WhatsCookingModel {
    /**
     * The id and the rank are kept as text; nothing here parses, compares or sorts them.
     */
    String str_Id, str_Title, str_ImageUrl, str_Rank;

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

    public String getStr_ImageUrl() {
        return str_ImageUrl;
    }

    public void setStr_ImageUrl(String str_ImageUrl) {
        this.str_ImageUrl = str_ImageUrl;
    }

    public String getStr_Rank() {
        return str_Rank;
    }

    public void setStr_Rank(String str_Rank) {
        this.str_Rank = str_Rank;
    }
}
