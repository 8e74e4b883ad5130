/*
 * Empty class with no fields, methods or behaviour.
 */
package dz.gg.store.onepieceisbig;

public class DataBindingInfo {
}
