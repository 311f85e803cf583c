/*
 * Strategy for turning a classifier into text. The DescriptorRenderer argument supplies name
 * formatting.
 */
package render.descriptor;

import nc.j_2;

public interface ClassifierRenderer {
    String render(j_2 classifier, DescriptorRenderer renderer);
}
