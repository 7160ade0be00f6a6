/*
 * A reference to a collection path, built from a path whose segment count must be odd. document
 * joins a relative path onto that collection path and requires the result to have an even count
 * before it returns a DocumentReference. Equality and hashing use both the path and the Firestore
 * instance.
 */
package firestore.core;

import client.QueryTarget;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;

import model.DocKey;
import model.FirestoreInstance;
import model.PathBase;

public final class CollectionReference {
  public final QueryTarget path;

  public final FirebaseFirestore firestore;

  public CollectionReference(FirestoreInstance path, FirebaseFirestore firestore) {
    this.path = QueryTarget.forPath(path);
    this.firestore = firestore;
    // The path "rooms" has 1 segment and is accepted, while "rooms/r1" has 2 and throws.
    if (path.params.size() % 2 != 1) {
      throw new IllegalArgumentException(
          "Invalid collection reference. Collection "
              + "references must have an odd number of segments, but "
              + path.canonicalString()
              + " has "
              + path.params.size());
    }
  }

  /**
   * Returns the {@link DocumentReference} for the document having the specified relative path
   * within this collection.
   */
  public DocumentReference document(String path) {
    FirestoreInstance basePath = this.path.path;
    PathBase relativePath = FirestoreInstance.parse(path);
    // Builds the full path from the base segments followed by the relative ones. From "rooms", the
    // relative path "r1" gives 2 segments and a valid document, while "r1/messages" gives 3 and
    // throws below.
    ArrayList segments = new ArrayList<>(basePath.params);
    segments.addAll(relativePath.params);
    FirestoreInstance fullPath = (FirestoreInstance) basePath.withSegments(segments);
    if (fullPath.params.size() % 2 != 0) {
      throw new IllegalArgumentException(
          "Invalid document reference. Document "
              + "references must have an even number of segments, but "
              + fullPath.canonicalString()
              + " has "
              + fullPath.params.size());
    }
    return new DocumentReference(new DocKey(fullPath), firestore);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof CollectionReference)) {
      return false;
    }
    CollectionReference that = (CollectionReference) obj;
    return path.equals(that.path) && firestore.equals(that.firestore);
  }

  @Override
  public int hashCode() {
    // Combines the same two fields that equals compares, so equal references hash alike.
    int result = path.hashCode();
    result = 31 * result + firestore.hashCode();
    return result;
  }
}
