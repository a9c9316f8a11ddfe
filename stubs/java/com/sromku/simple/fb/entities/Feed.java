package com.sromku.simple.fb.entities;

/**
 * Stand-in for the Simple Facebook library's feed post.
 */
public class Feed {
    private final String name;
    private final String link;

    Feed(String name, String link) {
        this.name = name;
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    /** Collects the post's fields. */
    public static class Builder {
        /**
         * Only name and link here; the library's builder also sets message, caption and picture.
         */
        private String name;
        private String link;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setLink(String link) {
            this.link = link;
            return this;
        }

        public Feed build() {
            return new Feed(name, link);
        }
    }
}
