/*
 * Holds one game's path, display name and image. XStream maps each field to an element of the same
 * name, so renaming a field changes the XML written.
 */
package com.nordetra.filecloud.bean;

/**
 * One game entry of an emulator folder's gamelist.xml. XStream writes the fields in this order.
 */
public class Game {
    private String path;
    private String name;
    private String image;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
