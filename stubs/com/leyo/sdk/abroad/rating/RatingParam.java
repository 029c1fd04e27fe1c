/*
 * Stand-in for the Leyo SDK's rating prompt settings (the SDK is a service that is not rebuilt):
 * what the prompt shows, set through its Builder.
 */
package com.leyo.sdk.abroad.rating;

public class RatingParam {

    public final boolean showRealRatingView;
    public final String title;
    public final String message;
    public final int starColor;

    RatingParam(Builder builder) {
        showRealRatingView = builder.showRealRatingView;
        title = builder.title;
        message = builder.message;
        starColor = builder.starColor;
    }

    public static class Builder {

        private boolean showRealRatingView;
        private String title;
        private String message;
        private int starColor;

        public Builder isShowRealRatingView(boolean showRealRatingView) {
            this.showRealRatingView = showRealRatingView;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setStarColor(int starColor) {
            this.starColor = starColor;
            return this;
        }

        public RatingParam build() {
            return new RatingParam(this);
        }
    }
}
