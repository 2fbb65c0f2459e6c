/*
 * Holds three named int values as public static fields that any code can reassign.
 */
package ids;

public abstract class DrawableIds {

    public static int drawableA = 2130837543;

    public static int drawableB = 2130837682;

    public static int drawableC = 2130837726;
}
