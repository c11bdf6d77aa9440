package com.solnono.veil.db.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity row with its image paths and the options of its "more" popup.
 */
public class ActiveBean implements Serializable {

    private ArrayList<String> imagePaths;
    private List<OptionBean> options;

    public ArrayList<String> getImagePaths() {
        return imagePaths;
    }

    public void setImagePaths(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    public List<OptionBean> getOptions() {
        return options;
    }

    public void setOptions(List<OptionBean> options) {
        this.options = options;
    }
}
