package app.variance;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class VarianceMappingsTest {
    @Test
    public void fillsOneCasePerVariance() {
        // Each of the three variance constants gets its own case, numbered from 1.
        assertArrayEquals(new int[]{1, 2, 3}, VarianceMappings.$SwitchMap$typesystem$TypeVariance);
    }
}
