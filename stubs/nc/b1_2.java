package nc;

/** Stand-in for R8's name of kotlin-reflect's descriptors.TypeParameterDescriptor. */
public interface b1_2 extends j_2 {
}
