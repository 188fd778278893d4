/*
 * Mutable holder for one album in the gallery grid. It holds the bucket id, name and date taken
 * copied from MediaStore, data as the file path used for its thumbnail, and totalCount as the
 * number of images shown beside the name.
 */
package com.seldenor.photo;

public class GalleryPhotoAlbum {

    public String bucketName, data, dateTaken;
    public long bucketId;
    public int totalCount;

    public long getBucketId() {
        return bucketId;
    }

    public void setBucketId(long bucketId) {
        this.bucketId = bucketId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDateTaken() {
        return dateTaken;
    }

    public void setDateTaken(String dateTaken) {
        this.dateTaken = dateTaken;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
