package com.lannelio.woodata.entities.response;

public class LevelTableRsp {
    public int level;
    /** Amount consumed needed to reach the level. */
    public int levelBottom;
}
