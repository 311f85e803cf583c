package validation;

import java.util.List;

/** Stand-in for a merged library list check. */
public interface ListCheck {
    boolean isValid(List value);
}
