/*
 * Replacement for TakePhoto 4.x's TImage: only the members this app calls.
 */
package com.jph.takephoto.model;

public class TImage {

    private final String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    /** Path of the final (cropped and compressed) image file. */
    public String getCompressPath() {
        return compressPath;
    }
}
