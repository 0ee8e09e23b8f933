package com.lannelio.woodata.entities.response;

/**
 * System messages.
 */
public class SystemMsgRe {

    /** One system message; the content is HTML and may hold links. */
    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
