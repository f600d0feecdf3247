/*
 * Holds one video entry as seven strings: an id, a title, a chef name, a description, an image, a
 * video URL and an order number. The class offers only getters and setters and has no checks.
 */
package com.valratix.sgftv.Models;

public class LatetsVideoModel {
    /**
     * Field names here have no underscore, unlike most other models in this package. The order
     * number is text, so sorting by it as text would put "10" before "2" unless the caller parses
     * it.
     */
    String strHomeId, strTitle, strChefName, strDescription, strImage, strVideoUrl, strOrderNumber;

    public String getStrHomeId() {
        return strHomeId;
    }

    public void setStrHomeId(String strHomeId) {
        this.strHomeId = strHomeId;
    }

    public String getStrTitle() {
        return strTitle;
    }

    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    public String getStrChefName() {
        return strChefName;
    }

    public void setStrChefName(String strChefName) {
        this.strChefName = strChefName;
    }

    public String getStrDescription() {
        return strDescription;
    }

    public void setStrDescription(String strDescription) {
        this.strDescription = strDescription;
    }

    public String getStrImage() {
        return strImage;
    }

    public void setStrImage(String strImage) {
        this.strImage = strImage;
    }

    public String getStrVideoUrl() {
        return strVideoUrl;
    }

    public void setStrVideoUrl(String strVideoUrl) {
        this.strVideoUrl = strVideoUrl;
    }

    /**
     * Returns the order value exactly as set, or null if it was never set.
     */
    public String getStrOrderNumber() {
        return strOrderNumber;
    }

    public void setStrOrderNumber(String strOrderNumber) {
        this.strOrderNumber = strOrderNumber;
    }
}
