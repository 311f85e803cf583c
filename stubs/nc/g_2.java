package nc;

/** Stand-in for R8's name of kotlin-reflect's descriptors.ClassDescriptor. */
public interface g_2 extends j_2 {
}
