/*
 * Pairs a cell's label with a drawable resource id; only setters exist.
 */
package com.nordetra.filecloud.common.bean;

/**
 * Text and drawable resource for one cell of a list.
 */
public class ViewData {
    private String text;
    private int draw;

    public void setText(String text) {
        this.text = text;
    }

    public void setDraw(int draw) {
        this.draw = draw;
    }
}
