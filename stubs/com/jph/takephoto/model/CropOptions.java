/*
 * Replacement for TakePhoto 4.x's CropOptions: only the members this app calls.
 * The crop is always done in-process (a centre square), so withOwnCrop changes nothing.
 */
package com.jph.takephoto.model;

import java.io.Serializable;

public class CropOptions implements Serializable {

    private int outputX;
    private int outputY;

    private CropOptions() {
    }

    /** Width of the cropped image in pixels; 0 keeps the cropped size. */
    public int getOutputX() {
        return outputX;
    }

    /** Height of the cropped image in pixels; 0 keeps the cropped size. */
    public int getOutputY() {
        return outputY;
    }

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setOutputX(int outputX) {
            options.outputX = outputX;
            return this;
        }

        public Builder setOutputY(int outputY) {
            options.outputY = outputY;
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
