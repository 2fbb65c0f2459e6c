package app.core2;

public abstract class BaseResult extends ResultRoot {
}
