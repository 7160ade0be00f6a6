/*
 * Wraps a protobuf ByteString. Ordering uses ByteUtil.compare, equality and hashing use the
 * wrapped bytes, and toString prints ByteUtil's description of them.
 */
package firestore.core;

import app.asyncqueue.ByteUtil;

import com.google.protobuf.ByteString;

public final class Blob implements Comparable {
  public final ByteString bytes;

  public Blob(ByteString bytes) {
    this.bytes = bytes;
  }

  @Override
  public int compareTo(Object o) {
    // Comparing with anything other than a Blob throws ClassCastException.
    Blob other = (Blob) o;
    return ByteUtil.compare(bytes, other.bytes);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Blob) {
      ByteString otherBytes = ((Blob) o).bytes;
      return bytes.equals(otherBytes);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return bytes.hashCode();
  }

  @Override
  public String toString() {
    return "Blob { bytes=" + ByteUtil.describe(bytes) + " }";
  }
}
