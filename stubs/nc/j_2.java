package nc;

/** Stand-in for R8's name of kotlin-reflect's descriptors.ClassifierDescriptor. */
public interface j_2 extends m_2 {
}
