// Stand-in for the Facebook SDK (ads, billing and sign-in services are not rebuilt here): the share result type.
package com.facebook.share;

public interface Sharer {
    final class Result {
        private final String postId;

        public Result(String postId) {
            this.postId = postId;
        }

        public String getPostId() {
            return postId;
        }
    }
}
