// Stands in for the remote document database client (firebase-firestore, not served). It keeps the
// documents added to its collections in memory, in this process only.
package com.google.firebase.firestore

import com.google.firebase.Firebase

class FirebaseFirestore internal constructor() {
    private val collections = HashMap<String, CollectionReference>()

    fun collection(collectionPath: String): CollectionReference = synchronized(collections) {
        collections.getOrPut(collectionPath) { CollectionReference() }
    }
}

private val instance = FirebaseFirestore()

val Firebase.firestore: FirebaseFirestore
    get() = instance
