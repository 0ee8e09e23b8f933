package com.lannelio.woodata.entities.response;

/**
 * A user's rating.
 */
public class UserScoreRe {
    public int score;
    public java.util.List<TagsBean> tags;

    /** A rating tag and how often it was given. */
    public static class TagsBean {
        public String name;
        public int num;
    }
}
