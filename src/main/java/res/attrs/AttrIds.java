/*
 * Holds five fixed int arrays of ids, each grouped under the name of its array. Order inside an
 * array matters wherever a caller reads it by position, and some ids, such as 16843173, appear in
 * more than one array.
 */
package res.attrs;

public abstract class AttrIds {
    public static final int[] colorAttrs = {16843173, 16843551, 16844359, 2130903086, 2130903299};
    public static final int[] sizeAttrs = {2130903263, 2130903264, 2130903265, 2130903266, 2130903267, 2130903268, 2130903269};
    public static final int[] textAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903261, 2130903270, 2130903271,
            2130903272, 2130903584};
    public static final int[] iconAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051};
    public static final int[] lineAttrs = {16843173, 16844052};
}
