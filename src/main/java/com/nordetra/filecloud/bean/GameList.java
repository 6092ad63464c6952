package com.nordetra.filecloud.bean;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

public class GameList {
    /**
     * The games are the document's elements themselves, with no wrapping list element. The
     * accessors use a different name from the field.
     */
    @XStreamImplicit
    private List<Game> gameList;

    public List<Game> getGameInfoStandardList() {
        return gameList;
    }

    public void setGameInfoStandardList(List<Game> gameList) {
        this.gameList = gameList;
    }
}
