/*
 * Holds a single string key for the explanation of why a price is so low.
 */
package app.constants;

public class FrugalExplanationKeys {
    /* 为什么这么便宜 */
    public static final String WHY_SO_FRUGAL_EXPL="why_so_frugal_expl";
}
