/*
 * Holds the variable id table; the only entry is catch-all 0.
 */
package dz.gg.store.onepieceisbig;

public class BR {
    public static final int _all = 0;
}
