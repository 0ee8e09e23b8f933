package com.lannelio.woodata.entities.response;

/**
 * A user's rating.
 */
public class UserScoreRe {

    /** A rating tag and how often it was given. */
    public static class TagsBean {
        public String name;
        public int num;
    }
}
