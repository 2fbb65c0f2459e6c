package app.core2;

public abstract class BaseSpannable extends SpannableBase {
}
