// Stand-in for the shrunk name of kotlin's object holder (Ref.ObjectRef).
package f.c0.d;

public final class u {
    public Object a;
}
