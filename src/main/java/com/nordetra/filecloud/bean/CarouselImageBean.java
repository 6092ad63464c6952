/*
 * Groups carousel images by where they appear. Each list holds CarouselType entries that carry
 * only an image string, and either list stays null until it is set.
 */
package com.nordetra.filecloud.bean;

import java.util.List;

/**
 * The carousels by place: the home banner and the guide pages.
 */
public class CarouselImageBean {
    private List<CarouselType> HOME_CAROUSEL;
    private List<CarouselType> GUIDE_PAGE;

    public List<CarouselType> getHOME_CAROUSEL() {
        return HOME_CAROUSEL;
    }

    public void setHOME_CAROUSEL(List<CarouselType> HOME_CAROUSEL) {
        this.HOME_CAROUSEL = HOME_CAROUSEL;
    }

    public List<CarouselType> getGUIDE_PAGE() {
        return GUIDE_PAGE;
    }

    public void setGUIDE_PAGE(List<CarouselType> GUIDE_PAGE) {
        this.GUIDE_PAGE = GUIDE_PAGE;
    }

    /**
     * Static, so entries can be created without an enclosing CarouselImageBean.
     */
    public static class CarouselType {
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
