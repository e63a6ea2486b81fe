/*
 * Represents a four-component float vector on Tuple4f's x, y, z and w fields, adding length, dot
 * product, angle and normalization. Constructors and set copy from other tuples, and a
 * three-component source gets w = 0. angle builds on dot and length, then clamps the cosine with
 * two private comparison helpers before calling acos.
 */
package javax.vecmath;

import java.io.Serializable;

public class Vector4f extends Tuple4f implements Serializable {
   static final long serialVersionUID = 8749319902347760659L;

   private static boolean isNegative(int value) {
      return value < 0;
   }

   public Vector4f(Vector4f vector) {
      super(vector);
   }

   public Vector4f(Vector4d vector) {
      super(vector);
   }

   /**
    * Skips the square root, so it suits magnitude comparisons; for (1, 2, 2, 0) it gives 9.
    */
   public final float lengthSquared() {
      return this.x * this.x + this.y * this.y + this.z * this.z + this.w * this.w;
   }

   public Vector4f(Tuple4f tuple) {
      super(tuple);
   }

   public final float dot(Vector4f other) {
      return this.x * other.x + this.y * other.y + this.z * other.z + this.w * other.w;
   }

   /**
    * If either vector has zero length, 0/0 gives NaN; NaN is neither below -1 nor above 1 in the
    * helpers, so it reaches acos and the result is NaN.
    */
   public final float angle(Vector4f other) {
      double cosine = (double)(this.dot(other) / (this.length() * other.length()));
      // clamp to the domain of acos
      if (isNegative(compareDoublesInverse(cosine, -1.0))) {
         // Float rounding can push the quotient slightly past ±1, where acos would return NaN.
         cosine = -1.0;
      }

      if (isPositive(compareDoubles(cosine, 1.0))) {
         cosine = 1.0;
      }

      return (float)Math.acos(cosine);
   }

   public final float length() {
      // The sum is computed in float and widened to double only for the square root; (1, 2, 2, 0)
      // gives 3.
      return (float)Math.sqrt((double)(this.x * this.x + this.y * this.y + this.z * this.z + this.w * this.w));
   }

   private static int compareDoubles(double first, double second) {
      return first > second ? 1 : (first == second ? 0 : -1);
   }

   /**
    * Sets w to 0 rather than reading a fourth component.
    */
   public Vector4f(Tuple3f tuple) {
      super(tuple.x, tuple.y, tuple.z, 0.0F);
   }

   /**
    * The factor is computed before any write, so passing this as the argument still works; a zero
    * vector gives an infinite factor and NaN components.
    */
   public final void normalize(Vector4f vector) {
      float inverseLength = (float)(1.0D / Math.sqrt((double)(vector.x * vector.x + vector.y * vector.y + vector.z * vector.z + vector.w * vector.w)));
      this.x = vector.x * inverseLength;
      this.y = vector.y * inverseLength;
      this.z = vector.z * inverseLength;
      this.w = vector.w * inverseLength;
   }

   public Vector4f(float x, float y, float z, float w) {
      super(x, y, z, w);
   }

   public Vector4f(float[] values) {
      super(values);
   }

   public final void normalize() {
      float inverseLength = (float)(1.0D / Math.sqrt((double)(this.x * this.x + this.y * this.y + this.z * this.z + this.w * this.w)));
      this.x *= inverseLength;
      this.y *= inverseLength;
      this.z *= inverseLength;
      this.w *= inverseLength;
   }

   public Vector4f(Tuple4d tuple) {
      super(tuple);
   }

   public Vector4f() {
   }

   public final void set(Tuple3f tuple) {
      this.x = tuple.x;
      this.y = tuple.y;
      this.z = tuple.z;
      this.w = 0.0F;
   }

   private static int compareDoublesInverse(double first, double second) {
      return first < second ? -1 : (first == second ? 0 : 1);
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }
}
