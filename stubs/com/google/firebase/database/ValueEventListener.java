// Stand-in for the Firebase realtime database: receives the snapshot of a query, or why it failed.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
