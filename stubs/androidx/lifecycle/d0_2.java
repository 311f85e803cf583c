package androidx.lifecycle;

/** Stand-in for R8's name of LiveData, as the code reads it: d = getValue (f0_2 implements it). */
public interface d0_2<T> {
    T d();
}
