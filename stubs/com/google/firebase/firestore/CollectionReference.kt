// Stands in for a collection of the remote document database (firebase-firestore, not served): add
// stores the document in memory under a new random id and returns a completed Task.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class CollectionReference internal constructor() {
    private val documents = LinkedHashMap<String, Any>()

    fun add(data: Any): Task<DocumentReference> {
        val id = UUID.randomUUID().toString().replace("-", "")
        synchronized(documents) { documents[id] = data }
        // The Task is already complete, unlike Firestore, whose add completes only once the write
        // has been committed.
        return Tasks.forResult(DocumentReference(id))
    }
}
