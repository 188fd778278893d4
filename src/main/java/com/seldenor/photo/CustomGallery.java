package com.seldenor.photo;

/**
 * One device picture in a picker grid or strip: its file path and whether the member has ticked
 * it.
 */
public class CustomGallery {
    public String sdcardPath;
    public boolean isSeleted;
}
