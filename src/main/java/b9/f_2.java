/*
 * Holds one fixed shared y.d_2 instance and one mutable static y.d_2 field.
 */
package b9;

public abstract class f_2 {
    public static final y.d_2 a = new y.d_2(8, null, null, null);
    public static y.d_2 b;
}
