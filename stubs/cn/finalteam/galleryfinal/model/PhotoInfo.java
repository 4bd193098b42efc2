/*
 * Replacement for GalleryFinal 1.4.x's PhotoInfo: only the members this app calls.
 */
package cn.finalteam.galleryfinal.model;

public class PhotoInfo {

    private final String photoPath;

    public PhotoInfo(String photoPath) {
        this.photoPath = photoPath;
    }

    /** Absolute path of a local copy of the picked image. */
    public String getPhotoPath() {
        return photoPath;
    }
}
