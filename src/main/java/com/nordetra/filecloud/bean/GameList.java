package com.nordetra.filecloud.bean;

import com.thoughtworks.xstream.annotations.XStreamImplicit;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import java.util.List;

public class GameList {
    /**
     * XStreamOmitField makes XStream skip this field, so it is never read from or written to XML.
     * The accessors use a different name from the field.
     */
    @XStreamImplicit
    @XStreamOmitField
    private List<Game> gameList;

    public List<Game> getGameInfoStandardList() {
        return gameList;
    }

    public void setGameInfoStandardList(List<Game> gameList) {
        this.gameList = gameList;
    }
}
