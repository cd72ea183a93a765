package top.dalnetra.common.en;

/**
 * The video sources; a source's id is its ordinal.
 */
public enum VSourceEnum {
    Mini
}
