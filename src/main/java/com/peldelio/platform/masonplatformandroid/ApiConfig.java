/*
 * Holds the base URL for building API services; the Builder refuses to build without one, so
 * getBaseUrl never returns null.
 */
package com.peldelio.platform.masonplatformandroid;

class ApiConfig {

    private final String baseUrl;

    private ApiConfig(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    String getBaseUrl() {
        return baseUrl;
    }

    static class Builder {
        private String baseUrl;

        Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /**
         * Only null is rejected; an empty or malformed URL passes this check.
         */
        ApiConfig build() {
            if (baseUrl == null) {
                throw new IllegalArgumentException("baseUrl must be defined");
            }
            return new ApiConfig(baseUrl);
        }
    }
}
