package app.util;

import java.util.Random;

public abstract class RandomIds {
    private static final Random random = new Random();

    public static long nextId() {
        long currentId;

        do {
            final int negativeRand = random.nextInt();
            final int positiveRand = random.nextInt();
            // Integer.MIN_VALUE stays negative when negated. With 5, the sum becomes -2147483643,
            // which the loop rejects.
            final int negativeValue = negativeRand < 0 ? -1 * negativeRand : negativeRand;
            final int positiveValue = positiveRand < 0 ? -1 * positiveRand : positiveRand;

            // Adding as longs avoids int overflow. The largest result is 4294967294.
            currentId = (long) negativeValue + positiveValue;
        } while (currentId <= 0);

        return currentId;
    }
}
