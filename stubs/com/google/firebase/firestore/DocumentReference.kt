// Stands in for a document reference of the remote document database (firebase-firestore, not
// served): the id of a document added to a CollectionReference.
package com.google.firebase.firestore

class DocumentReference internal constructor(val id: String)
