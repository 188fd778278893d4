// Stand-in for Firebase Storage's StorageReference (firebase-storage is not served by any
// registry): a path in a storage with no service behind it, so asking for a download URL fails.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    /** The reference at pathString below this one ("a/b" below "x" is "x/a/b"). */
    public StorageReference child(String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "");
        return new StorageReference(storage, path.isEmpty() ? child : path + "/" + child);
    }

    private String getPath() {
        return "/" + path;
    }

    /** Fails: no storage service is reachable, so there is no URL to give. */
    public Task<Uri> getDownloadUrl() {
        return Tasks.forException(new IllegalStateException(
                "No storage service: no download URL for " + getPath()));
    }
}
