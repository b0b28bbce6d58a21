// Stand-in for the Firebase realtime database, which no registry here serves and whose server can't
// be had: the database is the JSON file that the system property "firebase.database" names.
package com.google.firebase.database;

import java.util.Collections;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(Collections.<String>emptyList()).child(path);
    }
}
