package com.valratix.sgftv.Models;

import java.util.List;

/**
 * One group of search results: the name of where they come from and the results themselves.
 */
public class AllSearchModel {
    String str_From;
    List<SearchModel> searchModelList;

    public String getStr_From() {
        return str_From;
    }

    public void setStr_From(String str_From) {
        this.str_From = str_From;
    }

    public List<SearchModel> getSearchModelList() {
        return searchModelList;
    }

    public void setSearchModelList(List<SearchModel> searchModelList) {
        this.searchModelList = searchModelList;
    }
}
