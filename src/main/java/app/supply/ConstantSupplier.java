/*
 * Supplier that always returns the object given at construction. Two suppliers are equal when
 * their objects are equal, including when both are null.
 */
package app.supply;

import java.util.Objects;
import java.util.function.Supplier;

import java.io.Serializable;
import java.util.Arrays;

public final class ConstantSupplier implements Supplier, Serializable {
   public final Object instance;

   public ConstantSupplier(Object instance) {
      this.instance = instance;
   }

   public final boolean equals(Object other) {
      if (other instanceof ConstantSupplier) {
         other = (ConstantSupplier)other;
         if (Objects.equals(this.instance, ((ConstantSupplier) other).instance)) {
            return true;
         }
      }

      return false;
   }

   public final Object get() {
      return this.instance;
   }

   public final int hashCode() {
      // Hashing a one-element array lets a null instance hash without error, consistent with
      // equals.
      return Arrays.hashCode((new Object[]{this.instance}));
   }

   /**
    * For example, an instance of 5 prints Suppliers.ofInstance(5).
    */
   public final String toString() {
      StringBuilder builder = new StringBuilder("Suppliers.ofInstance(");
      builder.append(this.instance);
      builder.append(")");
      return builder.toString();
   }
}
