/*
 * Data for one home tile, which HomeAdapter shows: a title and a drawable resource id, both fixed
 * once constructed.
 */
package com.raltaro.dfcv.entity;

/**
 * 首页功能块: 标题 + 图标
 */
public class HomeImg {
    private String title;
    private int imgId;

    public HomeImg(String title, int imgId) {
        this.title = title;
        this.imgId = imgId;
    }

    public String getTitle() { return title; }
    public int getImgId() { return imgId; }
}
