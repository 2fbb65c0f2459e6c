/*
 * Returns a positive random long built from the sum of two non-negative ints, retrying until the
 * sum is above zero.
 */
package app.util;

import java.util.Random;

public abstract class RandomIds {
    private static final Random random = new Random();

    public static long nextId() {
        long currentId;

        do {
            final int firstRand = random.nextInt();
            final int secondRand = random.nextInt();
            // Negating Integer.MIN_VALUE overflows back to itself, so a value can stay negative;
            // that, or two zeros, makes the sum non-positive and the loop retries.
            final int firstValue = firstRand < 0 ? -1 * firstRand : firstRand;
            final int secondValue = secondRand < 0 ? -1 * secondRand : secondRand;

            // The long cast happens before the addition, so two values near Integer.MAX_VALUE add
            // without int overflow.
            currentId = (long) firstValue + secondValue;
        } while (currentId <= 0);

        return currentId;
    }
}
