package com.lanrenia.heloesolution.sdownloader.model;

/** One entry of the downloads list: the path of a downloaded file ("" for the head entry). */
public class ActionHelp {
    private String downVideo_path;

    public String getDownVideo_path() {
        return downVideo_path;
    }

    public void setDownVideo_path(String downVideo_path) {
        this.downVideo_path = downVideo_path;
    }
}
