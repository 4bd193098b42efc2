/*
 * Replacement for GalleryFinal 1.4.x's FunctionConfig: only the members this app calls.
 */
package cn.finalteam.galleryfinal;

public class FunctionConfig {

    private int mutiSelectMaxSize;

    private FunctionConfig() {
    }

    int getMutiSelectMaxSize() {
        return mutiSelectMaxSize;
    }

    public static class Builder {
        private int mutiSelectMaxSize = 9;

        /** Most images one pick may return; extra ones are dropped. */
        public Builder setMutiSelectMaxSize(int maxSize) {
            mutiSelectMaxSize = maxSize;
            return this;
        }

        public FunctionConfig build() {
            FunctionConfig config = new FunctionConfig();
            config.mutiSelectMaxSize = mutiSelectMaxSize;
            return config;
        }
    }
}
