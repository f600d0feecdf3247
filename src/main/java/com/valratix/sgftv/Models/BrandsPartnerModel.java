/*
 * Holds a brand partner entry as four strings (id, name, rank and image), each with a getter and a
 * setter. The rank is kept as text.
 */
package com.valratix.sgftv.Models;

public class BrandsPartnerModel {
    String str_Id, str_Name, str_Rank, str_Image;

    public String getStr_Id() {
        return str_Id;
    }

    public void setStr_Id(String str_Id) {
        this.str_Id = str_Id;
    }

    public String getStr_Name() {
        return str_Name;
    }

    public void setStr_Name(String str_Name) {
        this.str_Name = str_Name;
    }

    public String getStr_Rank() {
        return str_Rank;
    }

    public void setStr_Rank(String str_Rank) {
        this.str_Rank = str_Rank;
    }

    public String getStr_Image() {
        return str_Image;
    }

    public void setStr_Image(String str_Image) {
        this.str_Image = str_Image;
    }
}
