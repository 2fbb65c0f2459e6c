/*
 * Single shared valueless object via INSTANCE, printing as the text kotlin.Unit.
 */
package app.core2;

public final class UnitObject {
    public static final UnitObject INSTANCE = new UnitObject();

    private UnitObject() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
