/*
 * Every Sentinel equals every other instance of the same class, hashCode returns one constant for
 * all of them, and toString throws NullPointerException.
 */
package firestore.core;

public final class Sentinel {

  @Override
  public boolean equals(Object other) {
    return this == other || (other != null && getClass() == other.getClass());
  }

  @Override
  public int hashCode() {
    return (-181093864 + (int) 104857600L) * 31;
  }

  @Override
  public String toString() {
    throw null;
  }

}
