// Stand-in for Firebase Storage's FirebaseStorage (firebase-storage is not served by any
// registry): hands out references into a storage with no service behind it.
package com.google.firebase.storage;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    /** The root of the storage. */
    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
