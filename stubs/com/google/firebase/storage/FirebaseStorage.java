// Stand-in for Cloud Storage for Firebase (not served here): serves files from the local folder named by the system property firebase.storage.dir.
package com.google.firebase.storage;

public final class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {}

    public static FirebaseStorage getInstance() { return INSTANCE; }

    /** The bucket's root. */
    public StorageReference getReference() { return new StorageReference(""); }
}
