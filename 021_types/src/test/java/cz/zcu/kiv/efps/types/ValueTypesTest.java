/*
 * Tests number, ratio, interval, enum, set and string value types: arithmetic, rounding, labels,
 * comparing by default and user gammas, and serialisation. Comparing either gives a sign or throws
 * UndefinedComparing when the gamma finds no order.
 */
package cz.zcu.kiv.efps.types;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cz.zcu.kiv.efps.types.datatypes.EfpEnum;
import cz.zcu.kiv.efps.types.datatypes.EfpNumber;
import cz.zcu.kiv.efps.types.datatypes.EfpNumberInterval;
import cz.zcu.kiv.efps.types.datatypes.EfpRatio;
import cz.zcu.kiv.efps.types.datatypes.EfpSimpleSet;
import cz.zcu.kiv.efps.types.datatypes.EfpString;
import cz.zcu.kiv.efps.types.datatypes.EfpValueType;
import cz.zcu.kiv.efps.types.properties.comparing.UndefinedComparing;
import cz.zcu.kiv.efps.types.properties.comparing.UserGamma;

import org.junit.Test;

public class ValueTypesTest {

    @Test
    public void numberArithmeticAndLabel() {
        // 10 / 3 = 3.333…, plus 1 = 4.333…, times 2 = 8.666…, which the label shows with three
        // decimals.
        EfpNumber n = new EfpNumber(10).div(3).plus(new EfpNumber(1)).multiply(2);
        assertEquals("8.667", n.getLabel());
        assertEquals(new EfpNumber(8.67), n.round(2));
        // Dividing by zero gives Infinity and throws nothing.
        assertEquals("Infinity", new EfpNumber(1).div(0).getLabel());
        assertEquals(new EfpNumberInterval(9, 11), new EfpNumber(10).plus(new EfpNumberInterval(-1, 1)));
    }

    @Test
    public void ratioOutOfRangeIsRefused() {
        // 100 is accepted, while 100.5 just above it is refused.
        assertEquals(100, new EfpRatio(100).intValue());
        try {
            new EfpRatio(100.5);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void intervalArithmetic() {
        EfpNumberInterval i = new EfpNumberInterval(1, 2);
        // The bound products are -1, 3, -2 and 6, so the result spans from -2 to 6.
        assertEquals("[-2.0; 6.0]", i.multiply(new EfpNumberInterval(-1, 3)).getLabel());
        // Subtraction takes low minus other high and high minus other low: 1 - 3 = -2 and 2 - 1 =
        // 1.
        assertEquals(new EfpNumberInterval(-2, 1), i.minus(new EfpNumberInterval(1, 3)));
        // 1 / 4 = 0.25 and 2 / 2 = 1.
        assertEquals(new EfpNumberInterval(0.25, 1), i.div(new EfpNumberInterval(2, 4)));
        assertEquals(new EfpNumberInterval(0.33, 0.67), new EfpNumberInterval(1.0 / 3, 2.0 / 3).round(2));
    }

    @Test
    public void comparingByDefaultGammas() {
        assertTrue(new EfpNumber(1.5).compareTo(new EfpNumber(1.2)) > 0);
        // Both bounds are smaller, so NumberIntervalGamma gives a negative result.
        assertTrue(new EfpNumberInterval(1, 2).compareTo(new EfpNumberInterval(3, 4)) < 0);
        assertEquals(0, new EfpString("a").compareTo(new EfpString("a")));
        EfpEnum all = new EfpEnum("low", "mid", "high");
        // This holds only if the unknown "none" is left out of the sub-enum; with it, neither enum
        // contains the other and EnumGamma throws.
        assertTrue(all.getSubEnum("high", "low", "none").compareTo(all) < 0);
        // The first items differ as 2 > 1 and the second are equal; with the items reversed, as on
        // the undefined line below, the order is lost.
        assertTrue(new EfpSimpleSet(new EfpNumber(2), new EfpNumber(5)).compareTo(new EfpSimpleSet(new EfpNumber(1), new EfpNumber(5))) > 0);
    }

    @Test
    public void undefinedComparing() {
        assertUndefined(new EfpString("a"), new EfpString("b"));
        // The low bound is smaller but the high one is greater, so the resolver counts both signs
        // and the gamma throws.
        assertUndefined(new EfpNumberInterval(1, 4), new EfpNumberInterval(2, 3));
        // Each enum has an element the other lacks.
        assertUndefined(new EfpEnum("a", "b"), new EfpEnum("b", "c"));
        assertUndefined(new EfpSimpleSet(new EfpNumber(2), new EfpNumber(1)), new EfpSimpleSet(new EfpNumber(1), new EfpNumber(5)));
    }

    private static void assertUndefined(EfpValueType a, EfpValueType b) {
        try {
            a.compareTo(b);
            // This is reached only when compareTo returns instead of throwing.
            fail(a + " and " + b);
        } catch (UndefinedComparing expected) {
        }
    }

    @Test
    public void userGamma() {
        EfpNumber five = new EfpNumber(5);
        // The user gamma replaces the default one: 5 - 3 = 2.
        five.setUserGamma(new UserGamma("first - second"));
        assertEquals(2, five.compareTo(new EfpNumber(3)));
        EfpString text = new EfpString("abc");
        text.setUserGamma(new UserGamma("return first.length() - second.length()"));
        assertEquals(1, text.compareTo(new EfpString("ab")));
        // The script yields a string and not a number, so comparing is expected to fail with
        // IllegalArgumentException.
        text.setUserGamma(new UserGamma("first"));
        try {
            text.compareTo(new EfpString("ab"));
            fail("not a number");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void valuesAndSerialisation() {
        EfpEnum sub = new EfpEnum("low", "mid", "high").getSubEnum("high", "low");
        // The sub-enum keeps the order of the parent enum and not the order in which the names
        // were given.
        assertArrayEquals(new String[] {"low", "high"}, sub.getValue());
        assertEquals("low;high", sub.serialise());
        assertArrayEquals(new Object[] {"x", 1.5}, new EfpSimpleSet(new EfpString("x"), new EfpNumber(1.5)).getValue());
        // Serialising keeps full precision, unlike the three-decimal label.
        assertEquals("[0.1234;2.0]", new EfpNumberInterval(0.1234, 2).serialise());
        assertEquals("0.1234", new EfpNumber(0.1234).serialise());
    }
}
