/*
 * Holds one public array of twelve integer ids in a fixed order.
 */
package styles;

public final class ThemeAttrs {
	public static final int[] attrIds = {
        16842948, 16842987, 16842993, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130969139, 2130969415, 2130969460, 2130969475
    };
}
