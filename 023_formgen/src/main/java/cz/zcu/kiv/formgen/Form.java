package cz.zcu.kiv.formgen;

/**
 * A form found by a {@link FormGenerator}.
 */
public interface Form {
}
