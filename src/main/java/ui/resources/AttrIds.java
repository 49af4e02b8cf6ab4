/*
 * Holds three static arrays of attribute ids, with several ids shared between arrays. Each array
 * is in ascending order, as Android's obtainStyledAttributes expects, so an attribute's index in
 * the result equals its position here.
 */
package ui.resources;

/**
 * Arrays of attribute ids for reading styled attributes.
 */
public abstract class AttrIds {
    public static final int[] SHAPE_ATTRS = {2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969072,
            2130969656, 2130969721};
    public static final int[] BUTTON_ATTRS = {2130969030, 2130969064, 2130969065, 2130969066, 2130969068, 2130969069, 2130969070,
            2130969071, 2130969833};
    public static final int[] TEXT_ATTRS = {2130969064, 2130969065, 2130969066, 2130969068, 2130969069, 2130969070, 2130969071};
}
