// Stands in for the image picker library's ImageItem: one picked image file.
package com.pizidea.imagepicker.bean;

public class ImageItem {
    /** The image file's path. */
    public String path;
}
