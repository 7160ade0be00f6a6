/*
 * An immutable view of one document at one moment: the Firestore instance, the key, the stored
 * document or null when it does not exist, and metadata. Equality compares the document's data
 * rather than the document object, and hashCode mixes the same parts with a 31-multiplier chain.
 */
package firestore.core;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Objects;

import model.DocKey;
import model.StoredDocument;

public final class DocumentSnapshot {
  public final FirebaseFirestore firestore;
  public final DocKey key;
  public final StoredDocument document;
  public final SnapshotMetadata metadata;

  public DocumentSnapshot(
      FirebaseFirestore firestore,
      DocKey key,
      StoredDocument document,
      boolean fromCache,
      boolean hasPendingWrites) {
    // The Firestore instance and the key must be non-null, or requireNonNull throws, while the
    // document may be null.
    this.firestore = Objects.requireNonNull(firestore);
    this.key = Objects.requireNonNull(key);
    this.document = document;
    // The constructor receives fromCache before hasPendingWrites, but SnapshotMetadata takes them
    // in the opposite order, so the arguments are swapped here on purpose.
    this.metadata = new SnapshotMetadata(hasPendingWrites, fromCache);
  }

  /** The document's fields, or null when it does not exist. */
  public java.util.Map<String, Object> getData() {
    return document == null ? null : document.data;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof DocumentSnapshot)) {
      return false;
    }

    DocumentSnapshot that = (DocumentSnapshot) o;

    FirebaseFirestore otherFiresore = that.firestore;
    StoredDocument otherDoc = that.document;

    // Two snapshots with no document are equal on this term, and a missing document never equals a
    // present one.
    return this.firestore.equals(otherFiresore)
        && this.key.equals(that.key)
        && this.metadata.equals(that.metadata)
        && (this.document == null
            ? otherDoc == null
            : (otherDoc != null && this.document.data.equals(otherDoc.data)));
  }

  @Override
  public int hashCode() {
    int result = firestore.hashCode();
    result = 31 * result + key.path.hashCode();
    // An absent document adds 0 for both its key and its data terms.
    int docKeyHash = (document != null ? document.key.path.hashCode() : 0);
    result = 31 * result + docKeyHash;
    int docHash = (document != null ? document.data.hashCode() : 0);
    result = 31 * result + docHash;
    result = 31 * result + metadata.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "DocumentSnapshot{"
        + "key="
        + key
        + ", metadata="
        + metadata
        + ", doc="
        + document
        + '}';
  }
}
