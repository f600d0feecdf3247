/*
 * Holds a category record as four strings: id, title, description and image. Each is written
 * through a setter and read back unchanged through a getter, with no validation.
 */
package com.valratix.sgftv.Models;

public class FoodieFriendModel {
    /**
     * Fields are package-private, so classes in the Models package can read them directly,
     * bypassing the accessors.
     */
    String str_CategoryId, str_CategoryTitle, str_CategoryDescription, str_CategoryImage;

    public String getStr_CategoryId() {
        return str_CategoryId;
    }

    public void setStr_CategoryId(String str_CategoryId) {
        this.str_CategoryId = str_CategoryId;
    }

    public String getStr_CategoryTitle() {
        return str_CategoryTitle;
    }

    public void setStr_CategoryTitle(String str_CategoryTitle) {
        this.str_CategoryTitle = str_CategoryTitle;
    }

    public String getStr_CategoryDescription() {
        return str_CategoryDescription;
    }

    public void setStr_CategoryDescription(String str_CategoryDescription) {
        this.str_CategoryDescription = str_CategoryDescription;
    }

    public String getStr_CategoryImage() {
        return str_CategoryImage;
    }

    public void setStr_CategoryImage(String str_CategoryImage) {
        this.str_CategoryImage = str_CategoryImage;
    }
}
